/*
 * Defines the contract between a purchase list screen and its presenter. The presenter loads
 * purchase pages and point logs by endpoint, tracks the page number, and handles item clicks and
 * install confirmation. The view receives results, failures and progress updates, and carries out
 * navigation, dialogs and service calls.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Intent

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel

import java.util.ArrayList

interface PurchaseViewMVP {

    interface PurchaseView {
        fun showDialogConfirmUsed(purchase: PurchaseModel, marketPlaceDetail: MarketPlaceDetailModel)
        fun openProfile(type: PurchaseViewPresenter.IntentType)
        fun openWebsiteWithOutClass(intent: Intent, type: PurchaseViewPresenter.IntentType)
        fun openDialogInstall()
        fun successRefresh(purchases: ArrayList<PurchaseModel>)
        fun failureRefresh()
        /**
         * Receives both the list already shown and the newly loaded purchases, so the view can
         * merge them.
         */
        fun successLoadMore(oldPurchases: ArrayList<PurchaseModel>, purchases: ArrayList<PurchaseModel>)
        fun failureLoadMore()
        fun updateProgressLoadMore(purchases: ArrayList<PurchaseModel>)
        fun successLoadMorePointLog(pointLogs: ArrayList<PurchasePointLogModel>)
        fun successRefreshPointLog(pointLogs: ArrayList<PurchasePointLogModel>)
        fun hideProgress()
        fun alertInternet()
        fun callServicePurchaseWinner(purchase: PurchaseModel)
        fun callServicePurchaseUsed(purchase: PurchaseModel)
        fun callServicePurchaseVerify(serialCode: String)
        fun callServicePurchaseVerifyAuto(serialCode: String)
    }

    interface PurchasePresenter {
        fun getPage(): Int
        fun setPage(page: Int)
        fun loadRefresh(endPoint: String, apiToken: String)
        fun loadMore(endPoint: String, apiToken: String)
        fun loadRefreshPointLog(endPoint: String, startDate: String, endDate: String)
        /**
         * checkAction is nullable, so a click may carry no action flag at all.
         */
        fun clickItem(position: Int, type: String, checkAction: Boolean?)
        fun clickPositiveInstall()
        fun setPurchase(purchases: ArrayList<PurchaseModel>)
        fun updateUse(isVerify: Boolean)
    }

}
