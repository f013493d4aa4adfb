/*
 * Hosts a DashboardWithMarketListFragment under a toolbar and a flow layout. Launchers build the
 * intent with createIntent, and extra copies its string extras into fields. createLayout sets up
 * the header views and, on a first start only, places the fragment in R.id.container and later
 * asks it to select. The fragment receives the three configs and the category, plus a fixed 2 and
 * an empty string.
 */
package com.pelleren.seg.ui.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityDashboardSubBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class DashboardSubActivity extends BaseActivity {

    /**
     * Copied from the intent extras of the same names in extra. A missing extra gives null, which
     * replaces the empty-string defaults of menuConfig and categoryId.
     */
    private String listConfig;
    private String dashboardConfig;
    private String menuConfig = "";
    private String categoryId = "";

    private ActivityDashboardSubBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;

    @Inject FlowLayoutUtils flowLayoutUtils;

    public DashboardSubActivity() {}

    /**
     * Packs the arguments under the keys that extra reads back. The keys must match on both sides,
     * or the values arrive as null.
     */
    public static Intent createIntent(
        Context context,
        String listConfig,
        String dashboardConfig,
        String menuConfig,
        String categoryId,
        String size) {

        Intent intent = new Intent(context, DashboardSubActivity.class);
        intent.putExtra("listConfig", listConfig);
        intent.putExtra("dashboardConfig", dashboardConfig);
        intent.putExtra("menuConfig", menuConfig);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("size", size);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void extra() {
        this.listConfig = getIntent().getStringExtra("listConfig");
        this.dashboardConfig = getIntent().getStringExtra("dashboardConfig");
        this.menuConfig = getIntent().getStringExtra("menuConfig");
        this.categoryId = getIntent().getStringExtra("categoryId");
        getIntent().getStringExtra("size");
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding and keeps the binding. init dereferences its
        // flowLayout and layoutToolbar views, so this binding has to exist before createLayout
        // runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_sub);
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

        init();

        // On recreation the fragment manager restores the fragment in the container by itself.
        // Adding it only when there is no saved state keeps a single instance.
        if (savedInstanceState == null) {
            replaceFragment(DashboardWithMarketListFragment.newInstance(
                    ValidateUtils.value(listConfig),
                    ValidateUtils.value(dashboardConfig),
                    ValidateUtils.value(menuConfig),
                    "" + ValidateUtils.value(categoryId),
                    2, "")
                    , R.id.container, false);

            // The lookup is deferred through DeleyUtils.handler and null-checked, because the
            // container may not hold the fragment when the task runs.
            DeleyUtils.handler(() -> {
                DashboardWithMarketListFragment fragment = (DashboardWithMarketListFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.container);

                if (fragment != null) {
                    fragment.select();
                }
            }, 1.0);
        }
    }

    public void init() {
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        toolbarDetailUtils.setPoints();

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
    }
}
