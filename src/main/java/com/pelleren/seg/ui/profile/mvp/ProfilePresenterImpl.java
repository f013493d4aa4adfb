/*
 * Bridges the library profile presenter to the app's ProfileView: initView creates that presenter
 * and registers this object as its view. Profile results, internet alerts and progress calls
 * coming back are forwarded to the stored view. Cart, point and device-id callbacks have empty
 * bodies, so those results stop here. initView must run before any forwarding or destroy, because
 * view and profilePresenter stay null until then.
 */
package com.pelleren.seg.ui.profile.mvp;

import android.content.Context;

import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

public class ProfilePresenterImpl implements ProfilePresenter, com.pelleren.libs.kt_lang.profile.ProfileMVP.View {
    /**
     * Starts true; setDisableProgress sets it false and nothing here sets it back, so after that
     * both show and hide calls are dropped for the rest of this object's life.
     */
    private boolean isProgress = true;
    private ProfileView view;

    private Context mContext;
    private com.pelleren.libs.kt_lang.profile.ProfilePresenter profilePresenter;

    public ProfilePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void initView(ProfileView view) {
        this.view = view;
        profilePresenter = new com.pelleren.libs.kt_lang.profile.ProfilePresenter(mContext);
        profilePresenter.initView(this);
    }

    @Override
    public void successProfile(ResponseModel responseModel, ProfileModel profileModel) {
        view.successProfile(responseModel, profileModel);
    }

    @Override
    public void failureProfile(ResponseModel responseModel) {
        view.failureProfile(responseModel);
    }

    @Override
    public void successMyCountCart(ResponseModel responseModel, AddCartModel addCartModel) {

    }

    @Override
    public void failureMyCountCart(ResponseModel responseModel) {

    }

    @Override
    public void successMyPoint(ResponseModel responseModel, PointModel pointModel) {

    }

    @Override
    public void failureMyPoint(ResponseModel responseModel) {

    }

    @Override
    public void destroy() {
        profilePresenter.destroy();
    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    @Override
    public void showProgress() {
        if (isProgress) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (isProgress) {
            view.hideProgress();
        }
    }

    @Override
    public void setDisableProgress() {
        this.isProgress = false;
    }

    @Override
    public void deviceAppId(String deviceAppID) {

    }
}
