package com.pelleren.libs.listener;

import android.graphics.Bitmap;

/**
 * Result of a crop: complete is false (and bitmap null) when nothing was cropped.
 */
public interface ActionImageListener {
    void result(boolean complete, Bitmap bitmap);
}
