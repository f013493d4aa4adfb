/*
 * Connects the card-and-list layout to its binding. mapBindings scans the root once into a
 * three-slot array, and the private constructor hands the card and the list to the base fields. A
 * dirty flag, read and written under the object's lock, records a pending bind. Nothing is bound
 * from data, so executeBindings only resets that flag.
 */
package com.pelleren.bzbslibs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.bzbslibs.R;

public class LayoutHelperApiBindingImpl extends LayoutHelperApiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds card_view and slot 2 holds recycler_view. Slot 0 is the root LinearLayout,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public LayoutHelperApiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHelperApiBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (RecyclerView) bindings[2]);
        // The value -1 sets every flag bit, but invalidateAll just below narrows it to 0x1 and
        // calls requestRebind, so a bind pass is pending from the start.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
