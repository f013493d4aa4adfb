/*
 * Binds the dashboard layout. mapBindings places the flow layout, the indicator, the enter view
 * and the pager in slots 1 to 4 by id. There are no variables, includes or observed fields, so the
 * one-bit dirty mask is set on invalidation and cleared by each pass.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.R;
import com.pelleren.seg.control.LoopViewPager;
import me.relex.circleindicator.CircleIndicator;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order must match the casts in the private constructor; a mismatch throws a
        // ClassCastException there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.indicator_view_pager, 2);
        sViewsWithIds.put(R.id.text_view_enter_application, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0, so nothing here reports changes.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[1]
            , (CircleIndicator) bindings[2]
            , (View) bindings[3]
            , (LoopViewPager) bindings[4]
            );
        // Clears the root's layout tag so that setRootTag can store this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for the first pass.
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
        // The layout has no variables, so every id returns false.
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
            // Nothing is bound from data, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
