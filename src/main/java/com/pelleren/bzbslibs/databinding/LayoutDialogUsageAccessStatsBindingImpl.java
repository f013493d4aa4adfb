/*
 * Binds the dialog layout to its views. mapBindings walks the root once and fills a five-slot
 * array, and the private constructor casts those slots into the base class fields. One dirty flag,
 * guarded by the object's lock, records whether a bind is pending. The binding has no variables
 * and observes no fields, so executeBindings only resets that flag and never updates a view.
 */
package com.pelleren.bzbslibs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.R;

public class LayoutDialogUsageAccessStatsBindingImpl extends LayoutDialogUsageAccessStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so four ids plus the root give the 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_negative, 2);
        sViewsWithIds.put(R.id.spacer, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public LayoutDialogUsageAccessStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDialogUsageAccessStatsBindingImpl(DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor: tv_message sits in slot 1 but is
        // the last argument, while btn_negative in slot 2 comes first.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[4], (Space) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings sets the flag back to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
