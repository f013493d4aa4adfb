/*
 * Hosts a WebView for a campaign or survey page. createIntent fills the URL placeholders, extra()
 * reads the extras back, and createLayout either loads the page at once or first fetches market
 * detail through the presenter; successDetail then stores the market and runs init() and setup().
 * setup() wires a WebViewSurvey whose callbacks intercept app links and return URLs, load the
 * page, add geolocation and file-chooser handling, and push points, badges and shares back to the
 * app. Picked and captured images come back through onActivityResult and go to the page through
 * the scanResult and uploadImageResult JavaScript functions.
 */
package com.pelleren.seg.ui.web_view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.models.action.LikePointMarketModel;
import com.pelleren.libs.models.action.SharePointMarketModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.survey.SurveyCaptureImageModel;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ProgressUtils;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.utils.scheme.SchemeUtilsV2;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.v2.utils.WebViewSurvey;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityWebViewBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.pelleren.seg.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.rey.material.app.SimpleDialog;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Acts as the view for both the market-detail and action presenters; both are injected in inject()
 * and bound in initMarketCampaign before any service call.
 */
public class WebViewActivity extends BaseActivity implements MarketDetailMVP.View, ActionMVP.View {

    /**
     * Set by the survey's setBack callback; while true, a back press asks the survey to exit
     * instead of closing the activity.
     */
    private boolean isBack;
    /**
     * questionId and campaignId arrive through the survey callback onActivityResult(questionId,
     * campaignId) and are read later when an image is uploaded; id comes from the "id" extra or
     * from market.getID().
     */
    private String id, url, questionId, campaignId, code;
    private ToolbarDetailUtils toolbarDetailUtils;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    @Inject
    Dialog progress;
    @Inject
    MarketDetailMVP.Presenter presenter;
    @Inject
    ActionMVP.Presenter actionPresenter;
    private MarketPlaceDetailModel market;
    /**
     * Defaults to None when no "web_type" extra is given; only Type8Survey triggers the GPS check
     * and permission requests.
     */
    private PresenterUiMarketDetailImp.WebType webType = PresenterUiMarketDetailImp.WebType.None;
    private WebViewSurvey webViewSurvey;
    private ActivityWebViewBinding binding;
    /**
     * Holds "file:" plus the absolute path of the temporary camera file; request code 1 reads it
     * when the result intent is null, meaning the camera wrote straight to that file.
     */
    private String mCameraPhotoPath;
    /**
     * Cleared in onStop so that onResume asks for the survey permissions again each time the
     * activity comes back to the foreground.
     */
    private boolean isAllowPermission;
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending file-chooser callback from the WebView; it is answered in onActivityResult and then
     * set to null, so each chooser request is answered once.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private boolean isShowCode = false;
    /**
     * Blocks repeated shareFacebook calls until the delayed task posted through DeleyUtils clears
     * it.
     */
    private boolean layoutDelay = false;

