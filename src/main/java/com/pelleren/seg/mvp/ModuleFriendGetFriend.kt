/*
 * Posts a code string to a profile endpoint in one POST request with the user's token header and
 * SSL pinning, then relays the server's success or failure response to an optional callback.
 */
package com.pelleren.seg.mvp

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

class ModuleFriendGetFriend {

    interface UseFriendGetFriendCodeCallback{
        fun onSuccess(model: ResponseModel?, isExpire: Boolean)
        fun onFailure(model: ResponseModel?)
    }


    companion object {

        /**
         * Lets Java callers invoke it as ModuleFriendGetFriend.useCode without going through
         * Companion.
         */
        @JvmStatic
        fun useCode(mContext: Context, code: String, callback: UseFriendGetFriendCodeCallback?){
            val params = HttpParams()
            params.addPart("code", code)
            HttpRequest.Builder()
                .with(mContext)
                .method(HttpRequest.HttpMethod.POST)
                .load("https://api.example/modules/splus/profile/me/friend_get_friend")
                .params(params)
                .tokenHeader(UserPref.Get.tokenBuzz())
                .sslPinning()
                .callback(object: ResponseListener() {
                    override fun successfully(model: ResponseModel?) {
                        // A successful response always reports isExpire as true.
                        callback?.onSuccess(model, true)
                    }

                    override fun failure(model: ResponseModel?) {
                        callback?.onFailure(model)
                    }
                }).build()
        }
    }
}
