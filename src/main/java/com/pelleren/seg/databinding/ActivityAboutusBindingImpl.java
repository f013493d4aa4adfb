/*
 * Binds the about-us layout. mapBindings finds the views by id and puts them in slots 1 to 5, and
 * the included toolbar in slot 5 becomes its own binding. A two-bit dirty mask tracks pending
 * work. The layout has no variables, so each binding pass only runs the toolbar's bindings, and a
 * change to the whole toolbar sets bit 0.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class ActivityAboutusBindingImpl extends ActivityAboutusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 and five views. The include entry places the toolbar_detail
        // layout under root entry 0, filling slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_detail"},
            new int[] {5},
            new int[] {R.layout.toolbar_detail});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns; toolbar_main
        // resolves to 5, which is the include's slot.
        sViewsWithIds.put(R.id.content_admin, 1);
        sViewsWithIds.put(R.id.editSearch, 2);
        sViewsWithIds.put(R.id.imgClear, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.toolbar_main, 5);
    }

    public ActivityAboutusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The count 1 passed to super is the number of observed local fields; only the toolbar is
     * watched, as field 0.
     */
    private ActivityAboutusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (EditText) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (ToolbarDetailBinding) (bindings[5] instanceof View ? DataBindingUtil.bind((View) bindings[5], bindingComponent) : bindings[5])
            );
        // Clears the root's layout tag so that setRootTag can store this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full pass; the toolbar is invalidated directly here rather
                // than through bit 0.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar also counts as pending work here.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(ToolbarDetailBinding ToolbarMain, int fieldId) {
        switch (fieldId) {
            // A BR._all change from the toolbar sets bit 0; any other field id is ignored and
            // returns false.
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
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
