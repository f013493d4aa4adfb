package com.pelleren.libs.listener;

import androidx.annotation.Nullable;

import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.chat.ReviewModel;

import java.util.ArrayList;

/**
 * Progress and result of loading a page of reviews, replies or request-help messages.
 */
public interface OnLoadReviewCallback {
    void showProgress();

    void hideProgress();

    void result(LoadingType.enumLoading enumLoading, boolean isSuccess, @Nullable ArrayList<ReviewModel> reviews);
}
