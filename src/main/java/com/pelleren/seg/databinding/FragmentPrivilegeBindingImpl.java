/*
 * Builds the privilege binding from an inflated root. A static table maps each of six view ids to
 * a slot from 1 to 6, and slot 0 is kept for the root. mapBindings walks the tree once and fills a
 * seven-entry array. The private constructor casts each entry to the type the base class expects
 * and stores it. The dirty flags then follow the same cycle as the other bindings: invalidateAll
 * marks 0x1 and requests a rebind, and executeBindings clears the mask.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentPrivilegeBindingImpl extends FragmentPrivilegeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the index the matching view gets in the bindings array. For example,
        // R.id.recycler_view_market maps to 4, so the market list ends up in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_all, 1);
        sViewsWithIds.put(R.id.recycler_view_category, 2);
        sViewsWithIds.put(R.id.recycler_view_dashboard, 3);
        sViewsWithIds.put(R.id.recycler_view_market, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.tv_no_result, 6);
    }
    private final View mboundView0;

    public FragmentPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root in slot 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. Each slot is cast to the declared
        // type, so a layout view of a different class fails here during construction.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (View) bindings[6]
            );
        // The root view stays in slot 0 and is not among the public fields.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 marks the binding dirty. requestRebind schedules a later
                // executeBindings pass rather than binding now.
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
            // Only the flags change, because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
