/*
 * Builds the drawer-menu binding from an inflated root: the static id table gives each of sixteen
 * view ids a slot from 1 to 16, mapBindings fills a seventeen-slot array by those slots, and the
 * private constructor casts each slot to the parent's field type. After that the dirty-flag
 * methods run a rebind cycle in which executeBindings only clears the flags, because no variables
 * or observables are bound.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.R;

public class DrawerMenuBindingImpl extends DrawerMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must equal the bindings index cast for the matching parent parameter below.
        // For example, R.id.text_view_points is put at 12 and bindings[12] goes to textViewPoints,
        // so a mismatch would hand a view to the wrong field or throw ClassCastException.
        sViewsWithIds.put(R.id.content_drawer, 1);
        sViewsWithIds.put(R.id.content_login, 2);
        sViewsWithIds.put(R.id.content_login_logout, 3);
        sViewsWithIds.put(R.id.content_member, 4);
        sViewsWithIds.put(R.id.content_my_rewards, 5);
        sViewsWithIds.put(R.id.content_skip_login, 6);
        sViewsWithIds.put(R.id.content_slide, 7);
        sViewsWithIds.put(R.id.content_top_slide, 8);
        sViewsWithIds.put(R.id.img_top_slide, 9);
        sViewsWithIds.put(R.id.recycler_view_drawer, 10);
        sViewsWithIds.put(R.id.textViewButtonHeader, 11);
        sViewsWithIds.put(R.id.text_view_points, 12);
        sViewsWithIds.put(R.id.text_view_status, 13);
        sViewsWithIds.put(R.id.tv_point, 14);
        sViewsWithIds.put(R.id.tv_register_header, 15);
        sViewsWithIds.put(R.id.tv_version, 16);
    }

    public DrawerMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DrawerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are registered, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass runs after construction.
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
