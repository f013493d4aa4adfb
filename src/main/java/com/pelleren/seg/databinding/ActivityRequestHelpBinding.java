/*
 * Abstract binding holding final, non-null references to the views of one layout: two plain views,
 * a text view and the binding of an included toolbar layout. A subclass constructor passes each of
 * them in after the base ViewDataBinding has been built.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRequestHelpBinding extends ViewDataBinding {
    @NonNull
    public final View contentCode;
    @NonNull
    public final ToolbarDetailBinding layoutToolbar;
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvCode;

    protected ActivityRequestHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentCode,
            ToolbarDetailBinding layoutToolbar,
            View root,
            TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCode = contentCode;
        this.layoutToolbar = layoutToolbar;
        // Marks the toolbar binding as contained in this one, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutToolbar);
        this.root = root;
        this.tvCode = tvCode;
    }
}
