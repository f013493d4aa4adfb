/*
 * Exposes a layout's single player view as a typed final field, set once at construction.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.widget.youtube.YoutubePlayerView;

public abstract class LayoutYoutubeViewBinding extends ViewDataBinding {
    public final YoutubePlayerView youtubePlayerView;

    /**
     * The player view arrives already found in the inflated tree, so no id lookup is needed later.
     */
    protected LayoutYoutubeViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            YoutubePlayerView youtubePlayerView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.youtubePlayerView = youtubePlayerView;
    }

}
