/*
 * Binds a layout whose nine id'd views fill slots 1–9 of the mapBindings array; slots 5 and 7 are
 * the included drawer_menu and toolbar_main layouts. The two includes are observed local fields 0
 * and 1. A BR._all change in either include sets its own bit in mDirtyFlags, while invalidateAll
 * sets bit 0x4 and invalidates both includes. executeBindings clears the flags and then runs each
 * include's pending bindings, menu first and toolbar second.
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelleren.seg.BR;
import com.pelleren.seg.R;
import com.pelleren.seg.control.NonSwipeViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) attaches both includes to the view in slot 0, the root, and places
        // them at slots 5 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"drawer_menu", "toolbar_main"},
            new int[] {5, 7},
            new int[] {R.layout.drawer_menu, R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_float, 1);
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.flow_layout, 3);
        sViewsWithIds.put(R.id.image_close, 4);
        sViewsWithIds.put(R.id.inc_menu, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.toolbar_main, 7);
        sViewsWithIds.put(R.id.view_pager_main, 8);
        sViewsWithIds.put(R.id.viewpagertab_main, 9);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slot 0 plus the nine slots in sViewsWithIds; the constructor reads
        // indices 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (DrawerLayout) bindings[2]
            , (FlowLayout) bindings[3]
            , (View) bindings[4]
            , (DrawerMenuBinding) (bindings[5] instanceof View ? DataBindingUtil.bind((View) bindings[5], bindingComponent) : bindings[5])
            , (View) bindings[6]
            , (ToolbarMainBinding) (bindings[7] instanceof View ? DataBindingUtil.bind((View) bindings[7], bindingComponent) : bindings[7])
            , (NonSwipeViewPager) bindings[8]
            , (SmartTabLayout) bindings[9]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 overwrites any 0x1 or 0x2 bits; executeBindings does not look at
                // which bit is set and clears them all.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated here, because executeBindings only runs what each include
        // has pending.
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
        // Checked in field order; the first include with pending work answers true without the
        // next one being asked.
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
        switch (localFieldId) {
            // Field ids follow the constructor's count of 2: 0 is incMenu and 1 is toolbarMain,
            // and any other id returns false.
            case 0 :
                return onChangeIncMenu((DrawerMenuBinding) object, fieldId);
            case 1 :
                return onChangeToolbarMain((ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncMenu(DrawerMenuBinding IncMenu, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Example: a menu change on clean flags gives 0x1; a toolbar change after
                        // it gives 0x1 | 0x2 = 0x3.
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
                        // Only BR._all is handled; any other field id leaves the flags unchanged
                        // and returns false.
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
            // Flags are cleared before the includes run, so a change raised while they execute
            // sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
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
