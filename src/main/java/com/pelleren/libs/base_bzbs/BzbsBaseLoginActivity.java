/*
 * Base activity that routes activity results either to the share helper's callback manager or,
 * after a short delay, to the listener set through setOnResultCallbackListener. It also connects a
 * profile presenter to an optional forgot-password callback. initialBase must run before
 * setupBase, because setupBase calls initView on the presenter it creates.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;

import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnForgotPasswordCallback;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ShareUtils;

import java.util.Arrays;
import java.util.List;

public class BzbsBaseLoginActivity extends BzbsBase {
    private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email");
    private static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");
    private ChangeProfileMVP.Presenter presenter;
    private boolean isLoginFacebook;
    private OnForgotPasswordCallback onForgotPasswordCallback;


    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to ShareUtils.callbackManager only when isLoginFacebook is set and data is
        // non-null; every other result goes to the listener, even with null data.
        if (isLoginFacebook && data != null) {
            ShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            // The listener field is read when the delayed task runs, not now, so a listener set or
            // cleared in the meantime is the one used.
            DeleyUtils.handler(() -> {
                if (onResultCallbackListener != null) {
                    onResultCallbackListener.onResult(requestCode, resultCode, data);
                }
            }, 0.2);
        }
    }

    protected void initialBase() {
        presenter = new ChangeProfilePresenter(this);
    }

    protected void setupBase() {
        presenter.initView(new ChangeProfileMVP.View() {

            @Override
            public void showProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.hideProgress();
                }
                // The forgot-password callback is dropped after hiding progress, so it serves a
                // single request.
                onForgotPasswordCallback = null;
            }

            @Override
            public void alertInternet() {

            }
        });
    }
}
