package com.pelleren.seg.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, with boundary looping on, wraps a move past the last page to the first and
 * before the first to the last (the rotating banners advance with getCurrentItem() + 1).
 */
public class LoopViewPager extends ViewPager {
    private boolean boundaryLooping;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoundaryLooping(boolean boundaryLooping) {
        this.boundaryLooping = boundaryLooping;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(wrap(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrap(item), smoothScroll);
    }

    private int wrap(int item) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (!boundaryLooping || count == 0) {
            return item;
        }
        return (item % count + count) % count;
    }
}
