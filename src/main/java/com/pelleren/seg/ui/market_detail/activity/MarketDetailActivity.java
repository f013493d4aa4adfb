/*
 * Shows one marketplace item's detail screen: the launch intent carries the item ID as JSON, every
 * onResume asks the MarketDetailMVP presenter for the detail, and successDetail picks one of five
 * fragment classes from the item's category and type codes, creating it once and refreshing it
 * afterwards. The same codes decide whether the toolbar shows share, favourite and basket, and
 * onResume applies them again from the market already held before the reply comes back. Favourite
 * clicks go through a second presenter whose callbacks settle the heart icon. A local broadcast
 * receiver registered in init passes OTP codes to the hosted fragment until onDestroy unregisters
 * it, and saved state keeps the market in Pref and the redeem fields in the bundle.
 */
package com.pelleren.seg.ui.market_detail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.card.create_card.FavouriteMVP;
import com.pelleren.libs.kt_lang.card.create_card.FavouritePresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityMarketDetailBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.interfaces.MarketDetailViewHostFragment;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailActivityFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailNewsFragment;
import com.pelleren.seg.ui.market_detail.fragment.MarketDetailProductFragment;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class MarketDetailActivity extends BaseActivity implements MarketDetailMVP.View, FavouriteMVP.View {
    @Inject
    Gson gson;
    /**
     * Starts as the model parsed from the "market" extra and is replaced by each successDetail
     * result; callService, onResume, share and favourite all read it without a null check, so
     * extra() or restoreInstanceState must have set it first.
     */
    private MarketPlaceDetailModel market;
    private MarketDetailMVP.Presenter presenter;
    /**
     * The one hosted detail fragment: null until the first successDetail creates it, after which
     * later replies cast it and refresh it instead of replacing it.
     */
    private Fragment fragment;

    /**
     * Wraps the ID in a new MarketPlaceListModel serialized under "market", the key extra() always
     * parses; this overload adds no wallet extras, so extra() reads cardId and typeRedeemMedia
     * back as null.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        MarketPlaceListModel model = new MarketPlaceListModel();
        model.setID(id);
        String market = new Gson().toJson(model);
        bundle.putString("market", market);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * isAutoRedeem selects the request variant in callService and is handed to every fragment;
     * extra() reads it from an "isAutoRedeem" key that none of the three createIntent overloads
     * puts, so launches through them start it false.
     */
    private boolean isAutoRedeem = false;
    public boolean isFromAutoRedeem = false;

    /**
     * Same as the two-argument overload, plus the flag extra() stores in isFromAutoRedeem.
     */
    public static Intent createIntent(Activity activity, String id, boolean from) {
        Intent intent = new Intent(activity, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        MarketPlaceListModel model = new MarketPlaceListModel();
        model.setID(id);
        String market = new Gson().toJson(model);
        bundle.putString("market", market);
        bundle.putBoolean("isFromAutoRedeem", from);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Wallet card ID and redeem media type, forwarded to both detail requests and to
     * MarketDetailFragment; they start as "" until extra() or restoreInstanceState overwrite them.
     */
    private String cardId = "";
    private String typeRedeemMedia = "";

    public static Intent createIntent(Context context, String id, String card_id, String redeem_media) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        MarketPlaceListModel model = new MarketPlaceListModel();
        model.setID(id);
        String market = new Gson().toJson(model);
        bundle.putString("market", market);
        bundle.putString("KEY_WALLET_CARD_ID", ValidateUtils.value(card_id));
        bundle.putString("KEY_WALLET_REDEEM_MEDIA", ValidateUtils.value(redeem_media));
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void extra() {
        // getExtras() is used without a null check; each createIntent overload always attaches a
        // bundle with "market", so launches made through them satisfy it.
        String json = getIntent().getExtras().getString("market");
        market = gson.fromJson(json, MarketPlaceDetailModel.class);
        isAutoRedeem = getIntent().getExtras().getBoolean("isAutoRedeem", false);
        isFromAutoRedeem = getIntent().getExtras().getBoolean("isFromAutoRedeem", false);
        // Bundle.getString returns null for a missing key here, while restoreInstanceState falls
        // back to "".
        cardId = getIntent().getExtras().getString("KEY_WALLET_CARD_ID");
        typeRedeemMedia = getIntent().getExtras().getString("KEY_WALLET_REDEEM_MEDIA");
    }

    @Override
    public int getLayoutResource() {
        // Inflates the layout through data binding itself and returns BaseActivity's useBinding
        // value rather than a layout ID; binding must be set here before init touches the toolbar
        // and flow layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_detail);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle bundle) {
        init();
        setSupportActionBar(binding.toolbarMain.toolbar);
    }

    private BroadcastReceiver otpReceiver;

    /**
     * Builds the detail presenter, toolbar helper, loading flow and favourite presenter, then
     * registers the OTP receiver; the flow stays in its progress state until successDetail or
     * failureDetail changes it.
     */
    public void init() {
        presenter = new MarketDetailPresenter(mActivity);
        presenter.initView(this);

        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.toolbarMain);

        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        favouritePresenter = new FavouritePresenter(mActivity);
        favouritePresenter.initView(this);

        // Forwards OTP broadcasts to the current detail fragment
        if (otpReceiver == null) {
            otpReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String otp = intent.getStringExtra("otp");
                    // Broadcasts that arrive before the first successDetail find no fragment and
                    // are dropped, as are those for fragments that do not implement
                    // MarketDetailViewHostFragment.
                    if (fragment != null) {
                        if (fragment instanceof MarketDetailViewHostFragment) {
                            ((MarketDetailViewHostFragment) fragment).getMarketDetailView().onReceiveOtp(otp);
                        }
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelleren.otp");
        // Registration runs on each init call and is paired with a single unregister in onDestroy.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(otpReceiver, filter);
    }

    private ToolbarDetailUtils toolbarDetailUtils;

    public ToolbarDetailUtils getToolbarDetailUtils() {
        return toolbarDetailUtils;
    }

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    @Inject
    Dialog progress;

    private FavouriteMVP.Presenter favouritePresenter;

    /**
     * Stores the flag first so the value later passed to fragments in successDetail matches the
     * request just made; true picks the presenter method named WithOutCache, false the plain one.
     */
    public void callService(boolean isAutoRedeem) {
        this.isAutoRedeem = isAutoRedeem;
        if (isAutoRedeem) {
            presenter.callServiceDetailRelateWithOutCacheWithRedeemMedia("https://api.example/", ValidateUtils.value(market.getID()), cardId, typeRedeemMedia);
        } else {
            presenter.callServiceDetailRelateWithRedeemMedia("https://api.example/", ValidateUtils.value(market.getID()), cardId, typeRedeemMedia);
        }
    }

    /**
     * Left empty: loading is shown through flowLayoutUtils and the progress dialog instead of
     * these hooks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void successDetail(ResponseModel model, MarketPlaceDetailModel market) {
        this.market = market;
        flowLayoutUtils.content();

        // Type "3" hides share; successDetail reads getType() and getCategoryID() directly, so the
        // server reply must carry both.
        if (market.getType().equals("3")) {
            ViewUtils.gone(binding.toolbarMain.imgShare);
        } else {
            ViewUtils.visible(binding.toolbarMain.imgShare);
        }

        // Favourite shows only when a tokenBuzz is stored, which onClickSocial relies on when it
        // sends that token.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()))
            ViewUtils.visible(binding.toolbarMain.imgFav);
        else
            ViewUtils.gone(binding.toolbarMain.imgFav);

        // A reused fragment is cast to the class the matching creation branch below would have
        // built, so both chains must keep the same tests in the same order; checks run top to
        // bottom, e.g. category "24406" with type "9" takes the product branch because that test
        // comes first.
        if (fragment != null) {
            if (market.getCategoryID().equals("24405") || market.getType().equals("9")) {
                ((MarketDetailProductFragment) fragment).setupView(market, isAutoRedeem);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getCategoryID().equals("24407")) {
                ((MarketDetailActivityFragment) fragment).setupView(market, isAutoRedeem);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getCategoryID().equals("24406")) {
                ((MarketDetailNewsFragment) fragment).setupView(market, isAutoRedeem);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getType().equals("5") || market.getType().equals("6")) {
                ((MarketDetailAdsFragment) fragment).setupView(market, isAutoRedeem);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else {
                ((MarketDetailFragment) fragment).setupView(market, isAutoRedeem, cardId, typeRedeemMedia);
                // Basket appears only for a user with a tokenBuzz and an item whose agency is not
                // "14656"; every other branch hides it.
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && !market.getAgencyId().equals("14656") && !market.getCategoryID().equals("24406"))
                    ViewUtils.visible(binding.toolbarMain.layoutBasket);
                else
                    ViewUtils.gone(binding.toolbarMain.layoutBasket);
            }
        } else {
            if (market.getCategoryID().equals("24405") || market.getType().equals("9")) {
                fragment = MarketDetailProductFragment.newInstance(market, isAutoRedeem);
                replaceFragment(fragment);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getCategoryID().equals("24407")) {
                fragment = MarketDetailActivityFragment.newInstance(market, isAutoRedeem);
                replaceFragment(fragment);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getCategoryID().equals("24406")) {
                fragment = MarketDetailNewsFragment.newInstance(market, isAutoRedeem);
                replaceFragment(fragment);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (market.getType().equals("5") || market.getType().equals("6")) {
                fragment = MarketDetailAdsFragment.newInstance(market, isAutoRedeem);
                replaceFragment(fragment);
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else {
                fragment = MarketDetailFragment.newInstance(market, isAutoRedeem, cardId, typeRedeemMedia);
                replaceFragment(fragment);
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && !market.getAgencyId().equals("14656") && !market.getCategoryID().equals("24406"))
                    ViewUtils.visible(binding.toolbarMain.layoutBasket);
                else
                    ViewUtils.gone(binding.toolbarMain.layoutBasket);
            }
        }
        // Syncs the heart with the server's favourite flag after each detail load, overriding any
        // optimistic toggle.
        binding.toolbarMain.imgFav.setSelected(market.getIsFavourite());
    }

    @Override
    public void failureDetail(ResponseModel model) {
        // The empty-state page replaces content only when no name has been loaded yet, so a failed
        // refresh over an item already shown keeps it on screen.
        if (ValidateUtils.emptyOrNull(market.getName())) {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        }

        String error = ErrorAction.build(mActivity, model.getResult());
        // Only a 409 whose error id is "1905" or "2076" forces a logout dialog with the built
        // message; this chain expects getError() and its nested error to be present for every 409.
        if (model.getCode() == 409 && (model.getError().getError().getId().equals("1905") || model.getError().getError().getId().equals("2076"))) {
            ResumeUtils.showDialogForceLogout(mActivity, error);
        }
    }

    // Hides the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null) {
            if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int scrcoords[] = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Maps the raw screen point into the focused view's parent coordinates: a view at
                // left 20 in its parent and screen x 120, touched at rawX 150, gives 150 + 20 -
                // 120 = 50, which is then tested against getLeft() 20 and getRight().
                float x = ev.getRawX() + view.getLeft() - scrcoords[0];
                float y = ev.getRawY() + view.getTop() - scrcoords[1];
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                    ViewUtils.hideKeyboard(this);
            }
        }
        // Always passes the event on, so hiding the keyboard never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Blocking dialog used only around the favourite request, separate from the flow layout's
     * loading state.
     */
    public void showProgressDialog() {
        progress.show();
    }

    public void hideProgressDialog() {
        progress.hide();
    }

    @OnClick({R.id.img_share, R.id.img_fav})
    public void onClickSocial(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Share acts only once type and category are known; the instanceof chain has no
                // MarketDetailAdsFragment case, so ads items fall through without sharing.
                if (ValidateUtils.notEmptyOrNull(market) && ValidateUtils.notEmptyOrNull(market.getType()) && ValidateUtils.notEmptyOrNull(market.getCategoryID())) {
                    if (fragment != null && fragment instanceof MarketDetailFragment) {
                        ((MarketDetailFragment) fragment).onClickShare("privilege");
                    } else if (fragment != null && fragment instanceof MarketDetailProductFragment) {
                        ((MarketDetailProductFragment) fragment).onClickShare("product");
                        // Event label is "ID|name", e.g. "42|Coffee" for ID 42 named Coffee.
                        App.trackEvent("Product List", "Click Share Product", String.format("%1$s|%2$s", market.getID(), market.getName()));
                    } else if (fragment != null && fragment instanceof MarketDetailActivityFragment) {
                        ((MarketDetailActivityFragment) fragment).onClickShare("activity");
                        App.trackEvent("Activity", "Click Share Activity", String.format("%1$s|%2$s", market.getID(), market.getName()));
                    } else if (fragment != null && fragment instanceof MarketDetailNewsFragment) {
                        ((MarketDetailNewsFragment) fragment).onClickShare("news");
                        App.trackEvent("News", "Click Share News", String.format("%1$s|%2$s", market.getID(), market.getName()));
                    }
                }
                break;
            case R.id.img_fav:
                showProgressDialog();
                // The heart flips before the reply arrives; successFavourite or successUnFavourite
                // then sets market's flag, while failureFavourite redraws the heart from the
                // unchanged flag, undoing the flip.
                favouritePresenter.callServiceDoFavourite("https://api.example/", UserPref.Get.tokenBuzz(), market.getID(), !market.getIsFavourite());
                binding.toolbarMain.imgFav.setSelected(!market.getIsFavourite());
                break;
        }
    }

    @Override
    public void successList(ResponseModel model, ArrayList<MarketPlaceListModel> results) {

    }

    @Override
    public void successFavourite(ResponseModel model) {
        hideProgressDialog();
        market.setIsFavourite(true);
        binding.toolbarMain.imgFav.setSelected(market.getIsFavourite());
    }

    @Override
    public void successUnFavourite(ResponseModel model) {
        hideProgressDialog();
        market.setIsFavourite(false);
        binding.toolbarMain.imgFav.setSelected(market.getIsFavourite());
    }

    @Override
    public void failureFavourite(ResponseModel model) {
        hideProgressDialog();
        binding.toolbarMain.imgFav.setSelected(market.getIsFavourite());
    }

    /**
     * The caller picks the request code; onActivityResult acts on 10, 102 and 103 after a
     * RESULT_OK.
     */
    public void loginApp(int code) {
        startActivityForResult(LoginActivity.createIntent(mActivity, true), code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown; the receiver unregister below is skipped
        // only if init never created it.
        presenter.destroy();

        if (otpReceiver != null)
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(otpReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the detail, so returning from login or another screen refreshes
        // the item, and the toolbar rules below run on the market held until the reply replaces
        // it.
        callService(isAutoRedeem);
        // Of the ResumeUtils callbacks only cart acts, marking the basket in the toolbar helper.
        ResumeUtils.execute(this, false, new ResumeUtils.CallbackCount() {
            @Override
            public void dashboard(boolean isMember) {

            }

            @Override
            public void point() {

            }

            @Override
            public void profile(boolean isExistAccount, ResponseModel model) {

            }

            @Override
            public void cart() {
                toolbarDetailUtils.setBasket(true);
            }
        });


        if (ValidateUtils.value(market.getType()).equals("3")) {
            ViewUtils.gone(binding.toolbarMain.imgShare);
        } else {
            ViewUtils.visible(binding.toolbarMain.imgShare);
        }

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()))
            ViewUtils.visible(binding.toolbarMain.imgFav);
        else
            ViewUtils.gone(binding.toolbarMain.imgFav);


        // Repeats successDetail's basket rules, but only when type and category are present;
        // otherwise basket visibility stays as it was.
        if (ValidateUtils.notEmptyOrNull(market) && ValidateUtils.notEmptyOrNull(market.getType()) && ValidateUtils.notEmptyOrNull(market.getCategoryID())) {
            if (ValidateUtils.value(market.getCategoryID()).equals("24405") || ValidateUtils.value(market.getType()).equals("9")) {
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (ValidateUtils.value(market.getCategoryID()).equals("24407")) {
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (ValidateUtils.value(market.getCategoryID()).equals("24406")) {
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else if (ValidateUtils.value(market.getType()).equals("5") || ValidateUtils.value(market.getType()).equals("6")) {
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            } else {
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && !ValidateUtils.value(market.getAgencyId()).equals("14656") && !market.getCategoryID().equals("24406"))
                    ViewUtils.visible(binding.toolbarMain.layoutBasket);
                else
                    ViewUtils.gone(binding.toolbarMain.layoutBasket);
            }
        }
    }

    private ActivityMarketDetailBinding binding;

    /**
     * Colour and size selections stored through saveViewState and read back with the getters; they
     * are not written to outState, so they last only as long as this activity instance.
     */
    private int savedCurrentColorPosition = 0;
    private int savedCurrentSizePosition = 0;

    public void saveViewState(int savedCurrentColorPosition, int savedCurrentSizePosition) {
        this.savedCurrentColorPosition = savedCurrentColorPosition;
        this.savedCurrentSizePosition = savedCurrentSizePosition;
    }

    public int getSavedCurrentColorPosition() {
        return savedCurrentColorPosition;
    }

    public int getSavedCurrentSizePosition() {
        return savedCurrentSizePosition;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // The market is kept in Pref rather than the bundle, and restoreInstanceState reads it
        // back from there.
        Pref.save.market_detail(market);
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isAutoRedeem", isAutoRedeem);
        outState.putString("KEY_WALLET_CARD_ID", cardId);
        outState.putString("KEY_WALLET_REDEEM_MEDIA", typeRedeemMedia);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean("isAutoRedeem", false);
            cardId = savedInstanceState.getString("KEY_WALLET_CARD_ID", "");
            typeRedeemMedia = savedInstanceState.getString("KEY_WALLET_REDEEM_MEDIA", "");

            // A failed restore is logged and leaves market as it was before this call.
            try {
                market = Pref.restore.market_detail();
            } catch (Exception e) {
                Logg.e("Exception:= " + e);
            }

            // A restored market shows progress if the flow was loading when saved and content
            // otherwise; no market shows the empty page.
            if (ValidateUtils.notEmptyOrNull(market)) {
                if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                    flowLayoutUtils.progress();
                } else {
                    if (ValidateUtils.notEmptyOrNull(market)) {
                        flowLayoutUtils.content();
                    } else {
                        flowLayoutUtils.empty();
                    }
                }
            } else {
                flowLayoutUtils.empty();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10 returns badges as a JSON list under "badges", each blinked in turn; 102 and 103
        // replay the redeem or like click on MarketDetailFragment; any other result goes to
        // callbackManager when it is set.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Gson gson = new Gson();
            String json = data.getStringExtra("badges");
            // TypeToken captures the generic ArrayList<BadgesEntity> type, which a plain class
            // literal cannot express for Gson.
            Type type = new TypeToken<ArrayList<BadgesEntity>>() {
            }.getType();
            ArrayList<BadgesEntity> adds = gson.fromJson(json, type);
            for (int i = 0; i < ValidateUtils.sizeOf(adds); i++) {
                blinkBadge(adds.get(i));
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            if (fragment != null && fragment instanceof MarketDetailFragment) {
                ((MarketDetailFragment) fragment).onClickRedeem();
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (fragment != null && fragment instanceof MarketDetailFragment) {
                ((MarketDetailFragment) fragment).onClickLike();
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
