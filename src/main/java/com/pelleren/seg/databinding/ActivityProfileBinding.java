/*
 * Abstract binding for the profile screen, whose only exposed member is the binding of an included
 * toolbar layout; the constructor stores it and marks it as contained by this binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarDetailBinding layoutToolbar;

    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarDetailBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
    }
}
