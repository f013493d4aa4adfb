/*
 * Builds IncChatBinding from a layout that has more than one top-level view. The constructor maps
 * views across every root into a 9-slot array and passes the typed views to the base class. It
 * keeps slot 0 as rootLayout, tags all roots and marks the binding dirty. No variables are bound,
 * so executeBindings only clears the flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class IncChatBindingImpl extends IncChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 8. Slot 0 holds the LinearLayout kept in rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_post, 1);
        sViewsWithIds.put(R.id.content_image_post, 2);
        sViewsWithIds.put(R.id.imagePost, 3);
        sViewsWithIds.put(R.id.content_cancel, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.edtTextComment, 6);
        sViewsWithIds.put(R.id.btnImagePicker, 7);
        sViewsWithIds.put(R.id.btnPost, 8);
    }
    /**
     * Kept here because the base class has no field for slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public IncChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size is 9: eight mapped ids plus slot 0. mapBindings walks the views under every
        // entry of roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private IncChatBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes ViewDataBinding's root view. The whole array is tagged below.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            );
        // Slot 0 must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The array overload puts this binding's tag on each root, so a lookup from any of them
        // finds the same binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole dirty flag. requestRebind then schedules executeBindings.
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
        // The count of observable fields is 0, so no case exists and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, storing nothing, because this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    /**
     * This all-ones start is overwritten with 0x1 by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
