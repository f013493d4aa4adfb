/*
 * Adds to BasePresenter, over ProfileView, a call that turns off progress display.
 */
package com.pelleren.seg.ui.profile.mvp;

import com.pelleren.libs.v2.common.BasePresenter;

public interface ProfilePresenter extends BasePresenter<ProfileView> {
    void setDisableProgress();
}
