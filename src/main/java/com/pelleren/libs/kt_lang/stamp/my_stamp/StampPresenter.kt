/*
 * Runs a stamp-card screen. It creates or checks a wallet card, fetches the stamp profile, loads
 * card info for redemption, and builds paged stamp grids with animation delays for the view. init
 * stores the stamp and credentials, reads device details, shows the first count and calls
 * checkActivate. When the card reply holds a card, callStampProfile runs next and refreshes the
 * stamp and the view. Each request wraps HttpRequest callbacks in an rx Observable that is
 * subscribed on the io scheduler and observed on the Android main thread. The shared destroy flag
 * keeps late callbacks away from the view, and initView must run before any method that touches
 * the view.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import android.content.Context
import android.os.Build

import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampAnimModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson

import kotlin.math.ceil

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StampPresenter(private val mContext: Context) : StampMVP.Presenter {

    /**
     * Sent with every request through builder.appId. The host sets it through deviceAppId(), so it
     * should be set before init starts the first request.
     */
    var deviceAppId: String? = null
    private var imei: String? = null
    private var os: String? = null
    private var platform: String? = null
    private var carrier: String? = null
    /**
     * Every use dereferences this with !!, so any presenter call before initView throws a
     * NullPointerException.
     */
    private var view: StampMVP.View? = null
    /**
     * callStampProfile overwrites this object's counts, name, image and card id from the profile
     * reply, and isRenewStamp reads its counts.
     */
    var stamp: StampModel? = null
    var tokenWallet: String? = null
    var urlWallet: String? = null

    private var infoCardWalletModel: InfoCardWalletModel? = null

    var mac_address: String? = null

    /**
     * A null value means no card is known. clickButtonStamp then opens phone entry instead of card
     * info, and clearData resets it to null.
     */
    var createCardModel: CreateCardModel? = null
    /**
     * Holds the last profile reply, or a name-only placeholder from the StampModel branch of
     * getPagingStampCard. callInfoCardWallet and the profile branch of paging read it with !!.
     */
    private var stampProfileModel: StampProfileModel? = null
    private var issuer: String? = null
    private var stampPagers: ArrayList<StampPagingModel>? = null
    /**
     * Holds the filled count of the last profile paged. Together with updateStamp it marks where
     * the animation delay starts.
     */
    private var currentStamp: Int = 0
    /**
     * Once set by destroy(), every callback and observer returns early, so no view method runs
     * after teardown.
     */
    var destroy = false
    /**
     * Holds only the most recently built request. destroy() can disconnect this one request but no
     * earlier one still in flight.
     */
    var request: HttpRequest? = null
    /**
     * Stores the ResponseModel of the last failed request, kept for later reading.
     */
    var response: ResponseModel? = null

    /**
     * This is the page list being filled. Each StampPagingModel keeps this same reference, so
     * stamps added after the page is registered still appear in it.
     */
    private var listStampAnim: ArrayList<StampAnimModel>? = null

    /**
     * Stays false until the first profile-based paging has run. While it is false and no update
     * count is set, the stamps on the page with the last filled stamp get growing delays.
     */
    private var isAnimationFirstLaunch = false

    /**
     * Holds the number of newly added stamps from updateStampNotification. It is used by the next
     * profile paging and then reset to 0.
     */
    private var updateStamp: Int = 0

    /**
     * Running animation delay in seconds. Each stamp gets the value current when it is created,
     * and the value is reset to 0.0 on every paging.
     */
    private var sec: Double = 0.0

    /**
     * tokenBuzz and urlBuzz are accepted here but not stored. The count is shown from the passed
     * stamp right away, before any network reply, using 0 as the ValidateUtils fallback.
     */
    override fun init(stamp: StampModel, tokenWallet: String, tokenBuzz: String, urlWallet: String, urlBuzz: String, issuer: String) {
        this.stamp = stamp
        this.tokenWallet = tokenWallet
        this.urlWallet = urlWallet
        this.issuer = issuer

        dataBind()

        val current = ValidateUtils.value(stamp.currentQuantity, 0)

        view!!.totalStamp(current)

        // Starts the chain: card create, then on a card the profile fetch, then the button and
        // count updates.
        checkActivate();
    }

    /**
     * These values become form parts of the createCard POST in checkActivate. mac_address falls
     * back to an empty string when the preference returns null.
     */
    private fun dataBind() {
        imei = UserPref.Get.imei()
        os = "android " + Build.VERSION.RELEASE
        platform = Build.MANUFACTURER + " " + Build.MODEL
        carrier = UserPref.Get.carrier()
        mac_address = UserPref.Get.mac_address() ?: ""
    }

    /**
     * Only the wallet token is kept. Requests built afterwards use the new value, because each
     * builder reads tokenWallet when its Observable is subscribed.
     */
    override fun updateToken(tokenWallet: String, tokenBuzz: String) {
        this.tokenWallet = tokenWallet
    }

    /**
     * With no network it disables the button, alerts and stops. Otherwise it posts device info and
     * the issuer to the createCard endpoint. A reply with no card shows the activate button, and a
     * card shows renew or get-stamp and then fetches the profile.
     */
    override fun checkActivate() {
        // create card before request



        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.enabledButton(false)
            view!!.alertInternet()

            return
        }
        view!!.enabledButton(true)
        val params = HttpParams()
        params.addPart("imei", imei)
        params.addPart("issuer", issuer)
        params.addPart("os", os)
        params.addPart("platform", platform)
        params.addPart("carrier", carrier)

        // The request is built inside the subscribe lambda, so it runs on the io thread. After
        // destroy, the callback emits nothing, and the subscriber never completes.
        val observable = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()

            builder.with(mContext)
            builder.tokenHeader(tokenWallet)
            builder.params(params)
            builder.load(UrlStampWalletBzbs.stamp.createCard(urlWallet))
            builder.method(HttpRequest.HttpMethod.POST)
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(model)
                    subscriber.onCompleted()

                }

                override fun failure(model: ResponseModel) {
                    super.failure(model)
                    if (destroy) {
                        return
                    }
                    response = model
                    subscriber.onError(Throwable("failure"))
                }
            })
            builder.appId(deviceAppId)
            builder.sslPinning()
            // Overwrites any earlier request reference, so only this request can be disconnected
            // by destroy().
            request = builder.build()
        }

        // Delivery on the main thread lets the observer call view methods directly.
        val observeOn = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        observeOn.subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) {
                    return
                }
                view!!.showButtonActivate()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) {
                    return
                }
                // Gson returns null for a null or empty result string, and that case leads to the
                // activate button.
                createCardModel = Gson().fromJson(response.result, CreateCardModel::class.java)
                if (createCardModel == null) {
                    view!!.showButtonActivate()
                } else {
                    // This check uses the stamp's counts as they were before the profile refresh.
                    // callStampProfile checks again after copying in the server counts.
                    if (isRenewStamp) {
                        view!!.showButtonRenew()
                    } else {
                        view!!.showButtonGetStamp()
                    }

                }

                // The profile is fetched after every card-create reply that returns a card.
                if (createCardModel != null) callStampProfile();
            }
        })
    }

    /**
     * Reached from clickButtonStamp only when a card exists and the stamp is not full. It needs
     * createCardModel and stampProfileModel to be non-null, and it passes the card, a
     * PurchaseModel and a redeem-confirm model to the view.
     */
    override fun callInfoCardWallet() {


        val observable = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.tokenHeader(tokenWallet)
            // No HTTP method is set here, unlike the POST in checkActivate, so the builder's
            // default method applies.
            builder.load(UrlStampWalletBzbs.stamp.cardInfo(urlWallet, createCardModel!!.cardId, mac_address))
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(model)
                    subscriber.onCompleted()

                }

                override fun failure(model: ResponseModel) {
                    super.failure(model)
                    if (destroy) {
                        return
                    }
                    response = model
                    subscriber.onError(Throwable("failure"))
                }
            })
            builder.appId(deviceAppId)
            builder.sslPinning()
            request = builder.build()
        }

        val observeOn = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        observeOn.subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) {
                    return
                }
                view!!.failureInfoCard()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) {
                    return
                }

                infoCardWalletModel = Gson().fromJson(response.result, InfoCardWalletModel::class.java)


                val purchaseModel = PurchaseModel();

                purchaseModel.name = ValidateUtils.value(stampProfileModel!!.name);
                purchaseModel.fullImageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl);

                val confirmOnDialogRedeemModel = ConfirmOnDialogRedeemModel()
                // The card's expirein value becomes the dialog's expireIn as a Long. A null
                // infoCardWalletModel would throw here.
                confirmOnDialogRedeemModel.expireIn = infoCardWalletModel!!.expirein.toLong()
                confirmOnDialogRedeemModel.serial = ValidateUtils.value(infoCardWalletModel!!.code)

                view!!.showInfoCard(infoCardWalletModel!!, purchaseModel, confirmOnDialogRedeemModel);

            }
        })
    }

    /**
     * Uses the stored stamp id and card id, so it needs stamp and createCardModel to be set. It
     * copies the profile into stamp so that isRenewStamp and totalStamp reflect the server counts.
     */
    fun callStampProfile() {


        val observable = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(UrlStampWalletBzbs.stamp.stampProfile(urlWallet, stamp!!.stampId, createCardModel!!.cardId))
            builder.tokenHeader(tokenWallet)
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(model)
                    subscriber.onCompleted()

                }

                override fun failure(model: ResponseModel) {
                    super.failure(model)
                    if (destroy) {
                        return
                    }
                    response = model
                    subscriber.onError(Throwable("failure"))
                }
            })
            builder.appId(deviceAppId)
            builder.sslPinning()
            request = builder.build()
        }

        val observeOn = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        observeOn.subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) {
                    return
                }
                view!!.updateStampProfileFailure()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) {
                    return
                }

                stampProfileModel = Gson().fromJson(response.result, StampProfileModel::class.java)


                stamp!!.imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)

                stamp!!.maxQuantity = stampProfileModel!!.maxQuantity
                stamp!!.currentQuantity = stampProfileModel!!.currentQuantity
                stamp!!.pricePerStamp = stampProfileModel!!.pricePerStamp
                stamp!!.name = ValidateUtils.value(stampProfileModel!!.name)
                stamp!!.cardId = ValidateUtils.value(stampProfileModel!!.cardId)

                val currentStamp = ValidateUtils.value(stamp!!.currentQuantity, 0)

                view!!.totalStamp(currentStamp)

                view!!.updateStampProfile(stampProfileModel!!, stamp!!)

                // Only the renew button is switched here. If the stamp is not full, the button
                // chosen in checkActivate stays.
                if (isRenewStamp) {
                    view!!.showButtonRenew()
                }
            }
        })
    }

    /**
     * Same flow as callStampProfile(), but the caller supplies the stamp id and card id instead of
     * reading stamp and createCardModel.
     */
    fun callStampProfile(stampId: String, cardId: String) {


        val observable = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(UrlStampWalletBzbs.stamp.stampProfile(urlWallet, stampId, cardId))
            builder.tokenHeader(tokenWallet)
            builder.callback(object : ResponseListener() {
                override fun successfully(model: ResponseModel) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(model)
                    subscriber.onCompleted()

                }

                override fun failure(model: ResponseModel) {
                    super.failure(model)
                    if (destroy) {
                        return
                    }
                    response = model
                    subscriber.onError(Throwable("failure"))
                }
            })
            builder.appId(deviceAppId)
            builder.sslPinning()
            request = builder.build()
        }

        val observeOn = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        observeOn.subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) {
                    return
                }
                view!!.updateStampProfileFailure()
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) {
                    return
                }

                stampProfileModel = Gson().fromJson(response.result, StampProfileModel::class.java)


                stamp!!.imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)

                stamp!!.maxQuantity = stampProfileModel!!.maxQuantity
                stamp!!.currentQuantity = stampProfileModel!!.currentQuantity
                stamp!!.pricePerStamp = stampProfileModel!!.pricePerStamp
                stamp!!.name = ValidateUtils.value(stampProfileModel!!.name)
                stamp!!.cardId = ValidateUtils.value(stampProfileModel!!.cardId)

                val currentStamp = ValidateUtils.value(stamp!!.currentQuantity, 0)

                view!!.totalStamp(currentStamp)

                view!!.updateStampProfile(stampProfileModel!!, stamp!!)

                if (isRenewStamp) {
                    view!!.showButtonRenew()
                }
            }
        })
    }

    /**
     * The stamp counts as full when current >= max. For example, 10 of 10 gives true and 9 of 10
     * gives false, while 0 of 0 also gives true. With no stamp set it returns false.
     */
    private val isRenewStamp: Boolean
        get() {
            if (stamp == null) return false
            val current: Int = stamp!!.currentQuantity
            val max: Int = stamp!!.maxQuantity

            if (current >= max) {
                return true
            }
            return false
        }




    /**
     * Routing: no network shows an alert, no card goes to phone entry, a full card shows renew,
     * and otherwise card info is loaded.
     */
    override fun clickButtonStamp() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        if (createCardModel == null) {
            view!!.showEnterPhone()
        } else {
            if (isRenewStamp) {
                view!!.showRenew(stamp!!);
            } else {
                view!!.loadInfoCard()
                callInfoCardWallet()
            }
        }
    }

    /**
     * After phone entry succeeds, it moves on to OTP entry with the same number and OTP reply.
     */
    override fun dialogPhoneSuccess(mobileNumber: String, resOTPModel: ResOTPModel) {

        view!!.showEnterOTP(mobileNumber, resOTPModel)
    }


    /**
     * The flag is set before disconnecting, so callbacks fired by the disconnect are already
     * ignored.
     */
    override fun destroy() {
        destroy = true
        if (request != null) {
            request!!.disconnect()
        }
    }

    /**
     * Splits stamps into pages of 10. For example, max 15 gives ceil(1.5)-1 = 1, so pages 0 and 1
     * hold 10 and 5 stamps, while max 0 gives an empty range and no pages. A null object or a
     * destroyed presenter makes it do nothing.
     */
    override fun getPagingStampCard(`object`: Any?) {
        if (`object` == null) return

        if (destroy) return

        stampPagers = ArrayList()

        sec = 0.0

        if (`object` is StampProfileModel) {

            val stampProfileModel = `object`

            currentStamp = stampProfileModel.currentQuantity

            var previousPageIndexOfStamp = ceil(stampProfileModel.maxQuantity.toDouble().div(10.0)).toInt() - 1;
            // Gives the page holding the last filled stamp. For example, 13 filled gives
            // ceil(1.3)-1 = 1, and 0 filled gives -1, which matches no page.
            var indexOfAnimationStamp = ceil(stampProfileModel.currentQuantity.toDouble().div(10.0)) - 1

            // running index of the stamp across all pages
            var stampIndex = 0

            for (i in 0..previousPageIndexOfStamp) {
                listStampAnim = ArrayList()
                j@ for (k in 0..9) {

                    // The page is registered before its tenth stamp is added, which still lands in
                    // it through the shared list. The break stops a second add when max is 9, 19
                    // and so on. For example, with max 9, nine stamps are in place, stampIndex is
                    // 9, and the loop leaves before the else branch could add the page again.
                    if (k == 9) {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        if (stampIndex == stampProfileModel.maxQuantity) {
                            break@j
                        }
                    }

                    if (stampIndex < stampProfileModel.maxQuantity) {
                        // A stamp is marked filled when its index is below currentQuantity. With
                        // zero filled, every stamp is unfilled.
                        if (stampProfileModel.currentQuantity != 0) {
                            if (stampIndex < stampProfileModel.currentQuantity) {
                                listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(stampIndex, stampProfileModel), true, getImageCampaignStamp(stampIndex, stampProfileModel), stampProfileModel.currentQuantity, sec))
                            } else {
                                listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(stampIndex, stampProfileModel), false, getImageCampaignStamp(stampIndex, stampProfileModel), stampProfileModel.currentQuantity, sec))
                            }
                        } else {
                            listStampAnim!!.add(StampAnimModel(getIdCampaignStamp(stampIndex, stampProfileModel), false, getImageCampaignStamp(stampIndex, stampProfileModel), stampProfileModel.currentQuantity, sec))
                        }

                        // With an update, the delay grows after every stamp from currentStamp -
                        // updateStamp - 1 on. For example, with 7 filled and 2 new, the threshold
                        // is 4: stamps 0 to 4 get 0.0, stamp 5 gets 0.3, stamp 6 gets 0.6, and
                        // each later stamp gets 0.3 more.
                        if (updateStamp != 0) {
                            if (stampIndex >= currentStamp - updateStamp - 1) {
                                sec += 0.3
                            }
                        } else {
                            // Without an update, only the first launch animates, and it does so
                            // over the page of the last filled stamp. Stamps on later pages keep
                            // the last delay reached.
                            if (indexOfAnimationStamp.toInt() == i) {
                                if (!isAnimationFirstLaunch) {
                                    sec += 0.3
                                }
                            }
                        }

                        stampIndex++
                    } else {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        break@j
                    }
                }
            }

            // Later rebuilds without an update count show no delays.
            isAnimationFirstLaunch = true

            updateStamp = 0

            if (destroy) return

            // The field stampProfileModel is sent, not the passed object, so a profile must
            // already have been stored.
            view!!.updateStampPager(stampPagers!!, this.stampProfileModel!!, indexOfAnimationStamp.toInt())
        } else if (`object` is StampModel) {

            // Builds a placeholder grid from a StampModel. Every stamp is unfilled, uses the stamp
            // image and has no id, and each one waits 0.3 s longer than the one before.
            val stamp = `object`

            var previousPageIndexOfStamp = ceil(stamp.maxQuantity.toDouble().div(10.0)).toInt() - 1;

            // running index of the stamp across all pages
            var stampIndex = 0

            for (i in 0..previousPageIndexOfStamp) {
                listStampAnim = ArrayList()
                j@ for (k in 0..9) {

                    if (k == 9) {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        if (stampIndex == stamp.maxQuantity) {
                            break@j
                        }
                    }

                    if (stampIndex < stamp.maxQuantity) {
                        listStampAnim!!.add(StampAnimModel("", false, stamp.imageUrl, 0, sec))
                        sec += 0.3
                        stampIndex++
                    } else {
                        stampPagers!!.add(StampPagingModel(listStampAnim))
                        break@j
                    }
                }
            }

            if (destroy) return

            // Stores a profile carrying only the name, so later reads of the field find an object.
            val stampProfileModel = StampProfileModel()
            this.stampProfileModel = stampProfileModel
            stampProfileModel.name = stamp.name

            view!!.initialStampPager(stampPagers!!, stampProfileModel)
        }

        // Also resets the count for the StampModel branch, which does not reset it itself.
        updateStamp = 0
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Keeps the count of new stamps for the next profile paging and re-runs the card and profile
     * chain.
     */
    override fun updateStampNotification(updateAt: Int) {
        updateStamp = updateAt
        checkActivate();
    }

    /**
     * A campaign's qty is matched as a 1-based position, so qty 5 matches index 4. The first match
     * in list order wins, and with no match the profile image is used.
     */
    private fun getImageCampaignStamp(at: Int, stampProfileModel: StampProfileModel): String {
        for (campaign in stampProfileModel.campaigns) {
            if (at == campaign.qty - 1) {
                return ValidateUtils.value(campaign.img_url)
            }
        }
        return ValidateUtils.value(stampProfileModel.imageUrl)
    }

    /**
     * Uses the same qty-1 match as getImageCampaignStamp, and it returns an empty id when no
     * campaign matches.
     */
    private fun getIdCampaignStamp(at: Int, stampProfileModel: StampProfileModel): String {
        for (campaign in stampProfileModel.campaigns) {
            if (at == campaign.qty - 1) {
                return ValidateUtils.value(campaign.id)
            }
        }
        return ""
    }

    override fun initView(view: StampMVP.View) {
        this.view = view
    }

    /**
     * Clearing the card sends the next clickButtonStamp to phone entry until checkActivate finds a
     * card again.
     */
    override fun clearData() {
        createCardModel = null
    }
}
