/*
 * Hosts survey pages in a WebView and connects them to native camera, gallery, QR scan, map and
 * back handling. build() must be called after construction. It creates the ChatActionPresenter,
 * applies the settings, installs the link-routing client, the geolocation-granting chrome client
 * and the JavaScript bridge, and then notifies the host callback. Page calls through the bridge
 * start presenter actions, and the presenter reports back through onActionResult. A scan result
 * goes straight back to the page. An image is resized, uploaded behind a progress dialog, and its
 * returned address is handed to the page. The question and campaign ids saved by UploadImage are
 * the state shared between the page request and the later upload.
 */
package com.pelleren.seg.ui.web_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.models.survey.SurveyCaptureImageModel;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.ProgressUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.seg.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppWebViewSurvey implements ChatMVP.ActionView {

    private Application application;
    private WebView webView;
    private ProgressBar progressBar;
    private CallbackInitialWebView callback;
    /**
     * Taken from the progress dialog in showProgressUploadImage and written by the upload progress
     * handler.
     */
    private TextView tvProgress;
    private FragmentManager fragmentManager;
    private ChatActionPresenter presenter;
    private final Activity mActivity;
    /**
     * Set by the page's UploadImage call and read only when the image result arrives. A second
     * request before that result replaces both ids.
     */
    private String questionIdUploadImage;
    private String campaignIdUploadImage;
    /**
     * Base of the survey server. Its host decides which links stay in the WebView and which
     * origins get location. The upload path is appended with no separator: campaign 7 gives
     * urlBuzz followed by api/campaign/7/survey_img.
     */
    private String urlBuzz;
    private String tokenBuzz;

    /**
     * Only stores its arguments; nothing touches the WebView until build().
     */
    public AppWebViewSurvey(Application application, Activity activity, WebView webView, FragmentManager fragmentManager,
                            String urlBuzz,String tokenBuzz,CallbackInitialWebView callbackInitialWebView) {
        this.application = application;
        this.mActivity = activity;
        this.webView = webView;
        this.fragmentManager = fragmentManager;
        this.urlBuzz = urlBuzz;
        this.tokenBuzz = tokenBuzz;
        callback = callbackInitialWebView;
    }

    public void build() {
        // The presenter must exist before the bridge is registered, because bridge methods and
        // onActionResult call it.
        presenter = new ChatActionPresenter(application);
        presenter.initView(this);
        setUpWebViewDefaults(webView);
        setWebViewLoading();

    }

    private void setWebViewLoading() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only to origins on the survey host. The last argument,
                // false, stops WebView from remembering the decision.
                callback.invoke(origin, isSurveyHost(origin), false);
            }
        });
        // Pages call these methods through the global object named WebViewJavaScriptInterface.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "WebViewJavaScriptInterface");
        if (callback != null) {
            // Fired only after the bridge is registered, so the host sees it in place. It is
            // skipped when no callback was given, although other methods call callback without
            // that check.
            callback.Callback();
        }
    }

    /**
     * Hooks the host supplies; most are called from bridge methods that run off the main thread.
     */
    public interface CallbackInitialWebView {
        void Callback();

        void openMap(String lat, String lon);

        void clickItemRelate(String relate_id);

        void setBack(boolean isDraft);

        void hideProgress();

        void showProgress();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(false);

        // Storage is enabled so pages can keep state across loads. Wide viewport with overview
        // mode fits the page to the screen width, with zoom turned off.
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setBuiltInZoomControls(false);

        // Hiding the zoom buttons is applied only on API levels above Honeycomb.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(true);

        webView.setWebViewClient(new MyBrowser());
    }

    /**
     * Hides the progress that UploadImage or shareFacebook showed, then handles the result after a
     * 0.1 delay through DeleyUtils. Nothing happens on failure, a null result or a null source.
     */
    @Override
    public void onActionResult(ChatMVP.ActionType actionType, boolean success, ChatMVP.ActionResult result) {
        callback.hideProgress();
        DeleyUtils.handler(new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                if (result != null && success && result.getSource() != null) {
                    if (actionType != ChatMVP.ActionType.Scan) {
                        // The picked or captured file is resized with 480 as the size argument and
                        // written back to the same folder and name, so the upload sends the
                        // resized file.
                        BitmapUtils.resizeImageToPath(result.getSource(), 480
                                , FileUtils.getFilePath(new File(result.getSource()))
                                , FileUtils.getFileName(new File(result.getSource())));
                    }
                    // PickImage and Camera both upload under the saved question id; other action
                    // types do nothing.
                    switch (actionType) {
                        case PickImage:
                            showProgressUploadImage(questionIdUploadImage, new File(result.getSource()));
                            break;
                        case Camera:
                            showProgressUploadImage(questionIdUploadImage, new File(result.getSource()));
                            break;
                        case Scan:
                            /**Case Callback for QR ในกรณี QR code*/
                            String url = "javascript:scanResult(" + JSONObject.quote(result.getSource()) + ");";
                            // evaluateJavascript exists only from KitKat; older versions run the
                            // same code as a javascript: URL.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webView.evaluateJavascript(url, null);
                            } else {
                                webView.loadUrl(url);
                            }
                            break;
                    }
                }
            }
        }, 0.1);
    }


    /**
     * InnerClass
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                mActivity.startActivity(intent);
                return true;
            } else if (isSurveyHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * Compares only hosts, case-insensitively, ignoring scheme, port and path. A null url, a null
     * urlBuzz or a url with no host, as in an opaque mailto: link, gives false.
     */
    private boolean isSurveyHost(String url) {
        if (url == null || urlBuzz == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(urlBuzz).getHost());
    }

    public class WebViewJavaScriptInterface {

        private Object object;

        public WebViewJavaScriptInterface(Object object) {
            this.object = object;
        }

        @JavascriptInterface
        public void scancode() {
            presenter.scanNoPermission(mActivity);
        }

        @JavascriptInterface
        public void nativeBack(boolean isDraft) {
            callback.setBack(isDraft);
        }

        @JavascriptInterface
        public void clickItemRelate(double relate_id) {
            callback.clickItemRelate(String.valueOf((int) relate_id));
        }

        @JavascriptInterface
        public void shareFacebook() {
            // Only shows progress; the hiding happens elsewhere.
            callback.showProgress();
        }

        @JavascriptInterface
        public void openMap(String x, String y) {
            callback.openMap(x, y);
        }

        @JavascriptInterface
        public void UploadImage(String typeImage, String questionId, String compaignId) {
            callback.showProgress();
            questionIdUploadImage = questionId;
            campaignIdUploadImage = compaignId;
            if (typeImage.equalsIgnoreCase("camera"))
                presenter.openCameraNoPermission(mActivity);
            else if (typeImage.equalsIgnoreCase("gallery"))
                presenter.pickImageNoPermission(mActivity);
        }
    }

    public void showProgressUploadImage(String questionId, File file) {
        // The dialog cannot be cancelled by touch or back. The upload starts in onBuildDone, once
        // the dialog's progress views exist for the upload to update.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @SuppressLint("WrongConstant")
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.canceledOnTouchOutside(false);
                dialog.cancelable(false);
                tvProgress = dialog.findViewById(R.id.tv_progress);
                progressBar = dialog.findViewById(R.id.progress);
                uploadImageSurvey(dialog, questionId, file);
            }

        };
        builder.contentView(R.layout.dialog_progress);
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(fragmentManager, null);
    }



    public void uploadImageSurvey(final Dialog dialog, String questionId, File file) {
        final String url = urlBuzz + "api/campaign/" + campaignIdUploadImage + "/survey_img";
        // Ion already works asynchronously. The Rx wrapper only delivers the parsed models, or an
        // error, on the main thread.
        rx.Observable.create(new rx.Observable.OnSubscribe<ArrayList<SurveyCaptureImageModel>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<SurveyCaptureImageModel>> subscriber) {
                Ion.with(mActivity)
                        .load(HttpRequest.target(url).toString())
                        .uploadProgressBar(progressBar)
                        .uploadProgressHandler(new ProgressCallback() {
                            @Override
                            public void onProgress(long uploaded, long total) {
                                tvProgress.setText(String.valueOf(ProgressUtils.withPercent(uploaded, total)));
                            }
                        })
                        .setMultipartParameter("token", tokenBuzz)
                        .setMultipartParameter("questionId", questionId)
                        .setMultipartFile("temp1", file.toString().contains("jpg") ? "image/jpg" : "image/png", file)
                        .asJsonArray()
                        .setCallback(new FutureCallback<com.google.gson.JsonArray>() {
                            @Override
                            public void onCompleted(Exception e, com.google.gson.JsonArray result) {
                                // The dialog is dismissed on both outcomes. On error the page is
                                // not called, because updateCaptureImage ignores null.
                                dialog.dismiss();
                                if (e != null) {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.survey_validate_error_upload), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                    subscriber.onError(new Throwable("error"));
                                } else {
                                    Type listType = new TypeToken<List<SurveyCaptureImageModel>>() {
                                    }.getType();
                                    // The array is parsed again from its text form into
                                    // SurveyCaptureImageModel objects.
                                    ArrayList<SurveyCaptureImageModel> models = new Gson().fromJson(result.toString(), listType);
                                    subscriber.onNext(models);
                                    subscriber.onCompleted();
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<SurveyCaptureImageModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        updateCaptureImage(null);
                    }

                    @Override
                    public void onNext(ArrayList<SurveyCaptureImageModel> surveyCaptureImageModels) {
                        updateCaptureImage(surveyCaptureImageModels);
                    }
                });
    }

    /**
     * Only the first model's image address is sent, wrapped in single quotes as a JavaScript
     * string. It is posted to the UI thread because WebView must be called there. A null or empty
     * list does nothing.
     */
    private void updateCaptureImage(ArrayList<SurveyCaptureImageModel> models) {
        if (models != null && models.size() > 0) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:uploadImageResult('" + models.get(0).getImageUrl() + "');";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(url, null);
                    } else {
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

}
