/*
 * Sits between a list view and two library presenters: MarketListPresenter fetches pages of
 * markets and MarketAddCartPresenter adds items to a cart, and both report back to this object as
 * their View. It keeps the shown list in markets, a paging offset in page and the kind of request
 * in flight in loadingType. successList and failureList use loadingType to decide whether to
 * append or replace and which view callback to make. initView creates both presenters, so it must
 * run before any load, click or cart call. openWebsite is a separate static helper that fills
 * placeholders in a campaign web address and appends token, return and locale parameters.
 */
package com.pelleren.seg.ui.market_list.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.pelleren.libs.kt_lang.card.create_card.MarketListMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketListPresenter;
import com.pelleren.libs.kt_lang.market_place.market_add_cart.MarketAddCartMVP;
import com.pelleren.libs.kt_lang.market_place.market_add_cart.MarketAddCartPresenter;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.pelleren.seg.utils.KtUtils;
import com.pelleren.seg.utils.ResumeUtils;

import java.util.ArrayList;

public class PresenterUiMarketListImp implements ViewUiMarketListImp.PresenterUiMarketList, MarketListMVP.View, MarketAddCartMVP.View {

    private final Context mContext;
    public ViewUiMarketListImp.ViewUiMarketList view;
    /**
     * May end with one null entry while a load-more is pending; that entry is the progress row.
     */
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    private MarketListMVP.Presenter presenter;
    private MarketAddCartMVP.Presenter marketAddCartPresenter;
    /**
     * Set by loadMore and loadRefresh and reset to None after any list response; a response
     * arriving while it is None changes neither the list nor the view.
     */
    private LoadingType loadingType = LoadingType.None;
    /**
     * Offset sent as the page argument: 0 on refresh, then 25, 50 and so on for each load-more.
     */
    private int page = 0;

    /**
     * Passed to both presenters as their engine argument.
     */
    private String engine = "https://api.rewards.example/";
    public enum IntentType {
        Website,
        Detail,
        Winner
    }

    private enum LoadingType {
        LoadMore,
        Refresh,
        None
    }

    public PresenterUiMarketListImp(Context mContext) {
        this.mContext = mContext;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Must run before loadMore, loadRefresh, destroy or addCart, as they use the presenters
     * created here.
     */
    public void initView(ViewUiMarketListImp.ViewUiMarketList view){
        this.view = view;
        presenter = new MarketListPresenter(mContext);
        presenter.initView(this);
        marketAddCartPresenter = new MarketAddCartPresenter(mContext);
        marketAddCartPresenter.initView(this);
    }

    public void destroy(){
        presenter.destroy();
    }

    public void setMarkets(ArrayList<MarketPlaceListModel> markets) {
        this.markets = markets;
    }

    public void loadMore(final String keyword, final String category, final String order_by, final String lat, final String lng, final String radius,
                         final String price_min){
        // The offset grows before the call, so the first load-more after a refresh at 0 asks for
        // 25.
        page += 25;
        loadingType = LoadingType.LoadMore;
        // placeholder item shows the load-more progress row
        markets.add(null);
        view.updateProgressLoadMore(markets);
        // Unlike loadRefresh, this sends no point_min and passes false as the last flag.
        presenter.callServiceList(engine, UserPref.Get.tokenBuzz(), keyword, "", category, String.valueOf(page), order_by, lat, lng, radius, price_min, "", "", false);
    }

    public void loadRefresh(final String keyword, final String category, final String order_by, final String lat, final String lng, final String radius,
                            final String price_min, final String point_min){
        loadingType = LoadingType.Refresh;
        // Resets the offset so the next loadMore asks for 25.
        page = 0;
        presenter.callServiceList(engine, UserPref.Get.tokenBuzz(), keyword, "", category, String.valueOf(page), order_by, lat, lng, radius, price_min, point_min, "", true);
    }

    @Override
    public void successList(ResponseModel responseModel, ArrayList<MarketPlaceListModel> marketDataList) {
        switch (loadingType){
            case LoadMore:
                // Drops the null progress row before appending, so a list [a, b, null] plus [c]
                // becomes [a, b, c]; the view gets both the full list and the new page.
                this.markets = KtUtils.filterMarketListNull(this.markets);
                this.markets.addAll(marketDataList);
                view.successLoadMore(markets, marketDataList);
                break;
            case Refresh:
                // The returned list replaces markets outright.
                this.markets = marketDataList;
                view.successRefresh(marketDataList);
                break;
        }
        loadingType = LoadingType.None;
    }

    @Override
    public void failureList(ResponseModel responseModel) {
        switch (loadingType){
            case LoadMore:
                view.failureLoadMore();
                break;
            case Refresh:
                view.failureRefresh();
                break;
        }
        loadingType = LoadingType.None;
        // mContext is cast to Activity here, so this presenter must be created with an Activity
        // context.
        String msg = ErrorAction.build((Activity) mContext, responseModel.getResult());

        // Only a 409 code with error id "1905" or "2076" shows the force-logout dialog with the
        // built message; other failures just end the load.
        if(responseModel.getCode()==409  && (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076")))
            ResumeUtils.showDialogForceLogout(mContext, msg);
    }

    @Override
    public void deviceAppId(String msg) {

    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void clickItem(MarketPlaceListModel marketPlaceListModel) {
        // Builds the detail Intent from the item's ID and tags the call IntentType.Detail.
        view.openDetail(marketPlaceListModel, MarketDetailActivity.createIntent(mContext, marketPlaceListModel.getID()), IntentType.Detail);
    }

    @Override
    public void addCart(String marketId) {
        marketAddCartPresenter.callServiceAddCart(engine, UserPref.Get.tokenBuzz(), marketId);
    }

    @Override
    public void responseAddCart(boolean goToCart, ResponseModel responseModel, AddCartModel addCartModel) {
        // The view is told only when goToCart is true; other responses are not passed on.
        if(goToCart)
            view.addCartSuccess();
    }

    /**
     * Returns the built address, or null if any outer step throws; a null website is one example.
     * <uid>, <deviceId> and <userId> go through replaceAll, so they are treated as regex patterns,
     * while {CampaignId} uses a plain replace. "&theme=splus" is appended only if all four
     * succeed, because a failure in this block is swallowed and skips the rest of it.
     */
    public static String openWebsite(Context mContext, MarketPlaceDetailModel marketDetailModel){
        try{
            String website = marketDetailModel.getWebsite();
            try {
                website = website.replaceAll("<uid>"    , mContext.getString(R.string.facebook_app_id));
                website = website.replaceAll("<deviceId>", UserPref.Get.android_id());
                website = website.replaceAll("<userId>" , UserPref.Get.login().getUserId());

                website = website.replace("{CampaignId}", marketDetailModel.getID()) + "&theme=splus";
            }catch (Exception ignored){}

            if(!website.startsWith("https://") && !website.startsWith("http://")){
                website = "http://" + website;
            }

            // Chooses & when the address already contains ? and ? otherwise, then adds the
            // buy-point token, a return_url carrying the item ID, and header=false; locale is
            // appended last in both cases.
            if(website.contains("?")){
                website += "&token="+ UserPref.Get.tokenBuzzBuyPoint()+"&return_url=example-app://views/index?id="+marketDetailModel.getID()+"&header=false";
            }else{
                website += "?token="+UserPref.Get.tokenBuzzBuyPoint()+"&return_url=example-app://views/index?id="+marketDetailModel.getID()+"&header=false";
            }
            return website+"&locale="+UserPref.Get.locale();
        }catch (Exception ignored){}
        return null;
    }
}
