/*
 * Shows one market model in the main detail layout and forwards redeem, like and share actions to
 * a stored MarketDetailView. Besides the model and auto-redeem flag, it carries a wallet card id
 * and a redeem-media type through arguments and saved state, and passes both to the view with its
 * last flag false. createLayout builds nothing. The view comes from restoreInstanceState, using
 * either saved state or the fields set by arg(), or from a direct call to the public setupView,
 * and both paths store it. onPause pauses the view's WebView through reflection.
 */
package com.pelleren.seg.ui.market_detail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentMarketDetailBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.interfaces.MarketDetailViewHostFragment;
import com.pelleren.seg.ui.market_detail.view.MarketDetailView;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;

import javax.inject.Inject;

public class MarketDetailFragment extends BaseFragment implements MarketDetailViewHostFragment {

    private MarketPlaceDetailModel market;
    private boolean isAutoRedeem = false;
    private String cardId = "";
    private String typeRedeemMedia = "";
    private FragmentMarketDetailBinding binding;
    private MarketDetailView marketDetailView;

    /**
     * cardId and typeRedeemMedia are stored as given, null included.
     */
    public static MarketDetailFragment newInstance(MarketPlaceDetailModel market, boolean isAutoRedeem, String cardId, String typeRedeemMedia) {

        MarketDetailFragment fragment = new MarketDetailFragment();

        Bundle args = new Bundle();
        args.putString("market", new Gson().toJson(market));
        args.putBoolean("isAutoRedeem", isAutoRedeem);
        args.putString("KEY_WALLET_CARD_ID", cardId);
        args.putString("KEY_WALLET_REDEEM_MEDIA", typeRedeemMedia);
        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * The two wallet strings are read without defaults, so absent keys leave them null, unlike the
     * "" defaults used on restore.
     */
    @Override
    public void arg() {

        try {
            market = new Gson().fromJson(this.getArguments().getString("market"), MarketPlaceDetailModel.class);
        } catch (Exception e) {
            Logg.e("MarketPlaceDetailModel Exception:= " + e);
        }
        isAutoRedeem = this.getArguments().getBoolean("isAutoRedeem", false);
        cardId = this.getArguments().getString("KEY_WALLET_CARD_ID");
        typeRedeemMedia = this.getArguments().getString("KEY_WALLET_REDEEM_MEDIA");
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail, container, false);
        return binding.getRoot();

    }

    /**
     * Left empty; the view is built in restoreInstanceState or setupView instead.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
    }

    @Override
    public void savedInstanceState(Bundle outState) {

        outState.putString("market", new Gson().toJson(market));
        outState.putBoolean("isAutoRedeem", isAutoRedeem);
        outState.putString("KEY_WALLET_CARD_ID", cardId);
        outState.putString("KEY_WALLET_REDEEM_MEDIA", typeRedeemMedia);

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isAutoRedeem = savedInstanceState.getBoolean("isAutoRedeem", false);
            // Bundle.getString with a default also replaces a stored null, so a null cardId saved
            // earlier comes back as "".
            cardId = savedInstanceState.getString("KEY_WALLET_CARD_ID", "");
            typeRedeemMedia = savedInstanceState.getString("KEY_WALLET_REDEEM_MEDIA", "");
            try {
                market = new Gson().fromJson(savedInstanceState.getString("market"), MarketPlaceDetailModel.class);
            } catch (Exception e) {
                Logg.e("MarketPlaceDetailModel Exception:= " + e);
            }

            if (ValidateUtils.notEmptyOrNull(market)) {
                // Unlike the restore paths of the other detail fragments, this one stores the
                // view, so the click forwarders and getMarketDetailView use it.
                this.marketDetailView = new MarketDetailView(mActivity, binding.getRoot(),
                        market, cardId, typeRedeemMedia,
                        getFragmentManager(), false);
                marketDetailView.onBind(isAutoRedeem);

            }

        } else {
            setupView(market, isAutoRedeem, cardId, typeRedeemMedia);
        }
    }

    /**
     * Stores all four inputs before building, so a later save writes what the view was built with.
     * The binding must already be inflated.
     */
    public void setupView(MarketPlaceDetailModel market, boolean isAutoRedeem, String cardId, String typeRedeemMedia){
        this.market = market;
        this.isAutoRedeem = isAutoRedeem;
        this.cardId = cardId;
        this.typeRedeemMedia = typeRedeemMedia;

        this.marketDetailView = new MarketDetailView(mActivity, binding.getRoot(),
                market, cardId, typeRedeemMedia,
                getFragmentManager(), false);

        marketDetailView.onBind(isAutoRedeem);

    }

    /**
     * Requires a built view. Called before setupView or a restore, it throws NullPointerException.
     */
    public void onClickRedeem(){
        marketDetailView.onClickRedeem();
    }

    /**
     * Passes this fragment's like container so the view can act on it; it has the same
     * precondition as onClickRedeem.
     */
    public void onClickLike(){
        marketDetailView.onClickSocial(binding.lnLikeContain);
    }

    /**
     * Does nothing until a view has been built.
     */
    public void onClickShare(String source){
        if(marketDetailView != null) {
            ((MarketDetailView) marketDetailView).shareCampaign(source);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause the WebView
        try {
            // Skipped while marketDetailView is not set. WebView.onPause is reached by reflection, and
            // only the four reflective exceptions below are caught and logged as warnings.
            if(marketDetailView != null && marketDetailView.webView != null) {
                // getMethod with a null parameter array finds the no-argument onPause, and invoke
                // with a null argument array calls it on the stored webView.
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(marketDetailView.webView, (Object[]) null);
            }
        } catch (ClassNotFoundException cnfe) {
            Logg.w("webkitError:= ClassNotFoundException:= " + cnfe);
        } catch (NoSuchMethodException nsme) {
            Logg.w("webkitError:= NoSuchMethodException:= " + nsme);
        } catch (InvocationTargetException ite) {
            Logg.w("webkitError:= InvocationTargetException:= " + ite);
        } catch (IllegalAccessException iae) {
            Logg.w("webkitError:= IllegalAccessException:= " + iae);
        }
    }

    /**
     * Returns null until restoreInstanceState or setupView has built a view.
     */
    @Override
    public MarketDetailView getMarketDetailView() {
        return this.marketDetailView;
    }

}
