/*
 * Abstract binding whose only member is the binding of an included toolbar layout, supplied by the
 * subclass and registered as contained.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampListBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarDetailBinding toolbarMain;

    protected ActivityStampListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarDetailBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarMain = toolbarMain;
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbarMain);
    }
}
