/*
 * Text view that switches on the paint's underline flag when it is created; setUnderline sets or
 * clears that one bit and leaves the other paint flags as they are.
 */
package com.pelleren.libs.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn underlined until setUnderline(false).
 */
public class UnderlineTextView extends AppCompatTextView {
    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUnderline(true);
    }

    public void setUnderline(boolean underline) {
        setPaintFlags(underline ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
