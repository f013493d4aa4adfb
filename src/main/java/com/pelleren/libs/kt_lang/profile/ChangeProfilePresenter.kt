/*
 * Implements the change-profile presenter, whose only behavior is releasing an Rx subscription
 * when it is destroyed.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import rx.Subscription

class ChangeProfilePresenter(mContext: Context) : ChangeProfileMVP.Presenter {
    private var subscription: Subscription? = null

    override fun initView(view: ChangeProfileMVP.View?) {
    }

    override fun deviceAppId(deviceId: String?) {
    }

    override fun destroy() {
        // The safe call makes destroy do nothing when no subscription is held.
        subscription?.unsubscribe()
    }

}
