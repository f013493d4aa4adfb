/*
 * Binds a layout of fourteen id-mapped views and no variables. The static table gives each id a
 * slot from 1 to 14, and mapBindings walks the root's tree once into a fifteen-slot array. The
 * private constructor then casts each slot to the type the base class expects. After construction,
 * the binding keeps a single dirty bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.pelleren.seg.R;
import com.rey.material.widget.ProgressView;

public class CustomDialogAddressBindingImpl extends CustomDialogAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.btn_positive, 2);
        sViewsWithIds.put(R.id.content_address, 3);
        sViewsWithIds.put(R.id.content_confirm, 4);
        sViewsWithIds.put(R.id.content_scroll, 5);
        sViewsWithIds.put(R.id.content_zipcode, 6);
        sViewsWithIds.put(R.id.edt_address_road, 7);
        sViewsWithIds.put(R.id.edt_address_road_road, 8);
        sViewsWithIds.put(R.id.edt_address_soi, 9);
        sViewsWithIds.put(R.id.edt_zip_code, 10);
        sViewsWithIds.put(R.id.progress_pv_circular_colors, 11);
        sViewsWithIds.put(R.id.spn_district, 12);
        sViewsWithIds.put(R.id.spn_province, 13);
        // The slot numbers here must match the indexes read in the constructor. A view found under
        // an unexpected slot would be cast to the wrong type.
        sViewsWithIds.put(R.id.spn_sub_district, 14);
    }

    public CustomDialogAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 is the root, and slots 1 to 14 hold the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomDialogAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is tracked, so onFieldChange has no case
        // to handle.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (ProgressView) bindings[11]
            , (MaterialSpinner) bindings[12]
            , (MaterialSpinner) bindings[13]
            , (MaterialSpinner) bindings[14]
            );
        root.setTag(null);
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so any call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind ends once the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
