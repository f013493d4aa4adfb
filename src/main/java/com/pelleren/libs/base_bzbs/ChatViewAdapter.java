/*
 * Supplies a do-nothing body for each event of ChatMVP.View, so a caller subclasses it and
 * overrides only the callbacks its one request can trigger; events left alone are dropped. The
 * request-help activity and fragment build these adapters and route the overrides to their own
 * callbacks.
 */
package com.pelleren.libs.base_bzbs;

import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import java.util.ArrayList;

/**
 * ChatMVP.View that ignores every event; the request-help bases override the ones a request needs.
 */
class ChatViewAdapter implements ChatMVP.View {
    @Override
    public void successPost(ResponseModel response, ReviewModel result) {
    }

    @Override
    public void failurePost(ResponseModel response) {
    }

    @Override
    public void successReplyByUserNotification(ResponseModel response, ReviewModel result) {
    }

    @Override
    public void failureReplyByUserNotification(ResponseModel response) {
    }

    @Override
    public void successChatCode(ResponseModel response, RequestHelpCodeModel result) {
    }

    @Override
    public void failureChatCode(ResponseModel response) {
    }

    @Override
    public void successChatReviewList(ResponseModel response, ArrayList<ReviewModel> result) {
    }

    @Override
    public void failureChatReviewList(ResponseModel response) {
    }

    @Override
    public void successLike(ResponseModel response, BuzzeBeesPointModel result) {
    }

    @Override
    public void failureLike(ResponseModel response) {
    }

    @Override
    public void successUnLike(ResponseModel response, BuzzeBeesPointModel result) {
    }

    /**
     * Neither request-help base overrides this, so upload progress is dropped there.
     */
    @Override
    public void progressPost(long current, long max, float per) {
    }

    /**
     * A subclass that keeps this empty gives its caller no result when offline; the request-help
     * bases route it to their failure method.
     */
    @Override
    public void alertInternet() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
