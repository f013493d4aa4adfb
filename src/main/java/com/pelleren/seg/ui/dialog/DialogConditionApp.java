/*
 * Shows a condition dialog for a market item, with its name, a points line and an optional
 * promo-code field. The positive button confirms straight away through ClickPositive unless the
 * user has opened the promo field. In that case it checks the code's length and prefix, then shows
 * an alert, hands the code to UsePromoCodeBeforeRedeem, or confirms when the field is empty.
 * dismiss lets the owner close the dialog from outside.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogConditionBinding;

public class DialogConditionApp {
    public interface AlertDialogCallback {
        void ScreenOrientation();

        void ClickPositive();

        void ClickNegative();

        void UsePromoCodeBeforeRedeem(String promoCode);
    }

    private Context mContext;
    private Dialog dialog;
    /**
     * flag and cancel come from the constructor and control back-press and outside-touch
     * cancelling. showPromoCode has to be set through setShowPromoCode before showConditionDialog
     * to reveal the promo link.
     */
    private boolean flag, cancel, showPromoCode;
    /**
     * Becomes true when the promo link is tapped and is never reset, so the promo checks apply to
     * every later positive tap.
     */
    private boolean usePromoCode = false;

    public DialogConditionApp(Context mContext, boolean flag, boolean cancel) {
        this.mContext = mContext;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void setShowPromoCode(boolean showPromoCode) {
        this.showPromoCode = showPromoCode;
    }

    /**
     * The null check makes this do nothing if showConditionDialog has not run yet.
     */
    public void dismiss() {
        if (this.dialog != null) {
            dialog.dismiss();
        }
    }

    public void showConditionDialog(MarketPlaceDetailModel detailModel, String mTitleDialog, String mMessagePositive, AlertDialogCallback callback) {
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogConditionBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_condition, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        String point = "";

        binding.tvCondition.setText(detailModel.getName());

        // For agency id "14656" the points line is always built; for any other agency it is built
        // only when points per unit is above zero. A "get" type, in any letter case, gives the
        // earn text plus the formatted points; any other type uses the plural resource chosen by
        // the integer count.
        if ("14656".equals(detailModel.getAgencyId())) {
            point += ValidateUtils.value(detailModel.getPointType()).toLowerCase().equals("get") ? (mContext.getResources().getString(R.string.purchase_earn) + " " + FormatterUtils.formatter.format((int) detailModel.getPointPerUnit()) + " " + mContext.getResources().getString(R.string.market_place_detail_point).replace((int) detailModel.getPointPerUnit() <= 1 ? "" : "s", "")) : (mContext.getResources().getQuantityString(R.plurals.market_list_use_point, (int) detailModel.getPointPerUnit(), FormatterUtils.formatter.format((int) detailModel.getPointPerUnit())));
            if (Float.valueOf(ValidateUtils.value(detailModel.getPricePerUnit(), "0")) > 0) {
            }
        } else {
            // Points per unit is cast to int, which truncates, so 1.9 is shown and pluralised as
            // 1.
            if (Float.valueOf(ValidateUtils.value(Float.valueOf(detailModel.getPointPerUnit()), "0")) > 0) {
                point += ValidateUtils.value(detailModel.getPointType()).toLowerCase().equals("get") ? (mContext.getResources().getString(R.string.purchase_earn) + " " + FormatterUtils.formatter.format((int) detailModel.getPointPerUnit()) + " " + mContext.getResources().getString(R.string.market_place_detail_point).replace((int) detailModel.getPointPerUnit() <= 1 ? "" : "s", "")) : (mContext.getResources().getQuantityString(R.plurals.market_list_use_point, (int) detailModel.getPointPerUnit(), FormatterUtils.formatter.format((int) detailModel.getPointPerUnit())));
            }
        }
        binding.tvPoint.setText(point);

        // The promo link stays hidden unless showPromoCode was set; it is never hidden here.
        if (this.showPromoCode) {
            binding.tvUserPromoCode.setVisibility(View.VISIBLE);
        }

        // The validity icon starts invisible. From 7 to 12 characters it is visible and selected,
        // from 1 to 6 visible and unselected, and at 0 or above 12 hidden. For example, "ABC1234"
        // (7) is selected and "ABC" is unselected.
        binding.imgPromoCodeValidate.setVisibility(View.INVISIBLE);
        binding.edtPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String value = s.toString();
                    if (value.length() >= 7 && value.length() <= 12) {
                        binding.imgPromoCodeValidate.setVisibility(View.VISIBLE);
                        binding.imgPromoCodeValidate.setSelected(true);
                    } else if (value.length() < 7 && value.length() > 0) {
                        binding.imgPromoCodeValidate.setVisibility(View.VISIBLE);
                        binding.imgPromoCodeValidate.setSelected(false);
                    } else {
                        binding.imgPromoCodeValidate.setVisibility(View.INVISIBLE);
                        binding.imgPromoCodeValidate.setSelected(false);
                    }
                }
            }
        });

        // The shadow shows once the content has scrolled away from the top and is removed again at
        // scrollY 0.
        binding.contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    ViewUtils.visible(binding.viewShadow);
                } else {
                    ViewUtils.gone(binding.viewShadow);
                }
            }
        });

        binding.btnPositive.setText(mMessagePositive);
        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });
        // Without a callback the positive button does nothing, not even dismiss.
        binding.btnPositive.setOnClickListener(view -> {
            if (callback != null) {
                if (showPromoCode && usePromoCode) {
                    // Prefixes are compared in lower case. A length of 7–12 starting with "p" or
                    // "sps" shows an alert, "rew" passes the code on while keeping the dialog
                    // open, and any other prefix shows an invalid-code alert. For example,
                    // "REW12345" (8 characters) reaches UsePromoCodeBeforeRedeem.
                    String promoCode = ValidateUtils.value(binding.edtPromoCode.getText().toString());
                    DialogApp dialogApp = new DialogApp(mContext, false, false);
                    if (ValidateUtils.notEmptyOrNull(promoCode) && promoCode.length() >= 7 && promoCode.length() <= 12) {
                        if (promoCode.toLowerCase().startsWith("P".toLowerCase()) ||
                                promoCode.toLowerCase().startsWith("REW".toLowerCase()) ||
                                promoCode.toLowerCase().startsWith("SPS".toLowerCase())) {
                            if (promoCode.toLowerCase().startsWith("P".toLowerCase())) {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_pmc_promo_code, R.string.alert_text_close);
                            } else if (promoCode.toLowerCase().startsWith("SPS".toLowerCase())) {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_sps_promo_code, R.string.alert_text_close);
                            } else {
                                callback.UsePromoCodeBeforeRedeem(promoCode);
                            }
                        } else {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_invalid_promo_code, R.string.alert_text_close);
                        }
                    } else {
                        // A non-empty code of the wrong length gets a format alert, while an empty
                        // field confirms as if no promo code had been used.
                        if (ValidateUtils.notEmptyOrNull(promoCode)) {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_condition_alert_promo_code_format, R.string.alert_text_close);
                        } else {
                            dialog.dismiss();
                            callback.ClickPositive();
                        }
                    }
                } else {
                    dialog.dismiss();
                    callback.ClickPositive();
                }
            }
        });

        // Tapping the link turns on the promo checks, removes the link's underline, greys its text
        // and reveals the input area.
        binding.tvUserPromoCode.setOnClickListener(v -> {
            usePromoCode = true;
            binding.tvUserPromoCode.setUnderline(false);
            binding.tvUserPromoCode.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey));
            binding.contentPromoCode.setVisibility(View.VISIBLE);
        });

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses the same sizing as the check-in dialog: the width fraction of the screen, divided
        // by 1.7 in landscape.
        params.width = (int) (((double) ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext)) / ((ScreenUtils.isPortrait(mContext) ? 1.0 : 1.7)));
        params.height = (int) ((double) ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(params);

        dialog.show();
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }
}
