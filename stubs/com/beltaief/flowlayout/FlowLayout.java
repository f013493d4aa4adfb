// Stand-in for FlowLayout (com.beltaief.flowlayout, not served): a FrameLayout that shows one of its
// children by mode. Child convention (by index, in layout order): child 0 = CONTENT, child 1 = PROGRESS,
// child 2 = EMPTY (the empty/error view holding layout_root, img_empty, tv_empty_title, btn_retry);
// missing children are allowed, further children are left alone. The mode starts as CONTENT.
// When connectivity-aware, a status bar (built in code, at the bottom) shows while offline; it hides when
// the network returns or on hideStatusBar().
package com.beltaief.flowlayout;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltaief.flowlayout.util.ConnectivityListener;
import com.beltaief.flowlayout.util.NetworkReceiver;

public class FlowLayout extends FrameLayout implements ConnectivityListener {

    public enum MODE { CONTENT, PROGRESS, EMPTY }

    private MODE mode = MODE.CONTENT;
    private boolean connectivityAware;
    private NetworkReceiver receiver;
    private TextView statusBar;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setMode(mode);
    }

    public MODE getMode() {
        return mode;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        for (int i = 0; i < Math.min(getChildCount(), 3); i++) {
            if (getChildAt(i) != statusBar) {
                getChildAt(i).setVisibility(i == mode.ordinal() ? VISIBLE : GONE);
            }
        }
    }

    public boolean isProgress() {
        return mode == MODE.PROGRESS;
    }

    public boolean isConnectivityAware() {
        return connectivityAware;
    }

    public void setConnectivityAware(boolean connectivityAware) {
        this.connectivityAware = connectivityAware;
        if (isAttachedToWindow()) {
            listen(connectivityAware);
        }
    }

    public void hideStatusBar() {
        if (statusBar != null) {
            statusBar.setVisibility(GONE);
        }
    }

    @Override
    public void onChanged(boolean connected) {
        if (connected) {
            hideStatusBar();
            return;
        }
        if (statusBar == null) {
            statusBar = new TextView(getContext());
            statusBar.setText("No internet connection");
            statusBar.setTextColor(Color.WHITE);
            statusBar.setBackgroundColor(0xFF323232);
            statusBar.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            statusBar.setPadding(pad, pad, pad, pad);
            addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        statusBar.setVisibility(VISIBLE);
        statusBar.bringToFront();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listen(connectivityAware);
    }

    @Override
    protected void onDetachedFromWindow() {
        listen(false);
        super.onDetachedFromWindow();
    }

    private void listen(boolean on) {
        if (on && receiver == null) {
            receiver = new NetworkReceiver(this);
            getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!on && receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
