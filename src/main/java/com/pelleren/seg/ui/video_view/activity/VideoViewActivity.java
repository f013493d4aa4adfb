/*
 * Plays a YouTube video, given as a link in the launching intent, full screen in an embedded
 * player. creatIntent stores the link under the "path" key and extra reads it back. createLayout
 * uses the binding made in getLayoutResource, so that method must run first. Once the player is
 * ready, getId reduces the link to a bare video id for loadVideo. The player's full-screen events
 * drive FullScreenHelper, and onDestroy releases the player.
 */
package com.pelleren.seg.ui.video_view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityVideoViewBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.utils.FullScreenHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class VideoViewActivity extends BaseActivity {

    private ActivityVideoViewBinding binding;
    private String path;
    private YouTubePlayer youTubePlayer;
    private FullScreenHelper helper;

    /**
     * The "path" key must match the one read in extra(); the link is carried unchanged.
     */
    public static Intent creatIntent(Context context, String path) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void extra() {
        // Read before the player becomes ready, because onReady passes this value to getId.
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    /**
     * Inflates and attaches the layout through data binding itself, keeps the binding for
     * createLayout and onDestroy, and returns useBinding from the base class.
     */
    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_view);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        helper = new FullScreenHelper(this);
        binding.youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(YouTubePlayer initializedYouTubePlayer) {
                // The player is only usable from this point, so the video is loaded from the
                // onReady listener rather than here.
                youTubePlayer = initializedYouTubePlayer;
                youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        youTubePlayer.loadVideo(getId(path), 0);
                    }
                });
            }
        }, true);
        // Registered before the forced full-screen call below, so that call also reaches helper.
        binding.youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                helper.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                helper.exitFullScreen();
            }
        });
        binding.youtubePlayerView.enterFullScreen();
        binding.imgClose.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the base class tears the activity down.
        binding.youtubePlayerView.release();
        super.onDestroy();
    }

    private String getId(String videos) {
        String x = videos.replace("https://", "");
        x = x.replace("http://", "");
        x = x.replace("www.", "");
        x = x.replace("youtube.com/watch?v=", "");
        x = x.replace("youtube.com/embed/", "");
        x = x.replace("youtube.com/", "");
        x = x.replace("?autoplay=1&rel=0", "");
        x = x.replace("youtu.be/", "");
        x = x.split("&")[0];
        return x;
    }
}
