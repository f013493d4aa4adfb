/*
 * Runs the sign-up screen. It collects name, email, mobile number, password, an optional promotion
 * code and an optional friend code, and on the register button checks them locally in a fixed
 * order, stopping at the first failure. It then asks the server to pre-validate the email and
 * number, opens an OTP dialog with the reference codes that call returns, and submits the full
 * form with the entered OTP and any OTP received by local broadcast. On success it stores the
 * friend code and traces, shows one or two result dialogs, and finishes with result code 919,
 * passing the login credentials back to the caller. The binding, the progress dialog,
 * notificationOtp and dialogInputOTPApp are shared by these asynchronous callbacks.
 */
package com.pelleren.seg.ui.register.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.OnClick;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.ClickUtil;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityRegisterBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.models.AppRegisterResponseModel;
import com.pelleren.seg.models.BuzzeBeesTracesModel;
import com.pelleren.seg.models.RegisterSEGModel;
import com.pelleren.seg.models.ValidateRegisterResponseModel;
import com.pelleren.seg.mvp.ModuleRegister;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.dialog.DialogInputOTPApp;
import com.pelleren.seg.ui.dialog.DialogNewTermAndConditionApp;
import com.pelleren.seg.utils.ErrorSEGAction;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Every step below reads the form through binding, so it must be assigned in getLayoutResource
 * before any other method touches the views.
 */
public class RegisterActivity extends BaseActivity {

    ActivityRegisterBinding binding;
    /**
     * Set by setupBirthday to a fixed date parsed in UTC; it keeps the current time if parsing
     * fails.
     */
    private Calendar defaultBirthDate;
    /**
     * Registered in init through registerReceiver and unregistered in onDestroy, so its lifetime
     * matches this activity.
     */
    private BroadcastReceiver otpReceiver;
    /**
     * Starts empty, so the "notiotp" part is sent as an empty string when no broadcast arrived;
     * each later broadcast overwrites it, and it becomes null if that intent has no "otp" extra.
     */
    private String notificationOtp = "";
    /**
     * Created in init and dismissed in onDestroy.
     */
    DialogBlinkApp blinkApp;
    /**
     * Replaced with a new dialog on every openOtpDialog call; the register success path dismisses
     * whichever one it currently holds if it is showing.
     */
    DialogInputOTPApp dialogInputOTPApp;

    //<editor-fold desc="Injector">
    @Inject
    DialogApp dialogApp;
    @Inject
    Dialog progress;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    //</editor-fold>
    //<editor-fold desc="Instance">
    public static Intent createIntent(Context context) {
        // Builds an explicit intent with no extras; the caller is expected to read result code 919
        // and the credential extras set before finish.
        return new Intent(context, RegisterActivity.class);
    }
    //</editor-fold>

    //<editor-fold desc="Base Activity">
    @Override
    public void inject(ActivityComponent activityComponent) {
        // Fills the @Inject fields (dialogApp, progress, flowLayoutUtils) from the component; they
        // stay null until this runs.
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // setContentView both inflates the layout and installs it, so the returned flag only tells
        // the base class that binding already set the content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        return useBinding;
    }

    @Override
    public void extra() {
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Steps run in order: track the screen, apply the profile's stored locale, prepare the
        // flow layout in content state, set up the toolbar and receiver, then attach the field
        // watchers.
        App.trackScreen("Register");
        // Applies the language saved in the user profile before widgets are set up, so strings
        // loaded afterwards use that locale.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale()));
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();
        this.init();
        this.onSetWidgetEditText();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }
    //</editor-fold>

    //<editor-fold desc="Init">
    private void init() {
        // Uses the bound toolbar as the action bar with an up arrow; the null check covers the
        // case where no action bar was installed.
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The receiver is registered here so an OTP broadcast that arrives before the OTP dialog
        // opens is still captured in notificationOtp.
        this.setupBirthday();
        this.registerReceiver();
        blinkApp = new DialogBlinkApp(mActivity, false, false);
    }
    //</editor-fold>

    //<editor-fold desc="OTP Receiver">
    private void registerReceiver() {
        // Only stores the latest "otp" extra; it is read when the OTP dialog's positive button
        // builds the request.
        otpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notificationOtp = intent.getStringExtra("otp");
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelleren.otp");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process with the
        // "com.pelleren.otp" action.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(otpReceiver, intentFilter);
    }
    //</editor-fold>

