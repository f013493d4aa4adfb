/*
 * Hosts a search screen: it reads a starting search text and an isBzbsMarket flag from the
 * launching Intent, puts a DashboardWithMarketListFragment into R.id.container, and drives that
 * fragment from an EditText. Typing non-blank text shows the clear icon. A search hands the
 * trimmed text to the fragment through setConfig and reveals the container; it can come from the
 * keyboard search action, the search icon, or a deferred run on start. Blanking the text clears
 * the fragment's list and hides the container again. The fragment reference listFragment is filled
 * in by a deferred lookup, so code that runs before it must cope with it being null.
 */
package com.pelleren.seg.ui.market_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityMarketListSearchBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class SearchMarketListActivity extends BaseActivity implements BackgroundEmptyActivity {

    /**
     * Assigned in getLayoutResource; every view access in this class goes through it.
     */
    private ActivityMarketListSearchBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;
    private DashboardWithMarketListFragment listFragment;
    /**
     * Both this and textSearch are filled from the launching Intent by extra(); the defaults hold
     * only until then.
     */
    private boolean isBzbsMarket = false;
    private String textSearch = "";

    @Inject DialogApp dialogApp;
    @Inject
    Dialog progress;

    /**
     * The keys "isBzbsMarket" and "textSearch" must match those read in extra(); a null
     * search_text is stored as is.
     */
    public static Intent createIntent(Context context, String search_text, boolean isBzbsMarket) {
        Intent intent = new Intent(context, SearchMarketListActivity.class);
        intent.putExtra("isBzbsMarket", isBzbsMarket);
        intent.putExtra("textSearch", search_text);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override public void extra() {
        isBzbsMarket = getIntent().getBooleanExtra("isBzbsMarket",false);
        // getStringExtra returns null when the extra is missing or was put as null, so textSearch
        // can be null despite its "" default.
        textSearch = getIntent().getStringExtra("textSearch");
    }

    @Override public int getLayoutResource() {
        // Sets the content view through data binding here rather than returning a layout id, and
        // returns useBinding in its place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_list_search);
        return useBinding;
    }

    @Override public void savedInstanceState(Bundle savedInstanceState) {}

    @Override public void restoreInstanceState(Bundle savedInstanceState) {}

    @Override public void createLayout(Bundle savedInstanceState){
        App.trackScreen("Search");

        Window window = mActivity.getWindow();
        // Both branches set the same white colour, so on API 21 (LOLLIPOP) and above the status
        // bar turns white and below that it is left as is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.white));
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.white));
        }

        init();

        // A new fragment is added only on a fresh start; after recreation the FragmentManager
        // already holds the restored one in R.id.container. The first argument is "campaign_bzbs"
        // when isBzbsMarket is true, else "campaign_search".
        if(savedInstanceState == null){
            replaceFragment(DashboardWithMarketListFragment.newInstance(isBzbsMarket ? "campaign_bzbs" : "campaign_search", "", "", "", 8, ""), R.id.container, false);
        }
        // The fragment is found by container id instead of kept from newInstance, so this covers
        // both a new and a restored fragment. The lookup is deferred through DeleyUtils.handler
        // with 0.5, and listFragment stays null until it runs.
        DeleyUtils.handler(() -> listFragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container),0.5);
        // Results stay hidden until search() shows them.
        ViewUtils.gone(binding.container);

        //กดปุ่มล้าง
        binding.imgClear.setOnClickListener(view -> clearSearch());

        //ค้นหาจาก keypad ใน keyboard
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returns true for the search action even when the text is blank, so that action is
            // consumed without searching; any other action returns false and gets default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(binding.editSearch.getText().toString().trim().length()>0) {
                    search();
                }
                return true;
            }
            return false;
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace counts as empty: "  " trims to length 0, so the list is cleared and
                // the container and clear icon are hidden, while "a" shows the clear icon.
                if(binding.editSearch.getText().toString().trim().length()==0) {
                    // The null check is needed because this also fires from setText in
                    // createLayout, which can run before the deferred lookup has set listFragment.
                    if(ValidateUtils.notEmptyOrNull(listFragment)) listFragment.clearList();
                    ViewUtils.gone(binding.container);
                    ViewUtils.gone(binding.imgClear);
                }else{
                    ViewUtils.visible(binding.imgClear);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.imgSearch.setOnClickListener(view -> {
            if(binding.editSearch.getText().toString().trim().length()>0){
                search();
            }
        });

        // Putting the Intent text into the field fires the TextWatcher, so the clear icon already
        // matches it.
        binding.editSearch.setText(textSearch);
        // Deferred with the same 0.5 as the fragment lookup; the search runs only if the starting
        // text is not blank.
        DeleyUtils.handler(() -> {
            if(binding.editSearch.getText().toString().trim().length()>0) search();
        },0.5);
    }

    /**
     * Reads binding.layoutToolbar, so it must run after binding is set; makes that toolbar the
     * support action bar with a white background, the home button and the search title.
     */
    public void init(){

        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        toolbarDetailUtils.setPoints(); // insert point

        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(mActivity,android.R.color.white));

        setToolbarShowHome();
        toolbarDetailUtils.setTitle(getString(R.string.search_header));

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Passes the trimmed text as setConfig's second argument with "" as the first, e.g. " shoes "
     * becomes "shoes". If listFragment is still null that step is skipped, but the keyboard is
     * still hidden and the container shown.
     */
    private void search(){
        if(listFragment != null) listFragment.setConfig("", ViewUtils.string(binding.editSearch).trim());
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);

        ViewUtils.visible(binding.container);

        MarketPlaceListModel marketPlaceListModel = new MarketPlaceListModel();
        marketPlaceListModel.setName(ViewUtils.string(binding.editSearch));
    }

    /**
     * Acts only when the field holds non-blank text. setText("") also fires the TextWatcher, which
     * by itself clears the list and hides the container and clear icon.
     */
    private void clearSearch(){
        if(binding.editSearch.getText().toString().trim().length()!=0){
            binding.editSearch.setText("");
            listFragment.clearList();

            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);

            ViewUtils.gone(binding.container);
        }
    }

    @Override
    public void setEmptyOrNotEmptyContent(boolean isEmpty) {
        if(isEmpty){
            binding.root.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_main_empty));
        }else{
            binding.root.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_main));
        }
    }
}
