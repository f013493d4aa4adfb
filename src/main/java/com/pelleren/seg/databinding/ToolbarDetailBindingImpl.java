/*
 * Builds ToolbarDetailBinding from a single-root toolbar layout. A 13-entry id table drives
 * mapBindings over a 14-slot array. Each slot is cast and passed to the base constructor in
 * parameter order, not slot order. The constructor then tags the root and raises the dirty flag.
 * No variables exist, so rebinding only clears that flag.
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

public class ToolbarDetailBindingImpl extends ToolbarDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 13, and slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_point, 2);
        sViewsWithIds.put(R.id.txt_point, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.img_fav, 5);
        sViewsWithIds.put(R.id.img_share, 6);
        sViewsWithIds.put(R.id.layout_basket, 7);
        sViewsWithIds.put(R.id.btn_basket, 8);
        sViewsWithIds.put(R.id.txt_basket_count, 9);
        sViewsWithIds.put(R.id.content_toolbar_text_header, 10);
        sViewsWithIds.put(R.id.text_view_title, 11);
        sViewsWithIds.put(R.id.img_dropdown, 12);
        sViewsWithIds.put(R.id.img_logo_header, 13);
    }

    public ToolbarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 14: thirteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, so slots appear out of sequence. For example,
        // txt_point was put in slot 3 and arrives last as bindings[3] for txtPoint, while
        // containerToolbar takes slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // containerToolbar is slot 0, the root, whose tag mapBindings has already consumed.
        this.containerToolbar.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. requestRebind then schedules executeBindings.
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
        // No observable fields were registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag, because no view is bound to data.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
