/*
 * Binds a dialog layout by finding ten child views by id and handing them to the base type's final
 * fields: a NestedScrollView, an ImageView, six TextViews and two plain Views. mapBindings fills
 * an eleven-slot array from sViewsWithIds. The private constructor casts slots 1 to 10 in the base
 * constructor's parameter order, then tags the root and calls invalidateAll. No variables or
 * observed fields exist, so rebinding only clears the one dirty bit.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogWinnerBindingImpl extends CustomDialogWinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the base constructor's parameter order: R.id.btn_negative goes to
        // slot 1 and is cast to TextView, and R.id.view_shadow goes to slot 10 and is cast to
        // View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.content_scroll, 2);
        sViewsWithIds.put(R.id.img_campaign, 3);
        sViewsWithIds.put(R.id.text_view_agency, 4);
        sViewsWithIds.put(R.id.textViewCondition, 5);
        sViewsWithIds.put(R.id.textViewDetails, 6);
        sViewsWithIds.put(R.id.text_view_time_left, 7);
        sViewsWithIds.put(R.id.text_view_title, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.view_shadow, 10);
    }

    public CustomDialogWinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold indices up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomDialogWinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type under one of these ids makes its cast throw ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
