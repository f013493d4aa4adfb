package com.pelleren.seg.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view used in layouts for shaped pictures; callers treat it as a plain ImageView.
 */
public class ShapeImageView extends AppCompatImageView {
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
