/*
 * Hosts the profile screen: it inflates its layout through data binding, sets up the toolbar, and
 * on a fresh start places a ProfileFragment into R.id.container. createLayout runs init before
 * setup, and init reads binding.layoutToolbar, so getLayoutResource must already have set binding.
 * Results reaching actionCallbackListener hide progress and dismiss any open dialog. When an image
 * value is present, that value is passed on to the fragment found in the container.
 */
package com.pelleren.seg.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppProfileActivity;
import com.pelleren.seg.databinding.ActivityProfileBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.profile.fragment.ProfileFragment;
import com.pelleren.seg.utils.ToolbarDetailUtils;

import rebus.bottomdialog.BottomDialog;

public class ProfileActivity extends BaseAppProfileActivity {
    private ActivityProfileBinding binding;
    private ProfileFragment fragment;
    private ToolbarDetailUtils toolbarDetailUtils;
    private BottomDialog dialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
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
        // DataBindingUtil.setContentView both sets the content view and returns the binding, so
        // the layout is in place once this runs; the method returns the inherited useBinding
        // value.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        return useBinding;
    }

    @Override
    public void extra() {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();
        setup();

        // On recreation the fragment manager restores the earlier fragment into the container, so
        // adding only on a fresh start keeps a single fragment there; on that path the fragment
        // field stays unset until getFragment runs.
        if (savedInstanceState == null) {
            fragment = ProfileFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void restoreInstanceState(Bundle restoredInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    public ProfileActivity() {
    }

    public void init() {
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.layoutToolbar);

        setToolbarShowHome();
    }

    public void setup() {
        setOnResultCallbackListener(resultCallback);
        setActionCallbackListener(actionCallbackListener);
    }

    public ProfileFragment getFragment() {
        // Looks the fragment up by container id on every call rather than trusting the field,
        // which only the fresh-start path assigns.
        fragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment;
    }

    onActivityResultCallback resultCallback =  (int requestCode, int resultCode, Intent data) -> {

    };

    OnActionCallbackListener actionCallbackListener = (action, imageProfile) -> {
        hideProgress();

        Logg.i("imageProfile:= " + imageProfile);
        dismiss();
        // Progress is hidden and the dialog dismissed even when no image arrives; only the
        // fragment update is skipped.
        if (imageProfile == null) {
            return;
        }

        if (getFragment() != null) {
            getFragment().setImageProfile(imageProfile);
        }
    };

    @Override
    public Toolbar toolbar() {
        return binding.layoutToolbar.toolbar;
    }

    public ToolbarDetailUtils getToolbarDetailUtils() {
        return toolbarDetailUtils;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
