/*
 * Finds the search dialog's views once, passes them to the base class and keeps the root
 * LinearLayout itself; no values are bound. mapBindings fills a 9-slot array from the id table and
 * the constructor casts each slot. mDirtyFlags links invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogSearchBindingImpl extends CustomDialogSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids give slots 1 to 8. Slot 0 is the root, placed by its tag, hence the size of 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_dialog, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.content_search, 4);
        sViewsWithIds.put(R.id.editSearch, 5);
        sViewsWithIds.put(R.id.imgClear, 6);
        sViewsWithIds.put(R.id.img_search, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomDialogSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_negative) comes first, followed by the two layouts in slots 1 and 4. The
        // plain view in slot 8 comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[1],
                (LinearLayout) bindings[4], (EditText) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (TextView) bindings[2], (View) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones value counts as pending until the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