    //<editor-fold desc="Validate">
    private void onSetWidgetEditText() {
        // The mask shows 10 digits as 12 characters with two dashes, for example "123-456-7890";
        // the dashes are stripped before validation and sending.
        MaskEditTextChangedListener maskedWatcher = new MaskEditTextChangedListener("###-###-####", binding.edtMobileNumber);
        maskedWatcher.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 12 characters the mask is full, so the keyboard is hidden automatically.
                if (binding.edtMobileNumber.getText().length() >= 12) {
                    ViewUtils.hideKeyboard(mActivity, binding.edtMobileNumber);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtMobileNumber.addTextChangedListener(maskedWatcher);

        binding.imgPromoCodeValidate.setVisibility(View.INVISIBLE);
        binding.tvPromoCodeError.setVisibility(View.INVISIBLE);
        binding.promoProgress.setVisibility(View.INVISIBLE);
        // Copies the existing filters and appends AllCaps so any filters set in the layout, such
        // as a length limit, stay in force.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(binding.edtPromoCode.getFilters()));
        filters.add(new InputFilter.AllCaps());
        binding.edtPromoCode.setFilters(filters.toArray(new InputFilter[0]));
        binding.edtPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String strPromoCode = editable.toString();
                    // Live indicator only; it does not block registration. With a P or N prefix, 7
                    // to 12 characters marks it valid and fewer marks it invalid; for example
                    // "P123456" (7) is valid and "P12345" (6) is not.
                    if (strPromoCode.length() > 0 && (strPromoCode.toLowerCase().startsWith("P".toLowerCase()) || strPromoCode.toLowerCase().startsWith("N".toLowerCase()))) {
                        // Above 12 characters neither branch runs, so the icon keeps whatever
                        // visibility and state it had from the previous edit.
                        if (strPromoCode.length() >= 7 && strPromoCode.length() <= 12) {
                            binding.imgPromoCodeValidate.setVisibility(View.VISIBLE);
                            binding.imgPromoCodeValidate.setSelected(true);
                        } else if (strPromoCode.length() < 7) {
                            binding.imgPromoCodeValidate.setVisibility(View.VISIBLE);
                            binding.imgPromoCodeValidate.setSelected(false);
                        }
                    } else if (strPromoCode.length() > 0) {
                        binding.imgPromoCodeValidate.setVisibility(View.VISIBLE);
                        binding.imgPromoCodeValidate.setSelected(false);
                    } else {
                        binding.imgPromoCodeValidate.setVisibility(View.INVISIBLE);
                        binding.imgPromoCodeValidate.setSelected(false);
                    }
                }
            }
        });

        binding.imgFgfCodeValidate.setVisibility(View.INVISIBLE);
        // Same filter approach as the promotion code: the existing filters are kept and AllCaps is
        // appended.
        List<InputFilter> filters1 = new ArrayList<>(Arrays.asList(binding.edtFgfCode.getFilters()));
        filters1.add(new InputFilter.AllCaps());
        binding.edtFgfCode.setFilters(filters1.toArray(new InputFilter[0]));
        binding.edtFgfCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String strFgfCode = editable.toString();
                    // Friend codes need the SPS prefix and at least 9 characters, with no upper
                    // bound; "SPS12345" (8) shows invalid and "SPS123456" (9) shows valid.
                    if (strFgfCode.length() > 0 && strFgfCode.toLowerCase().startsWith("SPS".toLowerCase())) {
                        if (strFgfCode.length() < 9) {
                            binding.imgFgfCodeValidate.setSelected(false);
                            binding.imgFgfCodeValidate.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgFgfCodeValidate.setSelected(true);
                            binding.imgFgfCodeValidate.setVisibility(View.VISIBLE);
                        }
                    } else if (strFgfCode.length() > 0) {
                        binding.imgFgfCodeValidate.setSelected(false);
                        binding.imgFgfCodeValidate.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgFgfCodeValidate.setSelected(false);
                        binding.imgFgfCodeValidate.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

    }

    private void setupBirthday() {
        // Starts from the current time, which is the value kept if the parse below throws.
        defaultBirthDate = Calendar.getInstance();
        SimpleDateFormat tSDF = new SimpleDateFormat("dd-MM-yyyy");
        // Parsing in UTC pins the date to midnight UTC rather than to the device's local time
        // zone.
        tSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date tTempDate = tSDF.parse("01-01-2007");
            defaultBirthDate.setTime(tTempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Alert Dialog Template">
    protected void alert(String title, String message, String labelPositive, DialogApp.AlertDialogCallback callback) {
        // Shows a single-button dialog: labelPositive is the only label and null is passed for the
        // second one.
        dialogApp.showAlertDialog(title, message, labelPositive, null, callback);
    }
    //</editor-fold>

    //<editor-fold desc="Event press">
    @OnClick({R.id.cb_term, R.id.text_view_condition, R.id.btn_update})
    public void onClick(View v) {
        // A fresh terms dialog is built on every click; only the two terms branches use it.
        DialogNewTermAndConditionApp dialog = new DialogNewTermAndConditionApp(mActivity, true, true);
        switch (v.getId()) {
            case R.id.cb_term:
                // Tapping the checkbox opens the terms web view instead of toggling directly; the
                // current selection is passed in, and the dialog's positive result becomes the new
                // selected state.
                dialog.showDialogWebView(new DialogNewTermAndConditionApp.TermAndConditionDialogCallback() {
                    @Override
                    public void ClickPositive(boolean isSuccess) {
                        // The terms checkbox uses isSelected, not isChecked, as its state, and the
                        // final validation step reads the same flag.
                        binding.cbTerm.setSelected(isSuccess);
                    }

                    @Override
                    public void ClickNegative() {

                    }
                }, binding.cbTerm.isSelected());
                break;
            case R.id.text_view_condition:
                App.trackEvent("Register", "Click Term & Cons");
                dialog.showDialogWebView(new DialogNewTermAndConditionApp.TermAndConditionDialogCallback() {
                    @Override
                    public void ClickPositive(boolean isSuccess) {
                        binding.cbTerm.setSelected(isSuccess);
                    }

                    @Override
                    public void ClickNegative() {

                    }
                }, binding.cbTerm.isSelected());
                break;
            case R.id.btn_update:
                // Ignores the tap when ClickUtil reports that clicking is not currently allowed,
                // so repeated taps cannot start several registrations.
                if (!ClickUtil.isCanClick()) {
                    return;
                }
                App.trackEvent("Register", "Click Register");
                // Removes the mask dashes so the 10-digit check below counts digits only.
                String contactNumber = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
                // Both codes are uppercased so the prefix checks below match however the text was
                // entered.
                String promoCode = ValidateUtils.value(ViewUtils.string(binding.edtPromoCode)).toUpperCase();
                String fgfCode = ValidateUtils.value(ViewUtils.string(binding.edtFgfCode)).toUpperCase();
                //<editor-fold desc="Validate Data Value">
                //--- First name
                if (ViewUtils.length(binding.edtFirstName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_first_name), getString(R.string.alert_text_close), null);
                    return;
                }
                if (ViewUtils.length(binding.edtFirstName) < 2) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_firstname_format), getString(R.string.alert_text_close), null);
                    return;
                }
                // validateTextSymbolOrNumber returning true means the name contains disallowed
                // characters, so true triggers the alert.
                if (ValidateUtils.validateTextSymbolOrNumber(binding.edtFirstName.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.alert_invalid_first_name), getString(R.string.alert_text_close), null);
                    return;
                }
                //--- Last name
                if (ViewUtils.length(binding.edtLastName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_last_name), getString(R.string.alert_text_close), null);
                    return;
                }
                if (ViewUtils.length(binding.edtLastName) < 2) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_lastname_format), getString(R.string.alert_text_close), null);
                    return;
                }
                if (ValidateUtils.validateTextSymbolOrNumber(binding.edtLastName.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.alert_invalid_last_name), getString(R.string.alert_text_close), null);
                    return;
                }
                //--- Email
                if (ViewUtils.length(binding.edtEmail) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_email), getString(R.string.alert_text_close), null);
                    return;
                }
                if (!ValidateUtils.validateEmail(ValidateUtils.string(binding.edtEmail).trim())) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_email_validate), getString(R.string.alert_text_close), null);
                    return;
                }
                // Any trimmed address ending in ".con" is rejected with the same invalid-email
                // message, even if validateEmail accepted it.
                if (ValidateUtils.string(binding.edtEmail).trim().endsWith(".con")) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_email_validate), getString(R.string.alert_text_close), null);
                    return;
                }
                //--- Mobile number
                if (contactNumber.trim().length() != 10) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_mobile_empty), getString(R.string.alert_text_close), null);
                    return;
                }
                if (!ValidateUtils.validatePhone(contactNumber)) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_invalid), getString(R.string.alert_text_close), null);
                    return;
                }
                //--- Password
                if (ViewUtils.length(binding.edtPassword) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_password), getString(R.string.alert_text_close), null);
                    return;
                }
                if (ViewUtils.length(binding.edtPassword) < 6) {
                    alert(getString(R.string.app_name), getString(R.string.alert_password_length), getString(R.string.alert_text_close), null);
                    return;
                }
                // A password with characters matched by validateTextThaiSymbol gets the same
                // message as a too-short password.
                if (ValidateUtils.validateTextThaiSymbol(ValidateUtils.string(binding.edtPassword))) {
                    alert(getString(R.string.app_name), getString(R.string.alert_password_length), getString(R.string.alert_text_close), null);
                    return;
                }
                if (ViewUtils.length(binding.edtPasswordConfirm) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_confirm_password), getString(R.string.alert_text_close), null);
                    return;
                }
                // Compares untrimmed values, so a trailing space in only one field fails the
                // match.
                if (!ViewUtils.string(binding.edtPassword).equals(ViewUtils.string(binding.edtPasswordConfirm))) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_confirm_password_detail), getString(R.string.txt_close), null);
                    return;
                }
                //--- Promotion / FGF
                if (!promoCode.isEmpty() && !promoCode.startsWith("P") && !promoCode.startsWith("REW") && !promoCode.startsWith("SPS") && !promoCode.startsWith("N")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_invalid_promo_code), getString(R.string.txt_close), null);
                    return;
                }
                if (!promoCode.isEmpty() && promoCode.startsWith("REW")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_rew_promo_code), getString(R.string.txt_close), null);
                    return;
                }
                if (!promoCode.isEmpty() && promoCode.startsWith("SPS")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_sps_promo_code), getString(R.string.txt_close), null);
                    return;
                }
                // The friend code passes only with the SPS prefix: the generic check allows P,
                // REW, SPS and N, then REW, P and N each get their own rejection message.
                if (!fgfCode.isEmpty() && !fgfCode.startsWith("P") && !fgfCode.startsWith("REW") && !fgfCode.startsWith("SPS") && !fgfCode.startsWith("N")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_invalid_fgf_code), getString(R.string.txt_close), null);
                    return;
                }
                if (!fgfCode.isEmpty() && fgfCode.startsWith("REW")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_rew_fgf_code), getString(R.string.txt_close), null);
                    return;
                }
                if (!fgfCode.isEmpty() && fgfCode.startsWith("P")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_pmc_fgf_code), getString(R.string.txt_close), null);
                    return;
                }
                if (!fgfCode.isEmpty() && fgfCode.startsWith("N")) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_ntj_fgf_code), getString(R.string.txt_close), null);
                    return;
                }
                //--- Term & Cons
                if (!binding.cbTerm.isSelected()) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_confirm_register), getString(R.string.alert_text_close), null);
                    return;
                }
                //</editor-fold>

                validateBeforeOtp();
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Validate Before OTP">
    private void validateBeforeOtp() {
        // Dismissed in both callbacks; the same method runs again from the OTP dialog's resend
        // button.
        progress.show();
        String email = ValidateUtils.string(binding.edtEmail).trim();
        String contactNumber = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
        // The server pre-validates the trimmed email and the stripped number; the third argument
        // is always empty here.
        ModuleRegister.validateBeforeRegister(mActivity, email, contactNumber, "", new ModuleRegister.ValidateRegisterCallback() {
            @Override
            public void onSuccess(ResponseModel responseModel, ValidateRegisterResponseModel model) {
                progress.dismiss();
                try {
                    // Only an explicit true status opens the OTP dialog; a null model or a null or
                    // false status falls to the generic internet alert.
                    if (model != null && model.getStatus() != null && model.getStatus()) {
                        String contactNumber = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
                        // Both reference codes are carried into openOtpDialog, where refcode and
                        // notirefcode are captured by the positive callback and sent with the
                        // registration.
                        String refcode = ValidateUtils.value(model.getRefcode());
                        String notirefcode = ValidateUtils.value(model.getNotirefcode());
                        openOtpDialog(contactNumber, refcode, notirefcode);
                    } else {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseModel responseModel) {
                progress.dismiss();
                try {
                    // The server failure is converted into a displayable message by
                    // ModuleRegister, and the alert has no title.
                    String message = ModuleRegister.getValidateErrorMessage(mActivity, responseModel);
                    dialogApp.showAlertDialog(null, message, getString(R.string.alert_text_close), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openOtpDialog(String contactNumber, String refcode, String notirefcode) {
        // A new dialog is built for each pre-validation success, including resends, and the field
        // is repointed to it.
        dialogInputOTPApp = new DialogInputOTPApp(mActivity, contactNumber, refcode, Boolean.TRUE);
        dialogInputOTPApp.showDialog();
        dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String otp) {
                // Values are re-read from the fields when the OTP is confirmed, not when the
                // dialog opened.
                progress.show();
                String contact = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
                HttpParams params = new HttpParams();
                // The trimmed email is sent as both username and email; the password is sent
                // untrimmed.
                params.addPart("username", ViewUtils.string(binding.edtEmail).trim());
                params.addPart("password", ViewUtils.string(binding.edtPassword));
                params.addPart("firstname", ViewUtils.string(binding.edtFirstName));
                params.addPart("lastname", ViewUtils.string(binding.edtLastName));
                params.addPart("email", ViewUtils.string(binding.edtEmail).trim());
                params.addPart("contact_number", contact);
                params.addPart("otp", otp);
                params.addPart("refcode", refcode);
                // Holds whatever the broadcast receiver last stored, empty when nothing arrived.
                params.addPart("notiotp", notificationOtp);
                params.addPart("notirefcode", notirefcode);
                // Sent as 1 or 0 from the terms selection.
                params.addPart("termsncons", binding.cbTerm.isSelected() ? 1 : 0);
                params.addPart("device_token", FirebaseInstanceId.getInstance().getToken());
                // The raw field text is sent only at 7 to 12 characters, the same range the live
                // indicator accepts; a shorter or longer code is simply left out.
                if (binding.edtPromoCode.getText().toString().length() >= 7 && binding.edtPromoCode.getText().toString().length() <= 12) {
                    params.addPart("promocode", binding.edtPromoCode.getText().toString());
                }
                if (ValidateUtils.notEmptyOrNull(params)) {
                    register(params);
                }
            }

            @Override
            public void ClickResendOTP() {
                // Re-runs the whole pre-validation; on success openOtpDialog builds a new OTP
                // dialog with fresh reference codes.
                validateBeforeOtp();
            }

            @Override
            public void ClickNegative() {
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.register_alert_otp_input, R.string.alert_text_close);
            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.change_mobile_number_alert_otp_expire, R.string.alert_text_close);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Register">
    private void register(HttpParams params) {
        progress.show();
        // Submits the form to the fixed base URL; success and failure come back through
        // AuthCallbackRegister.
        ModuleRegister.register(mActivity, "https://api.service.example/", params, new ModuleRegister.AuthCallbackRegister() {
            @Override
            public void success(ResponseModel responseModel, RegisterSEGModel model) {
                progress.dismiss();
                try {
                    // Closes the OTP dialog only if it is still on screen.
                    if (dialogInputOTPApp != null && dialogInputOTPApp.getDialog().isShowing()) {
                        dialogInputOTPApp.getDialog().dismiss();
                    }
                    App.trackStandardEvent("sign_up");
                    // Stores the friend code text as typed (after the AllCaps filter), only when
                    // non-empty.
                    if (ValidateUtils.notEmptyOrNull(binding.edtFgfCode.getText().toString())) {
                        Pref.put.saveFriendGetFriendCode(binding.edtFgfCode.getText().toString());
                    }
                    // Clears stored traces first so traces from an earlier session do not survive;
                    // they are replaced only when this response carries a non-empty list.
                    Pref.put.saveTraces(new ArrayList<>());
                    if (ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getBuzzebees())) {
                        // Round-trips the payload through JSON with Gson to turn the generic
                        // object returned by getBuzzebees into a typed BuzzeBeesTracesModel.
                        BuzzeBeesTracesModel beesTracesModel = new Gson().fromJson(new Gson().toJson(model.getBuzzebees()), BuzzeBeesTracesModel.class);
                        if (ValidateUtils.notEmptyOrNull(beesTracesModel) && ValidateUtils.sizeOf(beesTracesModel.getTraces()) > 0) {
                            Pref.put.saveTraces(beesTracesModel.getTraces());
                        }
                    }
                    // Any exception in this block is swallowed, and in that case the success
                    // dialog is not shown.
                    alertSuccessDialog(responseModel, model);
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(ResponseModel model) {
                try {
                    // Returns before touching any dialog once the activity is finishing or its
                    // injected dialog helper is missing.
                    if (mActivity == null || isFinishing() || dialogApp == null) {
                        return;
                    }
                    if (progress != null) {
                        progress.dismiss();
                    }
                    // A result body with a non-zero code is turned into a specific message;
                    // anything else shows the generic internet alert.
                    if (ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getResult()) && model.getCode() != 0) {
                        // ErrorSEGAction is tried first, and ErrorAction builds the message only
                        // when that returns empty.
                        String message = ErrorSEGAction.execute(mActivity, model.getResult(), model.getCode());
                        if (ValidateUtils.emptyOrNull(message)) {
                            message = ErrorAction.build(mActivity, model.getResult(), model.getCode());
                        }
                        // One exact server message is swapped for the localized duplicate-number
                        // text; otherwise a nested error code "409" with id "2091" maps to the OTP
                        // prompt. If that nested chain throws, the catch below only logs it and no
                        // alert is shown.
                        if (message.equals("|009|Data Duplicate (Mobile)")) {
                            message = getString(R.string.register_alert_duplicated_contact);
                        } else if (model.getError().getError().getCode().equals("409") && model.getError().getError().getId().equals("2091")) {
                            message = getString(R.string.register_alert_otp_input);
                        }
                        dialogApp.showAlertDialog(null, message, getString(R.string.alert_text_close), null, null);
                    } else {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }
        });
    }

    private void alertSuccessDialog(ResponseModel responseModel, RegisterSEGModel model) {
        // The close action is handled in ClickNegative; ClickPositive and ScreenOrientation do
        // nothing.
        alert(getString(R.string.app_name), getString(R.string.register_alert_register_success), getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
            @Override
            public void ClickPositive() {
            }

            @Override
            public void ClickNegative() {
                // With a promotion code entered, a second dialog reports the code's outcome before
                // finishing; otherwise the activity finishes at once with result 919, the success
                // flag, the trimmed email as username and the password.
                if (ValidateUtils.notEmptyOrNull(binding.edtPromoCode.getText().toString())) {
                    afterSuccessDialog(responseModel);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("isRegisterSuccess", true);
                    intent.putExtra("username", ViewUtils.string(binding.edtEmail).trim());
                    intent.putExtra("password", ViewUtils.string(binding.edtPassword));
                    setResult(919, intent);
                    finish();
                }
            }

            @Override
            public void ScreenOrientation() {
            }
        });
    }

    private void afterSuccessDialog(ResponseModel responseModel) {
        try {
            // Parses the raw result JSON. A true promotion status gives the points message with
            // the earned points; otherwise the message is the used-code text when the server
            // message contains a fixed phrase, and the generic promotion-code text when it does
            // not.
            AppRegisterResponseModel data = new Gson().fromJson(responseModel.getResult(), AppRegisterResponseModel.class);
            String message = data.getPromotionCodeStatus() ? getString(R.string.register_congrat_get_points, ValidateUtils.value(data.getEarnPoints(), 0, true)) : data.getPromotionCodeMessage().contains("รหัสได้ถูกใช้ไปแล้ว") ? getString(R.string.register_alert_used_promo_code) : getString(R.string.register_alert_pmc_promo_code);

            alert(getString(R.string.app_name), message, getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {

                }

                @Override
                public void ClickNegative() {
                    Intent intent = new Intent();
                    intent.putExtra("isRegisterSuccess", true);
                    intent.putExtra("username", ViewUtils.string(binding.edtEmail).trim());
                    intent.putExtra("password", ViewUtils.string(binding.edtPassword));
                    setResult(919, intent);
                    finish();
                }

                @Override
                public void ScreenOrientation() {

                }
            });
        } catch (Exception e) {
            // If parsing or message building throws, for example on bad JSON or a null field, the
            // same 919 result is still returned so the caller gets the credentials.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra("isRegisterSuccess", true);
            intent.putExtra("username", ViewUtils.string(binding.edtEmail).trim());
            intent.putExtra("password", ViewUtils.string(binding.edtPassword));
            setResult(919, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the OTP receiver so it is not left registered after this activity ends, then
        // dismisses the blink dialog created in init.
        super.onDestroy();
        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(otpReceiver);
        }
        if (blinkApp != null) {
            blinkApp.dismiss();
        }
    }
    //</editor-fold>
}
