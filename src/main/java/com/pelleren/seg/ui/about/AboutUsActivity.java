/*
 * Screen that shows a fixed menu of about-related entries in a RecyclerView and, for admin users,
 * a search box. createLayout records the screen view, then init sets up the toolbar, then setup
 * wires the list and the admin controls. Tapping an entry starts its Intent only when the network
 * is available; otherwise the injected DialogApp shows an alert. A search submitted from the
 * keyboard opens MarketDetailActivity with the typed text.
 */
package com.pelleren.seg.ui.about;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityAboutusBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.models.DrawerMenuModel;
import com.pelleren.seg.ui.about.adapter.AboutUsAdapter;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutusBinding binding;

    @Inject DialogApp dialogApp;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // binding is assigned here, and init and setup both read it, so this must run before
        // createLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        return useBinding;
    }

    @Override
    public void extra() {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        App.trackScreen("About Us");
        init();
        setup();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    private void init(){
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        new ToolbarDetailUtils(this, binding.toolbarMain)
                .setTitle(getString(R.string.drawer_menu_aboutus));
    }

    private void setup() {
        AboutUsAdapter adapter = new AboutUsAdapter(mActivity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickItemCallback(new OnClickItemCallback<DrawerMenuModel>() {
            @Override
            public void onClick(View view, int position, DrawerMenuModel model) {
                // Connectivity is checked for every entry alike; without it nothing is started and
                // an alert with a close button is shown instead.
                if (NetUtil.isNetworkAvailable(mActivity)){
                    startActivity(model.getIntent());
                }else {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                }
            }
        });
        // Disables the RecyclerView's own nested scrolling, so it does not take part in nested
        // scrolling with a parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        if(Pref.get.admin())
            ViewUtils.visible(binding.contentAdmin);
        else
            ViewUtils.gone(binding.contentAdmin);

        // The listeners are attached only for admin users; for everyone else the search area is
        // hidden and gets no listeners.
        if(Pref.get.admin()) {
            binding.imgClear.setOnClickListener(v -> {
                // The field is cleared and the keyboard hidden only when there is text; an empty
                // field leaves the keyboard as it is.
                if(binding.editSearch.getText().toString().length() != 0) {
                    binding.editSearch.setText("");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                }
            });
            binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                // Only the search IME action is consumed; any other action returns false, so the
                // system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input of only spaces, such as "  ", trims to length 0, so nothing is opened,
                    // but the action still counts as handled.
                    if(binding.editSearch.getText().toString().trim().length() > 0){
                        startActivity(MarketDetailActivity.createIntent(mActivity, ValidateUtils.string(binding.editSearch)));
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                    }
                    handled = true;
                }
                return handled;
            });
        }
    }
}
