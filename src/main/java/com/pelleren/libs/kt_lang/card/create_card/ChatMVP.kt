/*
 * Declares the contracts between chat screens and their presenters. A View/Presenter pair covers
 * network calls on chat cards, and an ActionView/ActionPresenter pair covers picking camera,
 * gallery or document files. Presenter calls take a token and user id plus chat or card ids. Most
 * View callbacks come as success and failure pairs carrying a ResponseModel, and the success side
 * also carries a typed payload. Action outcomes arrive at onActionResult as an ActionType, a
 * success flag and an optional ActionResult.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.io.File
import java.util.ArrayList

interface ChatMVP {

    interface View : InternetView {
        fun successPost(response: ResponseModel?, result: ReviewModel?)
        fun failurePost(response: ResponseModel)
        fun successReplyByUserNotification(response: ResponseModel?, result: ReviewModel?)
        fun failureReplyByUserNotification(response: ResponseModel?)

        fun successChatCode(response: ResponseModel?, result: RequestHelpCodeModel?)
        fun failureChatCode(response: ResponseModel)

        fun successChatReviewList(response: ResponseModel?, result: ArrayList<ReviewModel>?)
        fun failureChatReviewList(response: ResponseModel)

        fun successLike(response: ResponseModel?, result: BuzzeBeesPointModel?)
        fun failureLike(response: ResponseModel)
        fun successUnLike(response: ResponseModel?, result: BuzzeBeesPointModel?)

        fun progressPost(current: Long, max: Long, per: Float)
    }

    interface  Presenter : BasePresenter<View> {
        /**
         * attachFile and attachType are nullable, so callers may post without an attachment.
         */
        fun callServicePost(token: String, userId: String, chatId: String, cardId: String, attachFile: File?, attachType:String?)
        fun callServicePostReplyWithImage(token: String, userId: String, chatId: String, cardId: String, attachFile: File?, attachType: String?, caption: String?)

        fun callServicePostRequestHelp(token: String, userId: String, chatId: String, cardId: String, attachFile: File?, attachType:String?)

        fun callServiceReply(token: String, userId: String, chatId: String?, cardId: String?, caption: String?)
        fun callServiceReplyByUserNotification(token: String, userId: String, chatId: String?, cardId: String?, caption: String?)

        fun callServiceReview(token: String, userId: String, chatId: String, type: String?)

        fun callServiceRequestHelp(token: String, userId: String, chatId: String, cardId: String?, type: String?)

        fun callServiceCode(token: String, userId: String, cardId: String)

        /**
         * One call covers both directions through isLike. The View offers successLike,
         * successUnLike and failureLike for the outcomes, with no failure callback for unliking.
         */
        fun callServiceLike(token: String, userId: String, cardId: String, isLike: Boolean)
        fun disableProgress()
    }

    interface ActionView {
        fun onActionResult(type: ActionType, success: Boolean, result: ActionResult?)
    }

    interface ActionPresenter : BasePresenter<ActionView> {
        fun init(activity: Activity)
        fun pickImage(fragment: Fragment, mContext: Context)
        fun openCamera(fragment: Fragment, mContext: Context)

        /**
         * Hosts forward their activity results here so that picker results become ActionView
         * callbacks.
         */
        fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    }


    /**
     * In ChatActionPresenter, source is a file path string and uri is the result Intent's data,
     * and either may be null.
     */
    data class ActionResult(val source: String?, val uri: Uri?)

    /**
     * ChatActionPresenter reports only Camera, PickImage and Document, and NONE and Scan are not
     * produced there.
     */
    enum class ActionType { NONE, Camera, PickImage, Document, Scan }
}
