/*
 * Binds a dialog layout by finding six child views by id and passing them to
 * CustomDialogTermAndConditionBinding's constructor: a Button, a LinearLayout, a TextView, two
 * plain Views and an ObservableWebView. No variable or observed field is handled, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;
import com.pelleren.seg.control.webview.ObservableWebView;

public class CustomDialogTermAndConditionBindingImpl extends CustomDialogTermAndConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 6 match the cast order in the private constructor; for example R.id.webView
        // goes to slot 6 and is cast to ObservableWebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.custom_root, 2);
        sViewsWithIds.put(R.id.text_view_header, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    public CustomDialogTermAndConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, so that the largest index, 6, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomDialogTermAndConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the base constructor. A view of another
        // type under one of these ids throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ObservableWebView) bindings[6]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root so it can
        // be looked up from the view later.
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
