/*
 * Concrete binding for the card dialog. It walks the inflated tree once, puts each view that has
 * an id into the slot given by sViewsWithIds, and passes those slots to the parent in its
 * parameter order. The root LinearLayout is kept in a private field. One dirty bit is set on
 * construction and cleared by executeBindings, which binds nothing else, so the object serves as a
 * typed view holder.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.LetterSpacingTextView;
import com.pelleren.seg.R;

public class CustomDialogCashCardBindingImpl extends CustomDialogCashCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 9 in the layout's order of ids. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.image_view_status, 1);
        sViewsWithIds.put(R.id.content_item, 2);
        sViewsWithIds.put(R.id.contentShowCode, 3);
        sViewsWithIds.put(R.id.imgBarcode, 4);
        sViewsWithIds.put(R.id.text_view_code, 5);
        sViewsWithIds.put(R.id.contentShowTime, 6);
        sViewsWithIds.put(R.id.text_view_time_left_header, 7);
        sViewsWithIds.put(R.id.text_view_time_left, 8);
        sViewsWithIds.put(R.id.btn_positive, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomDialogCashCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomDialogCashCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, btn_positive sits in
        // slot 9 but is passed first as btnPositive.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LetterSpacingTextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it. setRootTag then attaches this
        // binding to the root view.
        mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running this only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
