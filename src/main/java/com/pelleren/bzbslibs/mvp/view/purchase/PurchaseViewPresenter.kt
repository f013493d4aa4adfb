/*
 * Presents a paged list of purchased items and their point logs, standing between a list screen
 * (PurchaseViewMVP.PurchaseView) and a network presenter (PurchasePresenter) that registers this
 * object as its callback view. Load requests set the page offset and a loading mode, then the
 * service replies through successPurchase/failurePurchase or the point-log pair, which read that
 * mode to append, replace or report, and then reset it. A tap on an item runs a chain of rules on
 * the item's type, delivery, expiry and point flags to decide whether it can be used. A usable
 * item is then sent to a parcel web page, an install dialog, a verify or use service call, the
 * profile screen or a confirm dialog. The tapped item and its index are kept so later callbacks
 * such as clickPositiveInstall and updateUse act on it.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.bzbslibs.utils.ListUtils
import com.pelleren.libs.kt_lang.card.create_card.PurchaseMVP
import com.pelleren.libs.kt_lang.card.create_card.PurchasePresenter
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.purchase.PurchasePointLogModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.AppUtils
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils

class PurchaseViewPresenter(private val mContext: Context,
                            private val purchaseView: PurchaseViewMVP.PurchaseView?) : PurchaseViewMVP.PurchasePresenter, PurchaseMVP.View {

    /**
     * Created per instance; the init block registers this object as its view so its service
     * replies land in the success and failure methods below.
     */
    private val purchasePresenter: PurchasePresenter = PurchasePresenter(mContext)
    /**
     * Offset sent as the page argument: 0 after a refresh, raised by 25 on each load more.
     */
    private var page: Int = 0
    /**
     * Set before each request and read by the matching success or failure callback, which then
     * resets it to None; a reply that arrives while it is None changes nothing but the reset.
     */
    private var loadingType: LoadingType = LoadingType.None
    /**
     * Index of the last tapped item; updateUse applies it to whichever list is current when it
     * runs.
     */
    private var position: Int = 0
    private var purchase: PurchaseModel? = null
    /**
     * Can hold null entries while a load more is pending; successPurchase removes them with
     * filterNotNull before appending.
     */
    private var purchaseItems: ArrayList<PurchaseModel> = ArrayList()
    private var purchaseLogPoints: ArrayList<PurchasePointLogModel> = ArrayList()

    init {
        purchasePresenter.initView(this)
    }

    override fun getPage(): Int {
        return page
    }


    override fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Keeps the caller's list object itself, so later clicks and appends work on that same list.
     */
    override fun setPurchase(list: ArrayList<PurchaseModel>) {
        this.purchaseItems = list
    }


    /**
     * urlParcel is the prefix of the parcel page, and header picks the flag appended to it; header
     * is unwrapped with !! only when that page opens.
     */
    override fun clickItem(position: Int, urlParcel: String, header: Boolean?) {


        if (NetUtil.isNotNetworkAvailable(mContext)) {
            purchaseView?.alertInternet()
        } else {


            this.position = position
            // The entry can be null; it is stored in the field before the null check, so
            // clickPositiveInstall may later find no purchase.
            val purchase: PurchaseModel? = purchaseItems[position]
            this.purchase = purchase
            purchase ?: return


            // First pass, by type: 0, 1, 2 and 5 give false; 3 and any type not listed give true;
            // 6 is usable only when the app is not marked installed; 8 needs a point type, then
            // survey and surveyapprove give true, and every other display gives true unless the
            // point type is get.
            var canUseVoucher: Boolean
            canUseVoucher = if (purchase.getType() != 0) {
                if (purchase.getType() != 1) {
                    if (purchase.getType() != 2) {
                        if (purchase.getType() != 3) {
                            if (purchase.getType() == 5) {
                                false
                            } else if (purchase.getType() == 6) {
                                !purchase.isInstalledApp()
                            } else if (purchase.getType() == 8) {
                                if (purchase.getPointType() == null) {
                                    false
                                } else {
                                    if (purchase.getInterfaceDisplay() == "web") {
                                        purchase.getPointType() != "get"


                                    } else {
                                        if (purchase.getInterfaceDisplay() == "survey") {
                                            true
                                        } else if (purchase.getInterfaceDisplay() == "surveyapprove") {
                                            true
                                        } else {
                                            purchase.getPointType() != "get"


                                        }


                                    }
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }

            run {



                // Second pass, which replaces the first except where it keeps the earlier value.
                // Delivered and shipped gives false; delivered but not shipped keeps the earlier
                // value only for type 0 without a win, and gives false for every other type. Not
                // delivered gives false for types 0, 5 and 6. For type 8 it keeps the earlier
                // value unless the display is null or the point type is get, and other types give
                // true. Example: type 8, survey, point type use, not delivered gives true, then
                // true again.
                canUseVoucher = if (purchase.isDelivered()) {
                    if (purchase.isShipped()) {
                        false
                    } else {
                        if (purchase.getType() == 0) {
                            if (purchase.isHasWinner() && purchase.isWinner()) {
                                false
                            } else {
                                canUseVoucher
                            }
                        } else {
                            false
                        }
                    }
                } else {
                    if (purchase.getType() != 0) {
                        if (purchase.getType() != 5) {
                            if (purchase.getType() != 6) {
                                if (purchase.getType() != 8) {
                                    true
                                } else {
                                    if (purchase.getInterfaceDisplay() != null) {
                                        if (purchase.getPointType() == "get") false else canUseVoucher
                                    } else {
                                        false
                                    }
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }


            // A negative expireIn counts as expired and blocks use; null, zero or a positive value
            // leave the result as it is.
            if (purchase.getExpireIn() != null) {
                if (purchase.getExpireIn()!! < 0) {
                    canUseVoucher = false
                }
            }
            // Type 6 overrides both passes and the expiry check: it is usable exactly while the
            // app is not marked installed.
            if (purchase.getType() == 6) {
                canUseVoucher = !purchase.isInstalledApp()
            }

            //parcelNo
            if (purchase.isDelivered()) {
                // A delivered item with a parcel number is made usable again so its tracking page
                // can open, overriding every rule above.
                if (ValidateUtils.notNull(purchase.getParcelNo())) {
                    canUseVoucher = true
                }
            }

            // Unusable items stop here silently, with nothing shown to the view.
            if (!canUseVoucher) return


            //parcelNo
            if (purchase.isDelivered()) {

                val parcelNo = purchase.getParcelNo()
                if (parcelNo != null) {

                    val intent = Intent()

                    // Example: parcel number AB1 with header true gives urlParcel +
                    // "AB1&header=true"; the parcel number is also passed as the message.
                    intent.putExtra("url", urlParcel + parcelNo + if (header!!) "&header=true" else "&header=false")
                    intent.putExtra("message", parcelNo)
                    purchaseView?.openWebsiteWithOutClass(intent, IntentType.WebsiteParcel)
                    return
                }

            }

            // Detail model needed only by the confirm dialogs below; each field is filled through
            // a string conversion.
            val marketDetail = MarketPlaceDetailModel()
            marketDetail.setID(purchase.getID().toString() + "")
            marketDetail.setAgencyName(purchase.getAgencyName().toString())
            marketDetail.setFullImageUrl(purchase.getFullImageUrl())
            marketDetail.setName(purchase.getName().toString())
            marketDetail.setExpireDate(purchase.getVoucherExpireDate().toString() + "")
            marketDetail.setCondition(purchase.getCondition().toString())



            // For type 8 outside the web display, any point type but get goes straight to the used
            // service if the item is already used, or to a confirm dialog otherwise. Web items and
            // get items reach the used service only when the point type is use.
            if (purchase.getType() == 8) {


                if (purchase.getInterfaceDisplay() != "web") {
                    if (purchase.getPointType() != "get") {
                        if (purchase.isUsed()) {
                            purchaseView?.callServicePurchaseUsed(purchase)
                        } else {
                            purchaseView?.showDialogConfirmUsed(purchase, marketDetail)

                        }
                        return
                    }
                }
                if (purchase.getPointType() == "use") {
                    purchaseView?.callServicePurchaseUsed(purchase)

                }
            } else if (purchase.getType() == 6) {
                if (!purchase.isInstalledApp()) {
                    val install: Boolean

                    // Without a package name the app counts as not installed, so the install
                    // dialog opens; its positive answer leads to clickPositiveInstall.
                    if (ValidateUtils.notEmptyOrNull(purchase.getInstallPackageName())) {
                        install = AppUtils.checkAppInstall(mContext, ValidateUtils.value(purchase.getInstallPackageName()))
                    } else {

                        install = false
                    }

                    if (!install) {
                        purchaseView?.openDialogInstall()

                    } else {
                        // A verify type other than manual or auto leads to no call.
                        when {
                            purchase.getVerifyTypeAndroid() == "manual" -> purchaseView?.callServicePurchaseVerify(ValidateUtils.value(purchase.getID()))
                            purchase.getVerifyTypeAndroid() == "auto" -> purchaseView?.callServicePurchaseVerifyAuto(ValidateUtils.value(purchase.getID()))
                        }
                    }


                }
            } else if (purchase.getType() == 0) {
                purchaseView?.callServicePurchaseWinner(purchase)
            } else {

                if (purchase.isDelivered()) {
                    // For delivered items the saved profile is read, and when it has an address
                    // the profile screen opens instead of the item being used.
                    val userModel = UserPref.Get.profile()
                    val hasAddress = ValidateUtils.notNullOrEmpty(userModel.getAddress())
                    if (hasAddress) {
                        purchaseView?.openProfile(IntentType.Profile)


                        return
                    }

                }

                // Used items and not-auto-use items go to the used service unless expired, in
                // which case nothing happens; all other items ask for confirmation first.
                if (purchase.isUsed()) {
                    if (purchase.getExpireIn() != null) {
                        if (purchase.getExpireIn()!! < 0) {
                            return
                        }
                    }
                    purchaseView?.callServicePurchaseUsed(purchase)
                } else {
                    if (purchase.isIsNotAutoUse()) {
                        if (purchase.getExpireIn() != null) {
                            if (purchase.getExpireIn()!! < 0) {
                                return
                            }
                        }
                        purchaseView?.callServicePurchaseUsed(purchase)
                    } else {
                        purchaseView?.showDialogConfirmUsed(purchase, marketDetail)


                    }
                }


            }
        }


    }

    /**
     * Acts on the purchase stored by the last clickItem; a missing purchase or a bad URL throws
     * and ends in the toast.
     */
    override fun clickPositiveInstall() {
        try {
            //put the user token into the install url
            val purchase = purchase
            val installApkUrl = ValidateUtils.value(purchase!!.getInstallAppUrl())
            val token = UserPref.Get.tokenBuzz()
            // Each {token} placeholder in the URL is replaced with the stored user token before
            // the URL opens through an ACTION_VIEW intent.
            val urlReplaceTokenApk = installApkUrl.replace("{token}", token)
            val internet = Intent(Intent.ACTION_VIEW)
            internet.data = Uri.parse(urlReplaceTokenApk)
            mContext.startActivity(internet)
        } catch (e: Exception) {
            Logg.toast(mContext, "Error while install application!")


        }

    }

    /**
     * On load more the existing entries, minus nulls, are kept and the new page is appended; on
     * refresh the list is replaced. Progress is hidden in every mode.
     */
    override fun successPurchasePointLog(response: ResponseModel, purchases: ArrayList<PurchasePointLogModel>) {
        when (loadingType) {
            LoadingType.LoadMore -> {
                //remove null
                purchaseLogPoints = ArrayList(purchaseLogPoints.filterNotNull())
                //addAll purchase
                purchaseLogPoints.addAll(purchases)
                purchaseView?.successLoadMorePointLog(purchaseLogPoints)
            }

            LoadingType.Refresh -> {
                purchaseLogPoints = purchases
                purchaseView?.successRefreshPointLog(purchases)
            }

            else -> {
            }
        }
        loadingType = LoadingType.None
        purchaseView?.hideProgress()
    }

    /**
     * Reports the failure according to the pending mode, then resets the mode and hides progress.
     */
    override fun failurePurchasePointLog(response: ResponseModel) {
        when (loadingType) {
            LoadingType.LoadMore -> purchaseView?.failureLoadMore()
            LoadingType.Refresh -> purchaseView?.failureRefresh()
            else -> {
            }
        }
        loadingType = LoadingType.None
        purchaseView?.hideProgress()
    }

    override fun hideProgress() {
        purchaseView?.hideProgress()
    }

    /**
     * Does nothing, so progress requests from the network presenter never reach the view.
     */
    override fun showProgress() {

    }

    override fun loadMore(urlBzbs: String, config: String) {
        // The offset moves before the call: starting from 0, the first load more requests "25" and
        // the next requests "50".
        page += 25
        loadingType = LoadingType.LoadMore


        // This is the same list object as purchaseItems, so ListUtils.addNullPurchase changes the
        // field's list before the view receives it.
        val purchase = purchaseItems


        ListUtils.addNullPurchase(purchase)
        this.purchaseItems = purchase
        purchaseView?.updateProgressLoadMore(purchase)

        // Exceptions are only printed, and no failure callback runs, so loadingType stays LoadMore
        // and page stays advanced.
        try {
            val token = UserPref.Get.tokenBuzz()
            purchasePresenter.callServicePurchase(urlBzbs, token, config, page.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun loadRefresh(urlBzbs: String, config: String) {
        // Restarts from offset 0; successPurchase then replaces the whole list with the reply.
        page = 0
        loadingType = LoadingType.Refresh
        try {
            val token = UserPref.Get.tokenBuzz()
            purchasePresenter.callServicePurchase(urlBzbs, token, config, page.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shares loadingType with the purchase-list requests; the point-log reply reads it to choose
     * refresh handling.
     */
    override fun loadRefreshPointLog(urlBzbs: String, month: String, type: String) {
        loadingType = LoadingType.Refresh
        try {
            val token = UserPref.Get.tokenBuzz()
            purchasePresenter.callServicePurchasePointLog(urlBzbs, token, month, type, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateUse(use: Boolean) {
        // Updates the entry at the last tapped index in the current list; an index past the end of
        // that list throws.
        purchaseItems[position].setIsUsed(use)
    }

    /**
     * On load more, nulls are dropped and the new page appended, and the view gets both the full
     * list and the new page; on refresh, the reply becomes the list.
     */
    override fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>) {
        purchaseView?.hideProgress()
        when (loadingType) {
            LoadingType.LoadMore -> {
                //remove null
                purchaseItems = ArrayList(purchaseItems.filterNotNull())
                //addAll purchase
                purchaseItems.addAll(purchases)
                purchaseView?.successLoadMore(purchaseItems, purchases)
            }

            LoadingType.Refresh -> {
                purchaseItems = purchases
                purchaseView?.successRefresh(purchases)
            }

            else -> {
            }
        }
        loadingType = LoadingType.None

    }

    override fun failurePurchase(response: ResponseModel) {
        when (loadingType) {
            LoadingType.LoadMore -> purchaseView?.failureLoadMore()
            LoadingType.Refresh -> purchaseView?.failureRefresh()
            else -> {
            }
        }
        loadingType = LoadingType.None
    }

    override fun alertInternet() {
        purchaseView?.alertInternet()
    }

    /**
     * Records which kind of request a pending service reply belongs to.
     */
    internal enum class LoadingType {
        LoadMore, Refresh, None
    }

    /**
     * Tags handed to the view so it knows which screen or page is being opened.
     */
    enum class IntentType {
        WebsiteParcel, Profile, ShowDialogInstall,
    }
}
