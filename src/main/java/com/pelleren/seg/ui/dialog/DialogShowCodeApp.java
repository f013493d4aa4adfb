/*
 * Shows a full-screen dialog that presents a redeemed code as plain serial text, a CODE_128
 * barcode or a QR code, with an optional privilege message and a countdown to the code's expiry.
 * showDialog must run first because it creates the dialog, the binding and the flow layout, shows
 * a progress state and starts loading whatever imageUrl holds at that moment. A two-argument
 * setDataDialog overload then fills the shared fields (confirmRedeem, codeType, redeemDate,
 * privilegeMessageType) and calls onBind, which switches to content, copies serial, expiry and
 * message out of the redeem model in initData, and builds the views in setUI. error swaps the
 * content for a retry view instead. A background thread started from setUI ticks the countdown
 * every second, and it masks the code when time runs out or the dialog is dismissed; both paths
 * meet at the shared dismiss flag.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogShowCodeBinding;
import com.pelleren.seg.models.ExtraModel;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Date;

public class DialogShowCodeApp {
    /**
     * Host activity; it supplies resources, the clipboard service, the UI thread for the countdown
     * and the window that gets FLAG_SECURE.
     */
    private Activity mActivity;
    private Dialog dialog;
    /**
     * flag is applied through setCancelable (back button) and cancel through
     * setCanceledOnTouchOutside, in both showDialog and onBind; error overrides both to true until
     * the next onBind.
     */
    private boolean flag;
    private boolean cancel;
    /**
     * Source of the serial, wallet card, privilege message and expiry read in initData, so it must
     * be set before onBind runs.
     */
    private ConfirmOnDialogRedeemModel confirmRedeem;
    CustomDialogShowCodeBinding binding;
    private FlowLayoutUtils flowLayoutUtils;
    /**
     * ClickNegative fires after the close button has dismissed the dialog; ScreenOrientation fires
     * from setupWidget during showDialog, so it is reached only when setCallback was called before
     * showDialog.
     */
    public interface AlertDialogCallback {
        void ClickNegative();
        void ScreenOrientation();
    }

    /**
     * Invoked when the user taps retry on the error view, after the progress state has been shown
     * again.
     */
    public interface ErrorCallback {
        void callback();
    }

    private AlertDialogCallback callback;

    /**
     * Stores the activity and the two cancel flags only; no view or dialog exists until showDialog
     * runs.
     */
    public DialogShowCodeApp(Activity activity, boolean flag, boolean cancel) {
        this.mActivity = activity;
        this.flag = flag;
        this.cancel = cancel;
    }

    /**
     * Both times are epoch seconds taken in initData, and server_time is set equal to local_time,
     * so the countdown is measured purely against the device clock.
     */
    private long server_time;
    private long local_time;
    /**
     * Seconds until the code expires: null hides the timer, a negative value shows the expired
     * state at once, and zero or more starts the countdown thread.
     */
    private Long expireIn;
    /**
     * The wallet card value when one is present, otherwise the redeem serial; it feeds the text
     * views, the barcode, the QR code, copying and masking.
     */
    private String serial;
    private String imageUrl;
    private String redeemDate;
    private String privilegeMessage, privilegeMessageType;
    /**
     * Set by the dismiss listener on the UI thread and by the countdown thread itself; the
     * countdown loop stops once it is true and then masks the code.
     */
    private boolean dismiss;
    /**
     * Expired label, loaded once in initData so the countdown thread can show it without reading
     * resources.
     */
    private String textExpire;


    /**
     * Builds and shows the dialog before any data exists; the flow layout stays in progress until
     * a setDataDialog overload calls onBind or error is called.
     */
    public void showDialog(String type) {
        flowLayoutUtils = new FlowLayoutUtils(mActivity);
        dialog = new Dialog(mActivity, R.style.CustomDialogBottom);
        // Uses the same style for the window animations as for the dialog theme, so the dialog
        // enters and leaves with that style's animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogBottom;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent and bound through data binding; every later method reaches
        // views only through this binding.
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_show_code, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        // The locale is applied before the widgets are set up, so text resolved afterwards uses
        // the user's saved language.
        LanguageUtils.setLanguage(mActivity,LanguageUtils.getLanguage(mActivity,UserPref.Get.locale()));
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
        // Must follow the binding setup because it loads the image and wires the buttons on
        // binding views.
        setupWidget();

        // Stretches the window to the full screen width and height and centers it, overriding the
        // dialog's default size.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.getScreenWidth(mActivity);
        lp.height = ScreenUtils.getScreenHeight(mActivity);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Returns false before showDialog has created the dialog, as well as after a dismiss.
     */
    public boolean isShowing() {
        if (dialog != null) {
            if (dialog.isShowing()){
                return true;
            }
        }
        return false;
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Depends on showDialog having created the dialog; dismissing also fires the listener set in
     * onBind, which stops the countdown and restores brightness.
     */
    public void hide() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Sets only the image URL, built from the item's full image URL and ID; it must run before
     * showDialog for setupWidget to load it.
     */
    public void setDataDialog(MarketPlaceDetailModel item) {
        this.imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://apisps.example/", ValidateUtils.value(item.getFullImageUrl()), ValidateUtils.value(item.getID()));

    }
    private String codeType = null;

    /**
     * Fills the fields that onBind and setUI need from a marketplace item and then binds at once,
     * so showDialog must already have run.
     */
    public void setDataDialog(MarketPlaceDetailModel item, ConfirmOnDialogRedeemModel code) {
        this.confirmRedeem = code;
        // The "_WALLETCARD" suffix is dropped so that, for example, "QR_CODE_WALLETCARD" becomes
        // "QR_CODE", which setUI matches case-insensitively against "qr_code".
        codeType = ValidateUtils.value(item.getBarcode()).replace("_WALLETCARD", "");
        String name = ValidateUtils.value(item.getName());
        imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://apisps.example/", ValidateUtils.value(item.getFullImageUrl()), ValidateUtils.value(item.getID()));
        String purchasePoint = mActivity.getResources().getQuantityString(R.plurals.market_place_detail_dialog_show_code_point_used, (int) item.getPointPerUnit(), ValidateUtils.value((int) item.getPointPerUnit()), 0);
        // This overload always shows the current time as the redeem date; the seconds value is
        // scaled by 1000 to milliseconds for DateUtils.
        redeemDate = DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 7, "dd MMM yyyy / HH:mm \u0e19.", LanguageUtils.isThai(mActivity));
        // Lowercased so that a format such as "HTML" still matches the "html" checks in setUI.
        privilegeMessageType = ValidateUtils.value(item.getDefaultPrivilegeMessageFormat()).toLowerCase();
        // A malformed extra JSON is only logged, so binding still goes ahead.
        if (ValidateUtils.notEmptyOrNull(item.getExtra())) {
            try {
                ExtraModel extra = new Gson().fromJson(item.getExtra(), ExtraModel.class);
            } catch (Exception e) {
                Logg.e("setDataDialog Exception:= " + e);
            }
        }
        onBind();
    }

    /**
     * Purchase counterpart of the one-argument overload; it sets only imageUrl and must precede
     * showDialog for the image to load.
     */
    public void setDataDialog(PurchaseModel purchase) {
        this.imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://apisps.example/", purchase.getFullImageUrl(), ValidateUtils.value(purchase.getID()));

    }

    /**
     * Purchase counterpart of the marketplace overload; it differs in taking the redeem date from
     * the purchase when one exists.
     */
    public void setDataDialog(PurchaseModel item, ConfirmOnDialogRedeemModel code) {
        this.confirmRedeem = code;
        codeType = ValidateUtils.value(item.getBarcode()).replace("_WALLETCARD", "");
        String name = item.getName();
        imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://apisps.example/", item.getFullImageUrl(), ValidateUtils.value(item.getID()));
        String purchasePoint = mActivity.getResources().getQuantityString(R.plurals.market_place_detail_dialog_show_code_point_used, item.getPointPerUnit(), item.getPointPerUnit());
        // The stored redeem date in seconds is used when present, otherwise the current time,
        // scaled by 1000 to milliseconds in both cases.
        if (ValidateUtils.notEmptyOrNull(item.getRedeemDate())) {
            redeemDate = DateUtils.getDate(item.getRedeemDate() * 1000L, 0, "dd MMM yyyy / HH:mm \u0e19.", LanguageUtils.isThai(mActivity));
        } else {
            redeemDate = DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 7, "dd MMM yyyy / HH:mm \u0e19.", LanguageUtils.isThai(mActivity));
        }
        privilegeMessageType = ValidateUtils.value(item.getPrivilegeMessageFormat()).toLowerCase();
        onBind();
    }

    /**
     * Runs once data has arrived; it needs dialog, binding and flowLayoutUtils from showDialog and
     * confirmRedeem from the caller.
     */
    private void onBind() {

        // FLAG_SECURE is set on the activity and dialog windows, and it is skipped only when Pref
        // reports admin.
        if (Pref.get.admin()) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Reapplies the constructor flags, because a previous call to error may have made the
        // dialog cancellable both ways.
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // Pairs with closeDialog in the dismiss listener below, so the brightness change lasts
        // only while the dialog is open.
        ScreenBrightnessUtil.openDialog(mActivity);
        // Setting dismiss here makes the countdown thread leave its loop within about a second and
        // mask the code.
        dialog.setOnDismissListener(dialog -> {
            this.dismiss = true;
            ScreenBrightnessUtil.closeDialog(mActivity);
        });
        // The content view is switched on before the fields are read and the UI is filled.
        flowLayoutUtils.content();
        initData();
        setUI();

    }

    /**
     * Shows the empty view with the given code, message and a close label, and makes the dialog
     * cancellable by back and by outside touch whatever the constructor flags say.
     */
    public void error(Integer code, String msg, ErrorCallback callback) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        flowLayoutUtils.setView(code, msg, mActivity.getString(R.string.alert_text_close));
        flowLayoutUtils.empty();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Retry puts the flow layout back into progress before the caller reloads; a later
        // successful setDataDialog call brings the content back through onBind.
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            if (callback != null) {
                callback.callback();
            }
        });
    }

    /**
     * Copies the values setUI and the countdown need out of confirmRedeem, which must not be null
     * here.
     */
    private void initData() {
        privilegeMessage = confirmRedeem.getPrivilegeMessage();
        // A non-empty wallet card takes priority over the serial, so it is the code shown,
        // encoded, copied and masked.
        serial = ValidateUtils.value(ValidateUtils.notEmptyOrNull(confirmRedeem.getWalletCard()) ? confirmRedeem.getWalletCard() : confirmRedeem.getSerial());
        expireIn = confirmRedeem.getExpireIn();
        // Device time in whole seconds; the countdown measures elapsed time from this instant.
        local_time = new Date().getTime() / 1000;

        server_time = local_time;

        textExpire = mActivity.getString(R.string.market_place_detail_dialog_show_code_code_expire);

    }

    /**
     * Called from showDialog before any data is bound, so only the image and the button listeners
     * are set here.
     */
    private void setupWidget() {

        // Glide loads imageUrl as it stands now, cross-fading over the loading placeholder.
        DrawableRequestBuilder<String> draw = Glide
                .with(mActivity)
                .load(imageUrl);
        draw.crossFade();
        draw.placeholder(R.drawable.bg_loading_600x400);
        draw.into(binding.imgCampaign);

        // Dismisses first, which triggers the dismiss listener, and only then notifies the caller.
        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });
        // Copies the current serial as plain text and switches the button into its copied state
        // with an icon and a new label.
        binding.btnCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", ValidateUtils.value(serial));
                clipboard.setPrimaryClip(clip);
                binding.imgCopied.setVisibility(View.VISIBLE);
                binding.tvCopyCode.setText(mActivity.getString(R.string.text_copied_code));
            }
        });
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }


    /**
     * Fills every view from the bound fields, encodes both images, chooses the initial code view,
     * starts or skips the countdown and wires the three switch buttons.
     */
    private void setUI() {
        binding.tvRedeemOn.setText(mActivity.getString(R.string.market_place_detail_dialog_redeem_on, redeemDate));
        // These two animations are shared by all switch buttons; each click replaces to_middle's
        // listener, so only the most recently clicked target is revealed when it ends.
        Animation to_middle = AnimationUtils.loadAnimation(mActivity, R.anim.to_middle);
        Animation from_middle = AnimationUtils.loadAnimation(mActivity, R.anim.from_middle);
        this.loadImageAnimate(binding.imgProcess);
        // The web view gets a 5 MB app cache in the app's cache directory and falls back to cached
        // content when no network is available.
        WebSettings settings = binding.wvDisplay.getSettings();
        settings.setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        settings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.wvDisplay.setBackgroundColor(Color.TRANSPARENT);
        // Long presses are consumed so they open no selection or context menu on the web view.
        binding.wvDisplay.setOnLongClickListener(v -> {
            return true;
        });
        binding.wvDisplay.setLongClickable(false);
        binding.wvDisplay.setHapticFeedbackEnabled(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        binding.wvDisplay.setWebChromeClient(new WebChromeClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A non-HTML message is shown as plain text in tvMsg; the web view is hidden in both
        // branches.
        if (ValidateUtils.notEmptyOrNull(privilegeMessage) && !ValidateUtils.value(privilegeMessageType).equals("html")) {
            binding.wvDisplay.setVisibility(View.GONE);
            binding.tvMsg.setVisibility(View.VISIBLE);
            binding.tvMsg.setText(ValidateUtils.value(privilegeMessage));
        } else {
            binding.wvDisplay.setVisibility(View.GONE);
        }
        // The same serial goes into the plain, barcode and QR captions, with wider letter spacing
        // under the images than in the main text.
        if (ValidateUtils.notNull(serial)) {
            binding.tvSerial.setText(serial);
            binding.tvSerialBarcode.setText(serial);
            binding.tvSerialQRCode.setText(serial);
            binding.tvSerial.setSpacing(5);
            binding.tvSerialBarcode.setSpacing(12);
            binding.tvSerialQRCode.setSpacing(12);

        }


        // For HTML messages the text is shown as an underlined link; the copy button appears only
        // when the message contains "http".
        if (ValidateUtils.value(privilegeMessageType).equals("html")) {
            if (ValidateUtils.value(privilegeMessage).contains("http")){
                binding.btnCopyCode.setVisibility(View.VISIBLE);
            }
            binding.containShowCodeUrl.setVisibility(ValidateUtils.notEmptyOrNull(privilegeMessage) ? View.VISIBLE : View.GONE);
            binding.tvShowcodeUrl.setPaintFlags(binding.tvShowcodeUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.tvShowcodeUrl.setText(ValidateUtils.value(privilegeMessage));
            // Tapping the link copies the serial, then opens WebViewActivity with the privilege
            // message as its address and the app name as title.
            binding.tvShowcodeUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", ValidateUtils.value(serial));
                    clipboard.setPrimaryClip(clip);
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, privilegeMessage, mActivity.getString(R.string.app_name)));
                }
            });
        }

        // Encodes the serial as a 500-pixel CODE_128 bitmap; any failure is only logged and leaves
        // the barcode image empty.
        try {
            Intent intent = genIntentForXZing("CODE_128", serial, binding.imgBarcode);
            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, intent, 500, false);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                binding.imgBarcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }
        // Same encoding as above but as a QR code into imgQRcode, with the same logging on
        // failure.
        try {
            Intent intent = genIntentForXZing("QR_CODE", serial, binding.imgQRcode);
            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, intent, 500, false);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                binding.imgQRcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }


        // Chooses the first view: null, empty or unknown types show the serial, "code_128" shows
        // the barcode and "qr_code" the QR code, for example "CODE_128" leads to onShowBarcode.
        if (codeType == null) {
            onShowCode(from_middle);
        } else {
            if (codeType.equals("")) {
                onShowCode(from_middle);
            } else if (codeType.toLowerCase().equals("code_128")) {
                onShowBarcode(from_middle);
            } else if (codeType.toLowerCase().equals("qr_code")) {
                onShowQRCode(from_middle);
            } else if (codeType.toLowerCase().equals("none")) {
                if (ValidateUtils.notNull(privilegeMessage)) {
                    binding.contentSwiftBarcode.setVisibility(View.GONE);
                } else {
                    binding.contentSwiftBarcode.setVisibility(View.VISIBLE);
                    onShowCode(from_middle);
                }
            } else {
                onShowCode(from_middle);
            }
        }

        // Exactly one of three paths runs: no timer at all, a live countdown, or the
        // already-expired state.
        if (expireIn == null) {
            ViewUtils.gone(binding.contentTime);
        } else if (expireIn >= 0) {

            ViewUtils.visible(binding.contentTime);
            // Counts down once per second and masks the code when it expires or the dialog closes
            Runnable runnable = () -> {
                // The loop also stops if the activity reference is cleared, and then the masking
                // below runs only when dismiss is set.
                while (mActivity != null && !dismiss) {
                    try {
                        // Expiry is server_time plus expireIn, and the current moment is
                        // server_time plus seconds elapsed since initData; for example, with
                        // expireIn 10 the code expires once 11 seconds have passed.
                        long time = server_time + expireIn;
                        long now = (new Date().getTime() / 1000) - local_time;
                        long sumNow = server_time + now;
                        // Once past expiry the code is hidden on the UI thread, and dismiss is set
                        // before the break so the block after the loop also runs.
                        if (sumNow > time) {
                            mActivity.runOnUiThread(() -> {
                                binding.tvSerial.setText(" XXXXXXX ");
                                binding.contentBarcode.setVisibility(View.GONE);
                                binding.contentQRCode.setVisibility(View.GONE);
                                binding.tvSerial.setVisibility(View.VISIBLE);
                                binding.contentSwitch.setVisibility(View.GONE);
                                binding.imgProcess.setVisibility(View.GONE);
                                binding.tvMsg.setVisibility(View.GONE);
                            });
                            dismiss = true;
                            break;
                        }
                        // Splits the remaining seconds into padded hours, minutes and seconds; for
                        // example, 3725 gives 1, 125/60 = 2 and 5, shown as "01 : 02 : 05".
                        long over = time - sumNow;
                        long hr = over / (60 * 60);
                        long min = (over % (60 * 60)) / 60;
                        long sec = over % 60;
                        String txt_hr = hr < 10 ? "0" + hr : "" + hr;
                        String txt_min = min < 10 ? "0" + min : "" + min;
                        String txt_sec = sec < 10 ? "0" + sec : "" + sec;
                        final String s = txt_hr + " : " + txt_min + " : " + txt_sec;
                        // View updates are posted to the UI thread because this loop runs on its
                        // own thread.
                        mActivity.runOnUiThread(() -> {
                            binding.tvTimeLeft.setText(s);
                        });
                    } catch (Exception ex) {
                        Logg.e("DialogUtil (Exception|showDialogSerial):" + ex.getMessage());
                    }
                    // The sleep sits outside the main try, so an error while updating still waits
                    // a second before the next tick.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Logg.e("DialogUtil (InterruptedException|showDialogSerial):" + e.getMessage());
                    }
                }
                // Reached after expiry and after a user dismiss alike, so closing the dialog also
                // leaves the code masked.
                if (dismiss) {
                    mActivity.runOnUiThread(() -> {
                        binding.tvSerial.setText(" XXXXXXX ");
                        binding.contentBarcode.setVisibility(View.GONE);
                        binding.contentQRCode.setVisibility(View.GONE);
                        binding.tvSerial.setVisibility(View.VISIBLE);
                        binding.contentSwitch.setVisibility(View.GONE);
                        binding.imgProcess.setVisibility(View.GONE);
                        binding.tvMsg.setVisibility(View.GONE);
                        binding.tvCodeExpireIn.setVisibility(View.GONE);

                        if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                            // The "<serial>" placeholder is filled with the serial first and then
                            // masked by maskSerial, so the serial never appears in the loaded
                            // HTML.
                            binding.wvDisplay.loadDataWithBaseURL("", maskSerial(privilegeMessage.replace("<serial>", serial))
                                    , "text/html", "UTF-8", "");
                            binding.tvMsg.setText(maskSerial(ValidateUtils.value(privilegeMessage)));
                        }
                    });
                    dismiss = true;
                    mActivity.runOnUiThread(() -> {
                        binding.tvTimeLeft.setText(textExpire);
                    });
                }
            };
            // A new thread is started on each setUI call and runs until dismiss is set or the
            // activity is gone.
            new Thread(runnable).start();

        } else if (expireIn < 0) {

            ViewUtils.visible(binding.contentTime);
            binding.tvTimeLeft.setText(textExpire);
            binding.tvSerial.setText(" XXXXXXX ");
            binding.contentBarcode.setVisibility(View.GONE);
            binding.contentQRCode.setVisibility(View.GONE);
            binding.tvSerial.setVisibility(View.VISIBLE);
            binding.contentSwitch.setVisibility(View.GONE);
            binding.imgProcess.setVisibility(View.GONE);
            binding.tvCodeExpireIn.setVisibility(View.GONE);
            if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                binding.wvDisplay.loadDataWithBaseURL("", maskSerial(privilegeMessage.replace("<serial>", serial))
                        , "text/html", "UTF-8", "");
                binding.tvMsg.setText(maskSerial(ValidateUtils.value(privilegeMessage)));
            }
        }

        // Marks the barcode tab, animates out the serial if it is visible (otherwise the QR code),
        // then reveals the barcode when to_middle ends.
        binding.btnSwithToBarcode.setOnClickListener(v -> {
            codeStateSelect("barcode");
            to_middle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.tvSerial.setVisibility(View.INVISIBLE);
                    binding.contentQRCode.setVisibility(View.INVISIBLE);
                    binding.contentBarcode.setVisibility(View.VISIBLE);
                    binding.contentBarcode.clearAnimation();
                    binding.contentBarcode.setAnimation(from_middle);
                    binding.contentBarcode.startAnimation(from_middle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (binding.tvSerial.getVisibility() == View.VISIBLE) {
                binding.tvSerial.clearAnimation();
                binding.tvSerial.setAnimation(to_middle);
                binding.tvSerial.startAnimation(to_middle);
            } else {
                binding.contentQRCode.clearAnimation();
                binding.contentQRCode.setAnimation(to_middle);
                binding.contentQRCode.startAnimation(to_middle);
            }
        });
        // Marks the serial tab, animates out the barcode if it is visible (otherwise the QR code),
        // then reveals the serial.
        binding.btnSwithToSerial.setOnClickListener(v -> {
            codeStateSelect("serial");
            to_middle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.tvSerial.setVisibility(View.VISIBLE);
                    binding.contentQRCode.setVisibility(View.INVISIBLE);
                    binding.contentBarcode.setVisibility(View.INVISIBLE);
                    binding.tvSerial.clearAnimation();
                    binding.tvSerial.setAnimation(from_middle);
                    binding.tvSerial.startAnimation(from_middle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (binding.contentBarcode.getVisibility() == View.VISIBLE) {
                binding.contentBarcode.clearAnimation();
                binding.contentBarcode.setAnimation(to_middle);
                binding.contentBarcode.startAnimation(to_middle);
            } else {
                binding.contentQRCode.clearAnimation();
                binding.contentQRCode.setAnimation(to_middle);
                binding.contentQRCode.startAnimation(to_middle);
            }
        });
        // Marks the QR tab, animates out the barcode if it is visible (otherwise the serial), then
        // reveals the QR code.
        binding.btnSwithToQRCode.setOnClickListener(v -> {
            codeStateSelect("qrcode");
            to_middle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contentQRCode.setVisibility(View.VISIBLE);
                    binding.contentBarcode.setVisibility(View.INVISIBLE);
                    binding.tvSerial.setVisibility(View.INVISIBLE);
                    binding.contentQRCode.clearAnimation();
                    binding.contentQRCode.setAnimation(from_middle);
                    binding.contentQRCode.startAnimation(from_middle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (binding.contentBarcode.getVisibility() == View.VISIBLE) {
                binding.contentBarcode.clearAnimation();
                binding.contentBarcode.setAnimation(to_middle);
                binding.contentBarcode.startAnimation(to_middle);
            } else {
                binding.tvSerial.clearAnimation();
                binding.tvSerial.setAnimation(to_middle);
                binding.tvSerial.startAnimation(to_middle);
            }
        });


    }

    /**
     * Replaces every occurrence of the serial with " --- ", for example "Code AB12" with serial
     * "AB12" becomes "Code  --- "; with an empty or null serial the text comes back unchanged.
     */
    private String maskSerial(String text) {
        return ValidateUtils.notEmptyOrNull(serial) ? text.replace(serial, " --- ") : text;
    }

    /**
     * Clears all three switch buttons and then selects the one named case-insensitively; a name
     * that matches none of them leaves nothing selected.
     */
    private void codeStateSelect(String codeType) {
        if (this.binding.btnSwithToSerial != null) {
            if (this.binding.btnSwithToQRCode != null) {
                this.binding.btnSwithToBarcode.setSelected(false);
                this.binding.btnSwithToSerial.setSelected(false);
                this.binding.btnSwithToQRCode.setSelected(false);
                if (codeType.equalsIgnoreCase("barcode")) {
                    this.binding.btnSwithToBarcode.setSelected(true);
                }
                if (codeType.equalsIgnoreCase("serial")) {
                    this.binding.btnSwithToSerial.setSelected(true);
                }
                if (codeType.equalsIgnoreCase("qrcode")) {
                    this.binding.btnSwithToQRCode.setSelected(true);
                }
            }
        }
    }

    /**
     * Shows the serial and sets the other two views to INVISIBLE, so they keep their layout space,
     * before animating the serial in.
     */
    private void onShowCode(Animation from_middle) {
        codeStateSelect("serial");
        binding.tvSerial.setVisibility(View.VISIBLE);
        binding.contentQRCode.setVisibility(View.INVISIBLE);
        binding.contentBarcode.setVisibility(View.INVISIBLE);
        binding.tvSerial.clearAnimation();
        binding.tvSerial.setAnimation(from_middle);
        binding.tvSerial.startAnimation(from_middle);
    }

    /**
     * Barcode counterpart of onShowCode, which selects the barcode tab and animates the barcode
     * container in.
     */
    private void onShowBarcode(Animation from_middle) {
        codeStateSelect("barcode");
        binding.tvSerial.setVisibility(View.INVISIBLE);
        binding.contentQRCode.setVisibility(View.INVISIBLE);
        binding.contentBarcode.setVisibility(View.VISIBLE);
        binding.contentBarcode.clearAnimation();
        binding.contentBarcode.setAnimation(from_middle);
        binding.contentBarcode.startAnimation(from_middle);
    }

    /**
     * QR counterpart of onShowCode, which selects the QR tab and animates the QR container in.
     */
    private void onShowQRCode(Animation from_middle) {
        codeStateSelect("qrcode");
        binding.contentQRCode.setVisibility(View.VISIBLE);
        binding.contentBarcode.setVisibility(View.INVISIBLE);
        binding.tvSerial.setVisibility(View.INVISIBLE);
        binding.contentQRCode.clearAnimation();
        binding.contentQRCode.setAnimation(from_middle);
        binding.contentQRCode.startAnimation(from_middle);
    }

    /**
     * Builds a looping animation from sixteen clock frames of 100 ms each, one cycle every 1.6
     * seconds.
     */
    public void loadImageAnimate(ImageView view) {
        AnimationDrawable animation = new AnimationDrawable();

        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock1), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock2), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock3), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock4), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock5), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock6), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock7), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock8), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock9), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock10), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock11), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock12), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock13), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock14), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock15), 100);
        animation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock16), 100);
        animation.setOneShot(false);
        view.setImageDrawable(animation);
        // The start is posted to the view's queue so it runs after the drawable has been set on
        // the view.
        view.post(() -> animation.start());
    }

    /**
     * Maps a format name, case-insensitively, to a ZXing format in an intent that QRCodeEncoder
     * reads; unknown names fall back to CODE_128, and linear formats set CENTER_CROP, QR_CODE sets
     * FIT_CENTER and the rest keep their scale type.
     */
    private Intent genIntentForXZing(String type, String value, ImageView ivResult) {
        Intent intent = new Intent();
        intent.setAction("com.google.zxing.client.android.ENCODE");
        if (type.toUpperCase().equals("AZTEC")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.AZTEC.toString());
        } else if (type.toUpperCase().equals("CODABAR")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODABAR.toString());
            ivResult.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (type.toUpperCase().equals("CODE_39")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_39.toString());
            ivResult.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (type.toUpperCase().equals("CODE_93")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_93.toString());
            ivResult.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (type.toUpperCase().equals("CODE_128")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
            ivResult.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (type.toUpperCase().equals("DATA_MATRIX")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.DATA_MATRIX.toString());
        } else if (type.toUpperCase().equals("EAN_8")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_8.toString());
        } else if (type.toUpperCase().equals("EAN_13")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_13.toString());
        } else if (type.toUpperCase().equals("ITF")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.ITF.toString());
        } else if (type.toUpperCase().equals("MAXICODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.MAXICODE.toString());
        } else if (type.toUpperCase().equals("PDF_417")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.PDF_417.toString());
        } else if (type.toUpperCase().equals("QR_CODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
            ivResult.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (type.toUpperCase().equals("RSS_14")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_14.toString());
        } else if (type.toUpperCase().equals("RSS_EXPANDED")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_EXPANDED.toString());
        } else if (type.toUpperCase().equals("UPC_A")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_A.toString());
        } else if (type.toUpperCase().equals("UPC_E")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_E.toString());
        } else if (type.toUpperCase().equals("UPC_EAN_EXTENSION")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_EAN_EXTENSION.toString());
        } else {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
        }
        // The value is always sent as text, so for example "QR_CODE" with serial "AB12" yields
        // format QR_CODE, type TEXT_TYPE and data "AB12".
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", value);
        return intent;
    }
}
