/*
 * Shows a completion dialog with the name given to the constructor. The close button and the "see
 * more" button both dismiss it and call ClickNegative, and "see more" first opens
 * MarketDetailActivity for the stored id. flag and cancel are never assigned, so a back press or
 * an outside touch does not close the dialog.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogCheckInCompleteBinding;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;

public class DialogCheckInComplete {

    private Activity mActivity;
    private boolean flag, cancel;
    private String id, name;

    public interface AlertDialogCallback {
        void ScreenOrientation();
        void ClickNegative();
    }

    /**
     * id and name are stored as given; ValidateUtils.value is applied only when they are used.
     */
    public DialogCheckInComplete(Activity mActivity, String id, String name) {
        this.mActivity = mActivity;
        this.id = id;
        this.name = name;
    }

    public void showAlertDialog(AlertDialogCallback callback) {
        final Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogCheckInCompleteBinding binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_check_in_complete, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        binding.textViewName.setText(ValidateUtils.value(name));

        binding.imageClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        // The detail activity is started before ClickNegative runs, so the caller's handling comes
        // after the navigation has begun.
        binding.btnSeeMore.setOnClickListener(view -> {
            dialog.dismiss();
            mActivity.startActivity(MarketDetailActivity.createIntent(mActivity, ValidateUtils.value(id), true));
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses the full screen width in both orientations; only the height is scaled by the dialog
        // height fraction.
        params.width = ScreenUtils.getScreenWidth(mActivity);
        params.height = (int) ((double) ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(params);

        dialog.show();
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }
}
