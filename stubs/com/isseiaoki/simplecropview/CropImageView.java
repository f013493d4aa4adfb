// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): an ImageView
// that shows its bitmap fitted, with a crop frame the user moves (drag inside) or resizes (drag a
// corner). FREE: any frame shape; CIRCLE_SQUARE: a square frame shown as a circle. getCroppedBitmap()
// cuts the framed part out of the bitmap; rotateImage turns the bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Only two modes here; the real enum also offers FIT_IMAGE, fixed ratios such as SQUARE and
     * RATIO_4_3, CUSTOM and CIRCLE.
     */
    public enum CropMode { FREE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        /**
         * Only quarter turns either way; the real enum also has 180 and 270 degree turns.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    /** The crop frame, in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint dim = new Paint();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    /** Edges moved by the current drag: left, top, right, bottom; all four = move the frame. */
    private boolean dragL, dragT, dragR, dragB;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(0xAA000000);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees.degrees);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.min(Math.round(frame.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(frame.height()), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float fw = w * 0.8f, fh = h * 0.8f;
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            fw = fh = Math.min(fw, fh);
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the dimming and the frame outline; the real view also draws corner handles
        // and guide lines.
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(shown, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawOval(shown, line);
        } else {
            outside.addRect(shown, Path.Direction.CW);
            canvas.drawPath(outside, dim);
        }
        canvas.drawRect(shown, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float scale = values[Matrix.MSCALE_X];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF shown = new RectF(frame);
                getImageMatrix().mapRect(shown);
                shown.offset(getPaddingLeft(), getPaddingTop());
                float reach = 24 * getResources().getDisplayMetrics().density;
                float x = event.getX(), y = event.getY();
                boolean nearL = Math.abs(x - shown.left) < reach, nearR = Math.abs(x - shown.right) < reach;
                boolean nearT = Math.abs(y - shown.top) < reach, nearB = Math.abs(y - shown.bottom) < reach;
                if ((nearL || nearR) && (nearT || nearB)) {
                    dragL = nearL;
                    dragR = !nearL;
                    dragT = nearT;
                    dragB = !nearT;
                } else if (shown.contains(x, y)) {
                    dragL = dragT = dragR = dragB = true;
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void drag(float dx, float dy) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (dragL && dragR) {
            frame.offset(Math.max(-frame.left, Math.min(dx, w - frame.right)), Math.max(-frame.top, Math.min(dy, h - frame.bottom)));
            return;
        }
        float growX = dragL ? -dx : dx, growY = dragT ? -dy : dy;
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            growX = growY = (growX + growY) / 2;
        }
        RectF next = new RectF(frame);
        if (dragL) next.left -= growX; else next.right += growX;
        if (dragT) next.top -= growY; else next.bottom += growY;
        // The smallest frame is a tenth of the bitmap's shorter side, in bitmap pixels; the real
        // view's minimum frame size is given in dp.
        float min = Math.min(w, h) / 10;
        if (next.left >= 0 && next.top >= 0 && next.right <= w && next.bottom <= h && next.width() >= min && next.height() >= min) {
            frame.set(next);
        }
    }
}
