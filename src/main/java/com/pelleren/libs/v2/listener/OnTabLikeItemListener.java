package com.pelleren.libs.v2.listener;

import android.view.View;

/**
 * A tap on a like button; isLike is the new state.
 */
public interface OnTabLikeItemListener {
    void onTabLikeItemListener(View view, int position, boolean isLike);
}
