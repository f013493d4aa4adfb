/*
 * Binding for the full-image dialog. The id table places img_url in slot 1, and mapBindings
 * collects two slots with the root LinearLayout at 0. The constructor hands slot 1 to the base
 * type as imgUrl and keeps slot 0 itself. With no variables, binding work comes down to setting
 * and clearing one dirty flag.
 */
package com.pelleren.libs.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.utils.image.TouchImageView;
import com.pelleren.libs.v2.R;

public class DialogFullImageBindingImpl extends DialogFullImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, plus the root in slot 0, is why mapBindings is asked for 2 entries.
        sViewsWithIds.put(R.id.img_url, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogFullImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogFullImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the img_url view in the layout is not a TouchImageView, this cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (TouchImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding is marked dirty and a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any variable id is accepted without storing anything, since the layout has none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views. Resetting the flag to 0 is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
