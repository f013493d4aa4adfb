/*
 * Declares typed view fields and two bindable values for a list screen: an int view type and an
 * empty flag. The constructor stores seven of the nine views it receives; the container frame and
 * the calendar row are accepted but kept in no field. Callers feed the values in through the two
 * abstract setters, and the implementing subclass stores them and updates the view from them.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListBinding extends ViewDataBinding {

    public final android.widget.ImageView expandedImage;
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvEmpty;
    public final android.view.View viewLine;
    /**
     * Read by the implementation; only the value 8 lets the empty flag affect what is shown.
     */
    @Bindable
    protected int mViewType;
    /**
     * Combined with mViewType; on its own it does not decide whether the empty text is visible.
     */
    @Bindable
    protected boolean mIsEmpty;

    protected FragmentMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout contentCalendar
        , android.widget.ImageView expandedImage
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView tvDate
        , android.widget.TextView tvEmpty
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedImage = expandedImage;
        this.flowLayout = flowLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvDate = tvDate;
        this.tvEmpty = tvEmpty;
        this.viewLine = viewLine;
    }

    public abstract void setViewType(int viewType);
    public abstract void setIsEmpty(boolean isEmpty);

}
