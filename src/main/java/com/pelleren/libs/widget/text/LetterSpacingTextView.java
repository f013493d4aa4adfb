/*
 * Text view that takes letter spacing in dp and turns it into the em value the platform expects.
 */
package com.pelleren.libs.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with extra space between letters, set in dp.
 */
public class LetterSpacingTextView extends AppCompatTextView {
    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics());
        // Ems are pixels divided by the text size: 2dp at density 2 is 4px, and 4px over 16px text
        // gives 0.25.
        setLetterSpacing(px / getTextSize());
    }
}
