/*
 * Hosts the badge screen: it sets its content view through data binding, sets the toolbar as the
 * action bar with a home button, calls setPoints on ToolbarDetailUtils, and on a first start
 * places a BadgeFragment in the container. createIntent builds the launch intent with an empty
 * extras bundle.
 */
package com.pelleren.seg.ui.badge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityBadgeBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.badge.fragment.BadgeFragment;
import com.pelleren.seg.utils.ToolbarDetailUtils;

public class BadgeActivity extends BaseActivity {
    private ActivityBadgeBinding binding;

    public static Intent createIntent(Context context) {
        Intent start = new Intent(context, BadgeActivity.class);
        start.putExtras(new Bundle());
        return start;
    }

    @Override
    public int getLayoutResource() {
        // The binding is assigned here as a side effect, and init reads binding.toolbarMain, so
        // this must have run before createLayout. The method returns useBinding rather than a
        // layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_badge);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();
        // After recreation the fragment manager restores the existing fragment, so adding a new
        // one here would stack a second copy in the container.
        if (savedInstanceState == null) {
            replaceFragment(BadgeFragment.newInstance(), R.id.container, false);
        }
    }

    public void init() {
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        new ToolbarDetailUtils(this, binding.toolbarMain).setPoints();
    }

    @Override
    public void extra() {

    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }
}
