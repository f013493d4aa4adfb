/*
 * Shows one marketplace list, chosen by the "config" and "categoryId" intent extras, inside a
 * DashboardWithMarketListFragment while the search bar is hidden. createLayout sets up the toolbar
 * and adds the fragment on first creation only. On every creation it then finds the fragment after
 * a delay and passes it the category id.
 */
package com.pelleren.seg.ui.market_list.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityMarketListSearchBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.utils.ToolbarDetailUtils;

public class MarketSingleListActivity extends BaseActivity {

    private DashboardWithMarketListFragment listFragment;

    private ActivityMarketListSearchBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;

    private String config = "";
    private String categoryId = "";

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        config = getIntent().getStringExtra("config");
        categoryId = getIntent().getStringExtra("categoryId");
    }



    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_list_search);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        App.trackScreen("Winner");
        init();
        ViewUtils.gone(binding.contentSearch);
        if (null == savedInstanceState) {
            int limit = 6;
            // One particular config and category pair gets a count of 10, and every other pair
            // gets 6.
            if (config.equals("campaign_gift") && categoryId.equals("24405"))
                limit = 10;
            replaceFragment(DashboardWithMarketListFragment.newInstance(config, "", "", categoryId,limit, ""), R.id.container, false);
        }
        // Runs on restore as well, so a fragment recreated by the fragment manager also receives
        // the category id. The delay gives a newly added fragment time to become findable in the
        // container.
        DeleyUtils.handler(() -> {
            listFragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            listFragment.setConfig(categoryId, "");
        }, 1);
    }

    public void init(){
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        toolbarDetailUtils.setTitle(getString(R.string.drawer_menu_winner));
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
    }

    /**
     * Nothing is saved, because config and categoryId come from the intent, and the intent is
     * still available after the activity is recreated.
     */
    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle bundle) {

    }


}
