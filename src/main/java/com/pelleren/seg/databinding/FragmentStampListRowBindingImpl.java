/*
 * Finds the stamp list row's twelve views through a static id-to-slot table and hands them to
 * FragmentStampListRowBinding. Construction runs in two steps: the public constructor collects the
 * views into a 13-slot array, and the private one casts slots 1 to 12, clears the root's plain
 * tag, tags the root with this binding and calls invalidateAll. From then on mDirtyFlags carries
 * one bit, set by invalidateAll and cleared by executeBindings under the object's lock; no view is
 * written by a binding pass.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentStampListRowBindingImpl extends FragmentStampListRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root; layout_item, for example, lands in slot
        // 8 and becomes the CardView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_activate, 1);
        sViewsWithIds.put(R.id.content_activate_stamp, 2);
        sViewsWithIds.put(R.id.content_branch, 3);
        sViewsWithIds.put(R.id.content_get_stamp, 4);
        sViewsWithIds.put(R.id.content_inactivate, 5);
        sViewsWithIds.put(R.id.image_view_cover, 6);
        sViewsWithIds.put(R.id.img_stamp, 7);
        sViewsWithIds.put(R.id.layout_item, 8);
        sViewsWithIds.put(R.id.text_view_get_stamp, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.tv_have_stamp, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }
    private final View mboundView0;

    public FragmentStampListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStampListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears any plain tag on the root view; setRootTag then records this binding on the root
        // so the binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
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
            // Only the dirty bits are reset; the class holds no variables or watched fields, so
            // there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