    /**
     * Replaces each placeholder in both its {name} and <name> form. For example
     * "...?t={token}&l=<locale>" gets the stored token and locale. It also stores the market as
     * JSON and the web type, so the opened activity can fetch detail and run survey checks.
     */
    public static Intent createIntent(Context context, String url, MarketPlaceDetailModel market, String name, PresenterUiMarketDetailImp.WebType webType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        url = url
                .replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz())
                .replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url")
                .replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url")
                .replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());
        // The user id is filled only when a login is stored; otherwise the {user_id} and <user_id>
        // text stays in the URL unchanged.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.login())) {
            url = url
                    .replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                    .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId()));
        }
        url = url.replace("{imei}", Pref.get.imei()).replace("<imei>", Pref.get.imei());
        url = url.replace("{model}", DeviceUtils.getModel()).replace("<model>", DeviceUtils.getModel());
        if (url != null) bundle.putString("url", url);
        // Sent as a Gson JSON string under "market"; extra() turns it back into a model with
        // MarketPlaceDetailModel.parseMarketDetail.
        if (market != null) bundle.putString("market", new Gson().toJson(market));
        if (name != null) bundle.putString("title", name);
        if (webType != null) bundle.putSerializable("web_type", webType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Applies the same substitutions but passes no market or web type, so the activity skips the
     * detail fetch and goes straight to init() and setup().
     */
    public static Intent createIntent(Context context, String url, String name) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        url = url
                .replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz())
                .replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url")
                .replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url")
                .replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.login())) {
            url = url
                    .replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                    .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId()));
        }
        url = url.replace("{imei}", Pref.get.imei()).replace("<imei>", Pref.get.imei());
        url = url.replace("{model}", DeviceUtils.getModel()).replace("<model>", DeviceUtils.getModel());
        if (url != null) bundle.putString("url", url);
        if (name != null) bundle.putString("title", name);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Also replaces {serial} and <serial> with code, and passes code and showCode so createLayout
     * can show the code banner.
     */
    public static Intent createIntent(Context context, String url, String name, String code, boolean showCode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        url = url
                .replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz())
                .replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url")
                .replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url")
                .replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.login())) {
            url = url
                    .replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                    .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId()));
        }
        url = url.replace("{imei}", Pref.get.imei()).replace("<imei>", Pref.get.imei());
        url = url.replace("{model}", DeviceUtils.getModel()).replace("<model>", DeviceUtils.getModel());
        url = url.replace("{serial}", code).replace("<serial>", code);
        if (url != null) bundle.putString("url", url);
        if (name != null) bundle.putString("title", name);
        if (code != null) bundle.putString("code", code);
        bundle.putBoolean("isShowCode", showCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        // The "id" extra is not written by any createIntent overload here, so id is non-null only
        // when another caller supplies it.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        url = bundle.getString("url");
        bundle.getString("title");
        code = bundle.getString("code");
        isShowCode = bundle.getBoolean("isShowCode", false);
        market = MarketPlaceDetailModel.parseMarketDetail(bundle.getString("market"));
        // web_type overwrites the None default only when the extra is present.
        if ((PresenterUiMarketDetailImp.WebType) bundle.get("web_type") != null)
            webType = (PresenterUiMarketDetailImp.WebType) bundle.get("web_type");
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding, so binding holds the views every later step
        // uses; useBinding is the value BaseActivity expects from a binding-based layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle savedInstanceState) {
        // Saving and restoring the WebView state keeps its page history when the activity is
        // recreated.
        if (binding.webView != null) binding.webView.saveState(savedInstanceState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (binding.webView != null) binding.webView.restoreState(savedInstanceState);
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Applies the stored locale before the toolbar and views are built, so their strings come
        // out in that language.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        initToolbar();
        initView();
        // Three start paths. With an explicit id, or with a market that supplies one, the detail
        // is fetched first and successDetail later runs init() and setup(). With neither, the page
        // loads at once.
        if (id != null) {
            initMarketCampaign();
        } else {
            if (market != null) {
                id = market.getID();
                initMarketCampaign();
            } else {
                init();
                setup();
            }
        }

        if (isShowCode) {
            ViewUtils.visible(binding.contentCode);
        } else {
            ViewUtils.gone(binding.contentCode);
        }

        // The banner shows only when isShowCode is true and code is non-empty; an empty code hides
        // it even when isShowCode asked for it.
        if (ValidateUtils.notEmptyOrNull(code)) {
            binding.tvCode.setText(code);
        } else {
            ViewUtils.gone(binding.contentCode);
        }
    }

    /**
     * Binds this activity to both presenters before the first request, so replies reach
     * successDetail or failureDetail. The retry callback shows the progress state again and
     * repeats the same uncached call.
     */
    private void initMarketCampaign() {
        actionPresenter.initView(this);
        presenter.initView(this);
        presenter.callServiceDetailRelateWithOutCache("https://api.host.example/", id);
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            presenter.callServiceDetailRelateWithOutCache("https://api.host.example/", id);
        });
    }

    private void initView() {
        // The flow layout starts in its progress state and stays there until the scheme setup in
        // setup() switches it to content, or a failure shows the empty state.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
        // Only survey pages need location. If GPS is off, a dialog lets the user close the page or
        // open the location settings. If GPS is on, camera, storage and fine-location permissions
        // are requested, and a denial closes the activity.
        if (webType == PresenterUiMarketDetailImp.WebType.Type8Survey) {
            final GPSTracker gpsTracker = new GPSTracker(mActivity);
            if (!gpsTracker.isGPSOpen(mActivity)) {
                if (!gpsTracker.isGPSOpen(mActivity)) {
                    DialogApp dialogApp = new DialogApp(mActivity, false, false);
                    dialogApp.showAlertDialog(R.string.alert_open_gps, R.string.alert_dialog_gps_message, R.string.alert_text_close, R.string.alert_text_ok, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickNegative() {
                            // Both dialog buttons release the orientation lock that
                            // ScreenOrientation applied while the dialog was showing.
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                            finish();
                        }

                        @Override
                        public void ClickPositive() {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void ScreenOrientation() {
                            // Locks to the current orientation, portrait or landscape, so a
                            // rotation does not disturb the open dialog.
                            if (ScreenUtils.isPortrait(mActivity))
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                            else
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                        }
                    });
                }
            } else {
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(this);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (!isGranted) {
                            finish();
                        }
                    }
                });
                builder.build();
            }
        }
    }

    /**
     * Reads "id" and "name" parameters from the launching intent. An "id" key redirects to the
     * market detail screen and closes this one. The id is parsed as an int: "42" opens detail 42,
     * while "abc" throws and falls back to MainActivity.
     */
    public void init() {
        SchemeUtils.schemeIntent(getIntent(), new SchemeUtils.OnSchemesListener() {
            @Override
            protected void onValue(String scheme, ArrayList<SchemeModel> categoryModel) {
                for (SchemeModel schemeModel : categoryModel) {
                    if (schemeModel.key().equals("id")) {
                        try {
                            String data = ValidateUtils.value(schemeModel.value(), "-1", true, false);
                            startActivity(MarketDetailActivity.createIntent(mActivity, String.valueOf(Integer.parseInt(data))));
                            finish();
                        } catch (Exception e) {
                            startActivity(new Intent(mActivity, MainActivity.class));
                            finish();
                        }
                    }
                }
            }

            @Override
            protected void onFailed(int code, String message, String name) {
                flowLayoutUtils.empty();
                flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                flowLayoutUtils.setText(getString(R.string.text_empty));
            }
        }, "id", "name");
        // Matched after lowercasing, so "NativeHeader=False" in the URL also hides the native
        // toolbar.
        if (url.toLowerCase().contains("nativeheader=false")) {
            ViewUtils.gone(binding.contentToolbar);
        }
    }

    private void initToolbar() {
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.toolbarMain);
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setPoints();
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the survey helper with the base URL and the stored token. Its Callback sets up link
     * handling, loads the page and installs the chrome client. build() is called last, after every
     * callback is wired.
     */
    public void setup() {
        Logg.i("URL:= " + url);
        webViewSurvey = new WebViewSurvey(getApplication(), this, binding.webView, getSupportFragmentManager(),
                "https://api.host.example/",
                UserPref.Get.tokenBuzz(), new WebViewSurvey.CallbackInitialWebView() {
            @Override
            public void Callback() {

                // Intercepts links using the "splus-app:" scheme. The part value tg=new is passed
                // along with it, and the last lambda moves the flow layout from progress to
                // content.
                SchemeUtilsV2.webViewScheme(mActivity, binding.webView, "splus-app:", new SchemeUtils.OnSchemesListener() {
                    @Override
                    protected void onValue(String scheme, ArrayList<SchemeModel> categoryModel) {
                        Logg.d("webViewScheme:= " + scheme + ", gWebView:= " + binding.webView.getUrl());
                        // A parameter keyed "tg=new" sends the whole link to an outside app
                        // through ACTION_VIEW and closes this page before any other check.
                        for (SchemeModel schemeModel : categoryModel) {
                            if (schemeModel.key().equals("tg=new")) {
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                                startActivity(intent);
                                finish();
                                return;
                            }
                        }

                        // App links close the page. tel: and mailto: links open outside and
                        // return, leaving the page open. line.me links open outside but do not
                        // return, so they still reach the return-URL check below.
                        if (scheme != null && scheme.startsWith("splus-app:")) {
                            SchemeUtils.getParams(scheme, "id", "name");
                            finish();
                            return;
                        } else if (scheme.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(scheme));
                            startActivity(intent);
                            return;
                        } else if (scheme.startsWith("mailto:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(scheme));
                            startActivity(intent);
                            return;
                        } else if (scheme.contains("line.me")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(scheme));
                            startActivity(intent);
                        }

                        // Checks are case-insensitive suffix matches. For example
                        // ".../payment/bzbs_buy_return_url?result=success" matches the third test,
                        // and a link ending in "null" is handled the same way. The caller gets
                        // RESULT_OK with the full link in the "bzbs_buy_return_url" extra.
                        if (ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url".toLowerCase())
                                || ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url".toLowerCase())
                                || ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase())
                                || ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url?result=success".toLowerCase())
                                || ValidateUtils.value(scheme).toLowerCase().endsWith("null".toLowerCase())) {
                            Uri uri = Uri.parse("content://someURI");
                            Intent intent1 = new Intent(null, uri);
                            intent1.putExtra("bzbs_buy_return_url", ValidateUtils.value(scheme));
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message, String name) {
                        // Makes the flow layout visible again before showing the error image and
                        // empty text, since loading may already have switched it to content.
                        flowLayoutUtils.visibility(0, 0, null);
                        flowLayoutUtils.empty();
                        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                        flowLayoutUtils.setText(getString(R.string.text_empty));
                    }
                }, new String[0], new HttpParams.PartValue("tg", "new"), null,
                        () -> flowLayoutUtils.content());
                // The plain WebChromeClient set here is replaced right away by the one from
                // setWidgetTakePictureBrowseImage, so the later client is the one in effect.
                binding.webView.loadUrl(url);
                binding.webView.setWebChromeClient(new WebChromeClient());
                setWidgetTakePictureBrowseImage();
            }

            @Override
            public void showProgress() {
                // Dialog calls go through runOnUiThread so the survey helper can report progress
                // from any thread.
                runOnUiThread(() -> progress.show());
            }

            @Override
            public void hideProgress() {
                runOnUiThread(() -> progress.hide());
            }

            @Override
            public void setBack(boolean isBack) {
                WebViewActivity.this.isBack = isBack;
            }

            // Builds a minimal market for the related item by replacing the current ID inside the
            // current website with the new id. For example ".../12/view" with ID "12" and id "34"
            // becomes ".../34/view"; String.replace changes every "12" in the string. The page
            // opens in a new instance of this activity with no web type.
            @Override
            public void clickItemRelate(String id) {
                MarketPlaceDetailModel market = new MarketPlaceDetailModel();
                market.setID(id);
                market.setWebsite(WebViewActivity.this.market.getWebsite().replace(WebViewActivity.this.market.getID(), market.getID()));
                String url = PresenterUiMarketListImp.openWebsite(mActivity, market);
                startActivity(createIntent(mActivity, url, market, getString(R.string.header_web_activity_relate), null));
            }

            @Override
            public void startSurvey() {

            }

            @Override
            public void viewRelateCampaign() {
                if (market != null && market.getRelated() == null) {

                }
            }

            @Override
            public void shareFacebook() {
                // Runs only when the market has related data and no share is in progress. The
                // reset task is posted before layoutDelay is set, so the flag goes back to false
                // once the delay ends.
                if (market != null && market.getRelated() != null) {
                    if (layoutDelay) {
                        return;
                    }

                    DeleyUtils.handler(() -> {
                        layoutDelay = false;
                    }, 2);

                    onShared(market.getID(), market.getAgencyName(), market.getName(), Html.fromHtml(market.getDetail()).toString(), "", false, "", (campaignId, shareId) -> {
                        // When the share completes, the shareId is sent to the action presenter,
                        // and its reply arrives in successShared or failureShared.
                        actionPresenter.callServiceShared("https://api.host.example/", UserPref.Get.tokenBuzz(), UserPref.Get.profile().getUserId(), shareId);
                    });
                    layoutDelay = true;
                }
            }

            @Override
            public void startPlayVideo(String questionId, String videoUrl) {

            }

            @Override
            public void onActivityResult(String questionId, String campaignId) {
                // Stored for uploadImageSurvey, which uses campaignId in the upload URL and
                // questionId as a form field.
                WebViewActivity.this.questionId = questionId;
                WebViewActivity.this.campaignId = campaignId;
            }

            @Override
            public void submitUser(String name, String position, String company, String email, String tel, String question1, String question2) {

            }

            @Override
            public void submitSurveySuccess(int countSurveys, int points, String badges, String returnUrl) {
                // Badges are returned to the caller as an activity result; the points value
                // replaces the stored total rather than being added to it.
                if (ValidateUtils.notEmptyOrNull(badges)) {
                    Intent intent = new Intent();
                    intent.putExtra("badges", badges);
                    setResult(RESULT_OK, intent);
                }
                if (countSurveys > 0) {
                    PointModel point = UserPref.Get.point();
                    point.setPoints(points);

                    UserPref.Put.point(point);
                    toolbarDetailUtils.setPoints();
                    updatePoint();
                }
            }

            @Override
            public void videoFinish() {

            }

            @Override
            public void like(int pointRegist, int totalUserPoint) {
                // pointRegist is shown in the dialog, while totalUserPoint replaces the stored
                // total before the toolbar and server point refresh.
                DialogBlinkApp dialog = new DialogBlinkApp(mActivity, false, false);
                dialog.showAlertDialog(pointRegist);

                PointModel point = UserPref.Get.point();
                point.setPoints(totalUserPoint);

                UserPref.Put.point(point);
                toolbarDetailUtils.setPoints();
                updatePoint();
            }

        });
        webViewSurvey.build();
    }

    @Override
    public void onBackPressed() {
        // While the survey reports isBack, a back press exits the survey through the helper and
        // leaves the activity open.
        if (isBack) {
            if (webViewSurvey != null) {
                webViewSurvey.clickExitSurvey();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAllowPermission = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only for survey pages with market detail loaded. Once granted, isAllowPermission
        // skips further requests until onStop clears it.
        if (market != null && !isAllowPermission && webType == PresenterUiMarketDetailImp.WebType.Type8Survey) {
            {
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(this);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        isAllowPermission = isGranted;
                        if (!isGranted) {
                            finish();
                        }
                    }
                });
                builder.build();
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void successDetail(ResponseModel response, MarketPlaceDetailModel market) {
        // Same ending as the direct path in createLayout, but with the fetched market stored
        // first, so callbacks such as clickItemRelate and shareFacebook can read it.
        this.market = market;
        init();
        setup();
    }

    @Override
    public void failureDetail(ResponseModel response) {
        // Shows the empty state without the error image or text that alertInternet sets.
        flowLayoutUtils.empty();
    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    @Override
    public void successLike(ResponseModel response, LikePointMarketModel model) {

    }

    @Override
    public void successUnLike(ResponseModel response, LikePointMarketModel model) {

    }

    @Override
    public void failureLike(ResponseModel response) {

    }

    @Override
    public void successShared(ResponseModel response, SharePointMarketModel model) {
        // Runs only when the reply carries updated points. The total is written as a string into
        // the stored profile's updated_points, then the awarded points are shown and refreshed
        // from the server.
        if (model.getBuzzebees() != null && model.getBuzzebees().getUpdated_points() != null) {
            UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(model.getBuzzebees().getUpdated_points().getPoints()));
            DialogBlinkApp dialog = new DialogBlinkApp(mActivity, false, false);
            dialog.showAlertDialog(model.getBuzzebees().getPoints());
            updatePoint();
        }
    }

    @Override
    public void failureShared(ResponseModel response) {

    }

    /**
     * Replaces the chrome client with one that routes the page's location prompts and file inputs
     * through runtime permission requests.
     */
    private void setWidgetTakePictureBrowseImage() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(mActivity);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (isGranted) {
                            callback.invoke(origin, true, false);
                        } else {
                            finish();
                        }
                    }
                });
                builder.build();
            }

            // Returning true tells the WebView that filePathCallback will be answered later,
            // either in onActivityResult for request code 1 or right away with null if permissions
            // are denied.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                /**
                 * callback - function that handles the callback from the permission dialog
                 */
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(mActivity);
                builder.permissions(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (isGranted) {
                            Logg.i("onChooseFile");
                            // A chooser that is still pending is answered with null before being
                            // replaced, so the WebView is not left waiting on the old request.
                            if (mFilePathCallback != null) {
                                mFilePathCallback.onReceiveValue(null);
                            }
                            mFilePathCallback = filePathCallback;
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    Logg.e("Unable to create Image File");
                                }

                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // The same path is given to the camera as its output file and
                                    // saved for onActivityResult, where a null result intent means
                                    // the photo is in this file.
                                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(photoFile));
                                } else {
                                    // Without an output file the camera option is dropped, and the
                                    // chooser offers only the gallery picker.
                                    takePictureIntent = null;
                                }
                            }
                            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            contentSelectionIntent.setType("image/*");

                            Intent[] intentArray;
                            if (takePictureIntent != null) {
                                intentArray = new Intent[]{takePictureIntent};
                            } else {
                                intentArray = new Intent[0];
                            }

                            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                            startActivityForResult(chooserIntent, 1);
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
                builder.build();
                return true;

            }
        });

    }

    /**
     * Looks up the DATA column for the uri and returns null when there is no cursor, no such
     * column or no row. The cursor is closed in finally on every path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) return null;
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Names the file "JPEG_", a yyyyMMdd_HHmmss timestamp and "_", and createTempFile adds a
     * unique suffix and ".jpg". The file goes in the public Pictures directory; an IOException
     * propagates to the chooser code, which then drops the camera option.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The EasyImage handler sees every result before the request-code checks. A picked file is
        // resized, targeting its own directory and file name, and the returned file is uploaded
        // for the current questionId.
        EasyImage.handleActivityResult(requestCode, resultCode, intent, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                progress.dismiss();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                progress.dismiss();
                if (imageFile != null) {
                    File newImageFile = BitmapUtils.resizeImageToPath(imageFile.getPath(),
                            480, FileUtils.getFilePath(imageFile), FileUtils.getFileName(imageFile));
                    showProgressUploadImage(questionId, newImageFile);
                }
            }
        });

        // 919 is both the request code and the success result code for video playback; any other
        // result cancels playback.
        if (requestCode == 919) {
            if (webViewSurvey != null) {
                if (resultCode == 919) {
                    webViewSurvey.finishPlayVideo();
                } else {
                    webViewSurvey.cancelPlayVideo();
                }
            }
        } else if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = null;
                File imageFile = null;
                // Check that the response is a good one
                if (resultCode == RESULT_OK) {
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                            imageFile = new File(results[0].getPath());
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                            if (results[0] != null) {
                                if (getRealPathFromUri(getApplicationContext(), results[0]) != null)
                                    imageFile = new File(getRealPathFromUri(getApplicationContext(), results[0]));
                            }
                        }
                    }
                    if (imageFile != null) {
                        BitmapUtils.resizeImageToPath(imageFile.getPath(),
                                480, FileUtils.getFilePath(imageFile), FileUtils.getFileName(imageFile));
                    }
                }
                // Any result other than RESULT_OK leaves results null, which the WebView treats as
                // a cancelled choice; clearing the field stops a later chooser from answering it
                // twice.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }

            } else {
                Uri result = null;
                // if the user didn't change the selection of the file, return a null
                if (resultCode == RESULT_OK) {
                    if (intent == null) {
                        if (mCameraPhotoPath != null) result = Uri.parse(mCameraPhotoPath);
                    } else {
                        String imageFilePath = intent.getDataString();
                        if (imageFilePath != null)
                            result = Uri.parse("file:" + getRealPathFromUri(getApplicationContext(), Uri.parse(imageFilePath)));
                    }
                }
                // Versions before Lollipop use the single-uri callback; a picked item is returned
                // as "file:" plus the path looked up by getRealPathFromUri.
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        } else if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                // The scanned text is escaped before it goes inside the quoted JavaScript
                // argument, so quotes in the scan cannot break the call to scanResult.
                String contents = intent.getStringExtra("SCAN_RESULT");
                Logg.i("Content:" + contents + " Format:" + intent.getStringExtra("SCAN_RESULT_FORMAT"));
                String fun = String.format("javascript:scanResult('%s');", escapeJs(contents));
                // evaluateJavascript exists from KitKat on; older versions run the same script
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    binding.webView.evaluateJavascript(fun, null);
                else
                    binding.webView.loadUrl(fun);
            }
        } else {
            // Any other request code goes to callbackManager, an inherited field that may be null.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // JSONObject.quote returns a double-quoted JSON string, so trimming the first and last
        // characters leaves its escaped body, and single quotes are then backslashed. For example
        // it's becomes "it's", then it's, then it\'s. A null value gives the text null, which
        // lands inside quotes as the string 'null'.
        if (value == null) return "null";
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1).replace("'", "\\'");
    }

    /**
     * The upload starts only in onBuildDone, after tvProgress and progressBar are found in the
     * dialog's layout, so the progress handler always has views to write to.
     */
    public void showProgressUploadImage(String questionId, File imageFile) {
        final SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected void onBuildDone(com.rey.material.app.Dialog dialog) {
                dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.canceledOnTouchOutside(true);
                dialog.cancelable(true);
                tvProgress = dialog.findViewById(R.id.tv_progress);
                progressBar = dialog.findViewById(R.id.progress);
                uploadImageSurvey(dialog, questionId, imageFile);
            }
        };

        builder.contentView(R.layout.dialog_progress);

        DialogFragment fragment = com.rey.material.app.DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), null);
        fragment.setCancelable(true);
    }

    public void uploadImageSurvey(Dialog dialog, String questionId, File imageFile) {
        // The upload goes to the campaign's survey_img endpoint as a multipart form with token,
        // questionId and the file under "temp1". The type is chosen by searching the whole path
        // for "jpg": "a.jpg" gives image/jpg, while "a.jpeg" gives image/png.
        String url = "https://api.host.example/api/campaign/" + campaignId + "/survey_img";
        runOnUiThread(() -> {
            Ion.with(this)
                    .load(HttpRequest.target(url).toString())
                    .uploadProgressBar(progressBar)
                    .uploadProgressHandler((uploaded, total) -> tvProgress.setText(String.valueOf(ProgressUtils.withPercent(uploaded, total))))
                    .setMultipartParameter("token", UserPref.Get.tokenBuzz())
                    .setMultipartParameter("questionId", questionId)
                    .setMultipartFile("temp1", imageFile.toString().contains("jpg") ? "image/jpg" : "image/png", imageFile)
                    .asJsonArray()
                    .setCallback((e, jsonElements) -> {
                        // The dialog closes on both outcomes. A failed upload shows a toast and
                        // passes null, which updateCaptureImage ignores.
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(this, getString(R.string.survey_validate_error_upload), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            updateCaptureImage(null);
                        } else {
                            Logg.json(jsonElements.toString());
                            // The CaptureImageListType subclass keeps the generic list type at run
                            // time, so Gson builds SurveyCaptureImageModel elements rather than
                            // plain maps.
                            final Type listType = new CaptureImageListType().getType();
                            updateCaptureImage(new Gson().fromJson(jsonElements.toString(), listType));
                        }
                    });
        });
    }

    private void updateCaptureImage(ArrayList<SurveyCaptureImageModel> imageModel) {
        // Only the first uploaded image's URL goes to the page's uploadImageResult function; a
        // null or empty list sends nothing.
        if (imageModel != null && imageModel.size() > 0) {
            runOnUiThread(() -> {
                String fun = String.format("javascript:uploadImageResult('%s');", escapeJs(imageModel.get(0).getImageUrl()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    binding.webView.evaluateJavascript(fun, null);
                else binding.webView.loadUrl(fun);
            });
        }
    }

    private void updatePoint() {
        // Of the refresh callbacks, only point() is used, to redraw the toolbar's point count once
        // the server totals arrive.
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, true, false, new ResumeUtils.CallbackCount() {
            @Override
            public void point() {
                toolbarDetailUtils.setPoints();
            }

            @Override
            public void cart() {

            }

            @Override
            public void profile(boolean isRedeemPoint, ResponseModel response) {

            }

            @Override
            public void dashboard(boolean isNew) {

            }
        });
    }

}
