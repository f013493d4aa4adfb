/*
 * Sends chat, help-request, review, reply, post and like calls to a remote service and reports
 * each result to an attached view. Each call first checks the network, then creates an Observable
 * whose subscribe step builds an HttpRequest.Builder on the io scheduler; the builder's
 * ResponseListener turns success into onNext plus onCompleted and failure into onError. A
 * main-thread Observer then calls the matching view method. All calls share the view, the latest
 * subscription, the failure model in response, and the progress and destroy flags. initView and
 * deviceAppId should be called before requests, and destroy() stops further delivery.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.PhoneManagerUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import java.io.File
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Only one Subscription and one builder reference are held. Starting a request while another is
 * running overwrites both, so destroy() unsubscribes only the newest request, though the destroy
 * flag still silences the older ones.
 */
class ChatPresenter (
        internal val mContext: Context
) : ChatMVP.Presenter{
    /**
     * Stays null until initView is called. Every view call goes through ?., so before that the
     * requests still run but their results are dropped without notice.
     */
    internal var view: ChatMVP.View? = null
    /**
     * Replaced by each request. It is only used by destroy() to unsubscribe.
     */
    private var subscription: Subscription? = null
    /**
     * Carries the failure model from the listener to the main-thread onError, because onError only
     * receives a generic Throwable. It is reset to null before every request so an earlier failure
     * is not reported again.
     */
    internal var response: ResponseModel?  = null
    /**
     * Reassigned inside each Observable's subscribe step on the io thread, so it always refers to
     * the most recently started builder.
     */
    internal var httpRequest: HttpRequest.Builder? = null
    /**
     * Passed through appId() on every request except callServiceCode. It is null until
     * deviceAppId() is called.
     */
    internal var deviceAppId: String? = null
    /**
     * Set only by destroy() and never cleared. Every listener and observer checks it first, so
     * nothing reaches the view afterwards.
     */
    internal var destroy = false
    /**
     * Starts true and is only ever set false by disableProgress(), with no way to turn it back on.
     * While false, most paths skip showProgress and hideProgress.
     */
    private var progress = true

    /**
     * Sends a POST to the help-code endpoint with device details as parts and no app id. On
     * success the result field is parsed with RequestHelpCodeModel.
     */
    override fun callServiceCode(urlBzbs: String, tokenBzbs: String, prefix: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        if (progress) view?.showProgress()
        val params = HttpParams()
        // Manufacturer and model are joined with a single space, and the OS part is "android "
        // followed by the release string.
        params.addPart("platform", Build.MANUFACTURER + " " + Build.MODEL)
        params.addPart("os", "android " + Build.VERSION.RELEASE)
        // If the package lookup fails or versionName is null, this stays empty and client_version
        // is just the prefix. Otherwise the version is appended directly after the prefix with no
        // separator.
        var versionName = ""
        try {
            versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        params.addPart("client_version", prefix + versionName)
        params.addPart("carrier", PhoneManagerUtil.GetSimOperator(mContext))

        // The request only starts when subscribe() runs below. The listener, not this call,
        // decides when the stream ends.
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                httpRequest!!.with(mContext)
                httpRequest!!.load(UrlStampWalletBzbs.bzbs.requestHelpCode(urlBzbs))
                httpRequest!!.sslPinning()
                httpRequest!!.tokenHeader(tokenBzbs)
                httpRequest!!.method(HttpRequest.HttpMethod.POST)
                httpRequest!!.params(params)
                httpRequest!!.callback(object : ResponseListener(){

                    override fun successfully(model: ResponseModel) {
                        // Checking destroy here stops the listener from emitting into a stream
                        // whose observer was unsubscribed by destroy().
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        // The model has to be stored before onError is signalled, because the
                        // Throwable passed on carries only the text "failure" and onError reads
                        // the model from this field.
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest!!.build()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel>{

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // When no failure model was stored, for example because the builder threw
                        // instead of calling failure, the view gets no failure callback and only
                        // the progress is hidden.
                        response?.let { view?.failureChatCode(it) }
                        if (progress) view?.hideProgress()
                    }

                    // The parameter shadows the response field, so inside this method the name
                    // refers to the successful model and not the stored failure.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successChatCode(response, RequestHelpCodeModel.parseRequestHelpCodeModel(response.result))
                        if (progress) view?.hideProgress()
                    }

                })
    }

    /**
     * A non-empty module selects the module URL built from module and rowKey. Otherwise the URL is
     * built from userId. No HTTP method is set, so the builder's default is used. Success is
     * parsed as a single ReviewModel.
     */
    override fun callServiceReplyByUserNotification(urlBzbs: String, tokenBzbs: String, userId: String?, module: String?, rowKey: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        val url = if (ValidateUtils.notNullOrEmpty(module))
            UrlStampWalletBzbs.bzbs.replyByUserNotificationModule(urlBzbs, module, rowKey)
        else
            UrlStampWalletBzbs.bzbs.replyByUserNotification(urlBzbs, userId)
        if (progress) view?.showProgress()

       subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{
                   override fun call(subscriber: Subscriber<in ResponseModel>) {
                       httpRequest = HttpRequest.Builder()
                       httpRequest!!.with(mContext)
                       httpRequest!!.load(url)
                       httpRequest!!.sslPinning()
                       httpRequest!!.tokenHeader(tokenBzbs)
                       httpRequest!!.appId(deviceAppId)
                       httpRequest!!.callback(object : ResponseListener() {

                           override fun successfully(model: ResponseModel) {
                               if (destroy) return
                               subscriber.onNext(model)
                               subscriber.onCompleted()
                           }

                           override fun failure(model: ResponseModel) {
                               super.failure(model)
                               if (destroy) return
                               response = model
                               subscriber.onError(Throwable("failure"))
                           }
                       })
                       httpRequest!!.build()
                   }
               })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // This reads the shared field, which the listener set before signalling
                        // onError.
                        if (response != null) view?.failureReplyByUserNotification(response!!)
                        if (progress) view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successReplyByUserNotification(
                                response,
                                ReviewModel.parseItem(response.result))
                        if (progress) view?.hideProgress()
                    }
                })
    }

    /**
     * Both branches load a list through loadList. A non-empty module picks the module URL,
     * otherwise userId is used, and rowKey is passed in either case.
     */
    override fun callServiceRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, rowKey: String?, module: String?) {
        if (notEmptyOrNull(module)) {
            val url = UrlStampWalletBzbs.bzbs.requestHelpModule(urlBzbs, module, rowKey)
            loadList(url, tokenBzbs)
        } else {
            val url = UrlStampWalletBzbs.bzbs.requestHelp(urlBzbs, userId, rowKey)
            loadList(url, tokenBzbs)
        }
    }

    override fun callServiceReply(urlBzbs: String, tokenBzbs: String, keyBuzz: String?, rowKey: String?, module: String?) {
        // A null keyBuzz returns without any request or view callback, even when module is set and
        // keyBuzz would not be used in the URL.
        if (keyBuzz == null) return
        if (notEmptyOrNull(module)) {
            val url = UrlStampWalletBzbs.bzbs.replyModule(urlBzbs, module, rowKey)
            loadList(url, tokenBzbs)
        } else {
            val url = UrlStampWalletBzbs.bzbs.reply(urlBzbs, keyBuzz, rowKey)
            loadList(url, tokenBzbs)
        }
    }

    /**
     * Loads the review list for one campaign, with rowKey passed into the URL builder.
     */
    override fun callServiceReview(urlBzbs: String, tokenBzbs: String, campaignId: String, rowKey: String?) {
        val url = UrlStampWalletBzbs.bzbs.review(urlBzbs, campaignId, rowKey)
        loadList(url, tokenBzbs)
    }

    /**
     * This is the only post path that sends a sticker. It never sends a rowkey part.
     */
    override fun callServicePost(urlBzbs: String, tokenBzbs: String, campaignId: String, message: String, file: File?, sticker: String?) {
        val url = UrlStampWalletBzbs.bzbs.post(urlBzbs, campaignId)
        post(url, tokenBzbs, message, file, sticker, null)
    }

    /**
     * Never sends a sticker or rowkey. The attachment, if any, still goes out as the image part.
     */
    override fun callServicePostRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, message: String, file: File?, module: String?) {
        if (notEmptyOrNull(module)) {
            val url = UrlStampWalletBzbs.bzbs.postRequestHelpModule(urlBzbs, module)
            post(url, tokenBzbs, message, file, null, null)
        } else {
            val url = UrlStampWalletBzbs.bzbs.postRequestHelp(urlBzbs, userId)
            post(url, tokenBzbs, message, file, null, null)
        }
    }

    /**
     * The rowkey part is only sent on the module branch. The buzzKey branch passes null, so rowKey
     * is ignored there.
     */
    override fun callServicePostReplyWithImage(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, file: File?, module: String?, rowKey: String?) {
        if (notEmptyOrNull(module)) {
            val url = UrlStampWalletBzbs.bzbs.postReplyModule(urlBzbs, module)
            post(url, tokenBzbs, message, file, null, rowKey)
        } else {
            val url = UrlStampWalletBzbs.bzbs.postReply(urlBzbs, buzzKey)
            post(url, tokenBzbs, message, file, null, null)
        }
    }

    override fun callServiceLike(urlBzbs: String, tokenBzbs: String, buzzKey: String, like: Boolean) {
        like(urlBzbs, tokenBzbs, buzzKey, like)
    }

    /**
     * Every list request (help, reply and review) ends up here and reports to the same
     * successChatReviewList and failureChatReviewList callbacks. The view therefore cannot tell
     * from the callback which call produced the list. The result is parsed with
     * ReviewModel.parseItems.
     */
    private fun loadList(url: String, tokenBzbs:String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        if (progress) view?.showProgress()

        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{

            override fun call(subscriber: Subscriber<in ResponseModel>){
                httpRequest = HttpRequest.Builder()
                httpRequest!!.with(mContext)
                httpRequest!!.load(url)
                httpRequest!!.sslPinning()
                httpRequest!!.tokenHeader(tokenBzbs)
                httpRequest!!.appId(deviceAppId)
                httpRequest!!.callback(object : ResponseListener() {
                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }

                })
                httpRequest!!.build()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel>{

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        response?.let { view?.failureChatReviewList(it) }
                        // Unlike the other paths, both callbacks here hide progress without
                        // checking the progress flag.
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successChatReviewList(response, ReviewModel.parseItems(response.result))
                        view?.hideProgress()
                    }

                })
    }

    /**
     * Uses one URL builder for both directions: like=true sends POST and like=false sends DELETE.
     */
    private fun like(urlBzbs: String, tokenBzbs:String, buzzKey: String, like: Boolean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // This path shows no progress. onError reads whatever failure model the listener stored.
        response = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                httpRequest!!.with(mContext)
                httpRequest!!.load(UrlStampWalletBzbs.bzbs.likeComment(urlBzbs, buzzKey, like))
                httpRequest!!.sslPinning()
                httpRequest!!.tokenHeader(tokenBzbs)
                httpRequest!!.appId(deviceAppId)
                httpRequest!!.method(if (like) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)
                httpRequest!!.callback(object : ResponseListener() {

                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest!!.build()

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel>{

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        response?.let { view?.failureLike(it) }
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The captured like argument chooses the callback. Both parse the result
                        // as a BuzzeBeesPointModel.
                        if (like)
                            view?.successLike(response, BuzzeBeesPointModel.parseItem(response.result))
                         else
                            view?.successUnLike(response, BuzzeBeesPointModel.parseItem(response.result))
                    }
                })
    }

    /**
     * Shared by all post calls. The message part is always sent, rowkey only when notEmptyOrNull
     * passes, and sticker only when ValidateUtils.notEmpty passes. Upload progress reaches the
     * view only when an image is attached.
     */
    private fun post(url: String, tokenBzbs:String, message: String, image: File?, sticker: String?, rowKey: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (progress) view?.showProgress()

        val params = HttpParams()
        params.addPart("message", ValidateUtils.value(message))
        if (notEmptyOrNull(rowKey)) params.addPart("rowkey", ValidateUtils.value(rowKey))
        if (ValidateUtils.notEmpty(sticker)) params.addPart("sticker", sticker)

        // This reset comes after showProgress and the parts are built, but still before
        // subscribing, so a stale failure from an earlier call is never reported.
        response = null
        subscription = Observable.create(object : Observable.OnSubscribe<ResponseModel>{
            override fun call(subscriber: Subscriber<in ResponseModel>) {
                httpRequest = HttpRequest.Builder()
                httpRequest!!.with(mContext)
                httpRequest!!.load(url)
                httpRequest!!.sslPinning()
                httpRequest!!.tokenHeader(tokenBzbs)
                httpRequest!!.appId(deviceAppId)
                httpRequest!!.method(HttpRequest.HttpMethod.POST)
                httpRequest!!.callback(object :ResponseListener() {

                    override fun successfully(model: ResponseModel) {
                        if (destroy) return
                        subscriber.onNext(model)
                        subscriber.onCompleted()
                    }

                    override fun failure(model: ResponseModel) {
                        super.failure(model)
                        if (destroy) return
                        response = model
                        subscriber.onError(Throwable("failure"))
                    }

                    // With no image attached, the listener still receives progress, but the view
                    // is not told, so text-only posts show no upload bar.
                    override fun progress(current: Long, total: Long, fraction: Float) {
                        super.progress(current, total, fraction)
                        if (ValidateUtils.notEmpty(image)) view?.progressPost(current, total, fraction)
                    }
                })
                // Params are attached after the callback is set. The image, when present, is added
                // as the part named "source" just before build() starts the request.
                httpRequest!!.params(params)
                if (ValidateUtils.notEmpty(image)) httpRequest!!.postImage("source", image)
                httpRequest!!.build()
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<ResponseModel> {

            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                if (destroy) return
                // Here progress is hidden before the result is delivered, the reverse of the order
                // in callServiceCode and loadList.
                if (progress) view?.hideProgress()
                if (response != null) view?.failurePost(response!!)
            }

            override fun onNext(response: ResponseModel) {
                if (destroy) return
                if (progress) view?.hideProgress()
                view?.successPost(response, ReviewModel.parseItem(response.result))
            }
        })
    }

    /**
     * Affects only requests started after this call. A request already running still checks
     * progress when its result arrives.
     */
    override fun disableProgress() {
        progress = false
    }

    /**
     * The flag is set before unsubscribing, so a listener that fires during or after unsubscribe
     * already sees destroy as true and emits nothing.
     */
    override fun destroy() {
        destroy = true
        if (subscription != null) subscription!!.unsubscribe()
    }

    /**
     * Stored for later requests only. A builder already built keeps the value it read.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Replaces any earlier view. Results of requests still running are delivered to this new view.
     */
    override fun initView(view: ChatMVP.View) {
        this.view = view
    }
}
