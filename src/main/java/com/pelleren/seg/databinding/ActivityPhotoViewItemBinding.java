/*
 * Abstract binding for the single-photo item layout; it exposes one non-null ImageView, which the
 * subclass passes in and the constructor keeps in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoViewItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected ActivityPhotoViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
