/*
 * Shows a web page in a WebView whose url comes from a template that newInstance fills with user
 * and device values. arg reads the arguments, then createLayout applies the language, prepares the
 * progress dialog and flow layout, and for survey pages checks GPS and permissions. setup then
 * runs at once, or later through onEnter or setUrl. setup builds a WebViewSurvey whose listener
 * installs the link-scheme handler, loads the url and subscribes to app-wide openWebsite events
 * that can swap the page. Survey, like and share results update the stored points and show a
 * reward dialog, and a recognised payment return url ends the activity with RESULT_OK.
 */
package com.pelleren.seg.ui.web_view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.models.action.LikePointMarketModel;
import com.pelleren.libs.models.action.SharePointMarketModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.utils.scheme.SchemeUtilsV2;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.v2.utils.WebViewSurvey;
import com.pelleren.mbk.models.events.openWebsite;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentWebViewBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives both market-detail and action presenter callbacks. The detail, internet and
 * share-success callbacks change the screen, while the like, progress and failureShared callbacks
 * do nothing.
 */
public class WebViewFragment extends BaseFragment implements MarketDetailMVP.View, ActionMVP.View {

    /**
     * Current page address. It starts from the arguments and is replaced by setUrl or by an
     * openWebsite event; setup loads whatever it holds at the time.
     */
    private String url;
    /**
     * Stays None unless the arguments carry a web_type. Only Type8Survey changes behaviour, adding
     * the GPS and permission checks in initView.
     */
    private PresenterUiMarketDetailImp.WebType webType = PresenterUiMarketDetailImp.WebType.None;
    private FragmentWebViewBinding binding;
    /**
     * Rebuilt on every setup call, overwriting the previous reference.
     */
    private WebViewSurvey webViewSurvey;
    /**
     * The injected fields are package-private so WebViewFragment_MembersInjector, in the same
     * package, can assign them directly.
     */
    @Inject
    Dialog progress;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    @Inject
    ActionMVP.Presenter actionPresenter;
    /**
     * True during the debounce window after shareFacebook runs; further share calls are ignored
     * until the delayed reset clears it.
     */
    private boolean layoutDelay = false;
    /**
     * When false, createLayout skips setup and the page loads only through onEnter, setUrl or a
     * successful detail response.
     */
    private boolean isAutoLoad = true;
    /**
     * Recomputed at the start of each setup and passed to the scheme handler.
     */
    private boolean ignoreSsl = false;
    /**
     * Holds the current openWebsite listener. It is replaced on each Callback and released in
     * onDestroyView.
     */
    private Subscription monitorSubscription;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle args = new Bundle();
        url = url.replace("{token}", UserPref.Get.tokenBuzz()).replace("<token>", UserPref.Get.tokenBuzz());
        url = url.replace("{return_url}", "payment/bzbs_buy_return_url").replace("<return_url>", "payment/bzbs_buy_return_url");
        url = url.replace("{cancel_url}", "bzbs_cancel_url").replace("<cancel_url>", "bzbs_cancel_url");
        url = url.replace("{locale}", UserPref.Get.locale()).replace("<locale>", UserPref.Get.locale());

