/*
 * Finds the forgot-password dialog's views once and passes them to the base class, and also keeps
 * the root LinearLayout in its own field; nothing is data-bound. mapBindings fills a 9-slot array,
 * the constructor casts each slot, and mDirtyFlags links invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.pelleren.seg.databinding;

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

public class CustomDialogForgotPasswordBindingImpl extends CustomDialogForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 1 to 8. The root has no entry and lands in slot 0 through its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_dialog, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.text_view_detail, 3);
        sViewsWithIds.put(R.id.edt_email, 4);
        sViewsWithIds.put(R.id.edt_new_password, 5);
        sViewsWithIds.put(R.id.edt_re_password, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
        sViewsWithIds.put(R.id.btn_negative, 8);
    }
    /**
     * Holds the root view from slot 0, which is kept here because no base field takes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomDialogForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super parameter order: slot 8 (btn_negative) comes first, then slot
        // 7. content_dialog in slot 1 is an inner layout, separate from the root.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (Button) bindings[7], (LinearLayout) bindings[1],
                (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to fill slot 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
