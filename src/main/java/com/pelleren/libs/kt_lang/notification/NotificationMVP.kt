/*
 * Contract between a notification screen and its presenter. The presenter loads the notification
 * list and marks one notification read. The view receives parsed results, failures and the
 * no-network alert.
 */
package com.pelleren.libs.kt_lang.notification

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.notification.ToolbarNotificationModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.util.ArrayList

interface NotificationMVP {
    interface View : InternetView {
        fun successNotification(response: ResponseModel, notifications: ArrayList<ToolbarNotificationModel>)
        fun failureNotification(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceNotification(urlBzbs: String, tokenBzbs : String)
        fun callServiceReadNotification(urlBzbs: String, notificationId : String)
    }
}
