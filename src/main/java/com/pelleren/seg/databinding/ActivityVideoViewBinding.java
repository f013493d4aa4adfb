/*
 * Declares the typed holder for a layout with two mapped views, a plain close view and a
 * YouTubePlayerView, each stored once in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class ActivityVideoViewBinding extends ViewDataBinding {
    @NonNull
    public final View imgClose;
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Subclasses pass the two views in the order of their binding slots, 1 then 2.
     */
    protected ActivityVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View imgClose,
            YouTubePlayerView youtubePlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.youtubePlayerView = youtubePlayerView;
    }
}
