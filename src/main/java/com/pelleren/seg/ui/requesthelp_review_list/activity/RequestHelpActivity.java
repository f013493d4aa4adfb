/*
 * Hosts a request-help or review fragment under a toolbar, optionally bound to a campaign id taken
 * from the intent. createLayout runs init and then setup, and adds the fragment only on a fresh
 * start, because after recreation the fragment manager restores the existing one. Without a
 * campaign, a help code is fetched and shown above the content, and its text is carried across
 * recreation through the saved-state bundle. Back presses and the image bottom sheet both reach
 * the fragment by looking it up in the container rather than trusting the cached field.
 */
package com.pelleren.seg.ui.requesthelp_review_list.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppChatActivity;
import com.pelleren.seg.databinding.ActivityRequestHelpBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.ui.dialog.BottomDialogApp;
import com.pelleren.seg.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.pelleren.seg.utils.ToolbarDetailUtils;
import com.isseiaoki.simplecropview.CropImageView;

public class RequestHelpActivity extends BaseAppChatActivity implements BackgroundEmptyActivity {

    /**
     * Registered in setup; it does nothing with the results it receives.
     */
    onActivityResultCallback resultCallback = (requestCode, resultCode, intent) -> {
    };
    private ActivityRequestHelpBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;
    private RequestHelpFragment fragmentRequestHelp;
    /**
     * Used as the action callback: it ends the progress indicator, logs the value and closes the
     * image bottom sheet if one is open.
     */
    OnActionCallbackListener actionCallbackListener = (type, value) -> {
        hideProgress();
        Logg.i("imageProfile:= " + value);
        dismiss();
    };
    private BottomDialogApp dialog;

    /**
     * Builds an intent with an empty bundle, so extra() still finds extras and reads a null
     * campaign id.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RequestHelpActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    private String campaignId;

    /**
     * The campaign id is stored under "campaignId", the key that extra() reads back.
     */
    public static Intent createIntent(Context context, String campaignId) {
        Intent intent = new Intent(context, RequestHelpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("campaignId", campaignId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Toolbar toolbar() {
        return this.binding.layoutToolbar.toolbar;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        // A null result (intent from the no-argument createIntent) selects the help-code flow in
        // createLayout.
        campaignId = getIntent().getExtras().getString("campaignId");
    }

    @Override
    public int getLayoutResource() {
        // The layout is inflated here through data binding, so binding exists before createLayout
        // and the state callbacks use it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_request_help);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // The full visible text, prefix included, is saved, so restoring it needs no
        // re-formatting.
        outState.putString("code", this.binding.tvCode.getText().toString());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The code section is revealed only when a non-empty code was saved; otherwise it
            // keeps its layout default.
            if (ValidateUtils.notEmptyOrNull(savedInstanceState.getString("code"))) {
                this.binding.tvCode.setText(savedInstanceState.getString("code"));
                ViewUtils.visible(this.binding.contentCode);
            }
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        App.trackScreen("Request Help");
        init();
        setup();
        // A campaign changes only the toolbar title; the title set in init is otherwise kept.
        if (campaignId != null) {
            toolbarDetailUtils.setTitle(getString(R.string.header_review));
        }
        // On recreation the fragment manager has already restored the fragment, and replacing it
        // again would throw away its state. Note that loadCode also runs only here, on a fresh
        // start.
        if (savedInstanceState == null) {
            if (campaignId != null) {
                this.fragmentRequestHelp = RequestHelpFragment.newInstance(campaignId);
            } else {
                loadCode();
                this.fragmentRequestHelp = RequestHelpFragment.newInstance();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, this.fragmentRequestHelp);
            fragmentTransaction.commit();
        }
    }

    /**
     * Must run before setup, which uses the toolbarDetailUtils created here.
     */
    public void init() {
        this.toolbarDetailUtils = new ToolbarDetailUtils(this, this.binding.layoutToolbar);
        setSupportActionBar(this.binding.layoutToolbar.toolbar);
        setToolbarShowHome();
    }

    public void setup() {
        this.toolbarDetailUtils.setPoints();

        setOnResultCallbackListener(resultCallback);
        setActionCallbackListener(actionCallbackListener);
    }

    /**
     * Re-reads the container each time, because after recreation the field is null until this
     * lookup or onBackPressed fills it.
     */
    public RequestHelpFragment getFragment() {
        this.fragmentRequestHelp = (RequestHelpFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        return this.fragmentRequestHelp;
    }

    public void loadCode() {
        // The callback writes to the code views only when the request reports success; on failure
        // the code section stays as it was.
        getCode("https://api.service.example/", UserPref.Get.tokenBuzz(), "YOUR_APP_ID", (success, code) -> {
            if (success) {
                ViewUtils.visible(this.binding.contentCode);
                this.binding.tvCode.setText(getString(R.string.request_help_help_code) + " " + code);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A press with an open picker only closes the picker, and a second press leaves. With no
        // fragment in the container, the press is consumed and nothing happens.
        this.fragmentRequestHelp = (RequestHelpFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragmentRequestHelp != null) {
            if (this.fragmentRequestHelp.getPresenterUiChatImp().isHidePicker()) {
                super.onBackPressed();
            } else {
                this.fragmentRequestHelp.getPresenterUiChatImp().hidePicker();
            }
        }
    }

    /**
     * A new bottom sheet is created on each call and kept in dialog so that dismiss() and the
     * action callback can close it.
     */
    public void addImage() {
        dialog = new BottomDialogApp(this);
        dialog.canceledOnTouchOutside(true);
        dialog.cancelable(true);
        dialog.inflateMenu(R.menu.menu_edit_profile);
        // Returning true marks the menu item as handled. The pick and capture choices delegate to
        // the current fragment with free-form cropping and leave the sheet open.
        dialog.setOnItemSelectedListener((id) -> {
            switch (id) {
                case R.id.action_cancel:
                    dismiss();
                    return true;
                case R.id.action_pick_image:
                    getFragment().actionPickImageWithCrop(CropImageView.CropMode.FREE);
                    return true;
                case R.id.action_capture:
                    getFragment().actionCaptureImageWithCrop(CropImageView.CropMode.FREE);
                    return true;
                default:
                    return false;
            }
        });
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setEmptyOrNotEmptyContent(boolean isEmpty) {
        if (isEmpty) {
            binding.root.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_main_empty));
        } else {
            binding.root.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_main));
        }
    }
}
