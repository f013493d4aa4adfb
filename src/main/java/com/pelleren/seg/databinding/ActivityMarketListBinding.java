/*
 * Abstract binding that keeps final references to a search EditText, two plain views, two
 * RecyclerViews and an included toolbar binding, all assigned once in the constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMarketListBinding extends ViewDataBinding {
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final View imgClear;
    @NonNull
    public final View imgSearch;
    @NonNull
    public final RecyclerView recyclerViewCategory;
    @NonNull
    public final RecyclerView recyclerViewDashboard;
    @NonNull
    public final ToolbarDetailBinding toolbarMain;

    /**
     * The subclass passes 1 for _localFieldCount; the toolbar include is its one observed field.
     */
    protected ActivityMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editSearch,
            View imgClear,
            View imgSearch,
            RecyclerView recyclerViewCategory,
            RecyclerView recyclerViewDashboard,
            ToolbarDetailBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewDashboard = recyclerViewDashboard;
        this.toolbarMain = toolbarMain;
        // Registers the include as contained, so a rebind it requests goes through this binding
        // instead of being scheduled on its own.
        setContainedBinding(this.toolbarMain);
    }
}
