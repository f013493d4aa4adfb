// Stand-in for android-youtube-player 8.x's YouTubePlayer (not served). The player (a renderer fed by an
// outside host) is not rebuilt: it reports ready to its listeners and remembers the video it was asked
// to load.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {

    final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
