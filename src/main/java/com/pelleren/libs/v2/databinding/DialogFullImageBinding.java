/*
 * Typed holder for the full-image dialog layout. It exposes the single zoomable image view as
 * imgUrl, set once by the constructor.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.utils.image.TouchImageView;

public abstract class DialogFullImageBinding extends ViewDataBinding {
    public final TouchImageView imgUrl;

    protected DialogFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TouchImageView imgUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUrl = imgUrl;
    }
}
