// Stand-in for PullBackLayout (ooo.oxo:pull-back-layout, not served): a FrameLayout whose first child the
// user drags up or down. It reports the pull's start, its progress (distance / height, 0..1), and on
// release either completion (past a quarter of the height) or cancellation (the child slides back).
package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * onInterceptTouchEvent and onTouchEvent share detectPull, which claims a gesture once its
 * vertical travel passes the touch slop and exceeds horizontal travel. Progress is |dy| over
 * height, capped at 1: on a 1000-pixel layout, releasing after 300 pixels gives 0.3 and completes;
 * ACTION_CANCEL always slides back.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private Callback callback;
    private final int touchSlop;
    private float downX, downY;
    private boolean pulling;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return detectPull(event);
    }

    private boolean detectPull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pulling = false;
        } else if (!pulling && event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                pulling = true;
                if (callback != null) {
                    callback.onPullStart();
                }
            }
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!detectPull(event)) {
            return getChildCount() > 0;
        }
        View child = getChildAt(0);
        float dy = event.getY() - downY;
        float progress = Math.min(1f, Math.abs(dy) / getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationY(dy);
                if (callback != null) {
                    callback.onPull(progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (progress > 0.25f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (callback != null) {
                        callback.onPullComplete();
                    }
                } else {
                    child.animate().translationY(0).start();
                    if (callback != null) {
                        callback.onPullCancel();
                    }
                }
                break;
        }
        return true;
    }
}
