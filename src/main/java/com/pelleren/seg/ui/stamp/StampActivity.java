/*
 * Shows one loyalty stamp card: its image, description, paged stamp grid, reward campaigns, other
 * cards and promotions, and the button that activates, renews or collects stamps. The stamp
 * arrives as JSON in the launch intent, and extra() turns it back into the stamp field before
 * createLayout schedules init() and then setup() after a short delay. init() wires the views and
 * starts two presenters, one for this stamp's profile and one for the user's other stamp cards.
 * The presenters answer through the StampMVP.View and StampListMVP.View callbacks, which fill the
 * views and hide the shared loading dialog. Push messages from MainSubscription and bus events
 * from the other-cards list can re-run the presenter or replace this screen with another stamp.
 */
package com.pelleren.seg.ui.stamp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampMVP;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampPresenter;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListMVP;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListPresenter;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.control.ZoomFadeTransformer;
import com.pelleren.seg.databinding.ActivityStampBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogShowCodeStampApp;
import com.pelleren.seg.ui.stamp.adapter.StampDetailOtherCardAdapter;
import com.pelleren.seg.ui.stamp.dialog.StampPhoneDialog;
import com.pelleren.seg.ui.stamp.dialog.StampPhoneOTPDialog;
import com.pelleren.seg.ui.stamp.dialog.StampRenewDialog;
import com.pelleren.seg.ui.stamp.pager.StampPagerAdapter;
import com.pelleren.seg.ui.stamp.pager.StampPromotionPagerAdapter;
import com.pelleren.seg.ui.stamp_list.adapter.StampRewardsPagerAdapter;
import com.pelleren.seg.ui.stamp_location.activity.StampLocationListActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.Headers;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StampActivity extends BaseActivity implements StampMVP.View, StampListMVP.View {


    /**
     * Serializes the stamp with Gson under the "@:stamp" key; extra() reads the same key back, so
     * both must change together.
     */
    public static Intent createIntent(Context context, StampModel stamp) {
        Intent intent = new Intent(context, StampActivity.class);
        Bundle extras = new Bundle();
        extras.putString("@:stamp", new Gson().toJson(stamp));
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Filled by inject() through the activity component and used in init() to drive the content
     * view of the flow layout.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private StampPresenter presenter;

    /**
     * Replaced by showRenew() with the renewed model, so later page counts and the location screen
     * use the newest copy.
     */
    private StampModel stamp;

    private ToolbarDetailUtils toolbarDetailUtils;

    private StampPagerAdapter stampPagerAdapter;
    private StampDetailOtherCardAdapter otherCardAdapter;

    private StampPromotionPagerAdapter otherPromotionAdapter;

    /**
     * Two adapters over the same campaigns: the image pager gets the one built with true, the info
     * pager the one built with false.
     */
    StampRewardsPagerAdapter stampRewardsPagerAdapter;
    StampRewardsPagerAdapter stampRewardsInfoPagerAdapter;

    /**
     * Kept so that a "stamp" push message received in setup() can dismiss the code dialog opened
     * by showInfoCard().
     */
    private DialogShowCodeStampApp showCodeApp;

    private DialogApp dialogApp;
    /**
     * Monitors push messages from setup(); released in onDestroy().
     */
    private Subscription mainSubscription;
    private ActivityStampBinding binding;

    @Override public void inject(ActivityComponent mActivityComponent) {
        mActivityComponent.inject(this);
    }

    /**
     * If the extra is missing or is not valid JSON, the exception is only logged and stamp stays
     * null.
     */
    @Override public void extra() {
        Bundle extras = getIntent().getExtras();
        try {
            stamp = new Gson().fromJson(extras.getString("@:stamp"), StampModel.class);
        } catch (Exception ex) {
            Logg.e("Exception:= " + ex);
        }
    }

    /**
     * Sets the content view through data binding and keeps the generated binding, which every
     * other method uses to reach views; the return value comes from the base class.
     */
    @Override public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp);
        return useBinding;
    }

    @Override public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override public void savedInstanceState(Bundle outState) {
    }

    /**
     * init() must run before setup(), because setup() uses the presenter, the binding-backed views
     * and otherCardAdapter that init() creates.
     */
    @Override public void createLayout(Bundle savedInstanceState) {
        DeleyUtils.handler(() -> {
            init();
            setup();
        }, 0.05);
    }

    private void init() {
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        dialogApp = new DialogApp(mActivity);

        setToolbarShowHome();

        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.toolbarDetail);

        // The loading dialog shown here is dismissed later by a presenter callback such as a
        // showButton method, updateStampProfile, successStampList, alertInternet or
        // failureInfoCard.
        getDialog().show();

        presenter = new StampPresenter(this);
        presenter.initView(this);
        // Gives the presenter the stamp, both user tokens read fresh from UserPref, the two
        // service base URLs and the issuer; setup() repeats this call when a stamp push message
        // arrives.
        presenter.init(stamp, UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz(), "https://card.service.example/", "https://points.service.example/", stamp.getIssuer());
        presenter.callStampProfile(ValidateUtils.value(stamp.getStampId()), ValidateUtils.value(stamp.getCardId()));

        // A second presenter loads the user's stamp cards; its answer fills the "other cards" list
        // through successStampList.
        stampListPresenter = new StampListPresenter(this);
        stampListPresenter.initView(this);
        stampListPresenter.callServiceStampList("https://wallet.stamps.example/", UserPref.Get.tokenWallet());

        Picasso.with(this).load(ValidateUtils.value(stamp.getImageUrl())).into(binding.imgStampPage);

        toolbarDetailUtils.setTitle(ValidateUtils.value(stamp.getName()));
        binding.tvDetail.setText(ValidateUtils.value(stamp.getDescription()));
        // The description starts at two lines; a line count of exactly 2 is taken as collapsed, so
        // a tap expands it and turns the arrow to 180 degrees, and any other count collapses it
        // back to two lines and turns the arrow to 360.
        binding.imageViewArrowDetail.setOnClickListener(v -> {

            binding.imageViewArrowDetail.animate()
                    .rotation(binding.tvDetail.getLineCount() == 2 ? 180f : 360f)
                    .start();
            if (binding.tvDetail.getLineCount() == 2)
                binding.tvDetail.setMaxLines(Integer.MAX_VALUE);
            else
                binding.tvDetail.setMaxLines(2);
        });

        // Delayed because the TextView has no Layout until it is measured; isEllipsizeText returns
        // false while the Layout is null, which would wrongly hide the arrow.
        DeleyUtils.handler(() -> {
            if (isEllipsizeText(binding.tvDetail))
                ViewUtils.visible(binding.imageViewArrowDetail);
            else
                ViewUtils.gone(binding.imageViewArrowDetail);
        }, 0.5);


        // init stamp pager
        stampPagerAdapter = new StampPagerAdapter(getSupportFragmentManager());
        binding.layoutStamp.viewPagerStamp.setAdapter(stampPagerAdapter);

        // Both sections stay hidden until data arrives: other cards in successStampList,
        // promotions in updateStampProfile.
        ViewUtils.gone(binding.layoutStamp.layoutOtherCard);
        ViewUtils.gone(binding.layoutStamp.layoutOtherPromotion);

        otherCardAdapter = new StampDetailOtherCardAdapter(mActivity);
        binding.layoutStamp.recyclerViewOtherCards.setAdapter(otherCardAdapter);
        binding.layoutStamp.recyclerViewOtherCards.setLayoutManager(new LinearLayoutManager(mActivity));
        // Scrolling is turned off on the list so it scrolls with the surrounding page rather than
        // on its own.
        binding.layoutStamp.recyclerViewOtherCards.setNestedScrollingEnabled(false);

        //  stamp rewards
        binding.viewPagerRewardsImage.setClipToPadding(false);
        // A quarter of the screen width is padded on each side so the next and previous rewards
        // peek in; at a 1080 px width that is 270 px per side, leaving a 540 px centre page.
        binding.viewPagerRewardsImage.setPadding(ScreenUtils.getScreenWidth(mActivity) / 4, 0, ScreenUtils.getScreenWidth(mActivity) / 4, 0);
        // The transformer gets the left padding as its offset, so the scale and fade are measured
        // from the centred page.
        binding.viewPagerRewardsImage.setPageTransformer(false, new ZoomFadeTransformer(binding.viewPagerRewardsImage.getPaddingLeft(), 0.6f, 1f));
        binding.viewPagerRewardsInfo.setClipToPadding(false);
        binding.viewPagerRewardsInfo.setPadding(ScreenUtils.getScreenWidth(mActivity) / 4, 0, ScreenUtils.getScreenWidth(mActivity) / 4, 0);
        binding.viewPagerRewardsInfo.setPagingEnabled(true);

        // Keeps the info pager on the same page as the image pager; ViewPager does not re-fire
        // onPageSelected when set to the page it already shows, so this pair of listeners stops
        // after one hop.
        binding.viewPagerRewardsImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPagerRewardsInfo.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The mirror of the listener above, so a swipe on either pager moves both.
        binding.viewPagerRewardsInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPagerRewardsImage.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setup() {
        // Push messages arrive on the main thread; only a MessageGCM of type "stamp" matters, and
        // it closes any open code dialog and restarts the presenter so the card state is fetched
        // again.
        mainSubscription = MainSubscription
                .getInstance()
                .getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if (obj instanceof MessageGCM && ((MessageGCM) obj).type.equals("stamp")) {
                        if (showCodeApp != null)
                            showCodeApp.getDialog().dismiss();
                        presenter.init(stamp, UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz(), "https://card.service.example/", "https://points.service.example/", stamp.getIssuer());
                    }
                });

        // A local loading image fills the card background until updateStampPager loads the
        // profile's background URL into the same view.
        RequestCreator requestCreator = Picasso.with(mActivity).load(R.drawable.bg_loading_600x400);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(binding.layoutStamp.imgBgStamp);

        // Each card page holds ten stamps, so the page count is maxQuantity divided by 10, rounded
        // up: a max of 25 gives 2.5, which ceil makes 3, and the label starts at page 1 of 3.
        double max = (double) Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
        String strPage = getString(R.string.stamp_txt_card, String.valueOf(1), String.valueOf((int) Math.ceil(max)));
        binding.layoutStamp.tvCardOf.setText(strPage);
        binding.layoutStamp.viewPagerStamp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Recomputes the total each time, so the label tracks the page index plus one against
            // the same rounded-up count.
            @Override
            public void onPageSelected(int position) {
                double max = (double) Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
                String strPage = getString(R.string.stamp_txt_card, String.valueOf(position + 1), String.valueOf((int) Math.ceil(max)));
                binding.layoutStamp.tvCardOf.setText(strPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap on another card goes out over the bus as an OtherCardItem event, which
        // eventActionStamp handles by opening that card.
        otherCardAdapter.setOnTabItemListener(
                (view, pos) -> BusProvider.getInstance().post(new EventStampClick(new EventStampClick.StampOtherCardItem(otherCardAdapter.getItem(pos)), EventStampClick.TypeStampAction.OtherCardItem)));

        // Builds the paging for the stamp from the intent; updateStampProfile later rebuilds it
        // from the loaded profile.
        presenter.getPagingStampCard(stamp);
    }

    @Override public void totalStamp(String total) {
        binding.tvMyTotalStamp.setText(mActivity.getString(R.string.stamp_txt_my_stamp) + " " + total);
    }

    /**
     * The card is not activated: the button offers activation, the inactive content shows, and
     * enableAuth(false) resets the card views to their empty state.
     */
    @Override
    public void showButtonActivate() {

        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_activate);

        enableAuth(false);
        ViewUtils.visible(binding.contentStampInactivate);
        ViewUtils.gone(binding.contentStampActivate);
    }

    /**
     * Same layout as showButtonGetStamp; only the button label differs.
     */
    @Override
    public void showButtonRenew() {

        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_renew);

        enableAuth(true);
        ViewUtils.gone(binding.contentStampInactivate);
        ViewUtils.visible(binding.contentStampActivate);
    }

    @Override
    public void showButtonGetStamp() {

        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_get_stamp);

        enableAuth(true);
        ViewUtils.gone(binding.contentStampInactivate);
        ViewUtils.visible(binding.contentStampActivate);
    }

    @Override
    public void enabledButton(boolean enabled) {

        binding.btnStamp.setEnabled(enabled);
    }

    /**
     * Only hides the loading dialog; no message is shown here.
     */
    @Override
    public void alertInternet() {

        getDialog().dismiss();
    }

    /**
     * On success the phone and OTP reply go back to the presenter; a failure is only logged, so
     * the user stays on this screen.
     */
    @Override public void showEnterPhone() {
        StampPhoneDialog dialog = new StampPhoneDialog(this, "https://points.service.example/", UserPref.Get.android_id(), getString(R.string.facebook_app_id), UserPref.Get.tokenWallet(), new StampPhoneDialog.CallbackOtp() {
            @Override public void onSuccessful(String phone, ResOTPModel resOTPModel) {
                presenter.dialogPhoneSuccess(phone, resOTPModel);
            }

            @Override public void onFailure(String phone, int statusCode, Headers headers, String message) {
                Logg.i(message);
            }
        });
        dialog.show();
    }

    /**
     * Tokens are read from UserPref when the OTP is submitted, not when the dialog opens, so the
     * presenter gets the current values before it checks activation again.
     */
    @Override public void showEnterOTP(String phone, ResOTPModel resOTPModel) {
        StampPhoneOTPDialog dialog2 = new StampPhoneOTPDialog(this, "https://points.service.example/", UserPref.Get.android_id(), getString(R.string.facebook_app_id), UserPref.Get.tokenBuzz(), phone, resOTPModel, new EventDialog() {
            @Override
            public void submit() {
                super.submit();
                presenter.updateToken(UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz());
                presenter.checkActivate();
            }

            @Override
            public void close() {

            }
        });
        dialog2.show();
    }

    /**
     * Items are added to the adapter only while it has not finished its first setup, so repeated
     * calls only refresh the existing pages.
     */
    @Override public void updateStampPager(ArrayList<StampPagingModel> arrStampPaging, StampProfileModel stampProfile, int page) {
        if (!stampPagerAdapter.hasInitialViewSuccess()) {
            stampPagerAdapter.addItem(arrStampPaging);
            stampPagerAdapter.notifyDataSetChanged();

        }

        Picasso.with(mActivity)
                .load(stampProfile.getBackgroundUrl())
                .into(binding.layoutStamp.imgBgStamp);

        // Moves to the page chosen by the presenter, for example the one holding the next stamp.
        binding.layoutStamp.viewPagerStamp.setCurrentItem(page);

        // Relies on arrStampPaging having at least as many entries as the adapter has pages, since
        // entry i is matched to fragment i.
        for (int counter = 0; counter < stampPagerAdapter.getCount(); counter++) {
            stampPagerAdapter.getFragment(counter).updateStamp(arrStampPaging.get(counter), stampProfile);
        }

        // The expiry date comes in seconds and is multiplied by 1000L to get milliseconds; the
        // long literal keeps the multiplication from overflowing int.
        binding.tvExpiredDate.setText(getString(R.string.stamp_txt_expire_date, DateUtils.getDate(stampProfile.getExpireDate() * 1000L, 0, "dd MMMM yyyy", false)));
    }

    @Override public void initialStampPager(ArrayList<StampPagingModel> arrStampPaging, StampProfileModel stampProfile) {
        stampPagerAdapter.addItem(arrStampPaging);
        stampPagerAdapter.notifyDataSetChanged();

        // An offscreen limit equal to the page count keeps every card page alive in the pager, so
        // each page's fragment can be updated in the loop below.
        binding.layoutStamp.viewPagerStamp.setOffscreenPageLimit(ValidateUtils.sizeOf(arrStampPaging));

        for (int counter = 0; counter < stampPagerAdapter.getCount(); counter++) {
            stampPagerAdapter.getFragment(counter).updateStamp(arrStampPaging.get(counter), stampProfile);
        }
    }

    @Override public void loadInfoCard() {
        getDialog().show();
    }

    /**
     * The dialog is stored in showCodeApp so a stamp push can close it; its data is filled after a
     * delay of 2 through DeleyUtils instead of at once.
     */
    @Override public void showInfoCard(InfoCardWalletModel infoCard, PurchaseModel purchase, ConfirmOnDialogRedeemModel confirmOnDialogRedeem) {

        getDialog().dismiss();
        showCodeApp = new DialogShowCodeStampApp(mActivity, false, false);
        showCodeApp.showDialog();
        DeleyUtils.handler(() -> showCodeApp.setDataDialog(purchase, confirmOnDialogRedeem), 2);
    }

    @Override
    public void updateStampProfileFailure() {

    }

    /**
     * The parameter stamp shadows the field: the title reads the field through this.stamp, while
     * the description match, image and page count use the parameter.
     */
    @Override
    public void updateStampProfile(StampProfileModel stampProfile, StampModel stamp) {
        getDialog().dismiss();
        toolbarDetailUtils.setTitle(ValidateUtils.value(this.stamp.getName()));
        // Picks the description from the other-stamps entry whose name matches this stamp,
        // ignoring case; if several match, the last one wins, and the arrow check is delayed again
        // because the new text must be laid out first.
        if (stampProfile.getOtherStamps() != null && stampProfile.getOtherStamps().size() > 0) {
            for (int i = 0; i < stampProfile.getOtherStamps().size(); i++) {
                if (stamp.getName().equalsIgnoreCase(stampProfile.getOtherStamps().get(i).getName())) {
                    binding.tvDetail.setText(ValidateUtils.value(stampProfile.getOtherStamps().get(i).getDescription()));
                    DeleyUtils.handler(() -> {
                        if (isEllipsizeText(binding.tvDetail)) {
                            ViewUtils.visible(binding.imageViewArrowDetail);
                        } else {
                            ViewUtils.gone(binding.imageViewArrowDetail);
                        }
                    }, 0.5);
                }
            }
        }
        Picasso.with(mActivity).load(stamp.getImageUrl()).into(binding.imgStampPage);

        double max = (double) Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
        // Same ten-per-page count as in setup(), but labelled with the pager's current page
        // instead of page 1.
        String strPage = getString(R.string.stamp_txt_card, String.valueOf(binding.layoutStamp.viewPagerStamp.getCurrentItem() + 1), String.valueOf((int) Math.ceil(max)));
        binding.layoutStamp.tvCardOf.setText(strPage);

        presenter.getPagingStampCard(stampProfile);

        if (ValidateUtils.sizeOf(stampProfile.getOtherPromotions()) > 0) {
            ViewUtils.visible(binding.layoutStamp.layoutOtherPromotion);
            otherPromotionAdapter = new StampPromotionPagerAdapter(getSupportFragmentManager());
            binding.layoutStamp.viewPager.setAdapter(otherPromotionAdapter);
            // The promotion pager leaves a right padding of width divided by 1.975, about 546 px
            // at 1080 px, so a little over half the screen shows the next promotion, with a 4 dp
            // gap between pages.
            binding.layoutStamp.viewPager.setPadding(0, 0, (int) (ScreenUtils.getScreenWidth(mActivity) / 1.975), 0);
            binding.layoutStamp.viewPager.setPageMargin((int) ScreenUtils.convertDpToPixel(4, mActivity));
            otherPromotionAdapter.addItem(stampProfile.getOtherPromotions());
            otherPromotionAdapter.notifyDataSetChanged();
        }

        // init stamp rewards
        if (ValidateUtils.sizeOf(stampProfile.getCampaigns()) > 0) {
            if (ValidateUtils.sizeOf(stampProfile.getCampaigns()) == 1)
                ViewUtils.gone(binding.indicatorViewPager);
            else
                ViewUtils.visible(binding.indicatorViewPager);

            ViewUtils.visible(binding.viewPagerRewardsInfo);
            ViewUtils.visible(binding.viewPagerRewardsImage);
            stampRewardsPagerAdapter = new StampRewardsPagerAdapter(getSupportFragmentManager(), stampProfile.getCampaigns(), stampProfile.getCurrentQuantity(), stampProfile.getCardId(), true);
            stampRewardsInfoPagerAdapter = new StampRewardsPagerAdapter(getSupportFragmentManager(), stampProfile.getCampaigns(), stampProfile.getCurrentQuantity(), stampProfile.getCardId(), false);
            binding.viewPagerRewardsImage.setAdapter(stampRewardsPagerAdapter);
            binding.viewPagerRewardsInfo.setAdapter(stampRewardsInfoPagerAdapter);
            binding.indicatorViewPager.setViewPager(binding.viewPagerRewardsImage);
            binding.viewPagerRewardsImage.setOffscreenPageLimit(ValidateUtils.sizeOf(stampProfile.getCampaigns()));
            // Opens on the first campaign whose qty is at least the current stamp count: with 7
            // stamps and campaigns of 5, 10 and 15, index 1 is shown; if none qualifies the pager
            // stays on its first page.
            for (int i = 0; i < ValidateUtils.sizeOf(stampProfile.getCampaigns()); i++) {
                if (stampProfile.getCurrentQuantity() <= stampProfile.getCampaigns().get(i).getQty()) {
                    binding.viewPagerRewardsImage.setCurrentItem(i);
                    break;
                }
            }
        } else {
            ViewUtils.gone(binding.viewPagerRewardsInfo);
            ViewUtils.gone(binding.viewPagerRewardsImage);
            ViewUtils.gone(binding.indicatorViewPager);

        }
    }


    /**
     * The stamp button goes to the presenter, which decides between activate, renew and collect;
     * "view all" just closes this screen.
     */
    @OnClick({R.id.content_get_stamp, R.id.layout_view_all})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.content_get_stamp) {
            presenter.clickButtonStamp();
        } else if (i == R.id.layout_view_all) {
            finish();

        }
    }

    /**
     * Both the success and the failure callback call checkActivate, so the button state is read
     * again whatever the renewal outcome.
     */
    @Override public void showRenew(StampModel stampModel) {
        this.stamp = stampModel;

        StampRenewDialog renewDialog = new StampRenewDialog(mActivity, "https://card.service.example/", UserPref.Get.tokenWallet(), stampModel, new StampRenewDialog.CallBack() {
            @Override
            public void onSuccessful(String phone, int statusCode, Headers headers, String message) {
                presenter.checkActivate();
            }

            @Override
            public void onFailure(String phone, int statusCode, Headers headers, String message) {
                presenter.checkActivate();
            }
        });
        renewDialog.show();
    }

    /**
     * The presenter is destroyed and cleared so later callbacks cannot reach it.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
        presenter = null;
        // setup() runs delayed, so the subscription may not exist yet
        if (mainSubscription != null)
            mainSubscription.unsubscribe();
    }

    /**
     * Receives click events from the bus, including the OtherCardItem events posted by
     * otherCardAdapter in setup().
     */
    @Subscribe
    public void eventActionStamp(EventStampClick eventDashboardClick) {
        if (eventDashboardClick == null) return;

        DashboardModel dashboard = new DashboardModel();

        switch (eventDashboardClick.getAction()) {
            case Notification:
                // Only a positive count is passed to the presenter; zero or negative is ignored.
                if (eventDashboardClick.getUpdateNotification() > 0)
                    presenter.updateStampNotification(eventDashboardClick.getUpdateNotification());
                break;
            case Next:
                // Moves one card page forward; ViewPager limits the index to the last page, so
                // this has no effect on the final card.
                binding.layoutStamp.viewPagerStamp.setCurrentItem(binding.layoutStamp.viewPagerStamp.getCurrentItem() + 1);
                break;
            case OtherCardItem:
                // This screen closes before the new StampActivity for the chosen card opens, so
                // cards replace each other instead of stacking.
                finish();
                startActivity(StampActivity.createIntent(this, eventDashboardClick.getStampOtherCardItem().getOtherStamp()));
                break;
            default:
                break;
        }
    }

    /**
     * With isAuth false the card shows its empty state: a zero total, page 1 of the ten-per-page
     * count, a placeholder expiry date, hidden other cards and promotions, and no click on the
     * not-activated text; in both cases swiping the stamp pager follows isAuth.
     */
    private void enableAuth(boolean isAuth) {
        if (isAuth) {
            ViewUtils.gone(binding.layoutStamp.tvNoActivateCard);
        } else {
            ViewUtils.visible(binding.layoutStamp.tvNoActivateCard);
            ViewUtils.gone(binding.layoutStamp.layoutOtherCard);
            ViewUtils.gone(binding.layoutStamp.layoutOtherPromotion);
            binding.tvMyTotalStamp.setText(mActivity.getString(R.string.stamp_txt_my_stamp) + " " + "0");

            double max = (double) Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
            String strPage = getString(R.string.stamp_txt_card, String.valueOf(1), String.valueOf((int) Math.ceil(max)));
            binding.layoutStamp.tvCardOf.setText(strPage);

            binding.tvExpiredDate.setText(getString(R.string.stamp_txt_expire_date, "--/--/----"));
            binding.layoutStamp.tvNoActivateCard.setOnClickListener(null);
        }
        binding.layoutStamp.viewPagerStamp.setPagingEnabled(isAuth);
    }


    /**
     * The other-cards section appears only when the list has items; an empty or failed list leaves
     * it hidden as set in init().
     */
    @Override
    public void successStampList(ResponseModel responseModel, ArrayList<StampModel> stampLists) {
        getDialog().dismiss();

        Logg.i(new Gson().toJson(stampLists));
        if (ValidateUtils.sizeOf(stampLists) > 0) {
            Logg.i(" ValidateUtils.sizeOf(stampLists) " + ValidateUtils.sizeOf(stampLists));
            ViewUtils.visible(binding.layoutStamp.layoutOtherCard);
            otherCardAdapter.addItem(stampLists);
        }

    }

    @Override
    public void failureInfoCard() {
        getDialog().dismiss();
    }

    @Override
    public void failureStampList(ResponseModel responseModel) {

    }

    private StampListPresenter stampListPresenter;

    /**
     * Asks for fine and coarse location; if it is denied nothing happens, and any exception from
     * the permission builder is caught and dropped.
     */
    @OnClick(R.id.layout_location)
    public void onClickLocation(View view) {
        try {
            RxPermissionUtils.Builder permissionUtilsBuilder = new RxPermissionUtils.Builder();
            permissionUtilsBuilder.with(mActivity);
            permissionUtilsBuilder.denyPermission("Please allow permission -> [Setting]");
            permissionUtilsBuilder.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionUtilsBuilder.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean granted) {
                    super.isGranted(granted);
                    if (!granted) {
                        return;
                    }

                    LocationManager mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

                    boolean gps_enabled = false;
                    boolean network_enabled = false;
                    // Each provider check has its own try, so an exception from one leaves that
                    // flag false without skipping the other.
                    try {
                        gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ignored) {
                    }

                    try {
                        network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ignored) {
                    }
                    // When neither GPS nor network location is on, an alert offers to open the
                    // system location settings; otherwise the stamp's location list opens, but
                    // only if stamp is not null.
                    if (!gps_enabled && !network_enabled) {
                        // notify user
                        dialogApp.showAlertDialog(mActivity.getString(R.string.location_gps_not_found_title), mActivity.getString(R.string.location_gps_not_found_message), mActivity.getString(R.string.alert_text_no), mActivity.getString(R.string.alert_text_yes), new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {
                                Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mActivity.startActivity(viewIntent);
                            }

                            @Override
                            public void ClickNegative() {

                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        });

                    } else {
                        if (stamp != null) {
                            mActivity.startActivity(StampLocationListActivity.createIntent(mActivity, stamp));
                        }
                    }
                }
            });
            permissionUtilsBuilder.build();
        } catch (Exception ex) {

        }
    }

    /**
     * Text counts as cut off when the last laid-out line has an ellipsis count above zero; with no
     * Layout yet or zero lines it reports false.
     */
    private boolean isEllipsizeText(TextView myTextView) {
        Layout layout = myTextView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0)
                    return true;
            }
        }

        return false;
    }
}
