/*
 * Runs the campaign detail screen. It fills the bound views from one MarketPlaceDetailModel and
 * acts as the view for three presenters: detail, redeem-action and OTP. Each presenter receives
 * this object in init and reports back through the overridden methods. onBind must run first. It
 * restores spinner positions saved by MarketDetailActivity, creates the presenters, lays out
 * prices and texts, and starts the auto-advancing image pager. A redeem tap passes client checks
 * and goes to the detail presenter, and callServiceRedeem then runs either the permission-gated
 * install or video path for types "5" and "6", or the code/delivery dialog plus redeem request,
 * with or without a notification OTP. Fields such as refCode, tmpInterfaceUrl, the shipping
 * strings and isCallingRedeem carry data between these asynchronous steps.
 */
package com.pelleren.seg.ui.market_detail.view;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.DLTaskListener;

import com.pelleren.libs.kt_lang.market_place.otp.ApiNotificationOtp;
import com.pelleren.libs.kt_lang.market_place.otp.Channel;
import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.models.survey.SurveyExtraModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceHelper;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.constant.CampaignType;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.control.webview.VideoEnabledWebView;
import com.pelleren.seg.models.ExtraModel;
import com.pelleren.seg.models.ValidatedPromoCodeModel;
import com.pelleren.seg.mvp.ModulePromoCode;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.dialog.DialogConditionApp;
import com.pelleren.seg.ui.dialog.DialogDeliveryOrDrawApp;
import com.pelleren.seg.ui.dialog.DialogInputMobileApp;
import com.pelleren.seg.ui.dialog.DialogInputOTPApp;
import com.pelleren.seg.ui.dialog.DialogShippingAddressApp;
import com.pelleren.seg.ui.dialog.DialogShowCodeApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.adapter.MarketPlaceDetailImagePagerAdapter;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ButtonType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$CampaignType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PointType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$PresenterUiMarketDetail;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemDeliveryActionType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$RedeemType;
import com.pelleren.seg.ui.market_detail.mvp.view.ViewUiMarketDetailImp$ViewUiMarketDetail;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.KtUtils;
import com.pelleren.seg.utils.LinkTextView;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

public class MarketDetailView implements ViewUiMarketDetailImp$ViewUiMarketDetail, RedeemActionMVP.View, OTPMVP.ViewOTP {
    /**
     * Interface URL kept by openWebsite while a notification OTP is awaited.
     * openWebsiteForInterfaceWithOtp later appends the OTP and refCode to it. While it is still
     * null, an incoming OTP for a type "8" campaign opens nothing.
     */
    private String tmpInterfaceUrl;
    /**
     * Web type saved together with tmpInterfaceUrl. It decides whether the rebuilt URL opens as a
     * plain page or as a survey started for a result.
     */
    private PresenterUiMarketDetailImp.WebType tmpWebType;

    /**
     * Code-result dialog. It is created in prepareAfterRedeemDialog before the request goes out,
     * and successRedeem then fills and shows it, so that order must be kept.
     */
    private DialogShowCodeApp showCodeApp;
    /**
     * Result dialog for delivered campaigns and types "0" and "7". It has the same
     * create-then-show lifecycle as showCodeApp.
     */
    private DialogDeliveryOrDrawApp deliveryOrDrawApp;
    /**
     * Shared alert dialog. Many handlers replace it with a fresh non-cancelable instance before
     * showing, while others (OTP alerts, failureRedeem, notification errors) reuse whatever
     * instance is current.
     */
    private DialogApp dialogApp;
    private DialogInputMobileApp dialogInputMobileApp;
    private DialogInputOTPApp dialogInputOTPApp;
    private OTPMVP.OTPPresenter otpPresenter;
    /**
     * Reference code returned by the notification OTP request. It is sent with the OTP in
     * callServiceRedeemWithOtp and embedded in the interface URL, and stays null until
     * callServiceNotification succeeds.
     */
    private String refCode;


    @BindView(R.id.imgCover)
    ImageView imgCover;

    @BindView(R.id.tvComment)
    TextView tvComment;

    @BindView(R.id.btnLike)
    ImageView btnLike;

