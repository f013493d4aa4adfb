/*
 * Shows a redeemed stamp code in a dialog as a CODE_128 barcode or a QR code, with a countdown
 * until the code expires. Call showDialog first: it builds the dialog, blocks screenshots for
 * non-admins and shows a progress state. Then call setDataDialog, because onBind uses the dialog
 * and flowLayoutUtils that showDialog creates; it stores the redeem data, raises brightness, fills
 * the views and starts the timer. When the timer finishes, the code is swapped for a blurred
 * image, and any dismiss restores brightness, stops the timer and clears the secure flag.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogShowCodeStampBinding;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.zxing.ConvertBitmapCode;
import com.pelleren.seg.utils.zxing.QRCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.TimeUnit;

public class DialogShowCodeStampApp {

    private Dialog dialog;
    protected CountDownTimer gCountDownTimer;
    private CustomDialogShowCodeStampBinding binding;
    private Activity mActivity;
    private ConfirmOnDialogRedeemModel confirmRedeem;
    private FlowLayoutUtils flowLayoutUtils;
    private String serial;
    private Long expireIn;
    /**
     * Set only by the timer's finish; from then on onSetBitmapCode shows blurred images instead of
     * encoding the serial.
     */
    private boolean isExpired = false;
    /**
     * Format currently shown: true means CODE_128, false means QR; starts as barcode and flips on
     * each tap of the switch.
     */
    private boolean isBarcode = true;
    private AlertDialogCallback callback;
    /**
     * Passed to setCancelable, so it controls the back button.
     */
    private boolean flag;
    /**
     * Passed to setCanceledOnTouchOutside, so it controls taps outside the window.
     */
    private boolean cancel;
    private String campaignName;
    private String imageUrl;

    public DialogShowCodeStampApp(Activity activity, boolean flag, boolean cancel) {
        this.mActivity = activity;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showDialog() {
        flowLayoutUtils = new FlowLayoutUtils(mActivity);

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent so the dialog window supplies the layout params set below.
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_show_code_stamp, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));

        // Screenshots of the code are blocked except for admins, on the activity and on the
        // dialog's own window, which shows the code
        if (Pref.get.admin()) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Starts in the progress state; onBind switches it to content once data arrives.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        setupWidget();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is screen width times the dialog fraction, narrowed in landscape: with a fraction
        // of 0.9 on a 1920 px wide landscape screen, 1920 * 0.9 / 1.7 = 1016.47, truncated to 1016
        // px.
        layoutParams.width = (int) ((double) ScreenUtils.getScreenWidth(mActivity)
                * ScreenUtils.getSpaceWidthDialog(mActivity)
                / (ScreenUtils.isPortrait(mActivity) ? 1 : 1.7));
        layoutParams.height = (int) ((double) ScreenUtils.getScreenHeight(mActivity)
                * ScreenUtils.getSpaceHeightDialog(mActivity));

        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    /**
     * Must run after showDialog; it resolves the campaign name and image URL and then redraws
     * everything through onBind.
     */
    public void setDataDialog(PurchaseModel purchaseModel, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        this.confirmRedeem = confirmOnDialogRedeemModel;
        this.campaignName = purchaseModel.getName();
        this.imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", purchaseModel.getFullImageUrl(), ValidateUtils.value(purchaseModel.getID()));
        onBind();
    }

    private void onBind() {
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        // Brightness raised here is restored by closeDialog in the dismiss listener.
        ScreenBrightnessUtil.openDialog(mActivity);
        flowLayoutUtils.content();

        initData();
        setUI();
    }

    private void initData() {
        // A non-empty wallet card number takes priority over the redeem serial as the code to
        // encode.
        String serialNumber = ValidateUtils.notEmptyOrNull(confirmRedeem.getWalletCard()) ? confirmRedeem.getWalletCard() : confirmRedeem.getSerial();
        serial = ValidateUtils.value(serialNumber);
        // Read as seconds, since countDownTimer multiplies it by 1000; it must not be null,
        // because unboxing it for countDownTimer would throw.
        expireIn = confirmRedeem.getExpireIn();
    }

    /**
     * Runs once from showDialog, before any data is bound, so the listeners exist for every later
     * state.
     */
    private void setupWidget() {
        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        // Restores brightness, stops the timer and lifts the screenshot block on every dismiss
        // path. This pairs with openDialog in onBind.
        dialog.setOnDismissListener((dialog) -> {
            ScreenBrightnessUtil.closeDialog(mActivity);
            cancelTimer();
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        });

        if (callback != null) {
            callback.ScreenOrientation();
        }
    }

    private void setUI() {
        // The stamp image area is half the screen width tall, full width.
        FrameLayout.LayoutParams mFrl = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) / 2);
        binding.contentItem.setLayoutParams(mFrl);

        RequestCreator creator = Picasso.with(mActivity).load(imageUrl);
        creator.placeholder(R.drawable.bg_loading_512x512);
        creator.into(binding.imgStamp);

        binding.tvName.setText(campaignName);

        String codeFormat = isBarcode ? BarcodeFormat.CODE_128.name() : BarcodeFormat.QR_CODE.name();
        onSetBitmapCode(codeFormat, serial);

        binding.textViewCode.setSpacing(5);
        binding.textViewCode.setText(serial);

        // Cancels any earlier timer so a repeated setDataDialog call does not leave two timers
        // that both fire expiry.
        cancelTimer();
        countDownTimer(expireIn);

        // Each tap flips the format and re-encodes the same serial; after expiry it only swaps the
        // blurred image.
        binding.contentCodeSwitch.setOnClickListener(v -> {
            if (isBarcode) {
                isBarcode = false;
                onSetBitmapCode(BarcodeFormat.QR_CODE.name(), serial);
            } else {
                isBarcode = true;
                onSetBitmapCode(BarcodeFormat.CODE_128.name(), serial);
            }
        });
    }

    private void onSetBitmapCode(String format, String code) {
        if (isExpired) {
            if (format.equals(BarcodeFormat.QR_CODE.name())) {
                Glide.with(mActivity).load(R.drawable.ic_blur_qr_code).into(binding.imgBarcodeBlur);
            } else {
                Glide.with(mActivity).load(R.drawable.ic_blur_barcode).into(binding.imgBarcodeBlur);
            }
        } else {
            try {
                Intent intent = ConvertBitmapCode.genIntentForXZing(format, code, binding.imgBarcode);

                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, intent, 500, false);
                try {
                    Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();

                    // 10 dp in pixels, e.g. 30 px at density 3; only the barcode gets it, as
                    // bottom padding.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                            mActivity.getResources().getDisplayMetrics());
                    if (format.equals(BarcodeFormat.QR_CODE.name())) {
                        binding.imgBarcode.setPadding(0, 0, 0, 0);
                        // The switch icon shows the other format, the one a tap will change to.
                        Glide.with(mActivity).load(R.drawable.ic_barcode_wallet).into(binding.imgCodeSwitch);
                    } else {
                        binding.imgBarcode.setPadding(0, 0, 0, padding);
                        Glide.with(mActivity).load(R.drawable.ic_qrcode_wallet).into(binding.imgCodeSwitch);
                    }
                    binding.imgBarcode.setImageBitmap(bitmap);

                } catch (WriterException e) {
                    // Encoding failures are only logged; the image view keeps whatever bitmap it
                    // had before.
                    Logg.e("ZXING, (WriterException):" + e.getMessage());
                }

            } catch (Exception e) {
                Logg.e("ZXING, (Exception):" + e.getMessage());
            }
        }
    }

    /**
     * Does nothing if the activity is gone or finishing, since the views then belong to a closing
     * screen.
     */
    private void onSetCardCodeExpire() {
        try {
            if (mActivity == null) {
                return;
            }

            if (mActivity.isFinishing()) {
                return;
            }

            isExpired = true;
            // Once the code is hidden, screenshots of the activity and dialog are allowed again.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            binding.contentShowTime.setVisibility(View.GONE);
            binding.imgBarcode.setVisibility(View.GONE);
            binding.contentShowTimeOut.setVisibility(View.VISIBLE);
            binding.imgBarcodeBlur.setVisibility(View.VISIBLE);
            // The blurred image matches whichever format was on screen when time ran out.
            binding.imgBarcodeBlur.setImageResource(isBarcode ? R.drawable.ic_blur_barcode : R.drawable.ic_blur_qr_code);
            ViewUtils.invisible(binding.textViewCode);

        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    protected void countDownTimer(long timeLeft) {
        // timeLeft is in seconds, converted to milliseconds, with one tick per second.
        gCountDownTimer = new CountDownTimer(timeLeft * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes, then leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
                // seconds, shown as "2 Min 5 Sec"; both parts are truncated.
                binding.textViewTimeLeft.setText(String.format("%d Min %d Sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Set explicitly because the last tick happens before the count reaches zero.
                binding.textViewTimeLeft.setText("0 Min 0 Sec");
                onSetCardCodeExpire();
            }
        }.start();
    }

    /**
     * Does nothing if no timer has been started yet.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    public interface AlertDialogCallback {
        void ClickNegative();

        void ScreenOrientation();
    }
}
