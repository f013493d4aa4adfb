package com.pelleren.seg.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's letter-spaced text view (setSpacing in dp), as in the library widget.
 */
public class LetterSpacingTextView extends com.pelleren.libs.widget.text.LetterSpacingTextView {
    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