    @BindView(R.id.tvLike)
    TextView tvLike;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tvPercentLoader)
    TextView tvPercentLoader;

    @BindView(R.id.main_dl_pb1)
    ProgressBar mainDlPb1;

    @BindView(R.id.indicator_view_pager)
    CircleIndicator indicatorViewPager;

    @BindView(R.id.content_media)
    RelativeLayout contentMedia;

    @BindView(R.id.text_view_agency)
    TextView textViewAgency;

    @BindView(R.id.textViewDetails)
    TextView textViewDetails;

    @BindView(R.id.textViewCondition)
    TextView textViewCondition;

    @BindView(R.id.textViewLocation)
    TextView textViewLocation;

    @BindView(R.id.text_view_title)
    TextView textViewTitle;

    @BindView(R.id.web_view_detail)
    WebView webViewDetail;

    @BindView(R.id.text_view_baht)
    TextView textViewBaht;

    @BindView(R.id.content_redeem)
    LinearLayout contentRedeem;

    @BindView(R.id.image_view_minus)
    ImageView imageViewMinus;

    @BindView(R.id.image_view_plus)
    ImageView imageViewPlus;

    @BindView(R.id.spn_color)
    MaterialSpinner spnColor;

    @BindView(R.id.spn_size)
    MaterialSpinner spnSize;

    @BindView(R.id.edt_quantity)
    TextView edtQuantity;

    @BindView(R.id.content_input)
    LinearLayout contentInput;

    @BindView(R.id.btn_redeem)
    AutofitTextView btnRedeem;

    @BindView(R.id.text_view_full_price)
    TextView textViewFullPrice;

    @BindView(R.id.text_view_discount)
    TextView textViewDiscount;

    @BindView(R.id.textViewDetailShopDelivered)
    TextView textViewDetailShopDelivered;

    @BindView(R.id.text_view_time_left)
    TextView textViewTimeLeft;

    @BindView(R.id.textViewDetailShopWebsite)
    TextView textViewDetailShopWebsite;

    @BindView(R.id.textViewDetailShopAddress)
    TextView textViewDetailShopAddress;

    @BindView(R.id.textViewDetailShopTel)
    TextView textViewDetailShopTel;

    @BindView(R.id.tv_related_header)
    TextView tvRelatedHeader;

    @BindView(R.id.related_view_pager)
    RecyclerViewPager relatedViewPager;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.containRelated)
    LinearLayout containRelated;

    @BindView(R.id.content_detail)
    CardView contentDetail;

    @BindView(R.id.videoLayout)
    ViewGroup videoLayout;

    @BindView(R.id.webView)
    public VideoEnabledWebView webView;

    @BindView(R.id.imgPlay)
    ImageView imgPlay;

    @BindView(R.id.btn_redeem_detail)
    TextView btnRedeemDetail;

    @BindView(R.id.lnConditionInfoTab)
    LinearLayout lnDescriptionTab;

    @BindView(R.id.image_view_arrow_detail)
    ImageView imageViewArrowDetail;

    @BindView(R.id.lnLikeContain)
    LinearLayout lnLikeContain;

    @BindView(R.id.content_seemore_detail)
    LinearLayout contentSeemoreDetail;

    @BindView(R.id.image_preview)
    ImageView imagePreview;

    @BindView(R.id.text_view_point)
    TextView textViewPoint;

    @BindView(R.id.lnSocialContain)
    LinearLayout lnSocialContain;

    @BindView(R.id.text_view_price)
    TextView textViewPrice;

    @BindView(R.id.contain_price)
    LinearLayout containPrice;

    @BindView(R.id.content_point_like_system)
    LinearLayout contentPointLikeSystem;

    @BindView(R.id.tv_condition_header)
    TextView tvConditionHeader;

    @BindView(R.id.tv_location_header)
    TextView tvLocationHeader;

    @BindView(R.id.container_condition)
    LinearLayout containerCondition;

    @BindView(R.id.img_dropdown_detail)
    ImageView imgDropdownDetail;

    @BindView(R.id.img_dropdown_condition)
    ImageView imgDropdownCondition;

    @BindView(R.id.tv_description_header)
    TextView tvDescriptionHeader;

    /**
     * The one pending auto-advance timer for the image pager. cancelTimer must run before every
     * countDownTimer call so that two timers never advance the pager together.
     */
    private CountDownTimer gCountDownTimer;

    /**
     * Detail presenter. It receives this view in init and owns the redeem decision logic that
     * calls back into the overridden methods.
     */
    private ViewUiMarketDetailImp$PresenterUiMarketDetail presenterUiMarketDetailImp;
    /**
     * Sends the redeem and install-redeem requests; the answers arrive in successRedeem,
     * failureRedeem and successRedeemInstall.
     */
    private RedeemActionMVP.Presenter redeemActionPresenter;
    /**
     * Deep link built in checkWifi for install campaigns. successRedeemInstall opens it only when
     * it is non-empty, so the "" default means no link.
     */
    private String strLink = "";
    private Activity mActivity;

    /**
     * destUri is the AdVideo folder on external storage and ends with a separator. Concatenating a
     * bare file name onto it therefore yields a full path, e.g. ".../AdVideo/clip.mp4".
     */
    private String
            url = null,
            fileName = null,
            destUri = Environment.getExternalStorageDirectory().getPath() + File.separator + "android_splus" + File.separator + "AdVideo" + File.separator;
    /**
     * Local copy of the ad video, set by checkFileExists; startDownload downloads only when it
     * does not exist.
     */
    private File file;
    /**
     * Debounce flag for shareCampaign. While it is true, further share taps return at once until
     * the DeleyUtils callback clears it.
     */
    private boolean layoutDelay = false;
    /**
     * Segments of the video source URL split on "/"; the last one becomes the local file name.
     */
    private String[] arrTemp;

    private FragmentManager fragmentManager;
    private MarketPlaceDetailModel market;
    /**
     * When false, setupWidget shows the like/share/comment row only for a logged-in user. When
     * true, the row keeps its layout visibility.
     */
    private boolean isAds = true;

    /**
     * Selected indexes of the color and size spinners. Index 0 is the entry meaning nothing
     * chosen, so sub-item lookups use index - 1. The values are saved with
     * MarketDetailActivity.saveViewState and read back in onBind, so they survive activity
     * recreation.
     */
    private int currentColorPosition = 0, currentSizePosition = 0;

    private MarketDetailActivity rootActivity;

    /**
     * Stops a second OTP redeem from being sent while one is in flight. onReceiveOtp sets it, and
     * successRedeem and failureRedeem clear it.
     */
    private boolean isCallingRedeem = false;
    /**
     * Card id and redeem media type are passed unchanged into every redeem request; they default
     * to "" when not given.
     */
    private String cardId = "";
    private String typeRedeemMedia = "";

    /**
     * Shipping values filled by the address dialog's confirm button. They stay null unless that
     * dialog completed, and are copied into market right before the redeem is sent.
     */
    private String shippingAddress;
    private String shippingFirst;
    private String shippingLast;
    private String shippingZipcode;

    public MarketDetailView(Activity mActivity, View view, MarketPlaceDetailModel market,
                            String cardId, String typeRedeemMedia, FragmentManager fragmentManager, boolean isAds) {
        // Binding comes first so that every @BindView field is set before any later method touches
        // a view.
        ButterKnife.bind(this, view);
        // Applies the user's saved locale to the activity, so that every getString below resolves
        // in that language.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        this.mActivity = mActivity;
        this.market = market;
        this.fragmentManager = fragmentManager;
        this.isAds = isAds;
        this.cardId = cardId;
        this.typeRedeemMedia = typeRedeemMedia;
    }

    /**
     * Entry point after construction. It hides the point/like row, logs analytics, restores
     * spinner positions, then builds presenters, widgets and pager. With redeemAuto it skips the
     * button and goes straight to redeemAfterConfirmDialogCondition.
     */
    public void onBind(boolean redeemAuto) {

        if (ValidateUtils.notEmptyOrNull(contentPointLikeSystem)) {
            ViewUtils.gone(contentPointLikeSystem);
        }

        // Agency "14656" logs its own screen name and a category-based event; the others log the
        // generic detail event. Events are posted through DeleyUtils.handler with a delay argument
        // of 1.
        if (market.getAgencyId().equals("14656")) {
            App.trackScreen("Privilege List");
            DeleyUtils.handler(() -> App.trackEvent(String.format("Categories-%1$s", market.getCategoryName()), "View Campaign", String.format("%1$s|%2$s", market.getID(), market.getName())), 1);
        } else {
            App.trackScreen("BZB Campaign Details");
            DeleyUtils.handler(() -> App.trackEvent("BZB Campaign Details", "View Campaign", String.format("%1$s|%2$s", market.getID(), market.getName())), 1);
        }

        // Positions are restored before setupWidget, which reads currentSizePosition to choose the
        // campaign or sub-item price. If the cast or a getter throws, both stay 0.
        try {
            currentColorPosition = ((MarketDetailActivity) mActivity).getSavedCurrentColorPosition();
            currentSizePosition = ((MarketDetailActivity) mActivity).getSavedCurrentSizePosition();
        } catch (Exception ignored) { }

        // init must precede setupWidget, because setupWidget calls
        // presenterUiMarketDetailImp.initialPointBaht and would hit a null presenter otherwise.
        init();
        setupWidget();
        setViewPagerBase();

        if (redeemAuto) {
            autoRedeem();
        }
    }

    /**
     * Creates the three presenters, gives each this view, and only then calls initial(market,
     * cardId), so any callback triggered by initial finds every presenter attached. It also
     * creates a default dialogApp so alerts work before any redeem step replaces it.
     */
    public void init() {
        rootActivity = (MarketDetailActivity) mActivity;
        presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(mActivity);
        redeemActionPresenter = new RedeemActionPresenter(mActivity);
        otpPresenter = new OTPPresenter(mActivity);

        presenterUiMarketDetailImp.init(this);
        redeemActionPresenter.initView(this);
        otpPresenter.initView(this);

        presenterUiMarketDetailImp.initial(market, cardId);

        dialogApp = new DialogApp(mActivity);
    }

    /**
     * Fills all static texts and decides visibility of prices, points, redeem bar and tabs.
     * Several blocks set the same views, so the later block wins: the price block at the
     * agency/price check and the zero-discount check come last on purpose.
     */
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    private void setupWidget() {
        int imgMaxH;

        // Media area height is half of (screen width + 32 dp) for category "24405" and two thirds
        // of it otherwise. Example: a 1080 px screen at density 3 gives 1080 + 96 = 1176, so 588
        // px or 784 px.
        if (market.getCategoryID().equals("24405")) {
            imgMaxH = (ScreenUtils.getScreenWidth(mActivity) + ScreenUtils.dpToPx(32)) / 2;
        } else {
            imgMaxH = (ScreenUtils.getScreenWidth(mActivity) + ScreenUtils.dpToPx(32)) * 2 / 3;
        }

        LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgMaxH);
        contentMedia.setLayoutParams(imgLP);

        textViewAgency.setText(ValidateUtils.value(market.getAgencyName()));

        // Newlines become <br> before HTML parsing, because Html.fromHtml would otherwise collapse
        // them into spaces.
        String detailTxt = KtUtils.replaceNewLineWithBrTag(ValidateUtils.value(market.getDetail()));
        String conditionTxt = KtUtils.replaceNewLineWithBrTag(ValidateUtils.value(market.getCondition()));
        Spanned detail, condition;
        // The two-argument fromHtml exists from API 24; older devices use the deprecated
        // single-argument form with the same legacy parsing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            detail = Html.fromHtml(detailTxt, Html.FROM_HTML_MODE_LEGACY);
            condition = Html.fromHtml(conditionTxt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            detail = Html.fromHtml(detailTxt);
            condition = Html.fromHtml(conditionTxt);
        }

        textViewDetails.setText(detail);
        textViewCondition.setText(condition);
        textViewLocation.setText(ValidateUtils.value(market.getLocation()));
        textViewTitle.setText(ValidateUtils.value(market.getName()));

        // Agency "14656" hides the shop detail card entirely.
        if (market.getAgencyId().equals("14656")) {
            if (contentDetail != null) {
                ViewUtils.gone(contentDetail);
            }
        }

        // For category "24405" or type "9", the detail web view shows a per-campaign image from
        // the media host. It uses a 5 MB app cache in the cache dir so the image can reload
        // offline.
        if (market.getCategoryID().equals("24405") || market.getType().equals("9")) {

            if (webViewDetail != null) {
                final WebSettings settings = webViewDetail.getSettings();
                settings.setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                settings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);
                settings.setJavaScriptEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);

                webView.setInitialScale(1);
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                webView.setScrollbarFadingEnabled(false);

                // Without network, LOAD_CACHE_ELSE_NETWORK serves the cached copy even when it is
                // stale instead of failing.
                if (NetUtil.isNotNetworkAvailable(mActivity)) {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }

                // A transparent background, plus consuming long presses and disabling haptics,
                // keeps the image looking like part of the card with no selection or context menu.
                webViewDetail.setBackgroundColor(0x00000000);
                webViewDetail.setOnLongClickListener(v -> true);
                webViewDetail.setLongClickable(false);
                webViewDetail.setHapticFeedbackEnabled(false);
                settings.setPluginState(WebSettings.PluginState.ON);
                webViewDetail.setWebChromeClient(new WebChromeClient());
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                String url = "https://media.rewards.example/campaign/" + market.getID() + ".jpg";
                webViewDetail.loadUrl(url);

                // Tapping the preview opens the same image URL full screen in WebViewActivity with
                // an empty title.
                imagePreview.setOnClickListener(v -> {
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, ""));
                });

            }

        }

        tvConditionHeader.setText(mActivity.getString(R.string.market_place_detail_conditions));
        tvLocationHeader.setText(mActivity.getString(R.string.market_place_detail_branch));

        // The screen starts with the branch tab open and the condition text collapsed.
        onSetConditionBranch(false);

        // The branch header is hidden when the location is empty, so only the condition tab
        // remains.
        if (ValidateUtils.notEmptyOrNull(market.getLocation())) {
            ViewUtils.visible(tvLocationHeader);
        } else {
            ViewUtils.gone(tvLocationHeader);
        }

        // Agency "14656" always shows a point line built from pointPerUnit truncated to int.
        if (market.getAgencyId().equals("14656")) {

            ViewUtils.visible(textViewPoint);

            // For point type "get" the earn text is built by hand. With more than 1 point,
            // replace("", "") leaves the points word unchanged; with 0 or 1, every "s" is removed
            // from it. Other point types let the plural resource pick wording from the count.
            if (ValidateUtils.value(market.getPointType()).toLowerCase().equals("get")) {
                textViewPoint.setText(
                        mActivity.getResources().getString(R.string.purchase_earn)
                                + " "
                                + FormatterUtils.formatter.format((int) market.getPointPerUnit())
                                + " "
                                + mActivity.getResources().getString(R.string.text_points).replace((int) market.getPointPerUnit() > 1 ? "s" : "", ""));
            } else {
                textViewPoint.setText(mActivity.getResources().getQuantityString(R.plurals.market_list_use_point,
                        (int) market.getPointPerUnit(),
                        FormatterUtils.formatter.format((int) market.getPointPerUnit())
                ));
            }

            // The price is appended as " + price baht" only when pricePerUnit parses above 0. A
            // missing price counts as "0" and hides the view.
            if (Float.valueOf(ValidateUtils.value(market.getPricePerUnit(), "0")) > 0) {
                ViewUtils.visible(textViewPrice);
                textViewPrice.setText(" + " + ValidateUtils.value(market.getPricePerUnit(), "0", true, true) + " " + mActivity.getString(R.string.baht));
            } else {
                ViewUtils.gone(textViewPrice);
            }
        } else {
            // Other agencies always show the price and take price and points from the campaign or
            // from the selected sub-item.
            ViewUtils.visible(textViewPrice);

            String value = "";
            int points = 0;

            // Size position 0 means no size chosen, so the campaign-level price and points apply.
            // Otherwise the chosen color and size entries are read with the placeholder offset of
            // 1.
            if (currentSizePosition == 0) {
                value = market.getPricePerUnit();
                points += (int) market.getPointPerUnit();
            } else {
                value = ValidateUtils.value(market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(spnSize.getSelectedIndex() - 1).getPrice(), 0);
                points += market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(spnSize.getSelectedIndex() - 1).getPoints();
            }


            // The point line appears only when the campaign pointPerUnit is above 0, and the price
            // then gets a " + " prefix as an extra cost. With no points, the price stands alone.
            if (Float.valueOf(ValidateUtils.value(market.getPointPerUnit(), "0")) > 0) {


                if (ValidateUtils.value(market.getPointType()).toLowerCase().equals("get")) {
                    textViewPoint.setText(
                            mActivity.getResources().getString(R.string.purchase_earn)
                                    + " "
                                    + FormatterUtils.formatter.format(points)
                                    + " "
                                    + mActivity.getResources().getString(R.string.text_points).replace(points > 1 ? "s" : "", ""));
                } else {
                    textViewPoint.setText(mActivity.getResources().getQuantityString(R.plurals.market_list_use_point,
                            points,
                            FormatterUtils.formatter.format(points)
                    ));
                }


                ViewUtils.visible(textViewPoint);

                textViewPrice.setText(" + " + ValidateUtils.value(value, "0", true, true) + " " + mActivity.getString(R.string.baht));
            } else {
                ViewUtils.gone(textViewPoint);
                textViewPrice.setText(ValidateUtils.value(value, "0", true, true) + " " + mActivity.getString(R.string.baht));
            }

        }

        // Type "10" hides the point line after all the branches above have set it.
        if (market.getType().equals("10")) {
            ViewUtils.gone(textViewPoint);
        }

        // The normal-price text gets strike-through by OR-ing the flag onto the existing paint
        // flags, which keeps anti-alias and the other flags.
        textViewFullPrice.setText("ปกติ " + ValidateUtils.value(market.getOriginalPrice(), "0", true, true) + ".-");
        textViewFullPrice.setPaintFlags(textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textViewDiscount.setText(ValidateUtils.value(market.getDiscount(), "0", true, true) + "%OFF");
        textViewDetailShopDelivered.setText(Html.fromHtml(market.isDelivered() ? mActivity.getString(R.string.market_place_detail_info_delivery_true) : mActivity.getString(R.string.market_place_detail_info_delivery_false)));

        // Remaining time uses the same units as both timestamps; the expire time is treated as
        // seconds, hence the * 1000 for DateUtils. Any difference below 1 shows the expired text.
        long expireDate = Long.valueOf(market.getExpireDate());
        long remainDate = Long.valueOf(expireDate) - Long.valueOf(market.getCurrentDate());


        if (remainDate < 1) {
            textViewTimeLeft.setText(mActivity.getString(R.string.text_campaign_expire));
        } else {

            String time = DateUtils.getDate(Long.valueOf(market.getExpireDate()) * 1000, 0, "dd MMMM yyyy", LanguageUtils.isThai(mActivity));

            String getRemain = mActivity.getString(R.string.market_place_detail_dialog_expire, time);

            // The label joins the remain text, dayRemain, a day word and the formatted expire
            // date. The day word stays plural only when dayRemain is above 1; for "1" every "s" is
            // removed from it.
            textViewTimeLeft.setText(mActivity.getString(R.string.market_list_txt_remain) + " " +
                    (market.getDayRemain().concat(" " +
                            ((Integer.parseInt(ValidateUtils.value(market.getDayRemain(), "0")) > 1) ?
                                    mActivity.getString(R.string.market_place_detail_days) : mActivity.getString(R.string.market_place_detail_days).replace("s", "")))

                    ) + " - " + getRemain);
        }

        textViewDetailShopTel.setText(market.getAgencyTel() == null ? "" : market.getAgencyTel());
        textViewDetailShopAddress.setText(ValidateUtils.value(market.getAgencyAddress()));

        // A non-null website is wrapped in an anchor so LinkTextView can make it tappable; null
        // clears the text.
        if (market.getAgencyWebsite() != null) {
            String htmlTag = "<a href=\""
                    + market.getAgencyWebsite()
                    + "\">"
                    + market.getAgencyWebsite()
                    + "</a>";
            LinkTextView.setTextViewHTML(mActivity, textViewDetailShopWebsite, htmlTag, market.getAgencyWebsite());
        } else {
            textViewDetailShopWebsite.setText("");
        }

        if (ValidateUtils.value(market.getType()).equals("10")) {
            mActivity.getString(R.string.market_place_detail_txt_related_market_place);
        } else {
            mActivity.getString(R.string.market_place_detail_txt_related_market_place);

            // For every type except "10" this shows the description tab and prices, then asks the
            // presenter for the point/baht mode; its showPoint callback may hide some of these
            // views again.
            lnDescriptionTab.setVisibility(View.VISIBLE);
            setShowPrice(View.VISIBLE);
            textViewFullPrice.setVisibility(View.VISIBLE);
            textViewPrice.setVisibility(View.VISIBLE);

            presenterUiMarketDetailImp.initialPointBaht();
        }

        // Redeemable types (draw, free, deal, buy, survey, survey-install, booking, interface)
        // show the redeem bar, price and discount. EVENTS shows only the description, and any
        // other type hides the tab, redeem bar, price and discount.
        if (ValidateUtils.value(market.getType()).equals(CampaignType.DRAW.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.FREE.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.DEAL.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.BUY.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.SURVEY.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.SURVEY_INSTALL.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.BOOKING.stringVal())
                || ValidateUtils.value(market.getType()).equals(CampaignType.INTERFACE.stringVal())) {

            ViewUtils.visible(lnDescriptionTab);
            ViewUtils.visible(contentRedeem);

            setShowPrice(View.VISIBLE);
            ViewUtils.visible(textViewDiscount);

        } else if (ValidateUtils.value(market.getType()).equals(CampaignType.EVENTS.stringVal())) {

            ViewUtils.visible(lnDescriptionTab);

            ViewUtils.gone(contentRedeem);
            setShowPrice(View.GONE);
            ViewUtils.gone(textViewDiscount);

        } else {

            ViewUtils.gone(lnDescriptionTab);

            ViewUtils.gone(contentRedeem);
            setShowPrice(View.GONE);
            ViewUtils.gone(textViewDiscount);
        }

        // Final word on the price block: it is shown only for agencies other than "14656" whose
        // original and unit prices both parse above 0. Example: "500" and "350" show it; a unit
        // price of "0" hides it whatever the branches above chose.
        if (!market.getAgencyId().equals("14656")
                && ValidateUtils.notEmptyOrNull(market.getOriginalPrice())
                && ValidateUtils.notEmptyOrNull(market.getPricePerUnit())
                && Double.valueOf(market.getOriginalPrice()) > 0
                && Double.valueOf(market.getPricePerUnit()) > 0) {

            setShowPrice(View.VISIBLE);

        } else {
            setShowPrice(View.GONE);
        }

        // A discount of 0 hides the strike-through price and the discount badge even when the
        // price block is visible. A parse failure is only logged and leaves them as they are.
        try {
            if (Double.valueOf(ValidateUtils.value(market.getDiscount(), "0")) == 0) {
                ViewUtils.gone(textViewFullPrice);
                ViewUtils.gone(textViewDiscount);
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        if (!isAds) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                ViewUtils.visible(lnSocialContain);
            } else {
                ViewUtils.gone(lnSocialContain);
            }
        }

        // Tapping the whole condition container toggles the condition tab, just like tapping its
        // header.
        if (containerCondition != null) {
            containerCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSetConditionBranch(!tvConditionHeader.isSelected());
                }
            });
        }
    }

    /**
     * Price, normal price and their container always change visibility together.
     */
    private void setShowPrice(int visibility) {
        textViewPrice.setVisibility(visibility);
        textViewFullPrice.setVisibility(visibility);
        containPrice.setVisibility(visibility);
    }


    /**
     * Calls the check only for its side effects, since the result is not kept. Any exception,
     * including one from a null model, is logged instead of thrown.
     */
    @Override
    public void setExtra(ExtraModel extraModel) {

        try {
            extraModel.ischeckSamsungAccountForRedeem();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }

    }

    /**
     * Sets the button label and background from the button type, optionally shows the code-timeout
     * line, and disables the bar when the screen came from auto-redeem.
     */
    @Override
    public void setTextRedeem(String textRedeem, ViewUiMarketDetailImp$ButtonType buttonType) {
        btnRedeem.setText(textRedeem);


        // For category "24407", a type "8" campaign with a survey or surveyapprove display
        // replaces the label with get-point text for point type "get" and with the use text
        // otherwise.
        if (market.getCategoryID().equals("24407")) {
            if (market.getType() != null) {
                if (market.getInterfaceDisplay() != null) {
                    if (market.getType().equals("8") && (market.getInterfaceDisplay().equals("survey") || market.getInterfaceDisplay().equals("surveyapprove"))) {
                        if (market.getPointType().equals("get")) {
                            btnRedeem.setText(mActivity.getString(R.string.market_place_detail_redeem_get_point));
                        } else {
                            btnRedeem.setText(mActivity.getString(R.string.market_list_txt_use));
                        }
                    }
                }
            }
        }


        // Each listed blocking type switches to the flat background and sets isApply to false,
        // which later hides the timeout line. Pass uses the rounded selector. Any other type keeps
        // the current background.
        boolean isApply = true;
        switch (buttonType) {
            case SAMSUNG_DEVICE:
            case MAX_PER_PERSON:
            case NEXT_REDEEM_DATE:
            case SCAN_CODE:
            case NFC_SCAN_CODE:
            case NFC:
            case SOLD_OUT:
            case NoConditionPass:
            case MEMBER_CARD:
            case RemainingDate:
                isApply = false;
                contentRedeem.setBackgroundResource(R.drawable.noround_primary);
                btnRedeem.setText(textRedeem);
                break;
            case Pass:
                int sdk = android.os.Build.VERSION.SDK_INT;
                Drawable d = mActivity.getResources().getDrawable(R.drawable.selector_round_accent_dark);
                d.mutate();

                // Devices before Jelly Bean only have the deprecated setBackgroundDrawable; both
                // branches apply the same selector drawable.
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    contentRedeem.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.selector_round_accent_dark));
                } else if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentRedeem.setBackground(mActivity.getResources().getDrawable(R.drawable.selector_round_accent_dark));
                }

                contentRedeem.setSelected(true);
                contentRedeem.setSelected(false);
                break;
        }

        // The timeout line appears only when minutesValidAfterUsed is non-empty, not "0" and the
        // button applies; the plural is chosen from its integer value, e.g. "15" gives the many
        // form. In all other cases the line is hidden.
        if (ValidateUtils.notEmptyOrNull(market.getMinutesValidAfterUsed()) && !market.getMinutesValidAfterUsed().equals("0") && isApply) {
            String minute = mActivity.getResources().getQuantityString(
                    R.plurals.minute,
                    Integer.parseInt(ValidateUtils.value(market.getMinutesValidAfterUsed(), "0")));
            btnRedeemDetail.setText(mActivity.getString(R.string.market_place_detail_txt_code_timeout, market.getMinutesValidAfterUsed() + " " + minute));
        } else {
            ViewUtils.gone(btnRedeemDetail);
        }

        // After an auto-redeem the label becomes a fixed message and the bar is disabled.
        // Otherwise it is re-enabled explicitly, so a previous disable does not stick.
        if (((MarketDetailActivity) mActivity).isFromAutoRedeem) {
            btnRedeem.setText("กรุณากดรับสิทธิ์ที่หน้า My Rewards");
            contentRedeem.setEnabled(false);
        } else {
            contentRedeem.setEnabled(true);
        }

    }

    /**
     * Only the comment count is displayed; the category and point arguments are not used here.
     */
    @Override
    public void setComment(String countComment, String categoryId, Integer point) {
        tvComment.setText(countComment);
    }

    /**
     * Shows exactly one of the condition and location texts and keeps the header selection in
     * step. The arrow turns to 180 when the condition is open and to 360, which looks like the
     * start, when closed.
     */
    private void onSetConditionBranch(boolean isCondition) {
        if (imgDropdownCondition != null) {
            imgDropdownCondition.animate().rotation(isCondition ? 180 : 360).start();
        }
        ViewUtils.gone(textViewCondition);
        ViewUtils.gone(textViewLocation);

        if (isCondition) {
            ViewUtils.visible(textViewCondition);
        } else {
            ViewUtils.visible(textViewLocation);
        }

        tvConditionHeader.setSelected(isCondition);
        tvLocationHeader.setSelected(!isCondition);
    }

    /**
     * The condition header toggles between the two tabs; the location header always selects the
     * branch tab.
     */
    @OnClick({R.id.tv_condition_header, R.id.tv_location_header})
    public void onClickSelectCOnditionBranch(View v) {
        switch (v.getId()) {
            case R.id.tv_condition_header:
                onSetConditionBranch(!tvConditionHeader.isSelected());
                break;
            case R.id.tv_location_header:
                onSetConditionBranch(false);
                break;
        }

    }

    /**
     * Toggles the description header's selected state, shows the details only while it is
     * selected, and rotates the arrow to match.
     */
    @OnClick(R.id.tv_description_header)
    public void onSetDetail(View v) {
        tvDescriptionHeader.setSelected(!tvDescriptionHeader.isSelected());
        ViewUtils.gone(textViewDetails);

        if (tvDescriptionHeader.isSelected()) {
            ViewUtils.visible(textViewDetails);
        }
        if (imgDropdownDetail != null) {
            imgDropdownDetail.animate().rotation(tvDescriptionHeader.isSelected() ? 180 : 360).start();
        }
    }

    /**
     * Sets up the image pager only when pictures, pager and indicator all exist, and starts the
     * auto-advance timer.
     */
    private void setViewPagerBase() {
        if (market.getPictures() != null && viewPager != null && indicatorViewPager != null) {
            ArrayList<Picture> imgBanner = market.getPictures();
            // Category "24405" shows only the first picture. A new list is built so the model's
            // own list is not trimmed.
            if (market.getCategoryID().equals("24405")) {
                imgBanner = new ArrayList<>();
                imgBanner.clear();
                imgBanner.add(market.getPictures().get(0));
            }

            // Only type "10" gives the adapter the campaign website; every other type passes null.
            final MarketPlaceDetailImagePagerAdapter imgPagerAdapter =
                    new MarketPlaceDetailImagePagerAdapter(fragmentManager, imgBanner,
                            (market.getType().equals("10") ?
                                    market.getWebsite()
                                    : null
                            ));
            viewPager.setAdapter(imgPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Any page change, manual or automatic, restarts the 3.5 s timer, so a swipe
                    // always gets a full interval before the next advance.
                    cancelTimer();
                    countDownTimer(viewPager);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            indicatorViewPager.setViewPager(viewPager);

            // The dot indicator is shown only when there are at least two images.
            if (ValidateUtils.sizeOf(imgBanner) > 1) {
                ViewUtils.visible(indicatorViewPager);
            } else {
                ViewUtils.gone(indicatorViewPager);
            }

            // The first timer starts 100 ms after setup, on a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(() -> {
                cancelTimer();
                countDownTimer(viewPager);
            }, 100);
        }
    }

    /**
     * Starts a 3500 ms timer whose ticks do nothing. onFinish advances one page, or wraps from the
     * last page to 0; e.g. with 3 pages it goes 0 -> 1 -> 2 -> 0. The page change fires
     * onPageSelected, which starts the next timer, so the loop continues. With one page nothing
     * moves and the loop ends.
     */
    private void countDownTimer(final ViewPager viewPager) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (viewPager != null && viewPager.getAdapter() != null) {
                    if (viewPager.getAdapter().getCount() > 1) {
                        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                            viewPager.setCurrentItem(0, true);
                        } else {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        }
                    }
                }
            }
        }.start();
    }


    /**
     * Safe before the first timer exists; cancelling an already finished timer has no effect.
     */
    private void cancelTimer() {
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }

    /**
     * The presenter's progress hooks are no-ops here; progress is shown through rootActivity's
     * dialog calls in this class instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCalculatePoint() {

    }

    /**
     * Styles the spinners, wires color, size and quantity controls, and shows the input row only
     * when enable is true. It returns early if either spinner is not bound.
     */
    @Override
    public void setupWidgetSpinner(boolean enable) {
        if (spnColor == null || spnSize == null) {
            return;
        }

        spnSize.setBackground(0);
        spnColor.setBackground(0);

        spnSize.setArrowDrawable(R.drawable.bg_transparent);
        spnColor.setArrowDrawable(R.drawable.bg_transparent);

        edtQuantity.setLongClickable(false);

        contentInput.setVisibility(enable ? View.VISIBLE : View.GONE);
        // The size spinner stays disabled until a real color is chosen, because sizes depend on
        // the color entry.
        if (currentColorPosition == 0)
            spnSize.setEnabled(false);
        // A changed color resets the size to 0; reselecting the same color keeps the size. Both
        // positions are saved to the activity on every selection.
        spnColor.setOnItemSelectedListener((view, position, id, item) -> {

            if (currentColorPosition != position) {
                currentColorPosition = position;
                currentSizePosition = 0;
            }

            ((MarketDetailActivity) mActivity).saveViewState(currentColorPosition, currentSizePosition);


            //Note Calculate Points when first select
            int points = 0;
            int price = 0;
            try {
                points = (int) market.getPointPerUnit();
                price = (int) Double.parseDouble(market.getPricePerUnit());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (points > 0) {
                if (ValidateUtils.value(market.getPointType()).toLowerCase().equals("get")) {
                    textViewPoint.setText(
                            mActivity.getString(R.string.purchase_earn)
                                    + " "
                                    + FormatterUtils.formatter.format(price)
                                    + " "
                                    + mActivity.getResources().getString(R.string.text_points).replace(points > 1 ? "s" : "", ""));
                } else {
                    textViewPoint.setText(mActivity.getResources().getQuantityString(R.plurals.market_list_use_point,
                            points,
                            FormatterUtils.formatter.format(points)
                    ));
                }


                ViewUtils.visible(textViewPoint);
                textViewPrice.setText(" + " + ValidateUtils.value(FormatterUtils.formatter.format(price), "0", true, true) + " " + mActivity.getString(R.string.baht));
            } else {
                ViewUtils.gone(textViewPoint);
                textViewPrice.setText(ValidateUtils.value(FormatterUtils.formatter.format(price), "0", true, true) + " " + mActivity.getString(R.string.baht));
            }
            //End of Note Calculate Points


            if (position == 0) {
                spnSize.setSelectedIndex(position);
                spnSize.setEnabled(false);
            } else {
                spnSize.setEnabled(true);
                presenterUiMarketDetailImp.selectColor(position);
            }
        });

        // Size selection stores the new position and shows either the campaign original price
        // (size 0) or the chosen sub-item's price and points.
        spnSize.setOnItemSelectedListener((view, position, id, item) -> {
            currentSizePosition = position;

            ((MarketDetailActivity) mActivity).saveViewState(currentColorPosition, position);

            if (position == 0) {
                // With no size chosen, the campaign original price is displayed, with " + " only
                // when the campaign has points.
                if (market.getPointPerUnit() > 0) {
                    if (ValidateUtils.value(market.getPointType()).toLowerCase().equals("get")) {
                        textViewPoint.setText(
                                mActivity.getString(R.string.purchase_earn)
                                        + " "
                                        + FormatterUtils.formatter.format(Double.parseDouble(market.getOriginalPrice()))
                                        + " "
                                        + mActivity.getResources().getString(R.string.text_points)
                                        .replace(market.getPointPerUnit() > 1 ? "s" : "", ""));
                    } else {
                        textViewPoint.setText(mActivity.getResources().getQuantityString(R.plurals.market_list_use_point,
                                (int) market.getPointPerUnit(),
                                FormatterUtils.formatter.format((int) market.getPointPerUnit())
                        ));
                    }


                    ViewUtils.visible(textViewPoint);
                    textViewPrice.setText(" + " + ValidateUtils.value(FormatterUtils.formatter.format(Double.parseDouble(market.getOriginalPrice())), "0", true, true) + " " + mActivity.getString(R.string.baht));
                } else {
                    ViewUtils.gone(textViewPoint);
                    textViewPrice.setText(ValidateUtils.value(FormatterUtils.formatter.format(Double.parseDouble(market.getOriginalPrice())), "0", true, true) + " " + mActivity.getString(R.string.baht));
                }
            } else {
                // The lookup subtracts 1 from both indexes for the placeholder entries; color
                // index 2 and size index 1 read styles[1].subitems[0].
                int price = market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(spnSize.getSelectedIndex() - 1).getPrice();
                int points = market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(spnSize.getSelectedIndex() - 1).getPoints();

                if (points > 0) {


                    if (ValidateUtils.value(market.getPointType()).toLowerCase().equals("get")) {
                        textViewPoint.setText(
                                mActivity.getResources().getString(R.string.purchase_earn)
                                        + " "
                                        + FormatterUtils.formatter.format(price)
                                        + " "
                                        + mActivity.getResources().getString(R.string.text_points)
                                        .replace(points > 1 ? "s" : "", ""));
                    } else {
                        textViewPoint.setText(mActivity.getResources().getQuantityString(R.plurals.market_list_use_point,
                                price,
                                FormatterUtils.formatter.format(points)
                        ));
                    }


                    ViewUtils.visible(textViewPoint);
                    textViewPrice.setText(" + " + ValidateUtils.value(price, "0", true, true) + " " + mActivity.getString(R.string.baht));
                } else {
                    ViewUtils.gone(textViewPoint);
                    textViewPrice.setText(ValidateUtils.value(price, "0", true, true) + " " + mActivity.getString(R.string.baht));
                }

            }
        });

        //plus
        imageViewPlus.setOnClickListener((View v) -> {
            // The text is parsed through Double so "3.0" also works. It increments only while
            // below the campaign quantity; e.g. at "5" with a quantity of "5" it stays 5.
            int quantity = Double.valueOf(ValidateUtils.value(edtQuantity.getText(), "0")).intValue();
            if (quantity < Double.valueOf(ValidateUtils.value(market.getQuantity(), "0"))) {
                quantity += 1;
            }
            edtQuantity.setText(quantity + "");
        });

        //minus
        imageViewMinus.setOnClickListener(v -> {
            // Decrements but never goes below 0.
            int quantity = Integer.valueOf(ValidateUtils.value(edtQuantity.getText(), "0"));
            if (quantity > 0) {
                quantity -= 1;
            }
            edtQuantity.setText(quantity + "");
        });
    }

    /**
     * Loads the color entries and reselects the saved position only when it is in range; a saved 3
     * with 3 items (valid 0 to 2) is skipped. The position is also passed to selectColor, as a
     * user pick would be.
     */
    @Override
    public void setSpinnerColor(List<String> items) {

        if (spnColor == null || spnSize == null) {
            return;
        }

        spnColor.setItems(items);

        if (currentColorPosition < items.size()) {
            spnColor.setSelectedIndex(currentColorPosition);
            presenterUiMarketDetailImp.selectColor(currentColorPosition);
        }
    }

    /**
     * Loads the size entries and restores the saved size position when it fits in the list.
     */
    @Override
    public void setSpinnerSize(List<String> items) {

        if (spnColor == null || spnSize == null) {
            return;
        }

        spnSize.setItems(items);

        if (currentSizePosition < items.size()) {
            spnSize.setSelectedIndex(currentSizePosition);
        }
    }


    /**
     * Starts the phone-OTP login used after a 409/"1201" redeem failure. The mobile number goes to
     * requestOTP together with the app id string and the Android ID, and each validation callback
     * shows the matching alert.
     */
    private void authOTP() {
        dialogApp = new DialogApp(mActivity, false, false);
        dialogInputMobileApp = new DialogInputMobileApp(mActivity);
        dialogInputMobileApp.showDialog();
        dialogInputMobileApp.setCallback(new DialogInputMobileApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String mobileNumber) {
                rootActivity.showProgressDialog();
                otpPresenter.requestOTP("https://api.rewards.example/", mActivity.getString(R.string.facebook_app_id), new DeviceHelper(mActivity).getAndroidID(), mobileNumber);
            }

            @Override
            public void ValidateMobileNumberInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberInputEmpty() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_input_empty, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberFormat() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ClickNegative() {

            }
        });
    }


    /**
     * The OTP presenter's format alerts only hide the progress dialog; the input dialogs show
     * their own validation messages.
     */
    @Override
    public void alertFormatOTP() {
        rootActivity.hideProgressDialog();
    }

    @Override
    public void alertFormatMobileNumber() {
        rootActivity.hideProgressDialog();
    }

    @Override
    public void alertInvalidMobileNumber() {
        rootActivity.hideProgressDialog();
    }

    /**
     * After the OTP is sent, opens the code-entry dialog with the mobile number and reference
     * code. Confirm sends the pin, and resend repeats requestOTP for the same number.
     */
    @Override
    public void successOTP(ResponseModel responseModel, final ResOTPModel resOTPModel, final String mobile) {
        rootActivity.hideProgressDialog();
        dialogInputOTPApp = new DialogInputOTPApp(mActivity, mobile, resOTPModel.getRefcode());
        dialogInputOTPApp.showDialog();
        dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String pin) {
                rootActivity.showProgressDialog();
                otpPresenter.confirmOTP("https://api.rewards.example/", resOTPModel, pin, mobile, UserPref.Get.tokenBuzz());
            }

            @Override
            public void ClickResendOTP() {
                otpPresenter.requestOTP("https://api.rewards.example/", mActivity.getString(R.string.facebook_app_id), new DeviceHelper(mActivity).getAndroidID(), mobile);
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_otp_format, R.string.alert_text_close);
            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), mActivity.getString(R.string.change_mobile_number_alert_otp_expire), mActivity.getString(R.string.alert_text_close), null);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ClickNegative() {

            }
        });
    }

    /**
     * Shows the server's error message from the response.
     */
    @Override
    public void showFailureOTP(ResponseModel responseModel) {
        rootActivity.hideProgressDialog();
        dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), responseModel.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close));
    }

    /**
     * Stores the returned wallet and user tokens and the user level, then retries the redeem
     * through callServiceRedeem. This closes the loop that failureRedeem opened with authOTP.
     */
    @Override
    public void successConfirmOTP(ResponseModel responseModel, ConfirmOTPModel confirmOTPModel) {
        rootActivity.hideProgressDialog();
        dialogInputOTPApp.getDialog().dismiss();
        UserPref.Put.tokenWallet(confirmOTPModel.getEwallet_token());
        UserPref.Put.tokenBuzz(confirmOTPModel.getToken());
        UserPref.Get.login().setUserLevel(confirmOTPModel.getUserLevel());
        callServiceRedeem();
    }

    @Override
    public void showFailureConfirmOTP(ResponseModel responseModel) {
        rootActivity.hideProgressDialog();
        dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), responseModel.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close));
    }


    /**
     * Redeem tap. The checks run in order: device, network, the website shortcut for category
     * "24405", login, then the presenter redeem with the raw spinner indexes and quantity text.
     */
    @OnClick(R.id.content_redeem)
    public void onClickRedeem() {
        //emulator
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
            // When the version note requires a real device, taps on an emulator are ignored with
            // no message.
            if (!DeviceUtils.isRealDevice()) {
                return;
            }
        }

        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }

        if (market.getCategoryID().equals("24405")) {
            if (ValidateUtils.notEmptyOrNull(market.getWebsite())) {
                try {
                    String url = market.getWebsite();
                    if (!url.startsWith("https://") && !url.startsWith("http://")) {
                        url = "https://" + url;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mActivity.startActivity(i);
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }

                return;
            }
        }

        // A fresh non-cancelable dialog is used for this tap's alerts.
        dialogApp = new DialogApp(mActivity, false, false);

        // Without a user token the tap ends in a login prompt; request code 102 lets the activity
        // tell a redeem login from a social one.
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {
                    ((MarketDetailActivity) mActivity).loginApp(102);
                }

                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
            return;
        }

        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
            return;
        }

        // Indexes include the placeholder 0, and the quantity stays "0" when the field is not
        // bound; validation of them is left to the presenter.
        int colorIndex = spnColor.getSelectedIndex();
        int sizeIndex = spnSize.getSelectedIndex();
        String quantity = "0";

        if (edtQuantity != null) {
            quantity = edtQuantity.getText().toString();
        }

        // Survey-type interface campaigns and agency "14656" log different click events; other
        // campaigns log none.
        if (market.getType() != null && market.getInterfaceDisplay() != null
                && market.getType().equals("8") && (market.getInterfaceDisplay().equals("survey") || market.getInterfaceDisplay().equals("surveyapprove"))) {
            App.trackEvent("Activity", "Click Redeem Activity", String.format("%1$s|%2$s", market.getID(), market.getName()));
        } else if (market.getAgencyId().equals("14656")) {
            App.trackEvent(String.format("Categories-%1$s", market.getCategoryName()), "Click Redeem Privilege", String.format("%1$s|%2$s", market.getID(), market.getName()));
        }

        presenterUiMarketDetailImp.redeem(market, colorIndex, sizeIndex, quantity);
    }

    /**
     * Maps each redeem rejection to a non-cancelable alert; NonLogin also offers the login screen
     * with request code 102. Any type not listed shows nothing.
     */
    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp$RedeemType type) {
        dialogApp = new DialogApp(mActivity, false, false);
        switch (type) {
            case NonLogin:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {
                        ((MarketDetailActivity) mActivity).loginApp(102);
                    }

                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });

                break;
            case PointNotEnough:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_point_not_enough), mActivity.getString(R.string.alert_text_close));
                break;
            case RemainingDate:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.text_campaign_expire), mActivity.getString(R.string.alert_text_close));
                break;
            case SoldOut:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.market_place_detail_error_soldout), mActivity.getString(R.string.alert_text_close));
                break;
            case InvalidQty:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_input_quantity), mActivity.getString(R.string.alert_text_close));
                break;
            case SelectColor:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_color), mActivity.getString(R.string.alert_text_close));
                break;
            case SelectSize:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_size), mActivity.getString(R.string.alert_text_close));
                break;
        }
    }

    /**
     * ProfileNoFill sends the user to the profile screen. AddressDialog collects the shipping
     * details, and each validation callback shows its own alert.
     */
    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp$RedeemDeliveryActionType actionType) {

        switch (actionType) {
            case ProfileNoFill:
                mActivity.startActivity(new Intent(mActivity, ProfileActivity.class));
                break;

            case AddressDialog:

                new DialogShippingAddressApp(mActivity, false, false).showAlertDialogShippingAddress(mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm), UserPref.Get.profile(), new DialogShippingAddressApp.ShippingAddressDialogCallback() {
                    @Override
                    public void RequireFirstName() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireLastName() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidFirstName() {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);

                    }

                    @Override
                    public void InvalidLastName() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireZipCode() {


                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidZipCode() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireShippingAddress() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireInternet() {

                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }

                    @Override
                    public void ClickPositive(String firstName, String lastName, String address
                            , ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province,
                                              String zipCode, ProfileModel profileModel) {

                        // Builds the address text from the entered address and the sub-district,
                        // district and province names in English or Thai, following the app
                        // language. All values are stored before showCondition, so the later
                        // redeem includes them.
                        shippingAddress = mActivity.getString(R.string.text_shipping_address, address
                                , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh())
                                , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh())
                                , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh()));

                        shippingZipcode = zipCode;
                        shippingFirst = firstName;
                        shippingLast = lastName;

                        presenterUiMarketDetailImp.showCondition(market);
                    }

                    @Override
                    public void ClickNegative() {

                    }
                });
                break;
        }


    }

    /**
     * Opens the interface web page for the given type. Type "8" campaigns that need an OTP defer
     * opening until the OTP arrives.
     */
    @Override
    public void openWebsite(String interfaceUrl, PresenterUiMarketDetailImp.WebType webType) {
        rootActivity.hideProgressDialog();
        switch (webType) {
            case Type8Survey:
                // When OTP is required, the URL and type are kept and a notification OTP is
                // requested; onReceiveOtp later opens the rebuilt URL.
                if (market.getOtp() == 1) {

                    tmpInterfaceUrl = interfaceUrl;
                    tmpWebType = webType;

                    callServiceNotification();
                } else {
                    // Request code 10 lets the activity receive the survey result.
                    mActivity.startActivityForResult(WebViewActivity.createIntent(mActivity, interfaceUrl, market, market.getName(), webType), 10);
                }
                break;
            case Type8Web:
                if (market.getOtp() == 1) {

                    tmpInterfaceUrl = interfaceUrl;
                    tmpWebType = webType;

                    callServiceNotification();
                } else {
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, interfaceUrl, market, mActivity.getString(R.string.header_web_type_8_web), webType));
                }
                break;
            // Saves the spinner positions before leaving, so the detail screen restores them when
            // it is shown again.
            case Type3Buy:
                ((MarketDetailActivity) mActivity).saveViewState(currentColorPosition, currentSizePosition);
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, interfaceUrl, market, mActivity.getString(R.string.header_web_type_3), webType));
                break;
        }
    }

    @Override
    public void openWebsiteType7(String interfaceUrl, MarketPlaceDetailModel marketPlaceDetailModel) {
        mActivity.startActivity(WebViewActivity.createIntent(mActivity, interfaceUrl, marketPlaceDetailModel, mActivity.getString(R.string.header_web_type_7), PresenterUiMarketDetailImp.WebType.Type7Register));

    }

    /**
     * Shows the terms dialog. Confirm goes on to redeemAfterConfirmDialogCondition, optionally
     * after validating a promo code for type "2" campaigns.
     */
    @Override
    public void showDialogCondition(MarketPlaceDetailModel model, ViewUiMarketDetailImp$CampaignType campaignType) {

        final DialogConditionApp dialogConditionApp = new DialogConditionApp(mActivity, false, false);

        if (ValidateUtils.value(model.getType()).equalsIgnoreCase("2")) {
            dialogConditionApp.setShowPromoCode(true);
        }
        dialogConditionApp.showConditionDialog(model, mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm), new DialogConditionApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                if (model.getAgencyId().equals("14656")) {
                    App.trackEvent(String.format("Categories-%1$s", model.getCategoryName()), "Click Cancel Privilege", String.format("%1$s|%2$s", model.getID(), model.getName()));
                }
                // Cancel releases the orientation lock that ScreenOrientation set while the dialog
                // was open.
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void ClickPositive() {

                // Confirm checks the network again, because it may have dropped while the dialog
                // was open; no request is sent offline.
                if (NetUtil.isNotNetworkAvailable(mActivity)) {
                    dialogApp = new DialogApp(mActivity, false, false);
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }

                if (model.getAgencyId().equals("14656")) {
                    App.trackEvent(String.format("Categories-%1$s", model.getCategoryName()), "Click Confirm Privilege", String.format("%1$s|%2$s", model.getID(), model.getName()));
                }

                rootActivity.showProgressDialog();
                presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(model);
            }

            @Override
            public void UsePromoCodeBeforeRedeem(String promoCode) {

                rootActivity.showProgressDialog();
                ModulePromoCode.usePromoCode(mActivity, promoCode, new ModulePromoCode.UsePromoCodeCallback() {
                    @Override
                    public void onSuccess(ResponseModel responseModel, ValidatedPromoCodeModel promoCodeModel) {
                        rootActivity.hideProgressDialog();

                        // Only an explicit true success redeems. The condition dialog is dismissed
                        // after the redeem call starts, and a null or false result shows the
                        // already-used alert.
                        if (promoCodeModel != null && promoCodeModel.getSuccess() != null && promoCodeModel.getSuccess()) {

                            rootActivity.showProgressDialog();
                            presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(model);
                            dialogConditionApp.dismiss();

                        } else {
                            dialogApp = new DialogApp(mActivity, false, false);
                            dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_condition_alert_used_promo_code, R.string.alert_text_close);
                        }
                    }

                    @Override
                    public void onFailure(ResponseModel responseModel) {
                        rootActivity.hideProgressDialog();
                        dialogApp = new DialogApp(mActivity, false, false);
                        try {
                            // Only code "409" with id "2048" counts as an already-used code; any
                            // other error, or an exception while reading it, shows the format
                            // alert.
                            if (!responseModel.getError().getError().getCode().equals("409")
                                    || !responseModel.getError().getError().getId().equals("2048")) {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_condition_alert_promo_code_format, R.string.alert_text_close);
                            } else {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_condition_alert_used_promo_code, R.string.alert_text_close);
                            }
                        } catch (Exception ignored) {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_condition_alert_promo_code_format, R.string.alert_text_close);
                        }

                    }
                });
            }

            @Override
            public void ScreenOrientation() {

                // Locks the current orientation while the dialog is open, so a rotation does not
                // recreate the activity under it.
                if (ScreenUtils.isPortrait(mActivity)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                }
            }
        });
    }

    /**
     * Requests an OTP delivered as a push notification to this device's Firebase instance token,
     * on the REDEEM channel. Only the reference code comes back here; the OTP itself arrives later
     * through onReceiveOtp. The Kotlin callback must return Unit.INSTANCE.
     */
    private void callServiceNotification() {
        ApiNotificationOtp.requestNotificationOtp(mActivity,
                "https://api.rewards.example/",
                Channel.REDEEM,
                "",
                ValidateUtils.value(FirebaseInstanceId.getInstance().getToken())
                , (success, responseModel, notificationOtpResponseModel) -> {
                    if (success && responseModel != null) {
                        refCode = responseModel.getRefcode();
                    } else {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.text_alert_general_error, R.string.alert_text_close);
                    }

                    return Unit.INSTANCE;
                });
    }

    /**
     * Handles an OTP delivered by notification. Type "8" rebuilds and opens the stored interface
     * URL. Other types send the OTP redeem once, and an empty OTP or a redeem still in flight is
     * ignored.
     */
    public void onReceiveOtp(String otp) {

        if (market.getType().equals("8")) {
            openWebsiteForInterfaceWithOtp(otp);
        } else {
            if (ValidateUtils.notEmptyOrNull(otp) && !(isCallingRedeem)) {
                isCallingRedeem = true;
                callServiceRedeemWithOtp(otp);
            }
        }
    }


    /**
     * Types "5" and "6" unlock the orientation and go through the permission-gated install or
     * video path. All other types prepare the result dialog and send the redeem.
     */
    @Override
    public void callServiceRedeem() {

        if (market.getType().equals("5") || market.getType().equals("6")) {

            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            checkWifi();

        } else {

            prepareAfterRedeemDialog();
        }

    }

    /**
     * Creates the result dialog before sending, because successRedeem shows the instance built
     * here using the same campaign checks. It then copies the shipping data into market and sends
     * the redeem directly, or waits for a notification OTP when getOtp() is 1.
     */
    private void prepareAfterRedeemDialog() {

        if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {

            deliveryOrDrawApp = new DialogDeliveryOrDrawApp(mActivity, true, false);
            deliveryOrDrawApp.setCallback(new DialogDeliveryOrDrawApp.AlertDialogCallback() {
                @Override
                public void ClickNegative() {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

                @Override
                public void ScreenOrientation() {

                    if (ScreenUtils.isPortrait(mActivity)) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    } else {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    }

                }
            });

        } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {

            // point-earning interface campaigns show no result dialog

        } else {

            showCodeApp = new DialogShowCodeApp(mActivity, true, false);
            showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
                @Override
                public void ClickNegative() {

                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

                @Override
                public void ScreenOrientation() {

                    if (ScreenUtils.isPortrait(mActivity)) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    } else {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    }

                }
            });
            showCodeApp.setDataDialog(market);

        }

        // Copies the shipping values into the model the presenter sends; they are null when no
        // address dialog ran.
        market.setShippingZipcode(shippingZipcode);
        market.setShippingAddress(shippingAddress);

        if (market.getOtp() == 1) {
            callServiceNotification();
        } else {
            callServiceRedeemWithoutOtp();
        }

    }

    /**
     * Sends the redeem as multipart form data with the OTP and the stored refCode; "info5" carries
     * the saved account id only when one exists.
     */
    private void callServiceRedeemWithOtp(String otp) {

        HttpParams httpParams = new HttpParams();

        if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
            httpParams.addPart("info5", Pref.get.userSamsungAccountId());
        }
        httpParams.addPart("otp", otp);
        httpParams.addPart("refcode", refCode);


        redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/",
                UserPref.Get.tokenBuzz(),
                market, "", shippingFirst, shippingLast, cardId, typeRedeemMedia, httpParams);
    }

    /**
     * The same request without OTP fields, used when the campaign needs no OTP.
     */
    private void callServiceRedeemWithoutOtp() {

        HttpParams httpParams = new HttpParams();

        if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
            httpParams.addPart("info5", Pref.get.userSamsungAccountId());
        }

        redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/",
                UserPref.Get.tokenBuzz(),
                market, "", shippingFirst, shippingLast, cardId, typeRedeemMedia, httpParams);
    }

    /**
     * Inserts the OTP before any return_url parameter. Example: "...?a=1&return_url=r" becomes
     * "...?a=1&notiotp=OTP&notirefcode=REF&return_url=r". The substring up to index - 1 drops the
     * separator before return_url. Without return_url the result ends with a bare "&".
     */
    private void openWebsiteForInterfaceWithOtp(String otp) {
        if (tmpInterfaceUrl != null) {
            String replaceUrl = tmpInterfaceUrl;
            String subUrl = replaceUrl,
                    subUrlReturn = "";

            if (replaceUrl.contains("return_url")) {
                int index = replaceUrl.indexOf("return_url");
                int length = replaceUrl.length();
                subUrlReturn = replaceUrl.substring(index, length);
                subUrl = replaceUrl.substring(0, index - 1);
            }

            String subTmpInterface = subUrl + "&notiotp="
                    + otp + "&notirefcode="
                    + refCode + "&" +
                    subUrlReturn;

            if (tmpWebType == PresenterUiMarketDetailImp.WebType.Type8Web) {

                mActivity.startActivity(WebViewActivity.createIntent(mActivity, subTmpInterface, market, mActivity.getString(R.string.header_web_type_8_web), tmpWebType));
            } else if (tmpWebType == PresenterUiMarketDetailImp.WebType.Type8Survey) {
                mActivity.startActivityForResult(WebViewActivity.createIntent(mActivity, subTmpInterface, market, market.getName(), tmpWebType), 10);
            }
        }
    }

    /**
     * Clears the in-flight flag, fills and shows the dialog prepared before the request, refreshes
     * points, blinks any earned badges, shows a points toast, and asks the activity to reload the
     * campaign.
     */
    @Override
    public void successRedeem(ResponseModel responseModel, ConfirmOnDialogRedeemModel dialogRedeemModel) {

        isCallingRedeem = false;
        rootActivity.hideProgressDialog();

        // This must match the check in prepareAfterRedeemDialog, so the dialog shown here is the
        // one created there.
        if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {

            deliveryOrDrawApp.showDialog(mActivity.getString(R.string.alert_text_close), market);
            deliveryOrDrawApp.setDataDialog(market, dialogRedeemModel);

            updatePoint();

        } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {

            // point-earning interface campaigns show no result dialog

        } else {

            showCodeApp.showDialog(mActivity.getString(R.string.alert_text_close));
            showCodeApp.setDataDialog(market, dialogRedeemModel);
            updatePoint();

        }

        // Every badge in the response's reward block is passed to the activity to blink, one call
        // per badge.
        if (ValidateUtils.notEmptyOrNull(dialogRedeemModel.getBuzzebees())) {
            if (ValidateUtils.sizeOf(dialogRedeemModel.getBuzzebees().getBadges()) > 0) {
                for (int i = 0; i < ValidateUtils.sizeOf(dialogRedeemModel.getBuzzebees().getBadges()); i++) {
                    ((MarketDetailActivity) mActivity).blinkBadge(dialogRedeemModel.getBuzzebees().getBadges().get(i));
                }
            }
        }

        // The points toast is posted through DeleyUtils.handler and appears only for a positive
        // points value in the response.
        DeleyUtils.handler(() -> {
            if (ValidateUtils.notEmptyOrNull(dialogRedeemModel)) {
                if (ValidateUtils.notEmptyOrNull(dialogRedeemModel.getBuzzebees())) {
                    if (ValidateUtils.notEmptyOrNull(dialogRedeemModel.getBuzzebees().getPoints())) {

                        if (dialogRedeemModel.getBuzzebees().getPoints() > 0) {
                            new DialogBlinkApp(mActivity, false, false).showAlertDialogToast(mActivity, dialogRedeemModel.getBuzzebees().getPoints());
                        }
                    }
                }
            }
        }, 1);

        ((MarketDetailActivity) mActivity).callService(false);
    }

    /**
     * Clears the in-flight flag. Code 409 with id "1201" closes the prepared result dialog and
     * starts the OTP login. Id "1302" shows the not-enough-points alert, and anything else shows
     * the message ErrorAction builds from the result and code.
     */
    @Override
    public void failureRedeem(ResponseModel responseModel) {
        isCallingRedeem = false;
        rootActivity.hideProgressDialog();
        if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1201")) {

            if (deliveryOrDrawApp != null && deliveryOrDrawApp.getDialog() != null) {
                deliveryOrDrawApp.getDialog().dismiss();
            } else if (showCodeApp != null && showCodeApp.getDialog() != null) {
                showCodeApp.getDialog().dismiss();
            }

            authOTP();

        } else if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1302")) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_point_not_enough), mActivity.getString(R.string.alert_text_close));
        } else {
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), mActivity.getString(R.string.alert_text_close));
        }
    }

    /**
     * Asks for GET_ACCOUNTS and sends the install redeem with the first Google account name, or
     * with an empty name when the permission is missing, no account exists or setup throws.
     */
    private void doActionInstall() {

        // A one-element array lets the anonymous callback write the name back.
        final String[] accountName = {""};
        final AccountManager manager = AccountManager.get(mActivity);
        try {

            RxPermissionUtils.Builder rxPermission = new RxPermissionUtils.Builder();

            rxPermission.with(mActivity);
            rxPermission.permissions(
                    Manifest.permission.GET_ACCOUNTS
            );
            rxPermission.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean granted) {
                    super.isGranted(granted);

                    if (granted) {
                        // Even with the callback reporting granted, the platform permission is
                        // checked again before the account list is read.
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.GET_ACCOUNTS)
                                != PackageManager.PERMISSION_GRANTED) {
                            sendRedeemInstall(accountName[0]);
                            return;
                        }

                        Account[] accounts = manager.getAccountsByType("com.google");
                        if (accounts.length > 0) {
                            Account account = accounts[0];
                            accountName[0] = account.name.toString();
                        }
                    }
                    sendRedeemInstall(accountName[0]);

                }
            });
            rxPermission.build();

        } catch (Exception e) {
            e.printStackTrace();
            sendRedeemInstall("");
        }

    }

    /**
     * Shows progress and sends the install redeem with the app name, account name and campaign id;
     * the answer arrives in successRedeemInstall.
     */
    private void sendRedeemInstall(String accountName) {
        rootActivity.showProgressDialog();
        redeemActionPresenter.callServiceRedeemInstall(
                "https://api.rewards.example/",
                UserPref.Get.tokenBuzz(),
                mActivity.getString(R.string.app_name),
                accountName,
                market.getID());
    }

    /**
     * On code 200, parses the updated points from the result, stores them in the cached profile
     * and shows the earned points. Parse errors are logged. The install deep link is opened
     * afterwards whatever the outcome.
     */
    @Override
    public void successRedeemInstall(ResponseModel responseModel) {

        rootActivity.hideProgressDialog();

        if (responseModel.getCode() == 200) {
            try {
                BuzzeBeesPointModel model = new Gson().fromJson(responseModel.getResult(), BuzzeBeesPointModel.class);
                if (model != null) {
                    if (model.getUpdated_points() != null) {
                        UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(model.getUpdated_points().getPoints()));

                        new DialogBlinkApp(mActivity, false, false).showAlertDialog(model.getPoints());

                        ((MainActivity) mActivity).onResume();
                    }
                }
            } catch (Exception e) {
                Logg.e("BuzzeBeesPointModel Exception:= " + e);
            }
        }

        if (strLink != null && !strLink.equals("")) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
        }
    }

    /**
     * Skips the condition dialog and goes straight to the post-confirm redeem step for the current
     * campaign.
     */
    private void autoRedeem() {
        presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
    }

    /**
     * Like, share and comment all require login; without a token the prompt uses request code 103
     * instead of the redeem code 102.
     */
    @OnClick({R.id.lnLikeContain, R.id.btnShare, R.id.lnCommentContain})
    public void onClickSocial(View v) {

        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {
                    ((MarketDetailActivity) mActivity).loginApp(103);
                }

                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
            return;
        }

        switch (v.getId()) {
            case R.id.lnLikeContain:

                if (market.getAgencyId().equals("14656")) {
                    App.trackEvent(String.format("Categories-%1$s", market.getCategoryName()), "Click Like", String.format("%1$s|%2$s", market.getID(), market.getName()));
                }

                presenterUiMarketDetailImp.clickLike();
                break;
            case R.id.btnShare:
                shareCampaign("privilege");
                break;
            case R.id.lnCommentContain:
                if (market.getID() != null)
                    mActivity.startActivity(RequestHelpActivity.createIntent(mActivity, ValidateUtils.value(market.getID())));
                break;
        }
    }

    /**
     * Builds the share page link from the campaign id and page name and opens the system share
     * chooser. The clearing callback is scheduled before the flag is set, so the flag drops after
     * that delay and repeated taps in between are ignored.
     */
    public void shareCampaign(String page) {
        if (layoutDelay) {
            return;
        }

        DeleyUtils.handler(() -> layoutDelay = false, 2);

        String link = String.format(
                "https://share.rewards.example/seg/share.aspx?appname=seg&id=%s&page=%s", market.getID(), page);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, link);
        share.setType("text/plain");
        mActivity.startActivity(Intent.createChooser(share, mActivity.getString(R.string.facebook_share)));
        layoutDelay = true;
    }

    /**
     * Updates the like icon and count. A non-empty message means points were earned, so the earned
     * points are shown and the toolbar and point balance refreshed.
     */
    @Override
    public void setLike(String totalLike, boolean isLike, String message, Integer point) {

        btnLike.setImageDrawable(ContextCompat.getDrawable(mActivity, isLike ? R.drawable.ic_liked : R.drawable.ic_like));
        tvLike.setText(totalLike + "");

        if (ValidateUtils.notEmptyOrNull(message)) {
            new DialogBlinkApp(mActivity, false, false).showAlertDialog(point);
            rootActivity.getToolbarDetailUtils().setPoints();
            updatePoint();
        }
    }

    /**
     * Same reward handling as a like: a non-empty message shows the earned points and refreshes
     * the balances.
     */
    @Override
    public void shareSuccess(String message, Integer point) {

        if (ValidateUtils.notEmptyOrNull(message)) {
            new DialogBlinkApp(mActivity, false, false).showAlertDialog(point);
            rootActivity.getToolbarDetailUtils().setPoints();
            updatePoint();
        }
    }

    /**
     * Refreshes only the point balance; when the point callback fires, the toolbar value is
     * redrawn and the other callbacks do nothing.
     */
    private void updatePoint() {
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, true, false, new ResumeUtils.CallbackCount() {
            @Override
            public void point() {
                rootActivity.getToolbarDetailUtils().setPoints();
            }

            @Override
            public void cart() {

            }

            @Override
            public void dashboard(boolean b) {

            }

            @Override
            public void profile(boolean b, ResponseModel responseModel) {

            }
        });
    }

    /**
     * First hides price, normal price and points, then shows them by point type. The campaign type
     * then overrides: MEDIA always hides the points, while DEAL, DRAW, BUY and FREE show all three
     * whatever the point type chose.
     */
    @Override
    public void showPoint(ViewUiMarketDetailImp$PointType type, ViewUiMarketDetailImp$CampaignType campaignType) {

        ViewUtils.gone(textViewPrice);
        ViewUtils.gone(textViewFullPrice);
        ViewUtils.gone(textViewPoint);

        switch (type) {
            case Baht:
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);
                break;
            case Point:
                ViewUtils.visible(textViewPoint);
                break;
            case All:
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);
                ViewUtils.visible(textViewPoint);
                break;
        }


        switch (campaignType) {
            case MEDIA:
                ViewUtils.gone(textViewPoint);
                break;

            case DEAL:
            case DRAW:
            case BUY:
            case FREE:
                ViewUtils.visible(textViewPoint);
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);

                break;
        }
    }

    /**
     * ##### ##### ##### ##### #####
     * VIEW ALERT
     * ##### ##### ##### ##### #####
     */
    @Override
    public void alertInternet() {
        // This alert is cancelable, unlike most alerts in this class.
        dialogApp = new DialogApp(mActivity, true, true);
        dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
    }


    /**
     * ##### ##### ##### ##### #####
     * PRIVATE METHOD
     * ##### ##### ##### ##### #####
     */
    private void checkWifi() {

        RxPermissionUtils.Builder rxPermission = new RxPermissionUtils.Builder();

        rxPermission.with(mActivity);
        rxPermission.permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        rxPermission.callback(new AddOnPermissions() {
            @Override
            public void isGranted(boolean granted) {
                super.isGranted(granted);

                if (granted) {

                    // The campaign extra JSON is parsed into SurveyExtraModel; the number of
                    // survey pages decides which path applies.
                    final SurveyExtraModel extraModel = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);

                    if (extraModel.getSurvey().getPages().size() == 0) { //install app

                        String deviceId = new DeviceHelper(mActivity).getDeviceId();
                        // Placeholders in the link are replaced with the user token, campaign id,
                        // advertising id and device id, e.g. "{campaign_id}" becomes the numeric
                        // id.
                        strLink = extraModel.getAction().getAnd_link().replace("{token}", UserPref.Get.tokenBuzz()).replace("{campaign_id}", String.valueOf(market.getID())).replace("{advertising_id}", UserPref.Get.adsId()).replace("{imei}", deviceId);
                        final String packagename = extraModel.getAction().getAnd_ns();

                        // An installed package is launched through its launch intent; otherwise
                        // the install redeem is sent.
                        if (appInstalledOrNot(extraModel.getAction().getAnd_ns())) {
                            Intent launchIntentForPackage = mActivity.getPackageManager().getLaunchIntentForPackage(packagename);
                            mActivity.startActivity(launchIntentForPackage);
                        } else {
                            doActionInstall();
                        }

                    } else {

                        if (extraModel.getAd().getType().equals("video")) {

                            final long fileSize = extraModel.getAd().getItems().get(0).getSize();
                            final WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(mActivity.WIFI_SERVICE);

                            // Files above 10 MB (10 * 1024 * 1024 = 10,485,760 bytes) while Wi-Fi
                            // is off trigger a prompt. Yes turns Wi-Fi on before downloading; No
                            // downloads anyway.
                            if (fileSize > 1024 * 1024 * 10 && !wifiManager.isWifiEnabled()) {


                                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                alert.setMessage("Use wifi?").setCancelable(false).setPositiveButton(mActivity.getString(R.string.alert_text_yes), (dialog, which) -> {
                                    dialog.cancel();
                                    wifiManager.setWifiEnabled(true);
                                    startDownload();
                                }).setNegativeButton(mActivity.getString(R.string.alert_text_no), (dialog, which) -> {
                                    dialog.cancel();
                                    startDownload();
                                });

                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();

                            } else {
                                startDownload();
                            }
                        } else { // ad is not a video

                            final MarketPlaceDetailModel intentData = new MarketPlaceDetailModel();

                            intentData.setID(market.getID());
                            intentData.setName(market.getName());
                            intentData.setIsConditionPass(market.isConditionPass());
                            intentData.setConditionAlert(market.getConditionAlert());
                            intentData.setType(market.getType());
                            intentData.setExtra(market.getExtra());
                            intentData.setPointPerUnit(market.getPointPerUnit());
                            intentData.setCondition(market.getCondition());
                            intentData.setBarcode(market.getBarcode());
                            intentData.setNextRedeemDate(market.getNextRedeemDate());
                            try {
                                intentData.setRedeemMostPerPerson(Double.valueOf(market.getRedeemMostPerPerson()).intValue());
                                intentData.setRedeemCount(Integer.valueOf(ValidateUtils.value(market.getRedeemCount(), "0")));
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        });
        rxPermission.build();
    }

    /**
     * Derives the local video path from the first ad item. The last URL segment is used when the
     * source has at least two segments, otherwise the caption; e.g. "a/b/clip.mp4" gives
     * "clip.mp4". It returns without setting file when there are no items.
     */
    private void checkFileExists() {
        final SurveyExtraModel extraModel = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);

        if (extraModel.getAd().getItems() == null) {
            return;
        }

        arrTemp = extraModel.getAd().getItems().get(0).getSrc().split("/");

        fileName = extraModel.getAd().getItems().get(0).getCaption();

        if (arrTemp.length >= 2) {
            fileName = arrTemp[arrTemp.length - 1];
        }

        if (!fileName.contains(".mp4")) {
            fileName = fileName + fileName + ".mp4";
        }

        file = new File(destUri.concat(fileName));
    }

    /**
     * Uses an existing local video; otherwise downloads the first ad item into destUri, showing
     * percent progress.
     */
    public void startDownload() {

        final SurveyExtraModel extraModel = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);

        checkFileExists();

        if (file.exists()) {

            final MarketPlaceDetailModel intentData = new MarketPlaceDetailModel();

            intentData.setID(market.getID());
            intentData.setName(market.getName());
            intentData.setIsConditionPass(market.isConditionPass());
            intentData.setConditionAlert(market.getConditionAlert());
            intentData.setType(market.getType());
            intentData.setExtra(market.getExtra());
            intentData.setPointPerUnit(market.getPointPerUnit());
            intentData.setCondition(market.getCondition());
            intentData.setBarcode(market.getBarcode());
            intentData.setNextRedeemDate(market.getNextRedeemDate());
            try {
                intentData.setRedeemMostPerPerson(Double.valueOf(market.getRedeemMostPerPerson()).intValue());
                intentData.setRedeemCount(Integer.valueOf(ValidateUtils.value(market.getRedeemCount(), "0")));
            } catch (Exception e) {

            }

        } else {


            // With a maximum of 100, the reported progress value maps directly to a percentage.
            mainDlPb1.setMax(100);

            url = extraModel.getAd().getItems().get(0).getSrc();

            DLManager.getInstance(mActivity).dlStart(url, destUri, new DLTaskListener() {
                @Override
                public void onStart(String fileName, String realUrl) {
                    super.onStart(fileName, realUrl);
                    visibleProgress(View.VISIBLE);
                    Logg.d(String.format("fileName -> %1$s, url -> %2$s", fileName, realUrl));
                }

                @Override
                public void onProgress(int progress) {
                    // The downloader's listener calls are moved to the UI thread before the views
                    // are touched.
                    mActivity.runOnUiThread(() -> {
                        setProgressDownload(progress);
                    });
                }

                @Override
                public void onFinish(File file) {
                    super.onFinish(file);
                    // The finished file is renamed to the name chosen in checkFileExists, and
                    // checkWifi then runs again with the file now in place.
                    File newName = new File(destUri, fileName);

                    if (fileName != null) {
                        file.renameTo(newName);
                        visibleProgress(View.GONE);
                    }

                    checkWifi();
                }

                @Override
                public void onError(String s) {
                    super.onError(s);
                    // A failed download only hides the progress views and logs the error.
                    visibleProgress(View.GONE);
                    Logg.d(String.format("error -> %1$s", s));
                }

                @Override
                public boolean onConnect(int total, String fileName) {
                    Logg.d(String.format("type -> %1$d, msg -> %2$s", total, fileName));
                    return super.onConnect(total, fileName);
                }
            });
        }
    }

    /**
     * Shows a progress value such as 45 as "45 %", skipping the update when either view is not
     * bound.
     */
    private void setProgressDownload(int progress) {
        if (mainDlPb1 != null && tvPercentLoader != null) {
            mainDlPb1.setProgress(progress);
            tvPercentLoader.setText(progress + " %");
        }
    }

    /**
     * Posts to the UI thread, because the download listener can call this from outside it.
     */
    private void visibleProgress(int status) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainDlPb1.setVisibility(status);
                tvPercentLoader.setVisibility(status);
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves the result false; any found package returns true.
     */
    private boolean appInstalledOrNot(String uri) {
        Logg.d("appInstalledOrNot= " + uri);

        PackageManager pm = mActivity.getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
        }
        return appInstalled;
    }

}
