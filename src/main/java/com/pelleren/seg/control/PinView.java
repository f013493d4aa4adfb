/*
 * Edit text that, with the animation flag on, enlarges the whole field to 1.2 times and shrinks it
 * back over 150 ms when text is added.
 */
package com.pelleren.seg.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * OTP entry field. With the animation enabled, each newly typed character pops in.
 */
public class PinView extends AppCompatEditText {
    /**
     * False by default, so the field does not animate until setAnimationEnable(true) is called.
     */
    private boolean animationEnable;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only growth counts: deleting text, or replacing it with fewer characters, leaves the
        // scale alone.
        if (animationEnable && lengthAfter > lengthBefore) {
            setScaleX(1.2f);
            setScaleY(1.2f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }
}
