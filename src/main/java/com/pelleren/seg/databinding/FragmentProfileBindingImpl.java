/*
 * Builds the profile binding. A static table maps 24 view ids to slots 1 to 24 in the same order
 * as the base-class constructor's parameters, and slot 0 holds the root. mapBindings fills a
 * 25-entry array from the inflated tree. The private constructor casts each entry to its field
 * type and hands all of them to the base class in one call. Afterwards the usual flag cycle runs:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings resets the mask to 0.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order must match the constructor argument order. For example, R.id.edt_address
        // maps to 9, bindings[9] is cast to EditText, and the result becomes edtAddress, the ninth
        // view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_update, 1);
        sViewsWithIds.put(R.id.cb_term, 2);
        sViewsWithIds.put(R.id.content_address, 3);
        sViewsWithIds.put(R.id.content_birth_day, 4);
        sViewsWithIds.put(R.id.content_email, 5);
        sViewsWithIds.put(R.id.content_first_name, 6);
        sViewsWithIds.put(R.id.content_last_name, 7);
        sViewsWithIds.put(R.id.content_national_id, 8);
        sViewsWithIds.put(R.id.edt_address, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.edt_first_name, 11);
        sViewsWithIds.put(R.id.edt_last_name, 12);
        sViewsWithIds.put(R.id.edt_mobile_number, 13);
        sViewsWithIds.put(R.id.edt_national_id, 14);
        sViewsWithIds.put(R.id.flow_layout, 15);
        sViewsWithIds.put(R.id.image_view_lock_email, 16);
        sViewsWithIds.put(R.id.image_view_lock_national_id, 17);
        sViewsWithIds.put(R.id.ln_btn_female, 18);
        sViewsWithIds.put(R.id.ln_btn_male, 19);
        sViewsWithIds.put(R.id.text_view_user_level, 20);
        sViewsWithIds.put(R.id.tv_birth_date, 21);
        sViewsWithIds.put(R.id.tv_gender_female, 22);
        sViewsWithIds.put(R.id.tv_gender_male, 23);
        sViewsWithIds.put(R.id.tv_point, 24);
    }
    private final View mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables. Each cast assumes the layout view at that
        // id has the named class, and a mismatch throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (com.beltaief.flowlayout.FlowLayout) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root. It is kept privately, and its tag is cleared after mapping.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is set, so the first rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 covers the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the first invalidation until the next executeBindings pass.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
