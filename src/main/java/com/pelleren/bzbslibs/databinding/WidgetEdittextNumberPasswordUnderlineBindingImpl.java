/*
 * Binds the number-password underline widget. One mapBindings pass fills a five-slot array, and
 * the private constructor routes four slots into the base fields and keeps the root. A dirty flag
 * under the object's lock records whether a bind is pending. There are no variables or observed
 * fields, so executeBindings does nothing beyond clearing that flag.
 */
package com.pelleren.bzbslibs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.R;

public class WidgetEdittextNumberPasswordUnderlineBindingImpl extends WidgetEdittextNumberPasswordUnderlineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order, so tv_view is slot 3 and line_view is slot 4. Slot 0 is
        // the root, hence the size of 5.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.edt_view, 2);
        sViewsWithIds.put(R.id.tv_view, 3);
        sViewsWithIds.put(R.id.line_view, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public WidgetEdittextNumberPasswordUnderlineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WidgetEdittextNumberPasswordUnderlineBindingImpl(DataBindingComponent bindingComponent,
                                                             View root, Object[] bindings) {
        // The slots are reordered here: bindings[4], the underline, goes before bindings[3], the
        // label, to match the base constructor.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (EditText) bindings[2], (View) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
