package com.pelleren.seg.control;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades pages as they move away from the centre of a padded ViewPager. offset is the
 * pager's left padding, which ViewPager includes in the position it reports.
 */
public class ZoomFadeTransformer implements ViewPager.PageTransformer {
    private final int offset;
    private final float minScale;
    private final float minAlpha;

    public ZoomFadeTransformer(int offset, float minScale, float minAlpha) {
        this.offset = offset;
        this.minScale = minScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        if (page.getWidth() == 0) {
            return;
        }
        float distance = Math.min(1f, Math.abs(position - (float) offset / page.getWidth()));
        float scale = 1f - distance * (1f - minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - minAlpha));
    }
}
