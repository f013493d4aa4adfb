package com.pelleren.libs.listener;

import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of an action that can earn points (like, post); point is null on failure.
 */
public interface OnPointCallback {
    void result(boolean isSuccess, ResponseModel response, BuzzeBeesPointModel point);
}
