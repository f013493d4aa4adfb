// Stand-in for rey Material's Dialog (com.github.rey5137:material, support-based; rebuilt on androidx):
// an android.app.Dialog whose views are built in code: the content (a layout or a view) above an
// optional row of negative/positive action buttons. Builder makes one for DialogFragment.
package com.rey.material.app;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Dialog extends android.app.Dialog {

    boolean cancelable = true;
    private final FrameLayout content;
    private final LinearLayout actions;

    public Dialog(Context context, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(getContext());
        actions = new LinearLayout(getContext());
        actions.setGravity(Gravity.END);
        actions.setVisibility(View.GONE);
        root.addView(content);
        root.addView(actions);
        setContentView(root);
    }

    public Dialog layoutParams(int width, int height) {
        getWindow().setLayout(width, height);
        return this;
    }

    public Dialog canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public Dialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
        return this;
    }

    void contentView(View view) {
        content.addView(view);
    }

    void action(String text, View.OnClickListener listener) {
        if (text != null) {
            Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
            button.setText(text);
            button.setOnClickListener(listener);
            actions.addView(button);
            actions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not Parcelable, unlike the real Builder, so DialogFragment can't rebuild the dialog after
     * the system recreates the fragment.
     */
    public static class Builder {

        private final int styleId;
        private int contentViewId;
        private String positive;
        private String negative;

        public Builder(int styleId) {
            this.styleId = styleId;
        }

        public Builder contentView(int layoutId) {
            contentViewId = layoutId;
            return this;
        }

        public Builder positiveAction(String text) {
            positive = text;
            return this;
        }

        public Builder negativeAction(String text) {
            negative = text;
            return this;
        }

        public void onPositiveActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        public void onNegativeActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        protected Dialog onBuild(Context context, int styleId) {
            return new Dialog(context, styleId);
        }

        protected void onBuildDone(Dialog dialog) {
        }

        Dialog build(Context context, DialogFragment fragment) {
            Dialog dialog = onBuild(context, styleId);
            if (contentViewId != 0) {
                dialog.contentView(LayoutInflater.from(dialog.getContext()).inflate(contentViewId, dialog.content, false));
            }
            dialog.action(negative, v -> onNegativeActionClicked(fragment));
            dialog.action(positive, v -> onPositiveActionClicked(fragment));
            onBuildDone(dialog);
            return dialog;
        }
    }
}
