/*
 * Builds the notification screen. inject lets ActivityComponent fill the progress Dialog,
 * getLayoutResource sets the layout through data binding, and createLayout shows the home button
 * and adds a NotificationFragment only on a first launch. The extra and state hooks are left
 * empty.
 */
package com.pelleren.seg.ui.notification.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.notification.fragment.NotificationFragment;

import javax.inject.Inject;

/**
 * Full-screen host of NotificationFragment (activity_notification: a toolbar and R.id.container).
 */
public class NotificationActivity extends BaseActivity {
    @Inject
    Dialog progress;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // The content view is set here as a side effect, and the method returns the BaseActivity
        // value useBinding in place of a layout id.
        DataBindingUtil.setContentView(this, R.layout.activity_notification);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(NotificationFragment.newInstance());
        }
    }

    @Override
    public void extra() {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }
}
