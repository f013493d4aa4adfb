/*
 * Concrete binding for a layout holding one included toolbar. mapBindings fills a two-slot array,
 * the root at 0 and the toolbar at 1, and the constructor binds the toolbar slot when it is a
 * plain view. In mDirtyFlags, bit 0x1 marks a toolbar change and bit 0x2 comes from invalidateAll.
 * executeBindings zeroes the flags and then runs the toolbar's bindings directly.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class ActivityStampLocationBindingImpl extends ActivityStampLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots, with the single toolbar_detail include sitting directly under the root at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_detail"},
            new int[] {1},
            new int[] {R.layout.toolbar_detail});
        // The slot given here must match the bindings[1] cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_detail, 1);
    }

    public ActivityStampLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count; field 0 is the toolbar binding.
     */
    private ActivityStampLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (ToolbarDetailBinding) (bindings[1] instanceof View ? DataBindingUtil.bind((View) bindings[1], bindingComponent) : bindings[1])
            );
        // Drops the tag that identified the root during mapping and tags the root with this
        // binding instead.
        root.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run; this call sets the flags to 0x2 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, discarding any recorded 0x1; the toolbar's own invalidation
                // follows.
                mDirtyFlags = 0x2L;
        }
        toolbarDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set or when the toolbar still has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarDetail((ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarDetail(ToolbarDetailBinding ToolbarDetail, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets bit 0x1 and returns true so a rebind is queued,
            // e.g. 0x2 becomes 0x3; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the toolbar executes, so anything it reports while binding marks a new
            // pass rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
