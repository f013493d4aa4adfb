/*
 * Concrete binding for the portal screen, which holds two included layouts, drawer_menu and
 * toolbar_main, beside two id-mapped views. mapBindings fills a five-slot array, and the private
 * constructor turns the two include slots into bindings. Three dirty bits track each child plus a
 * full rebind. invalidateAll, hasPendingBindings and executeBindings each pass through to both
 * children, and a change reported by a child sets that child's bit through onFieldChange.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class ActivityPortalBindingImpl extends ActivityPortalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array; the entry at index 0 places both includes under the
        // root, in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"drawer_menu", "toolbar_main"},
            new int[] {3, 4},
            new int[] {R.layout.drawer_menu, R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.inc_menu, 3);
        sViewsWithIds.put(R.id.toolbar_main, 4);
    }

    public ActivityPortalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 is drawer_layout, 2 is flow_layout, and 3 and 4 are the included
        // layouts, giving the count 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPortalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 2
            , (DrawerLayout) bindings[1]
            , (FlowLayout) bindings[2]
            , (DrawerMenuBinding) (bindings[3] instanceof View ? DataBindingUtil.bind((View) bindings[3], bindingComponent) : bindings[3])
            , (ToolbarMainBinding) (bindings[4] instanceof View ? DataBindingUtil.bind((View) bindings[4], bindingComponent) : bindings[4])
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4, set only here, marks a full rebind; the child bits 0x1 and 0x2 stay
                // clear because each child is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        incMenu.invalidateAll();
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending here, checked after this
        // binding's own flags.
        if (incMenu.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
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
        // Local field 0 is incMenu and 1 is toolbarMain, the two slots reserved by the count 2
        // given to super; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncMenu((DrawerMenuBinding) object, fieldId);
            case 1 :
                return onChangeToolbarMain((ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncMenu(DrawerMenuBinding IncMenu, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning every property changed, marks the child and returns true; any
            // other field id leaves the flags untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarMain(ToolbarMainBinding ToolbarMain, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding sets no views itself;
            // only the children below do work.
            mDirtyFlags = 0;
        }
        // Runs pending bindings of incMenu and then toolbarMain in the same pass, so the included
        // layouts update together with this one.
        executeBindingsOn(incMenu);
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incMenu
        flag 1 (0x2L): toolbarMain
        flag 2 (0x4L): null
    flag mapping end*/
}
