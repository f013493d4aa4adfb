/*
 * Loads the stamp list over HTTP and delivers it to the view. callServiceStampList wraps the
 * callback-based HttpRequest in an RxJava Observable. Success and cache responses become onNext; a
 * failure stores its response in a field and raises onError, and the observer forwards that stored
 * response to the view. The destroy flag is shared by the listener and the observer and stops
 * delivery after destroy(). deviceAppId is read when the request is built, so it has to be set
 * before the call.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StampListPresenter(val mContext: Context) : StampListMVP.Presenter {

  private var view: StampListMVP.View? = null
  private var deviceAppId: String? = null
  private var builder: HttpRequest.Builder? = null
  var response: ResponseModel? = null
  var destroy: Boolean = false
  private var subscription: Subscription? = null
  private var stamps: ArrayList<StampModel>? = null

  override fun callServiceStampList(urlWallet: String, walletToken: String) {
    if (NetUtil.isNotNetworkAvailable(mContext)) {
      view?.alertInternet()
    }

    // Clearing it means onError forwards only a failure recorded during this request, not one left
    // from an earlier call.
    response = null
    view?.showProgress()

    // subscribeOn(io) builds and runs the request off the main thread; observeOn(mainThread) keeps
    // every view call on the UI thread.
    subscription = Observable.create<ResponseModel> { subscriber ->
      val builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.stamp.listStamp(urlWallet),
          object : ResponseListener() {
            override fun successfully(model: ResponseModel) {
              if (destroy) return
              subscriber.onNext(model)
              subscriber.onCompleted()
            }

            // Emits without completing, so a cached response and the later network response can
            // each reach successStampList.
            override fun cache(model: ResponseModel) {
              subscriber.onNext(model)
            }

            override fun failure(model: ResponseModel) {
              super.failure(model)
              if (destroy) return
              // Must be set before onError, which hands it to failureStampList.
              response = model
              subscriber.onError(Throwable("failure"))
            }
          })
      // The field keeps the latest one for destroy(); this call builds its own.
      this@StampListPresenter.builder = builder
      builder.let {
        it.appId(deviceAppId)
        it.tokenHeader(walletToken)
        it.cache()
        it.sslPinning()
      }

      builder.build()
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<ResponseModel> {
          override fun onNext(response: ResponseModel) {
            if (destroy) return

            stamps = StampModel.arrayStampListFromData(response.result)
            view!!.successStampList(response, stamps)
            view?.hideProgress()
          }

          override fun onCompleted() {}

          override fun onError(e: Throwable) {
            if (destroy) return
            // When onError arrives without a stored response, the view gets no failure call and
            // only its progress is hidden.
            response?.let { view!!.failureStampList(it) }
            view?.hideProgress()
          }
        })
  }

  /**
   * The flag also silences listener callbacks that are already in flight when the request is
   * disconnected.
   */
  override fun destroy() {
    builder?.disconnect()
    destroy = true
    subscription?.unsubscribe()
  }

  override fun deviceAppId(deviceAppId: String) {
    this.deviceAppId = deviceAppId
  }

  override fun initView(view: StampListMVP.View) {
    this.view = view
  }
}
