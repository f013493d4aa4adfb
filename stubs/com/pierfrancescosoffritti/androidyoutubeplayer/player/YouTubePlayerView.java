// Stand-in for android-youtube-player 8.x's YouTubePlayerView (not served): an empty FrameLayout whose
// player is ready at once (onInitSuccess during initialize, then onReady posted to the player's
// listeners); enterFullScreen reports to the full-screen listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    private final YouTubePlayer player = new YouTubePlayer();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored and init succeeds at once; the real view first loads its
        // web player.
        initListener.onInitSuccess(player);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
                listener.onReady();
            }
        });
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /**
     * Only the listeners are told; the real view also enlarges itself to fill its parent.
     */
    public void enterFullScreen() {
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void release() {
        player.listeners.clear();
    }
}
