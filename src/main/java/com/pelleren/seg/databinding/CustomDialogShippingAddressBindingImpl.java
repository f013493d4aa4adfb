/*
 * Builds the shipping address binding from an inflated view tree and tracks whether a rebind is
 * pending. A static table gives each view id a slot number. The public constructor asks data
 * binding for a 19-slot array from the tree, and the private constructor casts each slot and hands
 * it to the abstract parent. Rebinding sets no view values; it only clears the dirty flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogShippingAddressBindingImpl extends CustomDialogShippingAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 18 and index the bindings array, and slot 0 holds the outer layout,
        // which is why mapBindings is asked for 19 entries. Changing a number here means changing
        // the matching bindings index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_header, 1);
        sViewsWithIds.put(R.id.content_scroll, 2);
        sViewsWithIds.put(R.id.content_root, 3);
        sViewsWithIds.put(R.id.edt_first_name, 4);
        sViewsWithIds.put(R.id.edt_last_name, 5);
        sViewsWithIds.put(R.id.edt_address_road, 6);
        sViewsWithIds.put(R.id.edt_zip_code, 7);
        sViewsWithIds.put(R.id.spn_province, 8);
        sViewsWithIds.put(R.id.spn_district, 9);
        sViewsWithIds.put(R.id.image_view_arrow_district, 10);
        sViewsWithIds.put(R.id.spn_sub_district, 11);
        sViewsWithIds.put(R.id.image_view_arrow_sub_district, 12);
        sViewsWithIds.put(R.id.LayoutDefaultAddress, 13);
        sViewsWithIds.put(R.id.cb_term, 14);
        sViewsWithIds.put(R.id.content_confirm, 15);
        sViewsWithIds.put(R.id.btn_positive, 16);
        sViewsWithIds.put(R.id.progress_pv_circular_colors, 17);
        sViewsWithIds.put(R.id.btn_negative, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The mDirtyFlags initializer runs only after the super constructor returns. invalidateAll in
     * the private constructor then lowers the flags to 0x1 before the caller gets the object.
     */
    public CustomDialogShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CustomDialogShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, R.id.LayoutDefaultAddress
        // maps to 13, so bindings[13] becomes the first view argument. If the layout has a view of
        // another type under that id, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.rey.material.widget.ProgressView) bindings[17]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[9]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[8]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is read as the outer LinearLayout. Its tag is cleared, and setRootTag then stores
        // this binding on root so the binding can be found from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // The switch has no cases because no observed fields exist, so every change is reported as
        // not affecting the views.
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
        // With no bound expressions, clearing the flags is the whole rebind. hasPendingBindings
        // stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
