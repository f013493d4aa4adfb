/*
 * Holds the help-request screen's flow layout, swipe-refresh container, list and included chat
 * binding as public final fields. The protected constructor stores the views given by a subclass
 * and registers the chat binding as contained, so that binding's rebinding is driven from this
 * one.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRequestHelpBinding extends ViewDataBinding {
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    public final com.pelleren.seg.databinding.IncChatBinding incChat;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentRequestHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , com.pelleren.seg.databinding.IncChatBinding incChat
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.incChat = incChat;
        // setContainedBinding runs right after incChat is stored, so the child is linked to this
        // binding before construction finishes.
        setContainedBinding(this.incChat);
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
