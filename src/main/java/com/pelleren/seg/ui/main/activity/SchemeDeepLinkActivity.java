/*
 * Receives an app-scheme link through the intent's data URI. When the URI is present, extra logs
 * each query parameter name and then uses DeleyUtils.handler with a delay argument of 1.0 to start
 * SplashActivity with that URI, wrapped by AndroidUtils.clearActivity. When the URI is empty or
 * null nothing is started, and unlike the forgot-password handler no dialog is shown.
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
import com.pelleren.seg.SplashActivity;
import com.pelleren.seg.base.BaseAppLoginActivity;
import com.pelleren.seg.databinding.ActivityDeepLinkBinding;
import com.pelleren.seg.di.component.ActivityComponent;

public class SchemeDeepLinkActivity extends BaseAppLoginActivity {

    @Override
    public Toolbar toolbar() {
        // Returns null, so no toolbar is supplied for this screen.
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
                // The whole URI is forwarded, so SplashActivity receives every query parameter
                // that was logged above.
                startActivity(AndroidUtils.clearActivity(SplashActivity.createIntent(mActivity, uri)));
            }, 1.0);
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

    /**
     * Left empty because this class has no injected fields.
     */
    @Override
    public void inject(ActivityComponent component) {

    }
}
