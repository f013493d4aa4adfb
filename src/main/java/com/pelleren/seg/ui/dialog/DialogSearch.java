/*
 * Shows a full-screen search dialog and reports either the entered text or a cancel through
 * AlertDialogCallback. Both the search icon and the keyboard's search action submit, but only when
 * the text is not blank. Each submit or cancel dismisses the dialog before calling back. A text
 * watcher shows the clear icon only while the text is not blank.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogSearchBinding;

public class DialogSearch {

    private Context mContext;
    /**
     * flag and cancel are never assigned in this class, so both stay false. The dialog therefore
     * cannot be closed with back or an outside tap, only by the handlers below.
     */
    private boolean flag;
    private boolean cancel;
    private Dialog dialog;

    public interface AlertDialogCallback {
        void ClickPositive(String search);

        void ClickNegative();

        void ScreenOrientation();
    }


    public DialogSearch(Context mContext) {
        this.mContext = mContext;
    }


    public void showAlertDialog(final AlertDialogCallback alertDialogCallback) {
        this.dialog = new Dialog(this.mContext, R.style.CustomDialogTop);
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogTop;
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final CustomDialogSearchBinding binding = DataBindingUtil.bind(LayoutInflater.from(this.mContext).inflate(R.layout.custom_dialog_search, null, false));
        this.dialog.setContentView(binding.getRoot());


        this.dialog.setCanceledOnTouchOutside(this.cancel);
        this.dialog.setCancelable(this.flag);

        //Call Back Cancel
        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (alertDialogCallback != null)
                alertDialogCallback.ClickNegative();
        });
        // Tapping this view cancels in the same way as the negative button.
        binding.view.setOnClickListener(v -> {
            dialog.dismiss();
            if (alertDialogCallback != null)
                alertDialogCallback.ClickNegative();
        });

        binding.imgSearch.setOnClickListener(v -> {
            if (binding.editSearch.getText().toString().trim().length() > 0) {
                // Only the icon path records the analytics event; the keyboard search action below
                // does not.
                App.trackEvent("Search", "Click Search");
                dialog.dismiss();
                if (alertDialogCallback != null)
                    alertDialogCallback.ClickPositive(ValidateUtils.string(binding.editSearch));
            }
        });

        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.editSearch.getText().toString().trim().length() > 0) {
                    dialog.dismiss();
                    if (alertDialogCallback != null)
                        alertDialogCallback.ClickPositive(ValidateUtils.string(binding.editSearch));
                }
                // Returns true for every search action, even a blank one, so the keyboard's
                // default handling never runs for it.
                return true;
            }
            return false;
        });

        //Text Change
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace counts as empty here, so "  " hides the clear icon.
                if (binding.editSearch.getText().toString().trim().length() == 0)
                    ViewUtils.gone(binding.imgClear);
                else
                    ViewUtils.visible(binding.imgClear);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.imgClear.setOnClickListener(v -> binding.editSearch.setText(""));

        //SetScreen
        WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
        // Uses the full screen size instead of the scaled width and height of the other dialogs.
        layoutParams.width = ScreenUtils.getScreenWidth(this.mContext);
        layoutParams.height = ScreenUtils.getScreenHeight(this.mContext);
        this.dialog.getWindow().setAttributes(layoutParams);
        // A failure to show the dialog is only logged, and ScreenOrientation below is still
        // called.
        try {
            this.dialog.show();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        if (alertDialogCallback != null)
            alertDialogCallback.ScreenOrientation();
    }
}
