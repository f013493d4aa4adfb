package com.pelleren.bzbslibs.widget.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of layout_youtube_view that holds the player.
 */
public class YoutubePlayerView extends FrameLayout {
    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
