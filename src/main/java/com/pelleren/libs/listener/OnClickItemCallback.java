package com.pelleren.libs.listener;

import android.view.View;

/**
 * A click on a list row; item is the row's model (null for rows without one).
 */
public interface OnClickItemCallback<T> {
    void onClick(View view, int position, T item);
}
