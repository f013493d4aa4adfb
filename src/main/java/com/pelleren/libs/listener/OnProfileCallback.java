package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of a profile request; profile is null on failure.
 */
public interface OnProfileCallback {
    void result(boolean success, ResponseModel response, ProfileModel profile);

    void showProgress();
}
