/*
 * Handles a forgot-password link that arrives as the intent's data URI. extra logs every query
 * parameter name, then uses DeleyUtils.handler with a delay argument of 1.0 to start LoginActivity
 * with the same URI, wrapped by AndroidUtils.clearActivity, and finishes. When the URI is empty or
 * null it instead shows a DialogApp alert whose close action ends the activity, so the screen
 * never stays open with nothing to do.
 */
package com.pelleren.seg.ui.main.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.AndroidUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.databinding.ActivityDeepLinkBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;

import javax.inject.Inject;

public class ChangePasswordFromForgotActivity extends BaseAppLoginActivity {

    @Inject
    DialogApp dialogApp;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public Toolbar toolbar() {
        // Returns null, so this screen supplies no toolbar to the base class.
        return null;
    }

    @Override
    public void extra() {
        Uri uri = getIntent().getData();
        if (ValidateUtils.notEmptyOrNull(uri)) {
            for (String key : uri.getQueryParameterNames()) {
                Logg.i("Key : " + key);
            }
            DeleyUtils.handler(() -> {
                // The URI is passed on unchanged so LoginActivity receives the link's parameters;
                // finishing afterwards keeps this screen out of the back stack.
                startActivity(AndroidUtils.clearActivity(LoginActivity.createIntent(mActivity, uri)));
                finish();
            }, 1.0);
        } else {
            // The title argument is null and the body is the connection alert text; only the close
            // (negative) action does anything, the positive and orientation callbacks are empty.
            dialogApp.showAlertDialog(null,
                    getString(R.string.alert_internet_are_not_connect),
                    getString(R.string.alert_text_close), null,
                    new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ClickNegative() {
                            finish();
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
        }
    }

    @Override
    public int getLayoutResource() {
        ActivityDeepLinkBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        useStatusWhiteFlag();
    }
}