        // {user_id} is filled only when login data is present; otherwise the placeholder text
        // stays in the url.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.login())) {
            url = url.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId())).replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId()));
        }
        url = url.replace("{imei}", Pref.get.imei()).replace("<imei>", Pref.get.imei());
        url = url.replace("{model}", DeviceUtils.getModel()).replace("<model>", DeviceUtils.getModel());

        if (url != null) {
            args.putString("url", url);
        }
        args.putBoolean("isAutoLoad", true);
        webViewFragment.setArguments(args);
        return webViewFragment;
    }

    /**
     * Does the same substitution as the one-argument factory, but the caller decides whether
     * createLayout loads the page or waits for onEnter or setUrl.
     */
    public static WebViewFragment newInstance(String url, boolean isAutoLoad) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle args = new Bundle();
        url = url.replace("{token}", UserPref.Get.tokenBuzz()).replace("<token>", UserPref.Get.tokenBuzz());
        url = url.replace("{return_url}", "payment/bzbs_buy_return_url").replace("<return_url>", "payment/bzbs_buy_return_url");
        url = url.replace("{cancel_url}", "bzbs_cancel_url").replace("<cancel_url>", "bzbs_cancel_url");
        url = url.replace("{locale}", UserPref.Get.locale()).replace("<locale>", UserPref.Get.locale());

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.login())) {
            url = url.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId())).replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId()));
        }
        url = url.replace("{imei}", Pref.get.imei()).replace("<imei>", Pref.get.imei());
        url = url.replace("{model}", DeviceUtils.getModel()).replace("<model>", DeviceUtils.getModel());

        if (url != null) {
            args.putString("url", url);
        }
        args.putBoolean("isAutoLoad", isAutoLoad);
        webViewFragment.setArguments(args);
        return webViewFragment;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            if ((PresenterUiMarketDetailImp.WebType) getArguments().get("web_type") != null) {
                webType = (PresenterUiMarketDetailImp.WebType) getArguments().get("web_type");
            }
            isAutoLoad = getArguments().getBoolean("isAutoLoad");
        }
    }

    public void init() {
    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        if (binding.webView != null) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (binding.webView != null) {
            binding.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        initToolbar();
        initView();
        init();

        if (isAutoLoad) {
            setup();
        }
    }

    private void initView() {
        // Starts the flow layout in its progress state; the content lambda passed in Callback, or
        // the error paths, replace it later.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
        // Survey pages need location. With GPS off, the user is asked to open the settings or
        // leave. With GPS on, the camera, storage and fine-location permissions are requested, and
        // a denial finishes the activity.
        if (webType == PresenterUiMarketDetailImp.WebType.Type8Survey) {
            GPSTracker gpsTracker = new GPSTracker(mActivity);
            if (!gpsTracker.isGPSOpen(mActivity)) {
                if (!gpsTracker.isGPSOpen(mActivity)) {
                    new DialogApp(mActivity, false, false)
                            .showAlertDialog(R.string.alert_open_gps
                                    , R.string.alert_dialog_gps_message
                                    , R.string.alert_text_close
                                    , R.string.alert_text_ok, new DialogApp.AlertDialogCallback() {
                                        @Override
                                        public void ClickPositive() {
                                            // Both buttons release any orientation lock that
                                            // ScreenOrientation set.
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }

                                        @Override
                                        public void ClickNegative() {
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                            mActivity.finish();
                                        }

                                        @Override
                                        public void ScreenOrientation() {
                                            // Keeps the screen in its current orientation family,
                                            // portrait or landscape, while still following the
                                            // user's sensor setting within it.
                                            if (ScreenUtils.isPortrait(mActivity)) {
                                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                                            } else {
                                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                                            }
                                        }
                                    });

                }
            } else {
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(mActivity);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean granted) {
                        super.isGranted(granted);
                        // A denial closes the whole activity, not only this fragment.
                        if (!granted) {
                            mActivity.finish();
                        }
                    }
                });
                builder.build();
            }
        }
    }

    /**
     * Only configures the progress dialog, so that it can be dismissed with back or by touching
     * outside it.
     */
    private void initToolbar() {
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(true);
    }

    /**
     * Loads the page for fragments created with auto-load off. With auto-load on, setup already
     * ran in createLayout and this does nothing. Every call with auto-load off runs setup again.
     */
    public void onEnter() {
        if (!isAutoLoad) {
            setup();
        }
    }

    /**
     * Switches to a new address and reloads. Placeholders are not substituted here, unlike in
     * newInstance, and a null url leaves the current page as it is.
     */
    public void setUrl(String url) {
        if (url != null) {
            this.url = url;
            setup();
        }
    }

    public void setup() {
        Logg.i("URL:= " + url);
        // The customer site is opened with relaxed SSL handling on Android 9 and later
        ignoreSsl = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (isCustomerSite(url)) {
                ignoreSsl = true;
            }
        }

        // Builds the survey bridge for the current web view with the API base and the token. The
        // page is not loaded here but in the listener's Callback method, after the scheme handler
        // is installed.
        webViewSurvey = new WebViewSurvey(App.getInstance(), mActivity, binding.webView, getChildFragmentManager(), "https://api.example/", UserPref.Get.tokenBuzz(), new WebViewSurvey.CallbackInitialWebView() {
            @Override
            public void setBack(boolean isBack) {
            }

            @Override
            public void startSurvey() {

            }

            @Override
            public void like(int pointRegist, int totalUserPoint) {
                // Shows pointRegist in the reward dialog and overwrites the stored point total
                // with totalUserPoint, rather than adding to it.
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(pointRegist);
                PointModel pointsHistory = UserPref.Get.point();
                pointsHistory.setPoints(totalUserPoint);
                UserPref.Put.point(pointsHistory);
            }

            @Override
            public void submitSurveySuccess(int countSurveys, int points, String badges, String returnUrl) {
                // Only a positive count shows the dialog and saves points. The dialog gets
                // countSurveys, and the stored total is replaced by points.
                if (countSurveys > 0) {
                    new DialogBlinkApp(mActivity, false, false).showAlertDialog(countSurveys);
                    PointModel pointsHistory = UserPref.Get.point();
                    pointsHistory.setPoints(points);
                    UserPref.Put.point(pointsHistory);
                }
            }

            @Override
            public void submitUser(String name, String position, String company, String email, String tel, String question1, String question2) {

            }

            @Override
            public void startPlayVideo(String questionId, String videoUrl) {

            }

            @Override
            public void videoFinish() {

            }

            @Override
            public void viewRelateCampaign() {

            }

            @Override
            public void clickItemRelate(String id) {

            }

            @Override
            public void onActivityResult(String questionId, String campaignId) {

            }

            @Override
            public void showProgress() {
                // These drive the injected dialog. hide keeps the dialog object for the next show,
                // unlike dismiss.
                progress.show();
            }

            @Override
            public void hideProgress() {
                progress.hide();
            }

            @Override
            public void shareFacebook() {
                // Debounce: the first call sets the flag and schedules its reset through
                // DeleyUtils.handler with 2.0, and calls in between return here. Nothing else is
                // done on a share.
                if (layoutDelay)
                    return;

                DeleyUtils.handler(() -> layoutDelay = false, 2.0);
                layoutDelay = true;

            }

            @Override
            public void Callback() {
                // Installs handling for links under the splus-app: scheme and passes ignoreSsl on.
                // The content lambda switches the flow layout to its content state.
                SchemeUtilsV2.webViewScheme(mActivity, binding.webView, "splus-app:", new SchemeUtils.OnSchemesListener() {
                    @Override
                    protected void onValue(String url, ArrayList<SchemeModel> arrSchemes) {
                        Logg.d("webViewScheme:= " + url + ", gWebView:= " + binding.webView.getUrl());
                        // A tg=new scheme entry opens the url outside the app through ACTION_VIEW
                        // and closes the activity. This check runs first, so such links never
                        // reach the tests below.
                        for (SchemeModel schemeModel : arrSchemes) {
                            if (schemeModel.key().equals("tg=new")) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);
                                mActivity.finish();
                                return;
                            }
                        }
                        // App-scheme links close the activity without any further handling.
                        if (url != null && url.startsWith("splus-app:")) {
                            SchemeUtils.getParams(url, "id", "name");

                            mActivity.finish();
                            return;
                        }
                        // tel: and mailto: links go to the matching system app through ACTION_VIEW
                        // and stop here.
                        if (url.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return;
                        }
                        if (url.startsWith("mailto:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return;
                        }
                        // line.me links are opened outside the app. Because there is no return,
                        // they also fall through to the payment check below.
                        if (url.contains("line.me")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }

                        // Matches, case-insensitively, the return path that newInstance puts in
                        // for {return_url}. For example
                        // ".../PAYMENT/bzbs_buy_return_url?result=success" lowercases to end with
                        // "bzbs_buy_return_url?result=success" and matches.
                        if (ValidateUtils.value(url).toLowerCase().endsWith("bzbs_buy_return_url".toLowerCase())
                                || ValidateUtils.value(url).toLowerCase().endsWith("payment/bzbs_buy_return_url".toLowerCase())
                                || ValidateUtils.value(url).toLowerCase().endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase())
                                || ValidateUtils.value(url).toLowerCase().endsWith("bzbs_buy_return_url?result=success".toLowerCase())) {
                            try {
                                // The caller gets RESULT_OK with the matched url in the
                                // bzbs_buy_return_url extra; the intent data is a fixed content
                                // URI.
                                Uri uri = Uri.parse("content://someURI");
                                Intent intent = new Intent(null, uri);
                                intent.putExtra("bzbs_buy_return_url", ValidateUtils.value(url));
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onFailed(int icon, String shema, String url) {
                        // Switches the flow layout to its error state. The text is set only while
                        // the fragment still has an activity.
                        flowLayoutUtils.visibility(0, 0, null);
                        flowLayoutUtils.empty();
                        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                        if (mActivity != null)
                            flowLayoutUtils.setText(mActivity.getString(R.string.text_empty));
                    }
                }, new String[0], new HttpParams.PartValue("tg", "new"), null,
                        () -> flowLayoutUtils.content(), ignoreSsl);
                // Loads only after the scheme handler above is installed.
                binding.webView.loadUrl(url);
                // Drops the listener from any earlier setup, so repeated setup calls keep a single
                // openWebsite subscription instead of stacking reloads.
                if (monitorSubscription != null) {
                    monitorSubscription.unsubscribe();
                }
                // Events are delivered on the main thread because loadUrl touches the WebView,
                // which must be used from the UI thread.
                monitorSubscription = MainSubscription.getInstance().getMonitorView()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Object events) -> {
                            if (events instanceof openWebsite) {
                                // An openWebsite event replaces both the field and the loaded
                                // page, except while the current url is exactly the customer info
                                // page, which ignores such events.
                                if (!"https://www.customer.example/Mobileinfo2/index.php".equals(url)) {
                                    url = ((openWebsite) events).getUrl();
                                    binding.webView.loadUrl(url);
                                }
                            }
                        });

                binding.webView.setWebChromeClient(new WebChromeClient());
            }
        }).build();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view goes away keeps later openWebsite events from calling
        // loadUrl on a destroyed binding.
        if (monitorSubscription != null) {
            monitorSubscription.unsubscribe();
            monitorSubscription = null;
        }
        super.onDestroyView();
    }

    private static boolean isCustomerSite(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "www.customer.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void successDetail(ResponseModel res, MarketPlaceDetailModel data) {
        init();
        setup();
    }

    @Override
    public void failureDetail(ResponseModel res) {
        flowLayoutUtils.empty();
    }

    @Override
    public void successLike(ResponseModel res, LikePointMarketModel data) {

    }

    @Override
    public void successUnLike(ResponseModel res, LikePointMarketModel data) {

    }

    @Override
    public void failureLike(ResponseModel res) {

    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void successShared(ResponseModel res, SharePointMarketModel data) {
        if (data.getBuzzebees() != null && data.getBuzzebees().getUpdated_points() != null) {

            UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(data.getBuzzebees().getUpdated_points().getPoints()));

            new DialogBlinkApp(mActivity, false, false)
                    .showAlertDialog(data.getBuzzebees().getPoints());
        }
    }

    @Override
    public void failureShared(ResponseModel res) {

    }

}
