/*
 * Abstract binding that keeps final references to five plain views, a search EditText and an
 * included toolbar binding, all assigned once in the constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMarketListSearchBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final View contentSearch;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final View imgClear;
    @NonNull
    public final View imgSearch;
    @NonNull
    public final ToolbarDetailBinding layoutToolbar;
    /**
     * A child view with id root, which is not the binding's own root view passed in as _root.
     */
    @NonNull
    public final View root;

    /**
     * Receives the count 1 for _localFieldCount from the subclass, for the toolbar include.
     */
    protected ActivityMarketListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View container,
            View contentSearch,
            EditText editSearch,
            View imgClear,
            View imgSearch,
            ToolbarDetailBinding layoutToolbar,
            View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentSearch = contentSearch;
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.layoutToolbar = layoutToolbar;
        // Contained registration routes rebind requests from the include through this binding.
        setContainedBinding(this.layoutToolbar);
        this.root = root;
    }
}
