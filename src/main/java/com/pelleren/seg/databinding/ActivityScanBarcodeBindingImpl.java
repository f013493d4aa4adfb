/*
 * Concrete binding that maps the layout's views into a four-slot array and casts them into the
 * base fields. In that array the root is slot 0, the plain view is slot 1, the custom view is slot
 * 2 and the toolbar include is slot 3. mDirtyFlags tracks pending work: bit 0x1 comes from toolbar
 * changes and bit 0x2 from invalidateAll. executeBindings zeroes it and drives the toolbar's
 * bindings directly.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;
import com.pelleren.seg.control.scancode.ZXingScannerViewCustom;

public class ActivityScanBarcodeBindingImpl extends ActivityScanBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are the root plus three id-mapped views; the one toolbar_detail include sits
        // directly under the root in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_detail"},
            new int[] {3},
            new int[] {R.layout.toolbar_detail});
        // These slot numbers must stay in step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_info, 1);
        sViewsWithIds.put(R.id.qr_decoder_view, 2);
        sViewsWithIds.put(R.id.toolbar_header, 3);
    }

    public ActivityScanBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is cast straight to the custom view type, while slot 3 is bound through
     * DataBindingUtil only when it is still a plain view.
     */
    private ActivityScanBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ZXingScannerViewCustom) bindings[2]
            , (ToolbarDetailBinding) (bindings[3] instanceof View ? DataBindingUtil.bind((View) bindings[3], bindingComponent) : bindings[3])
            );
        // Drops the tag used while mapping and tags the root with this binding so it can be
        // retrieved from the view.
        root.setTag(null);
        setRootTag(root);
        // By now the all-ones field initializer has run; invalidateAll narrows the flags to 0x2
        // and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x2 is kept, discarding any recorded 0x1; the toolbar is
                // then invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        toolbarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed local field, id 0, is the toolbar, matching the count of 1 given to
        // super.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHeader((ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHeader(ToolbarDetailBinding ToolbarHeader, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets bit 0x1 and returns true to trigger a rebind;
            // flags 0x2 would become 0x3. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the child runs, so anything the toolbar reports during its bind marks
            // a new pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
