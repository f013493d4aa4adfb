/*
 * Sets up a WebView for a campaign page and links it to the hosting screen in both directions:
 * page calls arrive through a JavaScript bridge and are forwarded to the host's
 * CallbackInitialWebView, while native events reach the page through evaluateJavascript.
 * Construction only stores the host objects; build() must run before the page is used, because it
 * creates the presenter, turns on JavaScript and storage, registers the bridge and then signals
 * the host. Camera, gallery and scan requests go through the presenter, and their results come
 * back to the host activity rather than to this class.
 */
package com.pelleren.libs.v2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;

/**
 * Bridge between a campaign web page (survey, video, share, like) and the screen hosting it. The
 * page calls the methods of the object "WebViewJavaScriptInterface"; the screen gets them on the main
 * thread through CallbackInitialWebView. Picked images and scans come back to the host activity's
 * onActivityResult (scan request code 8).
 */
public class WebViewSurvey {
    private final Application application;
    private final Activity activity;
    private final WebView webView;
    private final CallbackInitialWebView callback;
    /**
     * Set in build() before the bridge is registered, so a bridge call always finds it.
     */
    private ChatActionPresenter presenter;

    /**
     * Implemented by the host; Callback fires once from build(), and every other method is
     * triggered by a page call and runs on the UI thread.
     */
    public interface CallbackInitialWebView {
        void Callback();

        void showProgress();

        void hideProgress();

        void setBack(boolean isBack);

        void clickItemRelate(String id);

        void startSurvey();

        void viewRelateCampaign();

        void shareFacebook();

        void startPlayVideo(String questionId, String videoUrl);

        /**
         * Called before the camera or gallery opens, so the host knows which question and campaign
         * the image arriving later in its activity result belongs to.
         */
        void onActivityResult(String questionId, String campaignId);

        void submitUser(String name, String position, String company, String email, String tel, String question1, String question2);

        void submitSurveySuccess(int countSurveys, int points, String badges, String returnUrl);

        void videoFinish();

        void like(int pointRegist, int totalUserPoint);
    }

    /**
     * Nothing touches the WebView here; settings and the bridge are applied in build().
     */
    public WebViewSurvey(Application application, Activity activity, WebView webView, FragmentManager fragmentManager,
                         String urlBzbs, String tokenBuzz, CallbackInitialWebView callback) {
        this.application = application;
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebViewSurvey build() {
        presenter = new ChatActionPresenter(application);
        presenter.init(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Lays the page out at the width its viewport tag asks for and then zooms it out to fit
        // the screen; user zoom is switched off below.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // The object becomes visible to the page's script on its next page load, and only under
        // this exact name.
        webView.addJavascriptInterface(new JavaScriptInterface(), "WebViewJavaScriptInterface");
        // Called last, once the settings and the bridge are in place.
        callback.Callback();
        return this;
    }

    /** Back was pressed while the page asked to handle it (nativeBack(true)). */
    public void clickExitSurvey() {
        evaluate("clickExitSurvey()");
    }

    /** The video started for startPlayVideo was watched to the end. */
    public void finishPlayVideo() {
        evaluate("finishPlayVideo()");
    }

    public void cancelPlayVideo() {
        evaluate("cancelPlayVideo()");
    }

    /**
     * WebView methods must be called on the UI thread, so the public methods that use this must be
     * called from the main thread; any value the script returns is discarded.
     */
    private void evaluate(String script) {
        webView.evaluateJavascript(script, null);
    }

    private class JavaScriptInterface {

        @JavascriptInterface
        public void nativeBack(boolean isBack) {
            activity.runOnUiThread(() -> callback.setBack(isBack));
        }

        @JavascriptInterface
        public void clickItemRelate(double id) {
            // JavaScript numbers arrive as double; the cast drops any fraction, so 42.0 becomes
            // "42" and 42.9 also becomes "42".
            activity.runOnUiThread(() -> callback.clickItemRelate(String.valueOf((int) id)));
        }

        @JavascriptInterface
        public void startSurvey() {
            activity.runOnUiThread(callback::startSurvey);
        }

        @JavascriptInterface
        public void viewRelateCampaign() {
            activity.runOnUiThread(callback::viewRelateCampaign);
        }

        @JavascriptInterface
        public void shareFacebook() {
            activity.runOnUiThread(callback::shareFacebook);
        }

        @JavascriptInterface
        public void playVideo(String questionId, String videoUrl) {
            activity.runOnUiThread(() -> callback.startPlayVideo(questionId, videoUrl));
        }

        @JavascriptInterface
        public void videoFinish() {
            activity.runOnUiThread(callback::videoFinish);
        }

        @JavascriptInterface
        public void submitUser(String name, String position, String company, String email, String tel, String question1, String question2) {
            activity.runOnUiThread(() -> callback.submitUser(name, position, company, email, tel, question1, question2));
        }

        @JavascriptInterface
        public void submitSurveySuccess(int countSurveys, int points, String badges, String returnUrl) {
            activity.runOnUiThread(() -> callback.submitSurveySuccess(countSurveys, points, badges, returnUrl));
        }

        @JavascriptInterface
        public void like(int pointRegist, int totalUserPoint) {
            activity.runOnUiThread(() -> callback.like(pointRegist, totalUserPoint));
        }

        @JavascriptInterface
        public void scancode() {
            // The scanner is opened through the presenter; its result goes to the host activity,
            // not back through this bridge.
            activity.runOnUiThread(() -> presenter.scanNoPermission(activity));
        }

        /** typeImage "camera" or "gallery"; the host uploads the picked image for questionId. */
        @JavascriptInterface
        public void UploadImage(String typeImage, String questionId, String campaignId) {
            // The ids are handed over first so the host has them before the picker screen appears;
            // progress is then shown while picking.
            activity.runOnUiThread(() -> {
                callback.onActivityResult(questionId, campaignId);
                callback.showProgress();
                // The match ignores case, so "Camera" also works; any other type, such as "file",
                // opens nothing, so the progress just shown is hidden again.
                if ("camera".equalsIgnoreCase(typeImage)) presenter.openCameraNoPermission(activity);
                else if ("gallery".equalsIgnoreCase(typeImage)) presenter.pickImageNoPermission(activity);
                else callback.hideProgress();
            });
        }
    }
}
