// Stand-in for android-youtube-player 8.x's AbstractYouTubePlayerListener (not served).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
