/*
 * Shows a terms-and-conditions dialog whose body is a web page in a WebView, with a checkbox and
 * confirm/cancel buttons reported through TermAndConditionDialogCallback. showDialogWebView builds
 * and sizes the dialog at once, but installs the button handlers, picks the page url and calls
 * setup only inside a deferred DeleyUtils block. setup builds the app's web view wrapper, then
 * replaces its WebViewClient so that links to other hosts open in another activity. The confirm
 * handler reads force when the user taps it, so setForce must be called before that tap.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogNewTermsAndConditionBinding;
import com.pelleren.seg.ui.web_view.AppWebViewSurvey;

public class DialogNewTermAndConditionApp {


    private Activity mActivity;
    /**
     * Passed to setCancelable, so it controls cancelling with the back button.
     */
    private boolean flag;
    /**
     * Passed to setCanceledOnTouchOutside, so it controls cancelling with a tap outside the
     * dialog.
     */
    private boolean cancel;
    /**
     * When true, confirming requires the checkbox to be ticked. When false, confirm always closes
     * the dialog and reports the checkbox state.
     */
    private boolean force = false;

    public DialogNewTermAndConditionApp(Activity mActivity, boolean flag, boolean cancel) {
        this.mActivity = mActivity;
        this.flag = flag;
        this.cancel = cancel;
    }

    private CustomDialogNewTermsAndConditionBinding binding;

    /**
     * Assigned inside the deferred block in showDialogWebView and read by setup, both for the page
     * load and for the same-host test in the link handler. It must therefore be set before setup
     * runs.
     */
    private String url;


    public void showDialogWebView(TermAndConditionDialogCallback callback, boolean isChecked) {
        final Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_new_terms_and_condition, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        // Applies the stored locale before the deferred block reads string resources such as the
        // confirm label.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));

        // The checkbox keeps its state in the selected flag rather than the checked flag, toggled
        // by its own click listener below.
        binding.cbTerm.setSelected(isChecked);
        // Everything in this block runs later. Until it does, the buttons have no click handlers
        // and the page is not loaded.
        DeleyUtils.handler(() -> {
                    binding.btnPositive.setText(mActivity.getString(R.string.alert_text_confirm));

                    binding.btnPositive.setOnClickListener(view -> {
                        if (force) {
                            // When force is on and the box is unticked, an alert is shown and this
                            // dialog stays open.
                            if (!binding.cbTerm.isSelected()) {
                                new DialogApp(mActivity, false, false).showAlertDialog(null, mActivity.getString(R.string.login_alert_terms_n_cons), mActivity.getString(R.string.alert_text_close), null, null);
                            } else {
                                if (callback != null)
                                    callback.ClickPositive(true);
                                dialog.dismiss();
                            }
                        } else {
                            if (callback != null)
                                callback.ClickPositive(binding.cbTerm.isSelected());
                            dialog.dismiss();
                        }
                    });

                    binding.btnNegative.setOnClickListener(view -> {
                        if (callback != null)
                            callback.ClickNegative();
                        dialog.dismiss();
                    });

                    // Flips the selected flag on each click, because the selected state is what
                    // the confirm handler reads.
                    binding.cbTerm.setOnClickListener(view -> binding.cbTerm.setSelected(!binding.cbTerm.isSelected()));


                    if (LanguageUtils.isThai(mActivity))
                        url = "https://api.example/modules/splus/main/get_master_consents";
                    else
                        url = "https://api.example/modules/splus/main/get_master_consents";

                    setup();

                }, 0.2);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7));
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setup() {
        // All the wrapper's callbacks are left empty, so its item, progress, back, map and general
        // events have no effect in this dialog.
        AppWebViewSurvey appWebViewSurvey = new AppWebViewSurvey(App.getInstance(), mActivity, binding.webViewTerms, null, "https://api.example/", UserPref.Get.tokenBuzz(), new AppWebViewSurvey.CallbackInitialWebView() {
            @Override
            public void clickItemRelate(String url) {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void setBack(boolean back) {

            }

            @Override
            public void openMap(String lat, String lon) {

            }

            @Override
            public void Callback() {


            }
        });
        appWebViewSurvey.build();

        // Setting a client here replaces any WebViewClient set earlier on this WebView, so links
        // to other hosts are sent out here, away from the page's native bridge. The page is made
        // visible once loading finishes.
        binding.webViewTerms.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Links whose host matches the terms url stay in this WebView. Any other link,
                // including one with no host such as a mailto: link, goes to an ACTION_VIEW
                // intent.
                String host = Uri.parse(link).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    // If no activity can handle the link, the error is only printed, and returning
                    // true still stops the WebView from loading it.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webViewTerms.setVisibility(View.VISIBLE);
            }
        });

        binding.webViewTerms.loadUrl(url);
    }

    //Inner Class
    public interface TermAndConditionDialogCallback {
        void ClickPositive(boolean isChecked);

        void ClickNegative();
    }
}
