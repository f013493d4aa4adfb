/*
 * Sends add-favourite, remove-favourite and favourites-list requests to a service, then reports
 * the outcome to an attached view. Each call first checks the network; with none it calls
 * alertInternet and returns without a request. Otherwise the request is built inside an Observable
 * on the io scheduler, and its callback pushes one response or an error to a subscriber that runs
 * on the main thread. Call initView before any request, because results for a null view are
 * dropped, and set deviceAppId first, because it is read when the request is built.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FavouritePresenter(private val mContext: Context) : FavouriteMVP.Presenter {

    /**
     * Checked in every callback and subscriber method; while true, results are neither emitted nor
     * passed to the view.
     */
    var destroy = false
    var deviceAppId: String? = null
    private var httpRequest: HttpRequest? = null
    /**
     * Holds only the most recent call's subscription, so starting a second call before the first
     * finishes leaves destroy able to cancel only the newer one.
     */
    private var subscription: Subscription? = null
    private var view: FavouriteMVP.View? = null
    /**
     * Written by the failure callback of callServiceDoFavourite and read by its onError, so it is
     * shared by every favourite call on this presenter.
     */
    var response: ResponseModel? = null

    /**
     * The same campaign URL serves both actions: favourite true sends POST and false sends DELETE,
     * and the same flag later picks successFavourite or successUnFavourite.
     */
    override fun callServiceDoFavourite(urlBzbs: String, tokenBzbs: String, campaignId: String, favourite: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Because the request is built inside create, it is built and sent on the io thread when
        // subscribe runs, not on the caller's thread.
        subscription = Observable
                .create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder()
                            .with(mContext)
                            .load(UrlStampWalletBzbs.bzbs.doFavourtie(urlBzbs, campaignId))
                            .sslPinning()
                            .method(if (favourite) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)
                            .tokenHeader(tokenBzbs)
                            .appId(deviceAppId)
                            .callback(object : ResponseListener() {
                                // Emits exactly one value and then completes, so onNext always
                                // reaches the view before onCompleted unsubscribes.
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
                                    // Stored before onError is raised so that the main-thread
                                    // onError can hand this failed response to the view.
                                    response = model
                                    // The throwable carries no detail of its own; the view learns
                                    // about the failure only through the stored response model.
                                    val error = Throwable("failure")
                                    subscriber.onError(error)
                                }
                            }).build()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        // Unsubscribes this request once its single response has been delivered.
                        // onNext always runs first.
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        view?.failureFavourite(response!!)
                        unsubscribe()
                    }

                    // This parameter shadows the response field, so this branch always uses the
                    // successful model.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        if (favourite) {
                            view?.successFavourite(response)
                        } else {
                            view?.successUnFavourite(response)
                        }
                    }
                })
    }

    /**
     * Loads the favourites list with GET and gives the view both the raw response and the parsed
     * list.
     */
    override fun callServiceGetFavourite(urlBzbs: String, tokenBzbs: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Local to this call, so a failure that an earlier call stored is never reported for it.
        var response: ResponseModel? = null
        subscription = Observable
                .create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder()
                            .with(mContext)
                            .load(UrlStampWalletBzbs.bzbs.getFavourtie(urlBzbs))
                            .sslPinning()
                            .method(HttpRequest.HttpMethod.GET)
                            .tokenHeader(tokenBzbs)
                            .appId(deviceAppId)
                            .callback(object : ResponseListener() {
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
                                    // Writes the local captured from the enclosing call, not the
                                    // presenter's field.
                                    response = model
                                    val error = Throwable("failure")
                                    subscriber.onError(error)
                                }
                            }).build()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResponseModel>() {
                    override fun onCompleted() {
                        unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }
                        // A failed list load is reported through failureFavourite as well. A list
                        // that could not be parsed has no failed response: it is reported as a local
                        // failure, code 0 and no body.
                        view?.failureFavourite(response ?: ResponseModel(urlBzbs, 0, ""))
                        unsubscribe()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) {
                            return
                        }
                        // Gson reads getResult() as a JSON array of MarketPlaceListModel; for
                        // example, a result of [] yields an empty list, and successList is still
                        // called.
                        view?.successList(response, Gson().fromJson<ArrayList<MarketPlaceListModel>>(response.getResult(), object : TypeToken<ArrayList<MarketPlaceListModel>>() {}.type))
                    }
                })
    }

    /**
     * Stops delivery for the latest call only; the view reference and the destroy flag are left
     * unchanged.
     */
    override fun destroy() {
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }


    /**
     * Until this is called, the view is null and every view callback is skipped.
     */
    override fun initView(view: FavouriteMVP.View) {
        this.view = view
    }
}
