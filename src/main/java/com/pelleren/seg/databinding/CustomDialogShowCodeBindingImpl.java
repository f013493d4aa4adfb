/*
 * Builds the code dialog binding from an inflated view tree and tracks whether a rebind is
 * pending. A static table maps each view id to a slot. The public constructor has data binding
 * fill a 30-slot array from the tree. The private constructor casts every slot to its view type
 * and passes them to the abstract parent in that parent's parameter order. Rebinding assigns no
 * values; it only clears the dirty flag.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class CustomDialogShowCodeBindingImpl extends CustomDialogShowCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 29, so mapBindings is asked for 30 entries, and slot 0 becomes the
        // root FrameLayout contentDialog. Slot numbers are per layout: R.id.btn_negative is 27
        // here but 18 in the shipping address binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svCondition, 1);
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.tv_redeem_on, 3);
        sViewsWithIds.put(R.id.contentSwiftBarcode, 4);
        sViewsWithIds.put(R.id.content_switch, 5);
        sViewsWithIds.put(R.id.btnSwithToSerial, 6);
        sViewsWithIds.put(R.id.btnSwithToBarcode, 7);
        sViewsWithIds.put(R.id.btnSwithToQRCode, 8);
        sViewsWithIds.put(R.id.tvSerial, 9);
        sViewsWithIds.put(R.id.contentBarcode, 10);
        sViewsWithIds.put(R.id.imgBarcode, 11);
        sViewsWithIds.put(R.id.tvSerialBarcode, 12);
        sViewsWithIds.put(R.id.contentQRCode, 13);
        sViewsWithIds.put(R.id.imgQRcode, 14);
        sViewsWithIds.put(R.id.tvSerialQRCode, 15);
        sViewsWithIds.put(R.id.btn_copy_code, 16);
        sViewsWithIds.put(R.id.img_copied, 17);
        sViewsWithIds.put(R.id.tv_copy_code, 18);
        sViewsWithIds.put(R.id.contentTime, 19);
        sViewsWithIds.put(R.id.imgProcess, 20);
        sViewsWithIds.put(R.id.tv_code_expire_in, 21);
        sViewsWithIds.put(R.id.tvTimeLeft, 22);
        sViewsWithIds.put(R.id.contain_show_code_url, 23);
        sViewsWithIds.put(R.id.tv_showcode_url, 24);
        sViewsWithIds.put(R.id.tvMsg, 25);
        sViewsWithIds.put(R.id.wvDisplay, 26);
        sViewsWithIds.put(R.id.btn_negative, 27);
        sViewsWithIds.put(R.id.content_item, 28);
        sViewsWithIds.put(R.id.img_campaign, 29);
    }

    public CustomDialogShowCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CustomDialogShowCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot of that view's id. For example, R.id.btn_copy_code is 16, so
        // bindings[16] becomes btnCopyCode. R.id.svCondition and R.id.content_item (slots 1 and
        // 28) fill the NestedScrollView and CardView parameters. A view of another type under an
        // id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.beltaief.flowlayout.FlowLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (com.pelleren.seg.control.LetterSpacingTextView) bindings[9]
            , (com.pelleren.seg.control.LetterSpacingTextView) bindings[12]
            , (com.pelleren.seg.control.LetterSpacingTextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[26]
            );
        // contentDialog is already assigned by the super constructor from bindings[0], so it can
        // be used here. Clearing its tag and calling setRootTag leaves this binding attached to
        // root.
        this.contentDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. After construction only 0x1 is ever
                // set again, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored and reported as false.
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
        // With no bound expressions, the rebind consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
