/*
 * Binds the views of a barcode-and-code layout to the typed fields of IncBackcardCodeBinding and
 * tracks pending rebinds with a single dirty flag. A static table of view ids drives mapBindings,
 * and each slot of the resulting array is cast and passed to the superclass constructor. The
 * constructor then tags the root and marks the binding dirty. No variables or observable fields
 * are bound, so a rebind just clears the flag.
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

import com.pelleren.libs.widget.text.LetterSpacingTextView;
import com.pelleren.seg.R;

public class IncBackcardCodeBindingImpl extends IncBackcardCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the bindings array. Slot 0 is left for the root view,
        // so these eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentShowCode, 1);
        sViewsWithIds.put(R.id.imgBarcode, 2);
        sViewsWithIds.put(R.id.text_view_code, 3);
        sViewsWithIds.put(R.id.contentCodeSwitch, 4);
        sViewsWithIds.put(R.id.contentShowTime, 5);
        sViewsWithIds.put(R.id.text_view_time_left, 6);
        sViewsWithIds.put(R.id.contentShowTimeOut, 7);
        sViewsWithIds.put(R.id.imgCodeSwitch, 8);
    }

    public IncBackcardCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncBackcardCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch. Each cast must match the real class
        // of the view in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (LetterSpacingTextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the tag that mapBindings has already read to place this view.
        this.contentCardCode.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch.
        // Bit 0 is the only flag in use.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes a count of 0. No id
        // can match, and returning false tells the framework not to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so this only marks the binding clean, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initializers run right after super() in the private
     * constructor, and invalidateAll then lowers the value to 0x1 before construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
