/*
 * Finds the OTP dialog's views once, passes them to the base class and keeps the root LinearLayout
 * itself; nothing is data-bound. mapBindings fills a 10-slot array from the id table and the
 * constructor casts each slot. mDirtyFlags links invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogOtpBindingImpl extends CustomDialogOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids give slots 1 to 9. Slot 0 is the root, placed by its tag, so mapBindings is given
     * 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_header, 1);
        sViewsWithIds.put(R.id.text_view_detail, 2);
        sViewsWithIds.put(R.id.pin_view_otp, 3);
        sViewsWithIds.put(R.id.btn_positive2, 4);
        sViewsWithIds.put(R.id.tv_resend_otp, 5);
        sViewsWithIds.put(R.id.tv_time_count, 6);
        sViewsWithIds.put(R.id.tv_ref, 7);
        sViewsWithIds.put(R.id.btn_positive, 8);
        sViewsWithIds.put(R.id.btn_negative, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CustomDialogOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super parameter order: slot 9 (btn_negative), then slot 8
        // (btn_positive), then slot 4 (btn_positive2). tv_resend_otp in slot 5 is cast to Button,
        // so that view must be a Button.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (Button) bindings[8], (Button) bindings[4],
                (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7],
                (Button) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the rebind only resets the flag that hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
