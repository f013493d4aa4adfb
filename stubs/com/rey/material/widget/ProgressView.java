// Stand-in for rey Material's ProgressView (com.github.rey5137:material; rebuilt without its resources):
// an indeterminate ProgressBar that start() shows and stop() hides (a GONE view stays GONE).
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }
}
