/*
 * Abstract binding that holds only the binding of an included toolbar layout, passed in by the
 * subclass and registered as contained.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampLocationBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarDetailBinding toolbarDetail;

    protected ActivityStampLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarDetailBinding toolbarDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarDetail = toolbarDetail;
        // Makes the toolbar's rebind requests go through this parent binding.
        setContainedBinding(this.toolbarDetail);
    }
}
