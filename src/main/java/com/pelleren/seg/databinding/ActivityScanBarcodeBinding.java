/*
 * Abstract binding holding final references to a plain view, a custom scanner view and the binding
 * of an included toolbar layout. A subclass constructor supplies all three after the base
 * ViewDataBinding is built.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.control.scancode.ZXingScannerViewCustom;

public abstract class ActivityScanBarcodeBinding extends ViewDataBinding {
    @NonNull
    public final View contentInfo;
    @NonNull
    public final ZXingScannerViewCustom qrDecoderView;
    @NonNull
    public final ToolbarDetailBinding toolbarHeader;

    protected ActivityScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentInfo,
            ZXingScannerViewCustom qrDecoderView,
            ToolbarDetailBinding toolbarHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInfo = contentInfo;
        this.qrDecoderView = qrDecoderView;
        this.toolbarHeader = toolbarHeader;
        // Registers the toolbar binding as contained, so its rebind requests run through this
        // parent binding.
        setContainedBinding(this.toolbarHeader);
    }
}
