/*
 * Looks up the condition dialog's views once and hands them to the base class; there are no data
 * expressions to evaluate. The constructor passes the root to mapBindings, which fills a 12-slot
 * array from the id table, and then casts each slot into the super constructor. invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.UnderlineTextView;
import com.pelleren.seg.R;

public class CustomDialogConditionBindingImpl extends CustomDialogConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry because mapBindings
     * fills it from the root's tag, so 11 ids plus slot 0 give the 12 slots requested.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_agency_name, 1);
        sViewsWithIds.put(R.id.content_scroll, 2);
        sViewsWithIds.put(R.id.tv_condition, 3);
        sViewsWithIds.put(R.id.tv_point, 4);
        sViewsWithIds.put(R.id.tv_user_promo_code, 5);
        sViewsWithIds.put(R.id.content_promo_code, 6);
        sViewsWithIds.put(R.id.edt_promo_code, 7);
        sViewsWithIds.put(R.id.img_promo_code_validate, 8);
        sViewsWithIds.put(R.id.view_shadow, 9);
        sViewsWithIds.put(R.id.btn_positive, 10);
        sViewsWithIds.put(R.id.btn_negative, 11);
    }

    public CustomDialogConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CustomDialogConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order. Slot 11
        // (btn_negative) goes first and the root in slot 0 goes third. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (Button) bindings[10], (LinearLayout) bindings[0],
                (FrameLayout) bindings[6], (NestedScrollView) bindings[2], (EditText) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4],
                (UnderlineTextView) bindings[5], (View) bindings[9]);
        // Clears the tag that mapBindings read to place the root, which frees the view's tag.
        this.contentDialog.setTag(null);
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

    /**
     * The all-ones value makes the binding count as pending from the start. The field initializer
     * runs after the super call and before the constructor body, so invalidateAll then narrows the
     * value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
