/*
 * Creates the screen presenters, each a new object built on the one Context passed to the
 * constructor. Every provide method returns the concrete presenter typed as its MVP contract
 * interface, so callers depend only on the contract. Nothing is cached: calling the same method
 * twice yields two separate presenters that share only the Context.
 */
package com.pelleren.seg.di.presenter;

import android.content.Context;

import com.pelleren.libs.kt_lang.card.add_fund.BadgeMVP;
import com.pelleren.libs.kt_lang.card.add_fund.BadgePresenter;
import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.ActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.DashboardPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerPresenter;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.fcm_mvp.FCMPresenterUi;

public class PresenterModule {
    /**
     * Shared by every presenter built here; it is not reassigned after construction in this class.
     */
    private Context mContext;

    public PresenterModule(Context mContext) {
        this.mContext = mContext;
    }

    public DashboardMVP.Presenter provideDashboard() {
        return new DashboardPresenter(mContext);
    }

    public MarketDetailMVP.Presenter provideMarketDetail() {
        return new MarketDetailPresenter(mContext);
    }

    public PurchaseUsedMVP.Presenter providePurchaseUsed() {
        return new PurchaseUsedPresenter(mContext);
    }

    public PurchaseVerifySubmitMVP.Presenter providePurchaseVerify() {
        return new PurchaseVerifySubmitPresenter(mContext);
    }

    public PurchaseWinnerMVP.Presenter providePurchaseWinner() {
        return new PurchaseWinnerPresenter(mContext);
    }

    /**
     * Returns the UI-side presenter of the FCM contract rather than a Presenter type like the
     * others.
     */
    public FCMMVP.PresenterUi provideFCMUi() {
        return new FCMPresenterUi(mContext);
    }

    public ActionMVP.Presenter provideAction(){
        return new ActionPresenter(mContext);
    }
    /**
     * Unlike the others, the badge contract comes from the add_fund package.
     */
    public BadgeMVP.Presenter provideBadge(){
        return new BadgePresenter(mContext);
    }

}
