/*
 * Builds the stamp code dialog binding from an inflated view tree and tracks whether a rebind is
 * pending. A static table assigns each view id a slot. The public constructor requests a 15-slot
 * array from data binding. The private constructor casts each slot and passes the views, sorted by
 * name, to the abstract parent. No view values are bound, so a rebind only clears the dirty flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogShowCodeStampBindingImpl extends CustomDialogShowCodeStampBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 14, so mapBindings is asked for 15 entries, and slot 0 becomes the
        // root FrameLayout. For example, R.id.btn_negative takes slot 14 and is cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.img_stamp, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.content_item, 4);
        sViewsWithIds.put(R.id.imgBarcode, 5);
        sViewsWithIds.put(R.id.imgBarcodeBlur, 6);
        sViewsWithIds.put(R.id.text_view_code, 7);
        sViewsWithIds.put(R.id.contentCodeSwitch, 8);
        sViewsWithIds.put(R.id.contentShowTime, 9);
        sViewsWithIds.put(R.id.text_view_time_left, 10);
        sViewsWithIds.put(R.id.contentShowTimeOut, 11);
        sViewsWithIds.put(R.id.imgCodeSwitch, 12);
        sViewsWithIds.put(R.id.tvMsg, 13);
        sViewsWithIds.put(R.id.btn_negative, 14);
    }

    public CustomDialogShowCodeStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomDialogShowCodeStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that view's id. For example, R.id.text_view_code is 7,
        // so bindings[7] becomes textViewCode, and slot 11 becomes the TextView
        // contentShowTimeOut. A view of another type under an id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.beltaief.flowlayout.FlowLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.pelleren.seg.control.ShapeImageView) bindings[2]
            , (com.pelleren.libs.widget.text.LetterSpacingTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // contentDialog was set by the super constructor from slot 0. Its tag is cleared, and
        // setRootTag attaches this binding to root.
        this.contentDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. requestRebind runs after the lock
                // is released.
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
        // No observed fields exist, so every change returns false.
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
        // Without bound expressions, clearing the flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
