package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.video_view.activity.VideoViewActivity;

import org.junit.Test;

import java.lang.reflect.Field;

public class VideoTest extends AppTest {

    /** Opens a campaign's detail and taps the view of its first picture; returns what that started. */
    static Intent tapPicture(String campaign, int id) {
        MarketDetailActivity detail = CampaignDetailSteps.openDetail(campaign);
        View page = CampaignDetailSteps.page(detail);
        waitUntil(() -> page.findViewById(id) != null);
        page.findViewById(id).performClick();
        return nextStarted(detail);
    }

    @Test
    public void detailVideoPlaysFullScreenAndClosesWithItsButton() throws Exception {
        VideoViewActivity video = start(VideoViewActivity.class, tapPicture("1004", R.id.contentVideoView)); // its link: watch?v=LoungeTour1&feature=share
        idleFor(0.1);
        Field player = YouTubePlayerView.class.getDeclaredField("player");
        player.setAccessible(true);
        assertEquals("LoungeTour1", ((YouTubePlayer) player.get(video.findViewById(R.id.youtube_player_view))).getVideoId());
        assertTrue((video.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        video.findViewById(R.id.img_close).performClick();
        assertTrue(video.isFinishing());
    }
}
