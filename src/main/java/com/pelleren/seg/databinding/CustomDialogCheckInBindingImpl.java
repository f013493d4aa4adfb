/*
 * Concrete binding for the check-in dialog. It maps the inflated tree into thirteen slots, with
 * slot 0 for the root RelativeLayout and slots 1 to 12 for the ids in sViewsWithIds. It then
 * passes them to the parent in that class's parameter order. Construction tags the root with this
 * binding and sets the one dirty bit. Because the layout binds no data, executeBindings just
 * clears that bit.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.R;

public class CustomDialogCheckInBindingImpl extends CustomDialogCheckInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in layout order. The background image takes slot 1, and the close
        // image, declared last, takes slot 12.
        sViewsWithIds.put(R.id.image_view_bg, 1);
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.content_day, 3);
        sViewsWithIds.put(R.id.image_view_start, 4);
        sViewsWithIds.put(R.id.image_view_day1, 5);
        sViewsWithIds.put(R.id.image_view_day2, 6);
        sViewsWithIds.put(R.id.image_view_day3, 7);
        sViewsWithIds.put(R.id.image_view_day4, 8);
        sViewsWithIds.put(R.id.image_view_day5, 9);
        sViewsWithIds.put(R.id.image_view_day6, 10);
        sViewsWithIds.put(R.id.image_view_day7, 11);
        sViewsWithIds.put(R.id.image_close, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CustomDialogCheckInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomDialogCheckInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example,
        // content_day is slot 3 but the first view passed, and image_view_start, slot 4, is passed
        // last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (FlowLayout) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            );
        mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag after mapping leaves room for setRootTag to attach this binding.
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
        // Any id is accepted, since this layout declares no variables.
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
