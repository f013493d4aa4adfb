/*
 * Opens a campaign picture from the detail screen in the photo viewer, then checks the viewer's
 * pager and its pull-to-close gesture. The drag helper sends a synthetic touch sequence straight
 * to the puller view: one down, two moves and one up.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;

import org.junit.Test;

public class PhotoTest extends AppTest {

    /**
     * All four events share one down time and an x of 100. Only y changes, in two equal steps,
     * with 10 ms between events.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void detailPicturesOpenInTheViewerThatClosesWhenPulledAway() throws Exception {
        // Campaign 1001's cover image is tapped on the detail screen, and the intent that tap
        // produced starts the viewer.
        PhotoViewActivity viewer = start(PhotoViewActivity.class, CampaignDetailSteps.tapPicture("1001", R.id.imageMarketCover));
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // The viewer opens on the first of this campaign's two pictures.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        View puller = viewer.findViewById(R.id.puller);
        float height = puller.getHeight();
        drag(puller, 100, 100 + height / 8); // a short pull springs back
        assertFalse(viewer.isFinishing());
        // Pulling half the puller's height closes the viewer and fades the background to
        // transparent, where an eighth did not. With a height of 800, the pulls are 100 and 400
        // pixels.
        drag(puller, 100, 100 + height / 2);
        assertEquals(0f, viewer.findViewById(R.id.bg_pager).getAlpha(), 0.01f);
        assertTrue(viewer.isFinishing());
    }
}
