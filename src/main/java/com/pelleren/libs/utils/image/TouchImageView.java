/*
 * An image view that pinch-zooms and pans using one Matrix. onSizeChanged fits the drawable
 * centered at zoom 1, the scale listener post-scales about the pinch focus, and single-finger
 * moves post-translate while the image is zoomed in. zoom holds the product of the factors applied
 * since the last fit. apply pushes the matrix after every change, and setting a new drawable fits
 * it again.
 */
package com.pelleren.libs.utils.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with a pinch (1x to 4x of its fitted size) and pans with one finger while
 * zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, kept between 1 and MAX_ZOOM by the clamp in onScale.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so zoom stays in range. At zoom 3 a pinch factor of 1.5 is cut
                // to 4/3, which reaches 4. At zoom 1 a factor of 0.8 becomes 1, so the image never
                // shrinks below the fit.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no drawable, or before layout, there is nothing to fit; the fit happens when a real
        // size arrives.
        if (getDrawable() == null || w == 0 || h == 0) return;
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        // Fits the whole image inside the view. A 2000×1000 image in a 1000×1000 view gets scale
        // min(0.5, 1) = 0.5, so it becomes 1000×500, centered with 250 px above and below.
        float scale = Math.min(w / dw, h / dh);
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - dw * scale) / 2, (h - dh * scale) / 2);
        zoom = 1f;
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Fits the new drawable at the current size right away, which also resets zoom to 1.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the pan anchor moves to the finger that stays, so the
            // image doesn't jump. If index 0 left, index 1 is the one that stays.
            int i = event.getActionIndex() == 0 ? 1 : 0;
            last.set(event.getX(i), event.getY(i));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
            // Moves by the first pointer's distance from the anchor, then moves the anchor to
            // where that pointer is now.
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            apply();
            last.set(event.getX(), event.getY());
        }
        // Always consumes the touch, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    private void apply() {
        // Switches to MATRIX scaling at the first fit or gesture; until then, the view's own scale
        // type applies.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
