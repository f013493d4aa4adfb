/*
 * Finds the delivery-or-draw dialog's views once and passes them to the base class; there are no
 * data expressions. mapBindings fills a 9-slot array from the id table, and the constructor casts
 * each slot in the order the super constructor expects. mDirtyFlags links invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.R;

public class CustomDialogDeliveryOrDrawBindingImpl extends CustomDialogDeliveryOrDrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 to 8. Slot 0 comes from the root's tag, which is why the array size
     * passed to mapBindings is 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svCondition, 1);
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
        sViewsWithIds.put(R.id.tv_redeem_on, 4);
        sViewsWithIds.put(R.id.wvDisplay, 5);
        sViewsWithIds.put(R.id.btn_negative, 6);
        sViewsWithIds.put(R.id.content_item, 7);
        sViewsWithIds.put(R.id.img_campaign, 8);
    }

    public CustomDialogDeliveryOrDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomDialogDeliveryOrDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (btn_negative) is passed first and the root FrameLayout in slot 0 second. A view
        // of the wrong type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (FrameLayout) bindings[0], (CardView) bindings[7],
                (FlowLayout) bindings[2], (ImageView) bindings[8], (NestedScrollView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (WebView) bindings[5]);
        this.contentDialog.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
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
        // This lock pairs with the one in executeBindings, so the flag is read and cleared
        // consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
