/*
 * Receives the profile load result, either success with its model or failure with the response;
 * progress and internet-alert calls come through InternetView.
 */
package com.pelleren.seg.ui.profile.mvp;

import com.pelleren.libs.kt_lang.utils.InternetView;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface ProfileView extends InternetView {
    void successProfile(ResponseModel responseModel, ProfileModel profileModel);

    void failureProfile(ResponseModel responseModel);
}
