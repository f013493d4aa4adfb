/*
 * Binds the market-detail image layout, which has no variables and no observed fields. The public
 * constructor maps eight view slots from the inflated tree. The private constructor passes seven
 * of them to the superclass, keeps the root and marks the binding dirty. A rebind only resets
 * mDirtyFlags, so the binding's useful work ends once the views are captured.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketDetailImageBindingImpl extends FragmentMarketDetailImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 7 come from ids and slot 0 is the root, which gives the count of 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_item, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.contentImageCover, 3);
        sViewsWithIds.put(R.id.imageMarketCover, 4);
        sViewsWithIds.put(R.id.imageLoader, 5);
        sViewsWithIds.put(R.id.contentVideoView, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMarketDetailImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange has nothing to match. The arguments
        // follow the superclass order, so btn_play in slot 7 comes first and imageMarketCover in
        // slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0, the root RelativeLayout, is kept only in this class, and its lookup tag is
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1L marks one pending pass, and executeBindings does nothing
                // but reset it.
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
