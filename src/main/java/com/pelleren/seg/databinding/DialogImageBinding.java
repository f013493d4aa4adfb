/*
 * Base type for a dialog layout binding that holds a single ImageView. The protected constructor
 * stores it once in a final field after the superclass is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    protected DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }
}
