package com.pelleren.libs.listener;

import androidx.annotation.Nullable;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import java.util.ArrayList;

/**
 * Result of posting a message. dataHolder gets the list with the pending row before the post is
 * sent; overriders call super first.
 */
public abstract class OnPostCallback {
    public abstract void result(boolean isSuccess, ResponseModel response, @Nullable ArrayList<ReviewModel> reviews);

    public void dataHolder(@Nullable ArrayList<ReviewModel> reviews) {
    }
}
