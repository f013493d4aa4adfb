/*
 * Concrete binding for the registration screen. Fourteen views and one include are mapped by id
 * into a sixteen-slot array, and the private constructor casts each slot into the base class
 * fields. The only observed field is the toolbar binding: its BR._all change sets bit 0x1, while
 * bit 0x2 marks a full rebind. Every lifecycle method also forwards to toolbarMain.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root at 0 and the fifteen id-mapped views at 1 to 15; the toolbar_main
        // include is placed in slot 14 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {14},
            new int[] {R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the private constructor; for example,
        // slot 9 is edt_promo_code and becomes the EditText edtPromoCode.
        sViewsWithIds.put(R.id.cb_term, 1);
        sViewsWithIds.put(R.id.edt_email, 2);
        sViewsWithIds.put(R.id.edt_fgf_code, 3);
        sViewsWithIds.put(R.id.edt_first_name, 4);
        sViewsWithIds.put(R.id.edt_last_name, 5);
        sViewsWithIds.put(R.id.edt_mobile_number, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.edt_password_confirm, 8);
        sViewsWithIds.put(R.id.edt_promo_code, 9);
        sViewsWithIds.put(R.id.flow_layout, 10);
        sViewsWithIds.put(R.id.img_fgf_code_validate, 11);
        sViewsWithIds.put(R.id.img_promo_code_validate, 12);
        sViewsWithIds.put(R.id.promo_progress, 13);
        sViewsWithIds.put(R.id.toolbar_main, 14);
        sViewsWithIds.put(R.id.tv_promo_code_error, 15);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (FlowLayout) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (ToolbarMainBinding) (bindings[14] instanceof View ? DataBindingUtil.bind((View) bindings[14], bindingComponent) : bindings[14])
            , (View) bindings[15]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; the toolbar is invalidated by its own call
                // below rather than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while the toolbar has unexecuted bindings, even with this
        // binding's flags at zero.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 comes from the count 1 passed to super and stands for toolbarMain; other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(ToolbarMainBinding ToolbarMain, int fieldId) {
        switch (fieldId) {
            // Any property change on the toolbar, signalled as BR._all, sets bit 0x1 and returns
            // true; other field ids leave the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing first means a bit set while the toolbar runs stays set for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Brings the toolbar's bindings up to date in the same call.
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
