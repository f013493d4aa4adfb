/*
 * Finds the stamp content layout's eight views through a static id-to-slot table and passes them
 * up to IncActivityStampContentBinding. The public constructor collects a nine-slot array with the
 * root in slot 0; the private constructor casts slots 1 to 8 in table order, clears the root's
 * plain tag, stores this binding on the root and calls invalidateAll. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock, and a binding
 * pass only clears it.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class IncActivityStampContentBindingImpl extends IncActivityStampContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the constructor's argument order: view_pager_stamp, for
        // instance, is slot 8 and is cast to NonSwipeViewPager.
        sViewsWithIds.put(R.id.img_bg_stamp, 1);
        sViewsWithIds.put(R.id.layout_other_card, 2);
        sViewsWithIds.put(R.id.layout_other_promotion, 3);
        sViewsWithIds.put(R.id.recycler_view_other_cards, 4);
        sViewsWithIds.put(R.id.tv_card_of, 5);
        sViewsWithIds.put(R.id.tv_no_activate_card, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.view_pager_stamp, 8);
    }
    private final View mboundView0;

    public IncActivityStampContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncActivityStampContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.pelleren.seg.control.NonSwipeViewPager) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any set bit counts; after executeBindings zeroes the field this returns false until
            // invalidateAll sets bit 0 again.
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
        // The switch has no cases, so a change reported for any field id returns false and does
        // not mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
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
