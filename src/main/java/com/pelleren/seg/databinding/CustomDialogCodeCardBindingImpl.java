/*
 * Concrete binding for the code-entry dialog. It maps the inflated tree into six slots, with slot
 * 0 for the root LinearLayout and slots 1 to 5 from sViewsWithIds. It then passes them to the
 * parent in its parameter order. Construction tags the root with this binding and sets one dirty
 * bit. Because no data is bound, executeBindings only clears that bit and hasPendingBindings
 * reports whether it remains.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogCodeCardBindingImpl extends CustomDialogCodeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the layout's order of ids, from the message label through the
        // positive button.
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.edt_code, 2);
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.btn_positive, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomDialogCodeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomDialogCodeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters. btn_negative in slot 3 goes first, and
        // tv_message in slot 1 goes last.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (Space) bindings[4]
            , (TextView) bindings[1]
            );
        mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping and then replaced by this binding through
        // setRootTag.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // No variables exist, so every id is accepted without effect.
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
