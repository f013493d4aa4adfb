/*
 * Opens the video screen from a campaign's picture and checks it plays the linked video full
 * screen and closes with its button.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pelleren.seg.ui.video_view.activity.VideoViewActivity;

import org.junit.Test;

import java.lang.reflect.Field;

public class VideoTest extends AppTest {

    @Test
    public void detailVideoPlaysFullScreenAndClosesWithItsButton() throws Exception {
        VideoViewActivity video = start(VideoViewActivity.class, CampaignDetailSteps.tapPicture("1004", R.id.contentVideoView)); // its link: watch?v=LoungeTour1&feature=share
        idleFor(0.1);
        // The player view keeps its player in a private field, read by reflection to get the
        // loaded video id.
        Field player = YouTubePlayerView.class.getDeclaredField("player");
        player.setAccessible(true);
        assertEquals("LoungeTour1", ((YouTubePlayer) player.get(video.findViewById(R.id.youtube_player_view))).getVideoId());
        // The full-screen flag must be set on the window's decor view.
        assertTrue((video.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        video.findViewById(R.id.img_close).performClick();
        assertTrue(video.isFinishing());
    }
}
