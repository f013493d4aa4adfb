/*
 * Binds the purchase history item layout by finding fourteen views by id into slots 1 to 14,
 * casting each into the inherited fields and keeping the root at slot 0. No binding expressions
 * exist, so the remaining state is a one-bit dirty flag. invalidateAll sets it and queues a
 * rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * it.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentHistoryPurchaseItemBindingImpl extends FragmentHistoryPurchaseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers here must match the indices and casts in the private constructor: for example,
        // tv_parcel_check at 12 is cast only to View, while tv_price at 13 must be a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_message, 1);
        sViewsWithIds.put(R.id.content_price, 2);
        sViewsWithIds.put(R.id.content_status, 3);
        sViewsWithIds.put(R.id.content_tracking_no, 4);
        sViewsWithIds.put(R.id.image_view_delivery, 5);
        sViewsWithIds.put(R.id.image_view_status, 6);
        sViewsWithIds.put(R.id.img_campaign, 7);
        sViewsWithIds.put(R.id.tv_campaign_name, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_message, 10);
        sViewsWithIds.put(R.id.tv_parcel, 11);
        sViewsWithIds.put(R.id.tv_parcel_check, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
    }
    private final View mboundView0;

    public FragmentHistoryPurchaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the 14 ids plus the root; an id missing from the tree yields a null field
        // rather than an error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this turns the all-ones starting flag into 0x1
        // and queues the first pass.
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
        // With a local field count of 0 no observable is registered, so this switch has no cases
        // and never reports a change.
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
