/*
 * Builds full-screen badge dialogs: two overloads of showAlertDialogUnlock show a badge's image,
 * name, description and a progress ring, and showAlertDialogCampaign shows a campaign image with
 * two buttons. Each call creates its own Dialog and binding, applies the two cancel settings
 * passed to the constructor, logs a screen view and then a delayed event, loads the image with
 * Picasso, and sizes the window to the whole screen before showing it. Nothing is shared between
 * calls except the constructor's context and flags, so several dialogs can be open at once. Button
 * taps always dismiss first and then tell the optional DialogCallback.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.badge.BadgeModel;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogBadgeCampaignBinding;
import com.pelleren.seg.databinding.CustomDialogBadgeUnlockBinding;
import com.pelleren.seg.listener.DialogCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DialogBadgeApp {
    private Context mContext;
    /**
     * Passed to setCancelable, so it decides whether back can close the dialog.
     */
    private boolean flag;
    /**
     * Passed to setCanceledOnTouchOutside, so it decides whether a tap outside the content closes
     * the dialog.
     */
    private boolean cancel;

    public DialogBadgeApp(Context mContext, boolean flag, boolean cancel) {
        this.mContext = mContext;
        this.flag = flag;
        this.cancel = cancel;
    }
    public void showAlertDialogUnlock(BadgesEntity badge, String mActivityTAG, final DialogCallback callback) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated with no parent, so its size comes from the window attributes set
        // just before show.
        CustomDialogBadgeUnlockBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_badge_unlock, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        App.trackScreen("Badge Blink");
        // The screen is logged at once; the event carrying the badge name is posted through
        // DeleyUtils.handler with an argument of 1.
        DeleyUtils.handler(()->{
            App.trackEvent("Gift Badge", "View Badge", badge.getName());
        }, 1);

        Picasso.with(mContext)
                .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.imageBadge("https://api.example/", badge.getId(), false)))
                .into(binding.imgBadge);

        binding.tvBadgeName.setText(ValidateUtils.value(badge.getName()));
        binding.tvDescription.setText(ValidateUtils.value(badge.getFb_description()));

        // An entity badge is always shown as fully earned, so the ring is full and the active
        // background and white text are used.
        int percent = 100;

        binding.tvPercent.setText(String.format("%s%%", percent));
        binding.progress.setProgress(percent);

        binding.imageViewBadge.setImageResource(R.drawable.bg_badge_active);
        binding.tvPercent.setTextColor(Color.WHITE);

        // Close dismisses the dialog and then reports through ClickPositive; with a null callback
        // it only closes.
        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) callback.ClickPositive();
        });

        // Passing null still makes the view clickable on Android, so taps on it are consumed and
        // do nothing.
        binding.view.setOnClickListener(null);

        // The window is set to the full screen width and height, so the dialog covers the screen
        // rather than wrapping its content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = ScreenUtils.getScreenHeight(mContext);
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
    }

    public void showAlertDialogUnlock(BadgeModel badge, String mActivityTAG, final DialogCallback callback) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBadgeUnlockBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_badge_unlock, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        App.trackScreen("Badge Blink");
        DeleyUtils.handler(()->{
            App.trackEvent("Gift Badge", "View Badge", badge.getName());
        }, 1);

        RequestCreator loadImage = Picasso.with(mContext)
                .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.imageBadge("https://api.example/", badge.getPartitionKey(), (!badge.isObtain()))));

        // The placeholder is shown until Picasso finishes loading or fails.
        loadImage.placeholder(R.drawable.bg_loading_512x512_trans);
        loadImage.into(binding.imgBadge);

        binding.tvBadgeName.setText(ValidateUtils.value(badge.getName()));
        binding.tvDescription.setText(ValidateUtils.value(badge.getDescription()));

        // An obtained badge shows 100; otherwise the fraction is scaled and truncated, e.g. 0.456
        // gives (int) 45.6 = 45, shown as "45%".
        int percent = badge.isObtain() ? 100 : (int) (badge.getPercentage() * 100.0);

        binding.tvPercent.setText(String.format("%s%%", percent));
        binding.progress.setProgress(percent);

        // The check is on the number, not on isObtain, so an unobtained badge whose percentage
        // reaches 1.0 also gets the active look.
        if (percent == 100) {
            binding.imageViewBadge.setImageResource(R.drawable.bg_badge_active);
            binding.tvPercent.setTextColor(Color.WHITE);
        } else {
            binding.imageViewBadge.setImageResource(R.drawable.bg_badge_inactive);
            // A badge in progress gets the inactive background with green text.
            binding.tvPercent.setTextColor(Color.parseColor("#5bab27"));
        }

        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) callback.ClickPositive();
        });

        binding.view.setOnClickListener(null);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = ScreenUtils.getScreenHeight(mContext);
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
    }

    public void showAlertDialogCampaign(BadgesEntity badge, final DialogCallback callback) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBadgeCampaignBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_badge_campaign, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        App.trackScreen("Badge Blink");
        DeleyUtils.handler(()->{
            App.trackEvent("Gift Badge", "View Badge", badge.getName());
        }, 1);

        // The image comes from the auto-redeem campaign id with an empty second argument, so
        // getAuto_redeem() must not be null here.
        Picasso.with(mContext)
                .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", "", ValidateUtils.value(badge.getAuto_redeem().getCampaignId()))))
                .into(binding.imgCampaign);

        // "See more" reports ClickPositive and the negative button reports ClickNegative; both
        // dismiss first.
        binding.btnSeeMore.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) callback.ClickPositive();
        });

        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = ScreenUtils.getScreenHeight(mContext);
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
    }

}
