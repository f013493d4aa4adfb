package com.pelleren.seg.utils;

import android.app.Activity;
import android.view.View;

/**
 * Helper class for switching into full screen mode and exiting it.
 * <p>
 * It handles single views hiding and
 * System UI toggling (status bar, navigation bar).
 */
public class FullScreenHelper {
    private Activity     context;
    private View[]       views;

    /**
     * Every view must be non-null, because each one is hidden and shown along with the system
     * bars.
     */
    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        hideSystemUI(context.getWindow().getDecorView());

        for (View view : views
                ) {
            // GONE rather than INVISIBLE, so the remaining content can take the freed space.
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUI(context.getWindow().getDecorView());

        for (View view : views
                ) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    private void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the content
                // doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Bars shown by a swipe hide again on their own
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUI(View decorView) {
        // Replaces all flags. The hide flags and the lay-out-behind-bars flags are cleared, so the
        // bars return and content is laid out inside them again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
