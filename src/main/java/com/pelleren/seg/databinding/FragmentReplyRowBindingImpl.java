/*
 * Builds a reply-row binding from an inflated row view. A static table maps four ids to slots 1 to
 * 4, and mapBindings fills a five-entry array with the root in slot 0. The constructor casts each
 * slot to its field type, clears the root's tag and starts the flag cycle. invalidateAll sets 0x1
 * and requests a rebind, and executeBindings clears the mask.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentReplyRowBindingImpl extends FragmentReplyRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image id is R.id.imagePost, written in camel case unlike the others. It must match
        // the layout id exactly, or slot 1 stays empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePost, 1);
        sViewsWithIds.put(R.id.text_create_time, 2);
        sViewsWithIds.put(R.id.text_display, 3);
        sViewsWithIds.put(R.id.text_post, 4);
    }
    private final View mboundView0;

    public FragmentReplyRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReplyRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and slots 2 to 4 to TextView. A layout view of another class
        // fails here. The local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag. Setting it replaces the all-ones initial mask and marks the
                // row for a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The row has no expressions, so a pass only resets the flags.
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
