/*
 * Binds the related-item card layout to FragmentMarketDetailRelatedItemBinding. mapBindings fills
 * a five-slot array from the view tree using the id table, and the private constructor passes
 * those slots to the superclass, which keeps only the card. With no variables or observable
 * fields, the dirty flag only marks that a first pass is due: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketDetailRelatedItemBindingImpl extends FragmentMarketDetailRelatedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts here, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root card and has no entry; slots 1 to 4 hold the views with these ids, in
        // the order the constructor casts them.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_campaign, 2);
        sViewsWithIds.put(R.id.tv_campaign_name, 3);
        sViewsWithIds.put(R.id.tv_campaign_price, 4);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;

    public FragmentMarketDetailRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailRelatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView.setTag(null);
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
        // With no variables declared, any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
