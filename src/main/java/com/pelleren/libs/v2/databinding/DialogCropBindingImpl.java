/*
 * Concrete binding for the crop dialog. A static table maps each view id to a slot number.
 * mapBindings walks the root view once to fill six slots, and the constructor casts each slot into
 * the matching public field. The layout declares no variables, so a rebind only sets and clears a
 * single dirty bit.
 */
package com.pelleren.libs.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.v2.R;
import com.isseiaoki.simplecropview.CropImageView;

public class DialogCropBindingImpl extends DialogCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root layout, so the ids take slots 1 to 5 and mapBindings is
        // asked for 6 entries.
        sViewsWithIds.put(R.id.cropImageView, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_rotate_left, 3);
        sViewsWithIds.put(R.id.btn_rotate_right, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }

    public DialogCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers put in the table, not in field order. btn_close was put at
        // 2, so bindings[2] becomes btnClose; btn_done was put at 5, so bindings[5] becomes
        // btnDone.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (CropImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.layoutRoot.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0 exists. Setting it marks a rebind as pending until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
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
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written. Clearing the flag is the whole of a rebind, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
