/*
 * Holds the views of the about-us layout as fields that the constructor sets once: a content view,
 * the search field, a clear control, the list and the included toolbar's binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
    @NonNull
    public final View contentAdmin;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final View imgClear;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarDetailBinding toolbarMain;

    protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentAdmin,
            EditText editSearch,
            View imgClear,
            RecyclerView recyclerView,
            ToolbarDetailBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentAdmin = contentAdmin;
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.recyclerView = recyclerView;
        this.toolbarMain = toolbarMain;
        // Registers the toolbar as a child binding, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarMain);
    }
}
