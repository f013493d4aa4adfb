/*
 * Builds and shows a one-off alert dialog with a header, a message and up to two buttons. Every
 * showAlertDialog overload ends in the five-argument String version, and the int overloads read
 * string resources first. setDismiss and setDangerousAction only affect dialogs shown after they
 * are called, and getDialog returns the one built most recently.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogAlertBinding;

public class DialogApp {
    /**
     * isDismiss defaults to true, so the positive button closes the dialog unless
     * setDismiss(false) was called; isGreenNegative is set only by setDangerousAction.
     */
    private boolean flag, cancel, isDismiss = true,isGreenNegative=false;

    private Context mContext;

    public interface AlertDialogCallback {
        void ClickPositive();

        void ClickNegative();

        void ScreenOrientation();
    }

    private Dialog dialog;
    private CustomDialogAlertBinding binding;

    public DialogApp(Context context) {
        mContext = context;
    }

    public DialogApp(Context context, boolean flag, boolean cancel) {
        mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void setDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    public void showAlertDialog(String header, String message, String textNegative) {
        showAlertDialog(header, message, textNegative, null);
    }

    public void showAlertDialog(String header, String message, String textNegative, String textPositive) {
        showAlertDialog(header, message, textNegative, textPositive, null);
    }

    /**
     * Passes no positive label, so the positive button is hidden.
     */
    public void showAlertDialog(int header, int message, int textNegative) {
        showAlertDialog(mContext.getString(header), mContext.getString(message), mContext.getString(textNegative));
    }

    /**
     * All four ids are resolved through getString, so each must name an existing string resource.
     */
    public void showAlertDialog(int header, int message, int textNegative,int textPositive, AlertDialogCallback alertDialogCallback) {
        showAlertDialog(mContext.getString(header), mContext.getString(message), mContext.getString(textNegative), mContext.getString(textPositive),
                alertDialogCallback);
    }

    public void showAlertDialog(String header, String message, String textNegative, String textPositive, AlertDialogCallback alertDialogCallback) {
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_alert, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);


        // With no close label the close button is hidden, and the panel switches to a rounded
        // background with 16 dp padding on every side.
        if(textNegative==null){
            ViewUtils.gone(binding.btnNegative);
            binding.contentDialog.setBackgroundResource(R.drawable.round_white);

            final int padding = ScreenUtils.dpToPx(16);
            binding.contentDialog.setPadding(padding,padding,padding,padding);
        }
        if(textPositive==null){
            ViewUtils.gone(binding.btnPositive);
        }
        if(message==null){
            ViewUtils.gone(binding.tvMessage);
        }
        // A null header falls back to the app name instead of being hidden like a null message.
        if(header==null){
            binding.tvHeader.setText(mContext.getString(R.string.app_name));
        }else{
            binding.tvHeader.setText(ValidateUtils.value(header));
        }

        binding.tvMessage.setText(ValidateUtils.value(message));
        binding.btnPositive.setText(ValidateUtils.value(textPositive));
        // Green close icon and dark grey positive button.
        if(isGreenNegative){
            binding.btnNegative.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_close_dialog_green));
            binding.btnPositive.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_round_grey_dark));
        }
        // Checked after the green branch, so a positive label equal to the cancel-consent string
        // always ends with the accent background.
        if(ValidateUtils.value(textPositive).equals(mContext.getString(R.string.profile_cancel_consent_button))){
            binding.btnPositive.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_round_accent_dark));
        }
        // Listeners hold this local reference, so a button dismisses its own dialog even after a
        // later call replaces the dialog field.
        final Dialog shownDialog = dialog;
        binding.btnNegative.setOnClickListener(v -> {
            shownDialog.dismiss();
            if (alertDialogCallback != null) {
                alertDialogCallback.ClickNegative();
            }
        });
        binding.btnPositive.setOnClickListener(v -> {
            // With isDismiss false the dialog stays open after the positive press and must be
            // closed through getDialog.
            if (isDismiss) {
                shownDialog.dismiss();
            }
            if (alertDialogCallback != null) {
                alertDialogCallback.ClickPositive();
            }
        });
        // The window is sized to the full screen width and height.
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        dialog.getWindow().setAttributes(params);
        // A failed show is only logged, and ScreenOrientation is still called afterwards.
        try {
            dialog.show();
        }catch (Exception e){
            Logg.w("Exception:= " + e);
        }

        if (alertDialogCallback != null) {
            alertDialogCallback.ScreenOrientation();
        }
    }

    /**
     * Null until the first showAlertDialog call.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void setDangerousAction(){
        isGreenNegative=true;
    }
}
