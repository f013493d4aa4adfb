/*
 * Binds the sub-dashboard layout. mapBindings puts the flow layout in slot 1 and the
 * toolbar_detail include in slot 2, and the include becomes its own binding. A two-bit dirty mask
 * tracks work, each pass runs only the toolbar's bindings, and a change to the whole toolbar sets
 * bit 0.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class ActivityDashboardSubBindingImpl extends ActivityDashboardSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the flow layout at 1, and the include, placed under root
        // entry 0, at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_detail"},
            new int[] {2},
            new int[] {R.layout.toolbar_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
        // layout_toolbar maps to slot 2, the same slot that the include fills.
        sViewsWithIds.put(R.id.layout_toolbar, 2);
    }

    public ActivityDashboardSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * If slot 2 holds the include's root view, DataBindingUtil.bind builds the toolbar binding
     * from it; if it already holds a binding, that binding is used as it is.
     */
    private ActivityDashboardSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (FlowLayout) bindings[1]
            , (ToolbarDetailBinding) (bindings[2] instanceof View ? DataBindingUtil.bind((View) bindings[2], bindingComponent) : bindings[2])
            );
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full pass; the toolbar is invalidated directly rather than
                // through bit 0.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (layoutToolbar.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only observed field, matching the count of 1
                // passed to super.
                return onChangeLayoutToolbar((ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarDetailBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change from the toolbar sets bit 0; any other id returns false.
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
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a change raised during that run is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
