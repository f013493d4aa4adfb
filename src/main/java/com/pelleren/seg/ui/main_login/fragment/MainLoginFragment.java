/*
 * Login screen fragment that builds its view through data binding, prefills the email saved in
 * Pref and checks the email and password form before handing the credentials to the hosting
 * activity. Every button handler acts only when the host is a LoginActivity, so under any other
 * activity clicks do nothing. createLayout, setData and getEmail all read binding, which is
 * assigned only in getLayoutBinding, so that method must run first. The injected progress and
 * dialogApp fields are filled by inject.
 */
package com.pelleren.seg.ui.main_login.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.control.OnSingleClickListener;
import com.pelleren.seg.databinding.FragmentMainLoginBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.utils.Pref;

import javax.inject.Inject;

public class MainLoginFragment extends BaseFragment {

    private FragmentMainLoginBinding binding;

    @Inject
    Dialog progress;

    @Inject
    DialogApp dialogApp;

    /**
     * The empty Bundle means getArguments() returns non-null even though nothing is stored in it.
     */
    public static MainLoginFragment newInstance() {
        MainLoginFragment fragment = new MainLoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        // Fills the @Inject fields progress and dialogApp.
        component.inject( this);
    }

    @Override
    public void arg() {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    protected int getLayoutResource() {
        // Returns the inherited useBinding value rather than a layout id, because the view itself
        // is built in getLayoutBinding.
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root, and
        // container only supplies layout params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_login, container,false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        // The stored email is copied in only when it is non-empty, so a blank preference leaves
        // the field untouched.
        if (ValidateUtils.notEmptyOrNull(Pref.get.email()))binding.edtEmail.setText(Pref.get.email());
        /**
         * Event View
         * */
        binding.btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in a fixed order: empty email, email format, empty password, length,
                // then character check. The first failure shows an alert and stops.
                if (ValidateUtils.string(binding.edtEmail).trim().length() == 0) {
                    dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.alert_input_email), getString(R.string.alert_text_close));
                } else {
                    if (!ValidateUtils.validateEmail(binding.edtEmail.getText().toString().trim())) {
                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.login_login_error), getString(R.string.alert_text_close));
                    } else {
                        if (ValidateUtils.string(binding.edtPassword).trim().length() == 0) {
                            dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.alert_input_password), getString(R.string.alert_text_close));
                        } else {
                            // Length is measured after trimming, so "  abc  " counts as 3 and gets
                            // text_error_001. "abcdef" counts as 6 and goes on to the character
                            // check.
                            if (ValidateUtils.string(binding.edtPassword).trim().length() >= 6 && ValidateUtils.string(binding.edtPassword).trim().length() <= 15) {
                                // When validateTextThaiSymbol returns true, the password is
                                // rejected with the same generic login error used for a bad email.
                                if (ValidateUtils.validateTextThaiSymbol(ValidateUtils.string(binding.edtPassword))) {
                                    dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.login_login_error), getString(R.string.alert_text_close));
                                } else {
                                    if (mActivity instanceof LoginActivity) {
                                        ((LoginActivity) mActivity).loginWithDevice(ValidateUtils.string(binding.edtEmail).trim()+ "|" + ValidateUtils.string(binding.edtPassword).trim());
                                    }
                                }
                            } else {
                                dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.text_error_001), getString(R.string.alert_text_close));
                            }
                        }
                    }
                }
            }
        });

        // Register and forgot use a plain click listener and record an App.trackEvent event before
        // delegating to the activity.
        binding.btnRegister.setOnClickListener(v -> {
            if (mActivity instanceof LoginActivity) {
                App.trackEvent("Login Splus", "Click Register Splus");
                ((LoginActivity) mActivity).register();
            }
        });

        binding.btnSkipLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mActivity instanceof LoginActivity) {
                    ((LoginActivity) mActivity).skipLogin();
                }
            }
        });

        binding.btnForgot.setOnClickListener(v -> {
            if (mActivity instanceof LoginActivity) {
                App.trackEvent("Login Splus", "Click Forgot Password");
                ((LoginActivity) mActivity).forgot(0);
            }
        });
    }

    public void setData(String email, String password){
        // Returns without effect while the fragment isn't attached.
        if (!isAdded()) return;
        binding.edtEmail.setText(email);
        binding.edtPassword.setText(password);
    }

    public String getEmail(){
        // Reads binding directly, so it only works after the view has been created.
        return ValidateUtils.value(ValidateUtils.string(binding.edtEmail));
    }
}
