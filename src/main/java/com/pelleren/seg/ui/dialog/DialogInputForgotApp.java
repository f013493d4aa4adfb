/*
 * Collects either an email address (type 0) or a new password entered twice (any other type) in a
 * sized dialog and hands the value to a callback. showDialog builds the dialog and wires the
 * buttons through setupWidget; setTitle works only after that, since it writes to the binding. In
 * email mode a text watcher keeps the confirm button disabled until the text is non-blank and
 * passes the email check, and the click handler repeats those checks. Invalid input opens a
 * separate alert through DialogApp. The positive button never dismisses this dialog, so the caller
 * closes it through getDialog.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogForgotPasswordBinding;

public class DialogInputForgotApp {
    private AlertDialogCallback callback;
    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogForgotPasswordBinding binding;
    /**
     * 0 selects the email form, and every other value selects the password form.
     */
    private int type = 0;

    public DialogInputForgotApp(Activity mActivity, int types) {
        this.mActivity = mActivity;
        this.type = types;
    }

    public void showDialog() {
        this.dialog = new Dialog(this.mActivity, R.style.CustomDialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.bind(LayoutInflater.from(this.mActivity).inflate(R.layout.custom_dialog_forgot_password, null, false));
        this.dialog.setContentView(this.binding.getRoot());
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);
        this.setupWidget();

        // Width is the screen width times the dialog width fraction, divided by 1.7 in landscape;
        // e.g. 1080 px with a fraction of 0.9 gives 972 in portrait, while 1920 px gives 1016 in
        // landscape. Height is the screen height times the height fraction.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        double screenWidth = ScreenUtils.getScreenWidth(this.mActivity);
        double k = ScreenUtils.isPortrait(this.mActivity) ? 1D : 1.7D;
        lp.width = (int) (screenWidth * ScreenUtils.getSpaceWidthDialog(mActivity) / k);
        lp.height = (int) (((double) ScreenUtils.getScreenHeight(mActivity)) * ((double) ScreenUtils.getSpaceHeightDialog(mActivity)));
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.show();
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void setupWidget() {
        // Starts disabled at half alpha because the email field begins empty.
        if (this.type == 0) {
            //Set disable button when load dialog
            this.binding.btnPositive.setEnabled(false);
            this.binding.btnPositive.setAlpha(0.5f);

            ViewUtils.visible(this.binding.edtEmail);
            this.binding.edtEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit: text that is blank after trimming or fails
                    // validateEmail disables the button and dims it to 0.5. Only valid input
                    // restores full alpha.
                    if (ValidateUtils.string(binding.edtEmail).trim().length() == 0) {
                        //Set disable button
                        binding.btnPositive.setEnabled(false);
                        binding.btnPositive.setAlpha(0.5f);
                    } else if (!ValidateUtils.validateEmail(ValidateUtils.string(binding.edtEmail))) {
                        //Set disable button
                        binding.btnPositive.setEnabled(false);
                        binding.btnPositive.setAlpha(0.5f);
                    } else {
                        //Set enable button
                        binding.btnPositive.setEnabled(true);
                        binding.btnPositive.setAlpha(1f);
                    }
                }
            });
        } else {
            // The password form adds no watcher, so its button stays enabled and every check waits
            // for the click.
            ViewUtils.visible(this.binding.edtNewPassword);
            ViewUtils.visible(this.binding.edtRePassword);
        }

        // Dismisses first, then notifies; a callback set after showDialog still gets the click,
        // since the field is read at click time.
        this.binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        this.binding.btnPositive.setOnClickListener(v -> {
            // Without a callback the click does nothing, not even validation.
            if (callback == null) {
                return;
            }

            // The network check comes before the input checks, so an offline user gets
            // ValidateNoInternet even with invalid input.
            if (!NetUtil.isNetworkAvailable(mActivity)) {
                callback.ValidateNoInternet();
                return;
            }

            if (this.type == 0) {
                // Repeats the watcher's checks as a guard, and each failure shows its own alert.
                if (ValidateUtils.string(binding.edtEmail).trim().length() == 0) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.alert_input_email),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else if (!ValidateUtils.validateEmail(ValidateUtils.string(binding.edtEmail))) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.alert_input_email_validate),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else {
                    callback.ClickPositive(ValidateUtils.string(binding.edtEmail));
                }
            } else {
                // Checks run in order and stop at the first failure: empty, shorter than six
                // characters, validateTextThaiSymbol returning true, empty confirmation, then
                // mismatch. For example, "abc12" fails at the length check before the confirmation
                // is looked at.
                if (ValidateUtils.emptyOrNull(this.binding.edtNewPassword.getText().toString())) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.forgot_pwd_alert_new_password),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else if (ViewUtils.length(this.binding.edtNewPassword) < 6) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.forgot_pwd_alert_length_password),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else if (ValidateUtils.validateTextThaiSymbol(ValidateUtils.string(binding.edtNewPassword))) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.alert_password_length),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else if (ValidateUtils.emptyOrNull(this.binding.edtRePassword.getText().toString())) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.forgot_pwd_alert_renew_password),
                            this.mActivity.getString(R.string.alert_text_close),
                            null, null);
                } else if (!ViewUtils.string(this.binding.edtNewPassword).equals(ViewUtils.string(this.binding.edtRePassword))) {
                    this.alert(this.mActivity.getString(R.string.app_name),
                            this.mActivity.getString(R.string.forgot_pwd_alert_same_password),
                            this.mActivity.getString(R.string.txt_close),
                            null, null);
                } else {
                    // The new password is passed as typed, with no trimming.
                    callback.ClickPositive(this.binding.edtNewPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Needs showDialog first, since binding is null until then.
     */
    public void setTitle(String title, String message) {
        this.binding.tvHeader.setText(title);
        this.binding.textViewDetail.setText(message);
    }

    /**
     * Opens a new DialogApp each time and leaves this dialog open.
     */
    protected void alert(String title, String message, String textPositive, String textNegative, DialogApp.AlertDialogCallback callback) {
        DialogApp dialog = new DialogApp(this.mActivity, false, false);
        dialog.showAlertDialog(title, message, textPositive, textNegative, callback);
    }

    /**
     * ClickPositive gets the email in mode 0 or the new password otherwise. ClickNegative comes
     * after dismissal, and ValidateNoInternet replaces validation when offline.
     */
    public interface AlertDialogCallback {
        void ClickPositive(String value);

        void ClickNegative();

        void ValidateNoInternet();
    }
}
