/*
 * Builds ToolbarMainBinding from a single-root toolbar layout. A 14-entry id table lets
 * mapBindings fill a 15-slot array, and each slot is cast and passed to the base constructor in
 * its parameter order. The constructor then tags the root and marks the binding dirty. With no
 * variables, the scheduled rebind only clears the dirty flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class ToolbarMainBindingImpl extends ToolbarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 14, and slot 0 stays for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.img_login, 3);
        sViewsWithIds.put(R.id.layout_notification, 4);
        sViewsWithIds.put(R.id.btn_notification, 5);
        sViewsWithIds.put(R.id.text_notification, 6);
        sViewsWithIds.put(R.id.layout_basket, 7);
        sViewsWithIds.put(R.id.btn_basket, 8);
        sViewsWithIds.put(R.id.txt_basket_count, 9);
        sViewsWithIds.put(R.id.layout_point, 10);
        sViewsWithIds.put(R.id.tv_toolbar_point, 11);
        sViewsWithIds.put(R.id.txt_point, 12);
        sViewsWithIds.put(R.id.text_view_title, 13);
        sViewsWithIds.put(R.id.img_logo_header, 14);
    }

    public ToolbarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15: fourteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order. For example, btn_basket was mapped to
        // slot 8 and comes first as bindings[8], and contentToolbarScreen takes slot 0. A view
        // whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (Toolbar) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        // contentToolbarScreen was assigned from bindings[0], so this clears the root's tag once
        // mapping is done.
        this.contentToolbarScreen.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, and reading it under the lock keeps it in
                // step with executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no case exists and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind consists only of this reset, because no view is bound to a value.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initial all-ones value is overwritten with 0x1 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
