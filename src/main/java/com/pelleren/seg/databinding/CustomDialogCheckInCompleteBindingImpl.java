/*
 * Concrete binding for the check-in-complete dialog. It maps the inflated tree into five slots,
 * with slot 0 for the root RelativeLayout and slots 1 to 4 from sViewsWithIds, and passes them to
 * the parent in its parameter order. The root is kept privately and tagged with this binding. One
 * dirty bit is set at construction. With no variables, executeBindings only clears that bit, and
 * hasPendingBindings reports whether it is still set.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogCheckInCompleteBindingImpl extends CustomDialogCheckInCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the layout's order of ids. Slot 0 is the root.
        sViewsWithIds.put(R.id.image_view_bg, 1);
        sViewsWithIds.put(R.id.text_view_name, 2);
        sViewsWithIds.put(R.id.btn_see_more, 3);
        sViewsWithIds.put(R.id.image_close, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CustomDialogCheckInCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomDialogCheckInCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the parent: btn_see_more in slot 3 comes first, and image_close in slot 4
        // comes second.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        mboundView0 = (RelativeLayout) bindings[0];
        // The root tag is cleared only after mapBindings has read it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This queues executeBindings rather than binding at once, so the flag stays set until
        // then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
