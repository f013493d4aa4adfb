/*
 * Base type for a layout binding that holds three views from it: an ImageView, a TextView and a
 * plain View. The protected constructor stores each once in a final field, in the order it takes
 * them.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomNavigationMainItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomNavigationItemIcon;
    @NonNull
    public final TextView bottomNavigationItemTitle;
    @NonNull
    public final View contentTab;

    protected CustomNavigationMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bottomNavigationItemIcon,
            TextView bottomNavigationItemTitle,
            View contentTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationItemIcon = bottomNavigationItemIcon;
        this.bottomNavigationItemTitle = bottomNavigationItemTitle;
        this.contentTab = contentTab;
    }
}
