/*
 * Shows a full-screen redemption result dialog for a marketplace item, with a campaign image, an
 * optional privilege message and a draw or delivery thank-you line. showDialog must run first: it
 * creates the dialog, binding and flow layout, shows a progress state and starts the image load.
 * setDataDialog then supplies the item and redeem result, switches the flow layout to content,
 * sets or clears the screen-capture flag and fills the views. error instead swaps in an error view
 * with a retry hook. The callback is read inside setupWidget, so it must be set before showDialog
 * for ScreenOrientation to fire.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogDeliveryOrDrawBinding;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;

public class DialogDeliveryOrDrawApp {
    /**
     * Created in showDialog; every other method dereferences it, so none of them may run before
     * showDialog.
     */
    private Dialog dialog;
    private Activity mActivity;
    private AlertDialogCallback callback;
    private CustomDialogDeliveryOrDrawBinding binding;
    /**
     * flag feeds setCancelable and cancel feeds setCanceledOnTouchOutside; both are applied in
     * showDialog and again in onBind.
     */
    private boolean flag, cancel;
    private FlowLayoutUtils flowLayoutUtils;
    /**
     * Built from the fixed base URL, the item's image name and its ID; setupWidget loads whatever
     * value it holds when showDialog calls it.
     */
    private String imageUrl;
    private MarketPlaceDetailModel market;
    private ConfirmOnDialogRedeemModel confirmRedeem;
    /**
     * Lower-cased, so both "HTML" and "html" select the WebView path in setupUi.
     */
    private String privilegeMessageType;
    private String privilegeMessage, serial, redeemDate;

    public DialogDeliveryOrDrawApp(Activity mActivity, boolean flag, boolean cancel) {
        this.mActivity = mActivity;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showDialog(String serviceName, MarketPlaceDetailModel market) {
        String baseUrl = "https://apisps.buzzebees.com/";

        String url = baseUrl;
        String imageName = market.getFullImageUrl();
        String campaign = market.getID();

        // Must be set before setupWidget below, which hands it to Glide.
        imageUrl = UrlStampWalletBzbs.bzbs.fullImage(url, imageName, campaign);

        this.flowLayoutUtils = new FlowLayoutUtils(mActivity);

        this.dialog = new Dialog(mActivity, R.style.CustomDialogBottom);
        Window window = this.dialog.getWindow();

        window.getAttributes().windowAnimations = R.style.CustomDialogBottom;

        // requestWindowFeature has to precede setContentView, because Android rejects it once
        // content is set.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.bind(LayoutInflater.from(this.mActivity).inflate(R.layout.custom_dialog_delivery_or_draw, null, false));
        this.dialog.setContentView(this.binding.getRoot());
        this.dialog.setCanceledOnTouchOutside(cancel);
        this.dialog.setCancelable(flag);

        // The flow layout starts in its progress state and stays there until onBind calls
        // content() or error() calls empty().
        this.flowLayoutUtils.init(this.binding.flowLayout, true);
        this.flowLayoutUtils.progress();

        this.setupWidget();

        // Width and height take the full screen size, so the dialog covers the whole display.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        int screenWidth = ScreenUtils.getScreenWidth(this.mActivity);
        lp.width = screenWidth;
        lp.height = ScreenUtils.getScreenHeight(mActivity);

        this.dialog.getWindow().setAttributes(lp);
        this.dialog.show();
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Call only after showDialog, because onBind reuses the dialog, binding and flow layout
     * created there.
     */
    public void setDataDialog(MarketPlaceDetailModel market, ConfirmOnDialogRedeemModel confirmRedeem) {
        this.market = market;
        this.confirmRedeem = confirmRedeem;
        this.privilegeMessageType = ValidateUtils.value(market.getDefaultPrivilegeMessageFormat()).toLowerCase();
        this.onBind();
    }

    /**
     * Re-applies the two cancel settings, then sets or clears FLAG_SECURE, then switches the flow
     * layout from progress to content. It fills in the expiry date before setupUi reads it.
     */
    private void onBind() {

        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // FLAG_SECURE is set on the activity's window, where it stays on after dismissal, and on
        // the dialog's own window, which shows the message. Admins get it cleared.
        if (Pref.get.admin()) {
            mActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        else {
            mActivity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }

        flowLayoutUtils.content();

        initData();

        setupUi();
    }

    private void initData() {
        this.market.getAgencyName();
        String baseUrl = "https://apisps.buzzebees.com/";

        String url = baseUrl;
        String imageName = this.market.getFullImageUrl();
        String id = this.market.getID();

        imageUrl = UrlStampWalletBzbs.bzbs.fullImage(url, imageName, id);

        int points = (int) this.market.getPointPerUnit();

        mActivity.getResources().getQuantityString(R.plurals.market_place_detail_dialog_show_code_point_used, points, ValidateUtils.value(points), 0);

        // The expiry value is text handled as seconds, with "0" passed as the fallback;
        // Long.valueOf throws NumberFormatException on any non-numeric value.
        String date = ValidateUtils.value(this.market.getExpireDate(), "0");
        long eDate = Long.valueOf(date);
        // Seconds are multiplied by 1000 to get milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        this.redeemDate = DateUtils.getDate((eDate * 1000), 7, "dd MMM yyyy", LanguageUtils.isThai(this.mActivity));
    }

    private void setupWidget() {
        DrawableRequestBuilder builder = Glide.with(this.mActivity).load(this.imageUrl);
        builder.crossFade();
        builder.placeholder(R.drawable.bg_loading_600x400);
        builder.into(this.binding.imgCampaign);

        // The listener reads callback at click time, so a callback set after showDialog still
        // receives ClickNegative, after the dialog is already dismissed.
        this.binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        // Unlike the click listener, this check runs once during showDialog, so ScreenOrientation
        // fires only if setCallback was called beforehand.
        if (this.callback != null) {
            this.callback.ScreenOrientation();
        }
    }

    private void setupUi() {
        // The WebView is configured and the privilege text chosen only when a redeem result is
        // present; otherwise both message views keep their layout defaults until the type check
        // below.
        if (ValidateUtils.notNullOrEmpty(confirmRedeem)) {
            privilegeMessage = ValidateUtils.value(confirmRedeem.getPrivilegeMessage());
            serial = ValidateUtils.value(confirmRedeem.getSerial());
            final WebSettings settings = binding.wvDisplay.getSettings();
            // The app cache is capped at 5 MB in the app's cache directory; with no network the
            // mode becomes LOAD_CACHE_ELSE_NETWORK, so cached content is tried first.
            settings.setAppCacheMaxSize(5 * 1024 * 1024);//5mb
            settings.setAppCachePath(this.mActivity.getCacheDir().getAbsolutePath());
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            if (NetUtil.isNotNetworkAvailable(this.mActivity)) {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            binding.wvDisplay.setBackgroundColor(0x00000000);

            // to disable long click
            this.binding.wvDisplay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the WebView's default long-press
                    // handling never runs.
                    return true;
                }
            });
            this.binding.wvDisplay.setLongClickable(false);
            this.binding.wvDisplay.setHapticFeedbackEnabled(false);

            settings.setPluginState(WebSettings.PluginState.ON);
            binding.wvDisplay.setWebChromeClient(new WebChromeClient());
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // An html format with a non-empty message goes to the WebView, any other format with a
            // message goes to the plain text view, and no message hides the WebView.
            if (ValidateUtils.notEmptyOrNull(privilegeMessage) && privilegeMessageType.equals("html")) {
                binding.wvDisplay.setVisibility(View.VISIBLE);
                binding.tvMsg.setVisibility(View.GONE);
                // replace treats "<serial>" and serial as literal text, so '$' and '\' are not
                // special.
                binding.wvDisplay.loadDataWithBaseURL("", this.privilegeMessage.replace("<serial>", serial), "text/html", "UTF-8", "");
            } else if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                binding.wvDisplay.setVisibility(View.GONE);
                binding.tvMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(ValidateUtils.value(this.privilegeMessage));
            } else {
                binding.wvDisplay.setVisibility(View.GONE);
            }
        }

        // Applies the user's stored locale before the getString calls below.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        // Type "0" is handled as a draw: its text replaces any tvMsg text set above and shows
        // redeemDate after a fixed prefix. For other types only delivered items get the delivery
        // message; otherwise tvMsg keeps what was set above.
        if (market.getType().equals("0")) {
            binding.tvMsg.setText(mActivity.getString(R.string.text_dialog_thank_draw_message));
            binding.tvRedeemOn.setText("หลังวันที่ " + redeemDate);
        } else {
            if (market.isDelivered()) {
                binding.tvMsg.setText(R.string.text_dialog_thank_delivery_message);
            }
        }
    }

    /**
     * Turns the dialog into a dismissible error view that shows code and msg with a close label.
     * The retry hook puts the flow layout back into progress before calling the caller's callback.
     */
    public void error(Integer code, String msg, DialogShowCodeApp.ErrorCallback callback) {
        // reload click outside
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // set content error
        this.flowLayoutUtils.setView(code, msg, mActivity.getString(R.string.alert_text_close));
        this.flowLayoutUtils.empty();

        // reload click outside
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            if (callback != null) {
                callback.callback();
            }
        });
    }

    /**
     * ClickNegative arrives after the dialog is dismissed, and ScreenOrientation is called once
     * from setupWidget.
     */
    public interface AlertDialogCallback {
        void ClickNegative();

        void ScreenOrientation();
    }
}
