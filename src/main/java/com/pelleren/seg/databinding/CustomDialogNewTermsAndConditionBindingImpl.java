/*
 * Finds the terms dialog's views once, hands them to the base class and keeps the root
 * LinearLayout itself; there are no bound expressions. mapBindings fills a 9-slot array and the
 * constructor casts each slot into place. mDirtyFlags links invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.UnderlineTextView;
import com.pelleren.seg.R;

public class CustomDialogNewTermsAndConditionBindingImpl extends CustomDialogNewTermsAndConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids give slots 1 to 8. Slot 0 is filled from the root's tag, so 9 slots are requested.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_dialog, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.web_view_terms, 3);
        sViewsWithIds.put(R.id.cb_term, 4);
        sViewsWithIds.put(R.id.tv_consition_1, 5);
        sViewsWithIds.put(R.id.text_view_condition, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
        sViewsWithIds.put(R.id.btn_negative, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogNewTermsAndConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomDialogNewTermsAndConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super parameters: slot 8 (btn_negative), then slot 7
        // (btn_positive), then slot 4 (cb_term). The web view in slot 3 comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (Button) bindings[7], (ImageView) bindings[4],
                (LinearLayout) bindings[1], (ProgressBar) bindings[2], (UnderlineTextView) bindings[6],
                (TextView) bindings[5], (WebView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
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
        // A nonzero value means a rebind is still due; executeBindings sets it back to 0.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
