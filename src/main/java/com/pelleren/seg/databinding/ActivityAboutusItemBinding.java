/*
 * Holds the two views of an about-us list row, the menu icon and its text, as fields that the
 * constructor sets once.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutusItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final TextView textViewItemMenu;

    /**
     * Receives views that were already found by the subclass; nothing is looked up here.
     */
    protected ActivityAboutusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgMenu,
            TextView textViewItemMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMenu = imgMenu;
        this.textViewItemMenu = textViewItemMenu;
    }
}
