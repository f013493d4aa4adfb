/*
 * Shows a points popup in one of two ways: as a dialog that closes itself after a delay or when
 * its circle is tapped, or as a toast at the top of the activity kept up by a countdown. The
 * dialog form keeps the last dialog it created so dismiss() can close it from outside. The toast
 * form keeps no state on this object.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogBlinkBinding;

public class DialogBlinkApp {
    private Context mContext;
    private boolean flag;
    private boolean cancel;
    /**
     * Holds only the dialog from the latest showAlertDialog call; earlier dialogs still close
     * through their own timer and tap handler.
     */
    private Dialog dialog;

    public DialogBlinkApp(Context mContext, boolean flag, boolean cancel) {
        this.mContext = mContext;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showAlertDialog(int value) {
        dialog = new Dialog(mContext, R.style.CustomDialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBlinkBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_blink, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        binding.tvPoint.setText(String.valueOf(value));

        // The timed dismiss and the tap on the circle can both fire. Each closes only this dialog
        // and ignores it if it is already closed.
        Dialog shown = dialog;
        DeleyUtils.handler(() -> { if (shown.isShowing()) shown.dismiss(); }, 3);

        binding.layoutCirclePoint.setOnClickListener(v -> { if (shown.isShowing()) shown.dismiss(); });

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is the screen width times the dialog factor, divided by 1.7 in landscape; with
        // 1000 px and a factor of 0.9 that gives 900 in portrait and (int) 529.4 = 529 in
        // landscape.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext) / (ScreenUtils.isPortrait(mContext) ? 1.0 : 1.7));
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(layoutParams);

        // Any exception from show is logged and swallowed, so the caller goes on as if the popup
        // had appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            Logg.e("Blink Error:= " + e);
        }
    }

    public void showAlertDialogToast(Activity mActivity, int value) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_dialog_blink, mActivity.findViewById(R.id.content_dialog));
        CustomDialogBlinkBinding binding = DataBindingUtil.bind(layout);
        binding.tvPoint.setText(String.valueOf(value));

        Toast toast = new Toast(mActivity);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(layout);

        // A single toast is shown only briefly, so it is shown again on every one-second tick of a
        // 4000 ms countdown and cancelled when the countdown ends.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                toast.show();
            }
            public void onFinish() {
                toast.cancel();
            }
        }.start();

        // A touch on the circle hides the toast and stops the countdown so it is not shown again;
        // returning false leaves the event unconsumed.
        binding.layoutCirclePoint.setOnTouchListener((v, event) ->  {
            toast.cancel();
            countDownTimer.cancel();
            return false;
        });
    }

    /**
     * Does nothing before the first showAlertDialog or once the latest dialog has closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
