/*
 * Runs the one-time welcome screen that hands the user on to login. createLayout records the
 * screen view, sets the status bar style and applies the stored locale. It then either closes at
 * once, when the introPlay preference is already true, or calls onStandardFlow. onStandardFlow
 * sets that flag, opens LoginActivity and finishes. The skip button repeats the same check, so
 * both paths share one exit, and Back is swallowed so the user cannot leave any other way.
 */
package com.pelleren.seg.ui.intro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityIntroBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;

public class IntroActivity extends BaseActivity{

    public static Intent createIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Setting the content view is a side effect here: the binding object is discarded and the
        // method returns the inherited useBinding value, not a layout id.
        ActivityIntroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void createLayout(Bundle savedInstanceState) {

        App.trackScreen("Welcome page");

        useStatusColorFlag();

        // Applies the language from the stored locale preference before anything is shown;
        // onStandardFlow later reapplies it from the profile's locale.
        LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
        LanguageUtils.setLanguage(mActivity, language);

        TextView textViewSkip = (TextView) findViewById(R.id.text_view_skip);
        // introPlay is only set to true inside onStandardFlow's delayed block, so after one full
        // pass any later launch takes this branch and closes immediately.
        if (UserPref.Get.introPlay()) {
            finish();
        } else {
            onStandardFlow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.text_view_skip})
    public void onClick(View view) {
        // Same branch as createLayout, so tapping skip after the flag is set only closes the
        // screen instead of starting login again.
        if (UserPref.Get.introPlay()) {
            finish();
        } else {
            onStandardFlow();
        }
    }

    @Override
    public void extra() {

    }

    private void onStandardFlow() {
        LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale());
        LanguageUtils.setLanguage(mActivity, language);
        // The flag is written inside the scheduled block, so it is stored only when the hand-off
        // to LoginActivity actually runs; finish then drops the intro from the back stack.
        DeleyUtils.handler(() -> {
            UserPref.Put.introPlay(true);
            startActivity(LoginActivity.createIntent(mActivity, false));
            finish();
        }, 0.0);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on the intro screen
    }
}
