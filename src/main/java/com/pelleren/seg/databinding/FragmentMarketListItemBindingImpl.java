/*
 * Binds the market list item layout. Seventeen view ids are mapped to slots 1 to 17, mapBindings
 * gathers those views plus the root into an eighteen-slot array, and the private constructor casts
 * each slot to its widget type before passing it positionally to FragmentMarketListItemBinding.
 * With no variables or observed fields, the dirty flag only tracks whether the first binding pass
 * has run: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketListItemBindingImpl extends FragmentMarketListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the ids in alphabetical order and must line up with the cast list
        // below; for example, R.id.tv_price gets slot 17, the last argument, cast to TextView.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.content_info, 2);
        sViewsWithIds.put(R.id.content_price, 3);
        sViewsWithIds.put(R.id.content_quantity, 4);
        sViewsWithIds.put(R.id.img_campaign, 5);
        sViewsWithIds.put(R.id.text_view, 6);
        sViewsWithIds.put(R.id.text_view_quantity, 7);
        sViewsWithIds.put(R.id.text_view_time_left, 8);
        sViewsWithIds.put(R.id.tv_agency_name, 9);
        sViewsWithIds.put(R.id.tv_baht, 10);
        sViewsWithIds.put(R.id.tv_campaign_alert, 11);
        sViewsWithIds.put(R.id.tv_campaign_button_status, 12);
        sViewsWithIds.put(R.id.tv_campaign_discount, 13);
        sViewsWithIds.put(R.id.tv_campaign_name, 14);
        sViewsWithIds.put(R.id.tv_campaign_point_use, 15);
        sViewsWithIds.put(R.id.tv_campaign_type_discount, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
    }
    private final View mboundView0;

    public FragmentMarketListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots hold the root at index 0 and the seventeen ids at indices 1 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMarketListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class in the layout: slot 1 must be a CardView and slots
        // 2 to 4 LinearLayouts, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (View) bindings[0];
        // Clearing the tag on the root slot requires bindings[0] to be non-null; setRootTag then
        // links the root view back to this binding.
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
        // No expressions are bound, so the pass only resets the flags, which turns
        // hasPendingBindings false.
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
