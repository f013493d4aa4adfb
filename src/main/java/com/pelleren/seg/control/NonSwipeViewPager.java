/*
 * ViewPager whose touch handling depends on a flag. Swiping stays off until setPagingEnabled(true)
 * is called, while setCurrentItem still moves pages.
 */
package com.pelleren.seg.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class NonSwipeViewPager extends ViewPager {
    /**
     * Starts false, so a freshly inflated pager ignores swipes.
     */
    private boolean pagingEnabled;

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is false, super is skipped, so the pager never takes the gesture away from
        // its children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
