/*
 * Fills the news list item binding from an inflated view tree. The id table assigns five ids to
 * slots 1 to 5, mapBindings returns a six-slot array with the root at 0, and the private
 * constructor casts the slots into the base class fields. The only binding state is the dirty
 * flag: invalidateAll sets it and schedules a pass, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's lock.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketListNewsItemBindingImpl extends FragmentMarketListNewsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_play, 1);
        // R.id.contentVideoView takes slot 2 and is passed as the second argument, which becomes
        // the contentVideoView field.
        sViewsWithIds.put(R.id.contentVideoView, 2);
        sViewsWithIds.put(R.id.img_campaign, 3);
        sViewsWithIds.put(R.id.tv_campaign_name, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }
    private final View mboundView0;

    public FragmentMarketListNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarketListNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        // Requires slot 0 to be filled; after its tag is cleared, setRootTag links the root back
        // to this binding for later lookup.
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
