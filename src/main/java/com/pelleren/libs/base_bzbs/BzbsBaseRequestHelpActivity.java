/*
 * Fetches a help code and forwards picked-media results for a request-help screen. chatPresenter
 * calls the code service and reports through an adapter built in setupBase, which hands the
 * outcome to the callback most recently passed to getCode. actionPresenter handles camera or
 * gallery actions whose results come back through onActivityResult and reach the listener set by
 * setActionCallbackListener. initialBase must come before setupBase because setupBase uses both
 * presenters, and setupAppId must come before it because the app id is copied into the presenter
 * there.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;

import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.card.create_card.ChatPresenter;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Base activity of the request-help screens: loads the user's help code and routes activity
 * results. Call setupAppId, initialBase, then setupBase.
 */
public class BzbsBaseRequestHelpActivity extends BzbsBase {
    private ChatMVP.Presenter chatPresenter;
    private ChatMVP.ActionPresenter actionPresenter;
    private OnActionCallbackListener onActionCallbackListener;
    /**
     * Holds only the latest getCode callback; a second call before the first answers sends both
     * results to the newer one.
     */
    private OnCodeCallback onCodeCallback;
    private String deviceAppId;

    public interface OnCodeCallback {
        void result(boolean success, String code);
    }

    protected void setupAppId(String appId) {
        this.deviceAppId = appId;
    }

    protected void initialBase() {
        chatPresenter = new ChatPresenter(this);
        actionPresenter = new ChatActionPresenter(getApplication());
        actionPresenter.init(this);
    }

    protected void setupBase() {
        chatPresenter.deviceAppId(deviceAppId);
        chatPresenter.initView(new ChatViewAdapter() {
            @Override
            public void successChatCode(ResponseModel response, RequestHelpCodeModel result) {
                // A success with no result object is reported as a failure, result(false, null).
                if (onCodeCallback != null) onCodeCallback.result(result != null, result == null ? null : result.getCode());
            }

            @Override
            public void failureChatCode(ResponseModel response) {
                if (onCodeCallback != null) onCodeCallback.result(false, null);
            }

            @Override
            public void alertInternet() {
                // Being offline reaches the caller as an ordinary failure.
                failureChatCode(null);
            }

            @Override
            public void showProgress() {
                // Qualified call: an unqualified showProgress here would call this adapter's own
                // method and recurse.
                BzbsBaseRequestHelpActivity.this.showProgress();
            }

            @Override
            public void hideProgress() {
                BzbsBaseRequestHelpActivity.this.hideProgress();
            }
        });
        actionPresenter.initView((type, success, result) -> {
            // Failed or empty actions are dropped; the listener hears nothing.
            if (success && result != null && onActionCallbackListener != null) {
                onActionCallbackListener.result(type, result.getSource());
            }
        });
    }

    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    public void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }

    /**
     * Requests the help code; prefix is put before the app version in client_version.
     */
    public void getCode(String url, String token, String prefix, OnCodeCallback callback) {
        // Stored before the request, since the adapter from setupBase reads this field when the
        // answer comes.
        this.onCodeCallback = callback;
        chatPresenter.callServiceCode(url, token, prefix);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        actionPresenter.onActivityResult(this, requestCode, resultCode, data);
        if (onResultCallbackListener != null) {
            onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }
}
