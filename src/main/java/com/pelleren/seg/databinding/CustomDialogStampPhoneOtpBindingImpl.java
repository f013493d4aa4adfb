/*
 * Builds the phone OTP dialog binding from an inflated view tree and tracks whether a rebind is
 * pending. Ids map to slots in an 8-slot array that data binding fills. The private constructor
 * casts each slot and passes the views to the abstract parent. A rebind sets no view values and
 * only clears the dirty flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogStampPhoneOtpBindingImpl extends CustomDialogStampPhoneOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7, and slot 0 is the outer LinearLayout, hence 8 entries. For
        // example, R.id.btn_close is 5 and becomes btnClose, and R.id.btn_send_otp is 7 and
        // becomes btnSendOtp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_header, 1);
        sViewsWithIds.put(R.id.edt_mobile_number, 2);
        sViewsWithIds.put(R.id.pv_circle, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.spacer, 6);
        sViewsWithIds.put(R.id.btn_send_otp, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogStampPhoneOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomDialogStampPhoneOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (com.rey.material.widget.ProgressView) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0's tag is cleared, and setRootTag then stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so the rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
