/*
 * Binds a layout that holds one player view. mapBindings fills a two-slot array, and the
 * constructor passes slot 1 to the base class and keeps slot 0 as the root. A dirty flag guarded
 * by the object's lock marks a pending bind. No data flows into the view, and executeBindings just
 * sets the flag back to 0.
 */
package com.pelleren.bzbslibs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.R;
import com.pelleren.bzbslibs.widget.youtube.YoutubePlayerView;

public class LayoutYoutubeViewBindingImpl extends LayoutYoutubeViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id is mapped, to slot 1. With the root in slot 0, the array needs 2 slots.
        sViewsWithIds.put(R.id.youtubePlayerView, 1);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public LayoutYoutubeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutYoutubeViewBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        super(bindingComponent, root, 0, (YoutubePlayerView) bindings[1]);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // reset made on another thread is seen consistently.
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
