/*
 * Places a content view above or below an anchor inside a full-screen translucent dialog. root
 * fills the window and shows the outside colour; holder inside it carries the content, size,
 * margins and alpha animations. show positions holder after layout from the anchor's and root's
 * screen positions, then fades it in if a show animation is set. dismiss closes at once or runs
 * the fade-out whose end closes it, and each close reaches OnEasyDialogDismissed.
 */
package com.pelleren.libs.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Full-screen popup whose content box is placed above (gravity 0) or below (gravity 1) an anchor
 * view, over a tinted backdrop.
 */
public class EasyDialog {
    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    private final Dialog dialog;
    private final FrameLayout root;
    private final FrameLayout holder;
    private View anchor;
    private int gravity = GRAVITY_BOTTOM;
    private boolean touchOutsideDismiss = true;
    private ObjectAnimator showAnimator, dismissAnimator;
    private OnEasyDialogDismissed onEasyDialogDismissed;

    public interface OnEasyDialogDismissed {
        void onDismissed();
    }

    public EasyDialog(Context context, int outsideColorRes) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        root = new FrameLayout(context);
        holder = new FrameLayout(context);
        // A clickable holder consumes taps on the content, so only taps on the backdrop reach
        // root's dismiss listener.
        holder.setClickable(true);
        // Full width, height of the content; setFixLayout and setMarginLeftAndRight change these
        // FrameLayout params later.
        root.addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setBackgroundColor(ContextCompat.getColor(context, outsideColorRes));
        root.setOnClickListener(v -> {
            if (touchOutsideDismiss) dismiss();
        });
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onEasyDialogDismissed != null) onEasyDialogDismissed.onDismissed();
        });
    }

    public void setLayout(View content) {
        // A view can have only one parent, and addView throws if it still has one.
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        holder.removeAllViews();
        holder.addView(content);
    }

    public void setBackgroundColor(int color) {
        holder.setBackground(new ColorDrawable(color));
    }

    public void setLocationByAttachedView(View anchor) {
        this.anchor = anchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnimationAlphaShow(int duration, float... values) {
        // values are alpha keyframes, for example 0f, 1f for a fade-in.
        showAnimator = ObjectAnimator.ofFloat(holder, View.ALPHA, values).setDuration(duration);
    }

    public void setAnimationAlphaDismiss(int duration, float... values) {
        dismissAnimator = ObjectAnimator.ofFloat(holder, View.ALPHA, values).setDuration(duration);
        // The dialog closes only when the fade ends, so the fade stays visible.
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }
        });
    }

    public void setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
    }

    public void setFixLayout(int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();
        params.width = width;
        params.height = height;
        holder.setLayoutParams(params);
    }

    public void setMarginLeftAndRight(int left, int right) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = right;
        holder.setLayoutParams(params);
    }

    public void setOutsideColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setOnEasyDialogDismissed(OnEasyDialogDismissed onEasyDialogDismissed) {
        this.onEasyDialogDismissed = onEasyDialogDismissed;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        // An earlier fade-out may have left holder transparent; reset it before reuse.
        holder.setAlpha(1f);
        // Hidden until positioned, so it is not seen at its default place first.
        holder.setVisibility(View.INVISIBLE);
        dialog.show();
        // Posted so it runs after layout, when holder's height and the screen positions are known.
        root.post(() -> {
            if (anchor != null) {
                int[] at = new int[2], own = new int[2];
                anchor.getLocationOnScreen(at);
                root.getLocationOnScreen(own);
                // Example: anchor top at 500, root top at 0, anchor height 40, holder height 200:
                // bottom gives 540, top gives 300.
                int y = gravity == GRAVITY_TOP ? at[1] - own[1] - holder.getHeight() : at[1] - own[1] + anchor.getHeight();
                // Clamped at 0 so a holder taller than the space above the anchor stays in the
                // window.
                holder.setY(Math.max(0, y));
            }
            holder.setVisibility(View.VISIBLE);
            if (showAnimator != null) showAnimator.start();
        });
    }

    public void dismiss() {
        // Ignored while hidden or while the fade already runs, so repeated taps do not restart it.
        if (dismissAnimator == null) dialog.dismiss();
        else if (dialog.isShowing() && !dismissAnimator.isRunning()) dismissAnimator.start();
    }
}
