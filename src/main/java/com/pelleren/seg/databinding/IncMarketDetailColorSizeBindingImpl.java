/*
 * Builds IncMarketDetailColorSizeBinding from a layout with several root views. It maps five id'd
 * views plus slot 0, casts them in the order the base constructor takes, tags the roots and marks
 * the binding dirty. No variables are bound, so rebinding only clears the flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.pelleren.seg.R;

public class IncMarketDetailColorSizeBindingImpl extends IncMarketDetailColorSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5, and slot 0 is left for the LinearLayout root. For example,
        // edt_quantity lands in slot 4 and is later cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spn_color, 1);
        sViewsWithIds.put(R.id.spn_size, 2);
        sViewsWithIds.put(R.id.image_view_minus, 3);
        sViewsWithIds.put(R.id.edt_quantity, 4);
        sViewsWithIds.put(R.id.image_view_plus, 5);
    }

    public IncMarketDetailColorSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size is 6: five mapped ids plus slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private IncMarketDetailColorSizeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the root given to ViewDataBinding. Both spinners are cast to MaterialSpinner
        // from slots 1 and 2.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (MaterialSpinner) bindings[1]
            , (MaterialSpinner) bindings[2]
            );
        // contentInput was just assigned from bindings[0], so this clears the root's tag after
        // mapping.
        this.contentInput.setTag(null);
        // Tags every root with this binding, so it can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty until executeBindings runs.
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
        // With zero observable fields, nothing reaches a case and false avoids a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id reports success, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false, and no view is touched.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones by the initializer, then to 0x1 by the invalidateAll call in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
