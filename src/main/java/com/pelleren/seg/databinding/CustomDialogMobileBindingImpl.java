/*
 * Finds the mobile-number dialog's views once and passes them to the base class, keeping the root
 * LinearLayout itself; no values are bound. mapBindings fills a 7-slot array from the id table and
 * the constructor casts the slots. The dirty flag ties invalidateAll to executeBindings and
 * hasPendingBindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogMobileBindingImpl extends CustomDialogMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6. Slot 0 is the root, found by its tag, which is why 7 is passed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_header, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.edt_mobile_number, 3);
        sViewsWithIds.put(R.id.btn_negative, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.btn_positive, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomDialogMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_negative) goes first and slot 6 second, matching the super parameters rather
        // than slot order.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[6], (EditText) bindings[3],
                (Space) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock that executeBindings and hasPendingBindings use.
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

    /**
     * The initial all-ones value counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
