/*
 * Concrete binding for the change-mobile-number dialog. It maps the inflated tree into an
 * eleven-slot array keyed by sViewsWithIds, then hands the slots to the parent in its parameter
 * order. The root LinearLayout is kept privately and tagged with this binding. A single dirty bit
 * is set at construction and cleared when executeBindings runs. No variables or observable fields
 * exist, so nothing else is bound or watched.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogChangeMobileNumberBindingImpl extends CustomDialogChangeMobileNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these ten ids fill slots 1 to 10 in layout order.
        sViewsWithIds.put(R.id.image_view_status, 1);
        sViewsWithIds.put(R.id.text_view_header, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.edt_new_mobile_number, 4);
        sViewsWithIds.put(R.id.tv_request_otp, 5);
        sViewsWithIds.put(R.id.tv_time_count, 6);
        sViewsWithIds.put(R.id.tv_ref, 7);
        sViewsWithIds.put(R.id.edt_otp, 8);
        sViewsWithIds.put(R.id.btn_positive, 9);
        sViewsWithIds.put(R.id.btn_negative, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomDialogChangeMobileNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomDialogChangeMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order. btn_negative from slot 10 comes first, and the
        // tv_request_otp Button from slot 5 comes ninth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (Button) bindings[9]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            );
        mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it, then replaced by a reference to
        // this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Setting it marks the whole binding stale before a rebind
                // is requested.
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
        // No variables are declared, so every id is accepted and true is returned without storing
        // anything.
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
