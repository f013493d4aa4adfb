/*
 * Shows point history in three ViewPager pages with matching tab views. A tap on a tab moves the
 * pager, and each page change marks that tab selected, records a tracking event and asks a
 * HistoryEarnAndPurchaseFragment page to call its service. ViewPager does not report the initial
 * page as selected, so createLayout also schedules a deferred pass that does the same work for
 * page 0. init must run before the listener and that deferred pass, since both use adapter and
 * binding.
 */
package com.pelleren.seg.ui.purchase_history.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityHistoryBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.pelleren.seg.ui.purchase_history.pager.HistoryPageAdapter;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.ToolbarDetailUtils;

public class HistoryActivity extends BaseActivity {
    private ActivityHistoryBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;

    private HistoryPageAdapter adapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding and keeps the binding, which init and every
        // listener below read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        return useBinding;
    }

    @Override
    public void extra() {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();

        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // instantiateItem is asked for the fragment at the new position, and only a
                // HistoryEarnAndPurchaseFragment page is told to call its service.
                Fragment fragment = (Fragment) adapter.instantiateItem(binding.viewPagerMain, position);
                if (fragment instanceof HistoryEarnAndPurchaseFragment) {
                    ((HistoryEarnAndPurchaseFragment) fragment).callServiceSelect();
                }

                // Clearing all three first leaves exactly one tab selected; a position outside 0
                // to 2 would leave none selected and send no event.
                binding.textViewUsePoint.setSelected(false);
                binding.textViewGetPoint.setSelected(false);
                binding.textViewExpirePoint.setSelected(false);

                switch (position) {
                    case 0:
                        binding.textViewUsePoint.setSelected(true);

                        App.trackEvent("History", "Click Burn History Tab");
                        break;
                    case 1:
                        binding.textViewGetPoint.setSelected(true);

                        App.trackEvent("History", "Click Earn History Tab");
                        break;
                    case 2:
                        binding.textViewExpirePoint.setSelected(true);

                        App.trackEvent("History", "Click Expired History Tab");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs later with the argument 0.5. If the user has already left page 0 by then,
        // onPageSelected has handled the new page, so the block returns and no extra service call
        // or event for page 0 is made.
        DeleyUtils.handler(() -> {
            if (binding.viewPagerMain.getCurrentItem() != 0) {
                return;
            }
            Fragment fragment = (Fragment) adapter.instantiateItem(binding.viewPagerMain, 0);
            if (fragment instanceof HistoryEarnAndPurchaseFragment) {
                ((HistoryEarnAndPurchaseFragment) fragment).callServiceSelect();
            }

            binding.textViewUsePoint.setSelected(true);
            App.trackEvent("History", "Click Burn History Tab");
        }, 0.5);
    }

    @Override
    public void restoreInstanceState(Bundle restoredInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    public HistoryActivity() {
    }

    public void init() {
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        toolbarDetailUtils.setPoints();

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();

        adapter = new HistoryPageAdapter(getSupportFragmentManager(), mActivity);
        binding.viewPagerMain.setAdapter(adapter);
        binding.viewPagerMain.setPagingEnabled(false);
        // A limit of 3 with three pages keeps every page's fragment attached once created, so
        // switching tabs does not recreate them.
        binding.viewPagerMain.setOffscreenPageLimit(3);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every callback body is empty, so only ResumeUtils's own work has any effect here.
        ResumeUtils.execute(this, false, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {

            }

            @Override
            public void dashboard(boolean isPopup) {

            }

            @Override
            public void profile(boolean isPopup, ResponseModel responseModel) {

            }

            @Override
            public void point() {
            }
        });
    }

    @OnClick({R.id.text_view_use_point, R.id.text_view_get_point, R.id.text_view_expire_point})
    public void onClickTab(View view) {
        switch (view.getId()) {
            case R.id.text_view_use_point:
                binding.viewPagerMain.setCurrentItem(0);
                break;
            case R.id.text_view_get_point:
                binding.viewPagerMain.setCurrentItem(1);
                break;
            case R.id.text_view_expire_point:
                binding.viewPagerMain.setCurrentItem(2);
                break;
        }
    }
}
