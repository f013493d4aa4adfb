/*
 * Shows and edits the signed-in member's profile. createLayout runs init, setup and callService in
 * that order, and callService loads the profile that initProfile copies into the bound views and
 * into the fields that hold the address, the national ID and the birth date. The save button
 * validates the form, may check a changed national ID with ModuleRegister, and then updateProfile
 * builds the request params and hands them to callEditProfile. A mobile number change goes through
 * DialogChangeMobileApp: checkDuplicateAndRequestOtp asks for an OTP, and updateMobileNumber sends
 * that OTP with the rest of the form through the same callEditProfile. The updateProfile and
 * isUpdateProfile flags, set in callEditProfile, decide how the shared success and failure
 * callbacks react, and a successful save reloads the profile through callService.
 */
package com.pelleren.seg.ui.profile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.brucetoo.pickview.popwindow.DatePickerPopWin;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BzbsBaseChangeMobileNumberFragment;
import com.pelleren.seg.databinding.FragmentProfileBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.models.ConsentModel;
import com.pelleren.seg.models.MobileDuplicateModel;
import com.pelleren.seg.models.ProfileAppModel;
import com.pelleren.seg.models.ValidateRegisterResponseModel;
import com.pelleren.seg.mvp.ModuleProfile;
import com.pelleren.seg.mvp.ModuleRegister;
import com.pelleren.seg.ui.dialog.DialogAddressApp;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogBlinkApp;
import com.pelleren.seg.ui.dialog.DialogChangeMobileApp;
import com.pelleren.seg.ui.main_login.activity.LoginActivity;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.ErrorSEGAction;
import com.pelleren.seg.utils.FlowLayoutUtils;
import com.pelleren.seg.utils.Pref;
import com.pelleren.seg.utils.ResumeUtils;
import com.pelleren.seg.utils.UserLevelUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Uses the inherited mActivity as its context throughout. Every network callback writes straight
 * into binding, so the callbacks assume the view is still there when a response arrives.
 */
public class ProfileFragment extends BzbsBaseChangeMobileNumberFragment {
    /**
     * The host activity. init sets it, and it provides the progress overlay, the toolbar points
     * and blinkBadge, so init must run before callService.
     */
    private ProfileActivity rootActivity;
    /**
     * Set in getLayoutBinding. Every view access in this fragment goes through it.
     */
    private FragmentProfileBinding binding;
    /**
     * The last profile received. The gender and address handlers and both request builders read
     * it, so those actions depend on the first load having succeeded. On a failed save, the mobile
     * field is also restored from its contact number.
     */
    private ProfileAppModel mProfile;

    /**
     * Injected through inject(). It switches the flow layout between the progress, content and
     * empty states.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    /**
     * Shared alert dialog. It starts as the injected instance, but the consent and address
     * handlers replace it with new DialogApp objects, so later alerts may use one of those.
     */
    @Inject
    DialogApp dialogApp;

    /**
     * Cleared to null after each successful load or save. No other code in this fragment reads it.
     */
    private String mImageProfile;
    /**
     * Birth date in epoch milliseconds at midnight UTC. Requests send it divided by 1000 as
     * seconds, and the date picker opens on it.
     */
    private long birthDate = 0;

    /**
     * Address parts that were last loaded or picked in the address dialog. Both update requests
     * send them, and the save button validates txtAddress and txtZipcode.
     */
    private String
            subdistrict_name = "",
            district_name = "",
            province_name = "",
            txtAddress = "",
            txtZipcode = "",
            txtSoi = "",
            txtRoad = "";

    /**
     * isUpdateProfile records which request callEditProfile last sent (true for a profile save,
     * false for a number change) and chooses the failure branch, including in callService.
     * isEditNationalId records whether initProfile left the national ID editable.
     */
    private boolean
            isUpdateProfile = true,
            isEditNationalId = true;
    /**
     * Kept as a field so the OTP and update callbacks can restart its timer, set the ref code,
     * report failures and dismiss it after success.
     */
    private DialogChangeMobileApp dialogChangeMobileApp;

    /**
     * True from the moment callEditProfile sends a request until a response is handled. The
     * success alerts, the dismissal of the change-mobile dialog and the reload run only while it
     * is still true.
     */
    private boolean updateProfile;
    /**
     * The full, unmasked national ID. The field on screen shows a masked copy, so the save logic
     * takes the real value from here.
     */
    private String txtNationalID = "";

    /**
     * Returns a fragment with an empty arguments bundle. arg() reads nothing from it.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Returns the inherited useBinding value rather than a layout id. The view itself comes from
     * getLayoutBinding.
     */
    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    /**
     * Inflates fragment_profile through data binding without attaching it to the container, and
     * keeps the binding for all later view access.
     */
    @Override
    public View getLayoutBinding(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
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

    /**
     * Logs the screen and, after a short delay, a click event. It then applies the language saved
     * in the stored profile's locale before any text is set. Last it calls init, setup and
     * callService in that order, because the service callbacks need rootActivity and the flow
     * layout that init prepares.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, final ViewGroup container) {
        App.trackScreen("Profile");
        DeleyUtils.handler(() -> App.trackEvent("Profile", "Click Edit profile"), 1.0);

        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale()));

        init();
        setup();
        callService();
    }

    /**
     * Casts the host to ProfileActivity, so the fragment only works inside that activity. It then
     * shows the progress state of the flow layout until a response switches it to content or
     * empty.
     */
    public void init() {
        rootActivity = (ProfileActivity) mActivity;

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
    }

    public void setup() {
        // The default birth date is midnight UTC on 1 January 2007, as epoch millis. The picker
        // opens on it when the loaded profile has no birth date, and initProfile overwrites it
        // when one exists.
        LocalDate now = LocalDate.of(2007, 1, 1);
        ZonedDateTime instant = now.atStartOfDay().atZone(ZoneId.of("UTC"));
        Instant todayInst = instant.toInstant();
        birthDate = todayInst.toEpochMilli();

        // Formats the mobile field as ###-###-####. Ten digits plus the two dashes make 12
        // characters, so the keyboard hides once the number is complete. For example, 0812345678
        // becomes 081-234-5678.
        MaskEditTextChangedListener maskListener = new MaskEditTextChangedListener("###-###-####", binding.edtMobileNumber);
        maskListener.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.edtMobileNumber.getText().length() >= 12) {
                    ViewUtils.hideKeyboard(mActivity, binding.edtMobileNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtMobileNumber.addTextChangedListener(maskListener);
    }

    /**
     * Loads the profile. On success it shows the content and passes the model to initProfile. If a
     * save is still flagged as pending, it also stores the profile in Pref, shows the success
     * alert and closes the change-mobile dialog.
     */
    private void callService() {
        ModuleProfile.getProfile(mActivity, "https://api.loyalty.example/", new ModuleProfile.AuthCallback() {
            @Override
            public void success(ResponseModel res, ProfileAppModel profile) {
                rootActivity.hideProgress();
                ViewUtils.visible(binding.btnUpdate);
                mImageProfile = null;
                mProfile = profile;
                flowLayoutUtils.content();

                // This branch runs only while the updateProfile flag is still true. Both success
                // paths in callEditProfile clear the flag before they call this method, so a
                // reload started there skips the second alert.
                if (updateProfile) {
                    Pref.put.profile(profile);

                    updateProfile = false;

                    dialogApp.showAlertDialog(null,
                            getString(R.string.profile_update_success),
                            null,
                            getString(R.string.alert_text_yes),
                            null);

                    if (dialogChangeMobileApp != null && dialogChangeMobileApp.getDialog() != null) {
                        dialogChangeMobileApp.getDialog().dismiss();
                    }
                }

                initProfile(profile);
            }

            // After a profile save or a plain load, failure empties the flow layout. For the
            // listed 409 error ids it forces a logout dialog. After a number change
            // (isUpdateProfile false), it restores the old number into the field and shows the
            // error text instead.
            @Override
            public void failure(ResponseModel res) {
                rootActivity.hideProgress();
                ViewUtils.visible(binding.btnUpdate);

                if (updateProfile) {
                    updateProfile = false;
                }

                if (isUpdateProfile) {
                    flowLayoutUtils.empty();

                    String errorSegMessage = ErrorAction.build(mActivity, res.getResult());

                    // A 409 response carrying either of these two error ids sends the user to a
                    // forced-logout dialog with the built message. Other failures only leave the
                    // empty state.
                    if (res.getCode() == 409 && (res.getError().getError().getId().equals("1905")|| res.getError().getError().getId().equals("2076"))) {
                        ResumeUtils.showDialogForceLogout(mActivity, errorSegMessage);
                    }
                } else {
                    binding.edtMobileNumber.setText(ValidateUtils.value(mProfile.getContact_number()));
                    alert(getString(R.string.app_name),
                            ErrorAction.build(mActivity, res.getResult()),
                            getString(R.string.alert_text_close),
                            null,
                            null);
                }
            }
        });
    }

    /**
     * Copies a profile into the views and into the fragment's fields. It returns early when the
     * model is null or the fragment is detached, because it touches binding and mActivity.
     */
    private void initProfile(ProfileAppModel model) {
        if (model == null || !isAdded())
            return;

        mProfile = model;

        // An email that is already set is locked: the field is disabled, its background turns gray
        // and the lock icon is hidden. An empty email stays editable.
        if (ValidateUtils.notEmptyOrNull(model.getEmail())) {
            binding.edtEmail.setEnabled(false);
            binding.contentEmail.setBackgroundResource(R.drawable.roundless_gray_cccccc);
            ViewUtils.gone(binding.imageViewLockEmail);
        } else {
            binding.edtEmail.setEnabled(true);
            binding.contentEmail.setBackgroundResource(R.drawable.roundless_white_cccccc);
            ViewUtils.visible(binding.imageViewLockEmail);
        }

        // A null checkupdateprofile counts as false. The national ID is locked only when consent
        // exists and this flag is true. With no consent, or with consent but the flag false, the
        // ID stays editable. isEditNationalId records the outcome for the save button.
        Boolean checkupdateprofile = false;
        if (model.isCheckupdateprofile() != null) {
            checkupdateprofile = model.isCheckupdateprofile();
        }

        if (model.getConsent() == null) {
            binding.edtNationalId.setEnabled(true);
            binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_cccccc);
            ViewUtils.visible(binding.imageViewLockNationalId);
            isEditNationalId = true;
        } else if (model.getConsent() != null && !checkupdateprofile) {
            binding.edtNationalId.setEnabled(true);
            binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_cccccc);
            ViewUtils.visible(binding.imageViewLockNationalId);
            isEditNationalId = true;
        } else {
            binding.edtNationalId.setEnabled(false);
            binding.contentNationalId.setBackgroundResource(R.drawable.roundless_gray_cccccc);
            ViewUtils.gone(binding.imageViewLockNationalId);
            isEditNationalId = false;
        }

        // A user level that is not a parseable integer is silently ignored, which leaves the level
        // text unchanged.
        try {
            binding.textViewUserLevel.setText(UserLevelUtils.getUserLevelNameByNumber(mActivity, Integer.parseInt(mProfile.getUserlevel())));
        } catch (Exception e) {
        }

        // Shows the stored point balance, not one from this response. Any dot in the formatted
        // number is replaced by a comma before the points label is appended.
        binding.tvPoint.setText(FormatterUtils.formatter.format(UserPref.Get.point().getPoints()).replace(".", ",") + " " + getString(R.string.profile_points) );
        binding.edtFirstName.setText(ValidateUtils.value(model.getFirstname()));
        binding.edtLastName.setText(ValidateUtils.value(model.getLastname()));
        if (ValidateUtils.notEmptyOrNull(model.getIdcard())) {
            binding.edtLastName.setCompoundDrawables(null, null, null, null);
        }
        // Masks the stored number the same way as typed input, so 0812345678 shows as
        // 081-234-5678.
        if (ValidateUtils.notNullOrEmpty(model.getContact_number())) {
            String contactNumber = ValidateUtils.value(model.getContact_number());
            String formattedString = MaskEditTextChangedListener.mask("###-###-####", contactNumber);
            binding.edtMobileNumber.setText(formattedString);
        }
        binding.edtEmail.setText(ValidateUtils.value(model.getEmail()));
        txtNationalID = ValidateUtils.value(model.getIdcard());

        // Only the screen copy is masked: IDs longer than 5 characters have their last 4 replaced,
        // so 1234567890123 shows as 123456789XXXX. txtNationalID keeps the full value for the
        // save.
        String idcard = txtNationalID;
        if (ValidateUtils.notEmptyOrNull(idcard)) {
            if (idcard.length() > 5) {
                idcard = idcard.substring(0, idcard.length() - 4) + "XXXX";
            }
        }
        binding.edtNationalId.setText(idcard);

        // The server sends the birth date in seconds, so 86400 becomes 86400000 ms. That value
        // also becomes birthDate, so the picker opens on it and a save sends it back unchanged.
        if (ValidateUtils.notEmptyOrNull(model.getBirthdate()) && ValidateUtils.value(model.getBirthdate()).length() > 0) {
            long dateMillis = Long.parseLong(ValidateUtils.value(model.getBirthdate(), 0)) * 1000;
            birthDate = dateMillis;
            binding.tvBirthDate.setText(
                    DateUtils.getDate(
                            dateMillis,
                            7,
                            "dd.MM.yyyy",
                            LanguageUtils.isThai(mActivity)
                    )
            );
        }

        // Selects the button that matches the lowercased gender. A gender that is already set
        // disables both buttons and gives them the disabled-active and inactive backgrounds, and
        // the click handler also ignores taps in that case.
        setupGenderButton(ValidateUtils.value(model.getGender(), "").toLowerCase());
        if (ValidateUtils.notEmptyOrNull(model.getGender())) {
            binding.lnBtnMale.setEnabled(false);
            binding.lnBtnFemale.setEnabled(false);
            if (model.getGender().equals("male")) {
                binding.lnBtnMale.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_gender_active_disable));
                binding.lnBtnFemale.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_gender_inactive));
                binding.tvGenderFemale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.tvGenderMale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            } else {
                binding.lnBtnMale.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_gender_inactive));
                binding.lnBtnFemale.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_gender_active_disable));
                binding.tvGenderFemale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.tvGenderMale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            }
        }

        // Copies the address parts into fields that are empty when null, so both the save
        // validation and the request params read from here instead of from the model.
        txtAddress = ValidateUtils.value(model.getNumber());
        txtRoad = ValidateUtils.value(model.getRoad());
        txtSoi = ValidateUtils.value(model.getSoi());
        subdistrict_name = ValidateUtils.value(model.getSubdistrict_name());
        district_name = ValidateUtils.value(model.getDistrict_name());
        province_name = ValidateUtils.value(model.getProvince_name());
        txtZipcode = ValidateUtils.value(model.getZipcode());

        // Builds the two-line address text. The soi and road each get their Thai label only when
        // they are not empty. For example, number 12, soi 5 and an empty road give "12" plus the
        // soi label plus "5", then a line break and the subdistrict, district, province and zip
        // code joined by spaces.
        binding.edtAddress.setText(txtAddress +
                (ValidateUtils.notEmptyOrNull(txtSoi) ? " ซอย " : "") +
                txtSoi +
                (ValidateUtils.notEmptyOrNull(txtRoad) ? " ถนน " : "") +
                txtRoad +
                "\n" +
                subdistrict_name + " " +
                district_name + " " +
                province_name + " " +
                txtZipcode);

        // Refreshes the points shown in the activity toolbar, and then marks the terms checkbox as
        // agreed again on every load.
        rootActivity.getToolbarDetailUtils().setPoints();

        binding.cbTerm.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a new DialogApp for each call, so these alerts don't use or replace the shared
     * dialogApp field.
     */
    protected void alert(String title, String description, String buttonText, String buttonTextNegative, DialogApp.AlertDialogCallback callback) {
        new DialogApp(mActivity, false, false).showAlertDialog(title, description, buttonText, buttonTextNegative, callback);
    }

    /**
     * One handler for every clickable view, wired by ButterKnife from the listed ids and
     * dispatched on the view id.
     */
    @OnClick({
            R.id.btn_update,
            R.id.tv_birth_date,
            R.id.ln_btn_male,
            R.id.ln_btn_female,
            R.id.edt_address,
            R.id.content_address,
            R.id.cb_term,
            R.id.edt_mobile_number,
            R.id.content_mobile_number,
            R.id.text_view_condition
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                App.trackEvent("Profile", "Click Save Profile");

                // Without a network, saving stops here before any validation borders change.
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }

                // A field without an x means the user typed a new ID, so that text becomes the
                // value to send. A field still showing the mask keeps the stored full ID, unless
                // none was stored, in which case the field text is used. For example,
                // 123456789XXXX with a stored ID sends the stored one.
                if (!ValidateUtils.string(binding.edtNationalId).toLowerCase().contains("x")) {
                    txtNationalID = ValidateUtils.string(binding.edtNationalId);
                } else {
                    if (ValidateUtils.emptyOrNull(txtNationalID)) {
                        txtNationalID = ValidateUtils.string(binding.edtNationalId);
                    }
                }

                // These flags come from the border pass below, and they must all be false before
                // the request is sent. The chained alerts after them report only the first rule
                // that fails.
                boolean isRequiredNationalId = false,
                        isRequiredBrithDay = false,
                        isRequiredAddress = false;

                // Valid FirstName
                if (ViewUtils.length(binding.edtFirstName) < 2) {
                    binding.contentFirstName.setBackgroundResource(R.drawable.roundless_white_red);
                } else {
                    binding.contentFirstName.setBackgroundResource(R.drawable.roundless_white_cccccc);
                }

                // Valid Lastname
                if (ViewUtils.length(binding.edtLastName) < 2) {
                    binding.contentLastName.setBackgroundResource(R.drawable.roundless_white_red);
                } else {
                    binding.contentLastName.setBackgroundResource(R.drawable.roundless_white_cccccc);
                }

                // Valid NationalId
                if (!ValidateUtils.checkIdentityCard(txtNationalID.trim())) {
                    binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_red);
                    isRequiredNationalId = true;
                } else {
                    if (!isEditNationalId) {
                        binding.edtNationalId.setEnabled(false);
                        binding.contentNationalId.setBackgroundResource(R.drawable.roundless_gray_cccccc);
                        ViewUtils.gone(binding.imageViewLockNationalId);
                    } else {
                        binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_cccccc);
                    }

                    isRequiredNationalId = false;
                }

                // Valid BrithDay
                if (ValidateUtils.emptyOrNull(binding.tvBirthDate.getText().toString())) {
                    binding.contentBirthDay.setBackgroundResource(R.drawable.roundless_white_red);
                    isRequiredBrithDay = true;
                } else {
                    binding.contentBirthDay.setBackgroundResource(R.drawable.roundless_white_cccccc);
                    isRequiredBrithDay = false;
                }

                // Valid Address
                if (ValidateUtils.emptyOrNull(txtAddress) || txtZipcode.length() == 0 || txtZipcode.length() != 5) {
                    binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_red);
                    isRequiredAddress = true;
                } else {
                    binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_cccccc);
                    isRequiredAddress = false;
                }

                // Validate
                if (ViewUtils.length(binding.edtFirstName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_first_name), getString(R.string.alert_text_close), null, null);
                } else if (ViewUtils.length(binding.edtFirstName) < 2) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_atleast_3_charecter), getString(R.string.alert_text_close), null, null);
                } else if (ValidateUtils.validateTextSymbolOrNumber(binding.edtFirstName.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.alert_invalid_first_name), getString(R.string.alert_text_close), null, null);
                } else if (ViewUtils.length(binding.edtLastName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_last_name), getString(R.string.alert_text_close), null, null);
                } else if (ViewUtils.length(binding.edtLastName) < 2) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_atleast_3_charecter), getString(R.string.alert_text_close), null, null);
                } else if (ValidateUtils.validateTextSymbolOrNumber(binding.edtLastName.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.alert_invalid_last_name), getString(R.string.alert_text_close), null, null);
                } else if (txtNationalID.trim().length() == 0) {
                    alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_input_national_id), getString(R.string.alert_text_close), null, null);
                } else if (!ValidateUtils.checkIdentityCard(txtNationalID.trim())) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_national_id_format), getString(R.string.alert_text_close), null, null);
                } else if (!binding.lnBtnMale.isSelected() && !binding.lnBtnFemale.isSelected()) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_gender), getString(R.string.alert_text_close), null, null);
                } else if (ValidateUtils.emptyOrNull(binding.tvBirthDate.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_birth_date), getString(R.string.alert_text_close), null, null);
                } else if (ValidateUtils.emptyOrNull(txtAddress)) {
                    alert(getString(R.string.app_name), getString(R.string.alert_alert_input_address_current), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {

                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                } else if (txtZipcode.length() == 0) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_zipcode), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {

                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                } else if (txtZipcode.length() != 5) {
                    alert(getString(R.string.app_name), getString(R.string.alert_zipcode), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {

                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                } else if (!isRequiredNationalId
                        && !isRequiredBrithDay
                        && !isRequiredAddress) {
                    // Reached only when every chained check passed and none of the three border
                    // flags is set. The national ID may still need a remote check before the save.
                    checkDuplicateBeforeUpdate();
                }
                break;
            case R.id.text_view_condition:
                LanguageUtils.isEnglish(mActivity);
                // Opens the terms and conditions page in the in-app web view under the terms
                // header.
                startActivity(WebViewActivity.createIntent(mActivity,
                        "https://api.loyalty.example/modules/app/main/get_master_consents",
                        mActivity.getString(R.string.header_term_and_condition)));
                break;
            case R.id.ln_btn_male:
                // Gender can be picked only while the loaded profile has none. After that, taps
                // are ignored, which matches the buttons that initProfile disabled.
                if (ValidateUtils.notEmptyOrNull(mProfile.getGender())) {
                    return;
                }
                setupGenderButton("male");
                break;
            case R.id.ln_btn_female:
                if (ValidateUtils.notEmptyOrNull(mProfile.getGender())) {
                    return;
                }
                setupGenderButton("female");
                break;
            case R.id.edt_address:
            case R.id.content_address:
                openAddressDialog();
                break;
            case R.id.edt_mobile_number:
            case R.id.content_mobile_number:
                // Opens the change-mobile dialog with the number currently shown, dashes included,
                // and keeps it in a field so the network callbacks can reach it later.
                dialogChangeMobileApp = new DialogChangeMobileApp(mActivity, binding.edtMobileNumber.getText().toString());
                dialogChangeMobileApp.setCallback(new DialogChangeMobileApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive(String currentMobile, String newMobile, String otp, String refCode, String testContactNumber) {
                        updateMobileNumber(currentMobile, newMobile, otp, refCode);
                    }

                    @Override
                    public void ClickRequestOTP(String newMobile) {
                        checkDuplicateAndRequestOtp(newMobile);
                    }

                    @Override
                    public void ClickOTPExpire() {
                        alert(getString(R.string.app_name),
                                getString(R.string.change_mobile_number_alert_otp_expire),
                                getString(R.string.alert_text_close),
                                null,
                                null);
                    }

                    @Override
                    public void ClickOTPRequestAlert(String currenMobile, String newMobile) {

                        newMobile = newMobile.replace("-", "");

                        currenMobile = currenMobile.replace("-", "");

                        if (ValidateUtils.emptyOrNull(newMobile)) {
                            alert(getString(R.string.app_name),
                                    getString(R.string.change_mobile_number_alert_new_mobile_input_10_digit),
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } else if (newMobile.trim().length() < 10) {
                            alert(getString(R.string.app_name),
                                    getString(R.string.change_mobile_number_alert_new_mobile_input_10_digit),
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } else if (!ValidateUtils.validatePhone(newMobile)) {
                            alert(getString(R.string.app_name),
                                    getString(R.string.change_mobile_number_alert_new_mobile),
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } else if (ValidateUtils.value(currenMobile).equals(newMobile)) {
                            alert(getString(R.string.app_name),
                                    getString(R.string.change_mobile_number_alert_same_mobile),
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        }
                    }
                });
                dialogChangeMobileApp.showDialog();
                break;
            case R.id.tv_birth_date:
                // The picker returns Buddhist-era years, so a picked year of 2550 gives 2007. The
                // date is stored as midnight UTC millis and shown as dd.MM.yyyy.
                DatePickerPopWin.Builder builderPicker = new DatePickerPopWin.Builder(mActivity, (year, month, day, dateDesc) -> {
                    // The picker shows Buddhist-era years; convert back to the Gregorian year
                    LocalDate localDate = LocalDate.of(year - 543, month, day);
                    ZonedDateTime instant = localDate.atStartOfDay().atZone(ZoneId.of("UTC"));
                    Instant birthDateTime = instant.toInstant();
                    birthDate = birthDateTime.toEpochMilli();

                    binding.tvBirthDate.setText(
                            DateUtils.getDate(
                                    birthDate,
                                    7,
                                    "dd.MM.yyyy",
                                    LanguageUtils.isThai(mActivity)
                            )
                    );
                });
                builderPicker.textConfirm(getString(R.string.alert_text_ok));
                builderPicker.textCancel(getString(R.string.alert_text_cancel));
                builderPicker.setEnglishLanguage(false);
                builderPicker.colorConfirm(ContextCompat.getColor(mActivity, R.color.colorAccent));
                builderPicker.btnTextSize(18); // button text size
                // The picker opens on the current birthDate, and its range runs from one hundred
                // years before today up to today. Month names come from the Thai locale.
                builderPicker.dateChose(DateUtils.getDate(birthDate, 7, "yyyy-MM-dd", false));
                Calendar minDate = Calendar.getInstance();
                minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 100);
                builderPicker.setMaxCalendar(Calendar.getInstance());
                builderPicker.setMinCalendar(minDate);
                builderPicker.setMonth(new DateFormatSymbols(new Locale("th")).getMonths());
                DatePickerPopWin pickerPopupWindow = builderPicker.build();
                pickerPopupWindow.showPopWin(mActivity);
                break;
            case R.id.cb_term:
                // Toggles the box. Unticking asks for confirmation with a danger-styled dialog.
                // The positive button withdraws consent on the server, and the negative button
                // toggles the box back to ticked.
                binding.cbTerm.setSelected(!binding.cbTerm.isSelected());

                if (!binding.cbTerm.isSelected()) {
                    // Replaces the shared dialogApp, so later alerts that go through the field use
                    // this instance.
                    dialogApp = new DialogApp(this.mActivity, false, false);
                    dialogApp.setDangerousAction();
                    dialogApp.showAlertDialog(
                            R.string.app_name,
                            R.string.profile_alert_disagree_term_and_con,
                            R.string.alert_text_cancel,
                            R.string.profile_cancel_consent_button,
                            new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickPositive() {
                                    rootActivity.showProgress();
                                    ModuleProfile.updateConsent(mActivity,
                                            "https://api.loyalty.example/",
                                            false,
                                            new ModuleProfile.ConsentCallback() {
                                                @Override
                                                public void success(ResponseModel res, ConsentModel model) {
                                                    rootActivity.hideProgress();

                                                    if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                                                        AuthUtils.logout(mActivity, LoginActivity.class, "https://api.loyalty.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                                                    }

                                                    UserPref.Put.notificationUnRead(0);
                                                    Pref.clear();
                                                    CacheLibs.clearAsynchronous();

                                                    try {
                                                        AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void failure(ResponseModel res) {
                                                    rootActivity.hideProgress();
                                                    binding.cbTerm.setSelected(true);
                                                    if (ValidateUtils.notEmptyOrNull(res) && ValidateUtils.notEmptyOrNull(res.getResult()) && res.getCode() != 0) {
                                                        String errorSegMessage = ErrorSEGAction.execute(mActivity, res.getResult(), res.getCode());
                                                        if (ValidateUtils.emptyOrNull(errorSegMessage)) {
                                                            String errorMessage = ErrorAction.build(mActivity, res.getResult(), res.getCode());
                                                            alert(getString(R.string.app_name),
                                                                    errorMessage,
                                                                    getString(R.string.alert_text_close),
                                                                    null,
                                                                    null);
                                                        }
                                                    } else {
                                                        alert(getString(R.string.app_name),
                                                                getString(R.string.text_alert_general_error),
                                                                getString(R.string.alert_text_close),
                                                                null,
                                                                null);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void ClickNegative() {
                                    binding.cbTerm.setSelected(!binding.cbTerm.isSelected());
                                }

                                @Override
                                public void ScreenOrientation() {

                                }
                            });
                }
                break;
        }
    }

    /**
     * Sends the new number to the duplicate check, which also requests the OTP. The progress
     * overlay is hidden before the activity check, so it never stays on screen when the activity
     * is finishing.
     */
    private void checkDuplicateAndRequestOtp(String newMobileNumber) {
        rootActivity.showProgress();
        ModuleProfile.checkMobileDuplicate(
                mActivity,
                "https://api.loyalty.example/",
                newMobileNumber,
                new ModuleProfile.MobileDuplicateCallback() {
                    @Override
                    public void success(ResponseModel res, MobileDuplicateModel model) {
                        rootActivity.hideProgress();

                        try {
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }


                            // Only a true status starts a new countdown, by cancelling the old
                            // timer first, and sets the ref code when one is returned. A false or
                            // null status leaves the dialog as it was.
                            if (model != null) {
                                if (model.getStatus() != null) {
                                    if (model.getStatus()) {
                                        dialogChangeMobileApp.cancelTimer();
                                        dialogChangeMobileApp.countDownTimer();
                                        if (ValidateUtils.notEmptyOrNull(model.getRefCode())) {
                                            dialogChangeMobileApp.setRef(ValidateUtils.value(model.getRefCode()));
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(ResponseModel res) {
                        rootActivity.hideProgress();

                        try {
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }

                            // Tells the dialog that the request failed before any alert is shown.
                            // A built message equal to the duplicate-mobile text is swapped for
                            // the localized duplicate message.
                            dialogChangeMobileApp.requestOtpFail();

                            if (ValidateUtils.notEmptyOrNull(res) && ValidateUtils.notEmptyOrNull(res.getResult()) && res.getCode() != 0) {
                                String errorSegMessage = ErrorSEGAction.execute(mActivity, res.getResult(), res.getCode());
                                if (ValidateUtils.emptyOrNull(errorSegMessage)) {
                                    String errorMessage = ErrorAction.build(mActivity, res.getResult(), res.getCode());
                                    if (errorMessage.equals("|Data Duplicate (Mobile)")) {
                                        errorMessage = getString(R.string.register_alert_duplicated_contact);
                                    }
                                    alert(getString(R.string.app_name),
                                            errorMessage,
                                            getString(R.string.alert_text_close),
                                            null,
                                            null);
                                }
                            } else {
                                alert(getString(R.string.app_name),
                                        getString(R.string.text_alert_general_error),
                                        getString(R.string.alert_text_close),
                                        null,
                                        null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks the new number the same way ClickOTPRequestAlert does, then requires an OTP of at
     * least 6 characters and a non-null ref code. Each failure shows one alert and returns before
     * any request is sent.
     */
    private void updateMobileNumber(String currentMobile, String newMobile, String otp, String refCode) {
        String mobileNumberUpdated = newMobile.replace("-", "");

        String mobileNumberCurrent = currentMobile.replace("-", "");

        if (ValidateUtils.emptyOrNull(mobileNumberUpdated)) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_new_mobile_input_10_digit),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (mobileNumberUpdated.trim().length() < 10) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_new_mobile_input_10_digit),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (!ValidateUtils.validatePhone(mobileNumberUpdated)) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_new_mobile),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (ValidateUtils.value(mobileNumberCurrent).equals(mobileNumberUpdated)) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_same_mobile),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (otp.length() == 0) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_otp),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (otp.length() < 6) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_otp),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        } else if (refCode == null) {
            alert(getString(R.string.app_name),
                    getString(R.string.change_mobile_number_alert_otp),
                    getString(R.string.alert_text_close),
                    null,
                    null);
            return;
        }

        // Writes the new number into the field, then reads it back without dashes as the value for
        // change_contact_number.
        binding.edtMobileNumber.setText(newMobile.replace("-", ""));

        String newMobileNumber = binding.edtMobileNumber.getText().toString().replace("-", "");

        HttpParams params = new HttpParams();
        // contact_number carries the current number and change_contact_number the new one. The
        // other profile fields are sent as they stand, and the birth date is added only when one
        // is shown.
        params.addPart("contact_number", mobileNumberCurrent);
        params.addPart("firstname", ViewUtils.string(binding.edtFirstName));
        params.addPart("lastname", ViewUtils.string(binding.edtLastName));
        params.addPart("email", ViewUtils.string(binding.edtEmail).trim());
        params.addPart("number", txtAddress);
        params.addPart("road", txtRoad);
        params.addPart("moo", "");
        params.addPart("room", "");
        params.addPart("floor", "");
        params.addPart("userlogin", mProfile.getUserlogin());
        params.addPart("password", mProfile.getPassword());
        params.addPart("userlevel", mProfile.getUserlevel());
        params.addPart("usertype", mProfile.getUsertype());
        params.addPart("soi", txtSoi);
        params.addPart("zipcode", txtZipcode);
        params.addPart("subdistrict_name", subdistrict_name);
        params.addPart("district_name", district_name);
        params.addPart("province_name", province_name);
        if (binding.lnBtnMale.isSelected()) {
            params.addPart("gender", "male");
        } else if (binding.lnBtnFemale.isSelected()) {
            params.addPart("gender", "female");
        }
        if (ValidateUtils.notEmptyOrNull(binding.tvBirthDate.getText().toString())) {
            params.addPart("birthdate", birthDate / 1000);
        }
        params.addPart("refcode", refCode);
        params.addPart("otp", otp);
        params.addPart("change_contact_number", newMobileNumber);

        // Sent as a contact update, so isUpdateProfile becomes false and failures restore the old
        // number in the field.
        callEditProfile(params, false, true);
    }

    /**
     * Decides whether the national ID needs a remote check first. A profile with consent saves
     * straight away, and so does an unchanged ID. Otherwise ModuleRegister validates
     * txtNationalID, and the save follows only when it returns a true status.
     */
    private void checkDuplicateBeforeUpdate() {
        if (mProfile.getConsent() != null) {
            updateProfile();
        } else {
            if (ValidateUtils.value(mProfile.getIdcard()).equals(txtNationalID)) {
                updateProfile();
            } else {
                String contactNumber = binding.edtMobileNumber.getText().toString().replace("-", "");
                String email = binding.edtEmail.getText().toString();
                rootActivity.showProgress();
                ModuleRegister.Companion.validateNationalId(mActivity, txtNationalID, new ModuleRegister.ValidateRegisterCallback() {
                    @Override
                    public void onSuccess(ResponseModel res, ValidateRegisterResponseModel model) {
                        rootActivity.hideProgress();
                        try {
                            // A null model or a status that is not true shows the internet alert
                            // and stops, so no save is sent.
                            if (model == null || model.getStatus() == null || !model.getStatus()) {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                                return;
                            }
                            updateProfile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseModel res) {
                        rootActivity.hideProgress();
                        try {
                            String message = ModuleRegister.getValidateErrorMessage(mActivity, res);

                            dialogApp.showAlertDialog(null,
                                    message,
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the full profile request from the form and the stored fields, and sends it as a
     * profile save.
     */
    private void updateProfile() {
        // Start Update Profile
        HttpParams params = new HttpParams();
        String mobileNumber = binding.edtMobileNumber.getText().toString().replace("-", "");
        // contact_number is sent only when the stored number fails phone validation, for example
        // when it is empty. A valid stored number can change only through the OTP flow.
        if (!ValidateUtils.validatePhone(ValidateUtils.value(mProfile.getContact_number()))) {
            params.addPart("contact_number", mobileNumber);
        }
        params.addPart("firstname", ViewUtils.string(binding.edtFirstName));
        params.addPart("lastname", ViewUtils.string(binding.edtLastName));
        params.addPart("email", ViewUtils.string(binding.edtEmail).trim());
        params.addPart("number", txtAddress);
        params.addPart("road", txtRoad);
        params.addPart("moo", "");
        params.addPart("room", "");
        params.addPart("floor", "");
        params.addPart("userlogin", mProfile.getUserlogin());
        params.addPart("password", mProfile.getPassword());
        // A profile with no consent and userlevel "62" is sent with userlevel "0". Every other
        // case sends the stored level unchanged.
        if (mProfile.getConsent() == null && "62".equals(mProfile.getUserlevel())) {
            params.addPart("userlevel", "0");
        } else {
            params.addPart("userlevel", mProfile.getUserlevel());
        }
        params.addPart("usertype", mProfile.getUsertype());
        params.addPart("soi", txtSoi);
        params.addPart("zipcode", txtZipcode);
        params.addPart("subdistrict_name", subdistrict_name);
        params.addPart("district_name", district_name);
        params.addPart("province_name", province_name);
        if (binding.lnBtnMale.isSelected()) {
            params.addPart("gender", "male");
        } else if (binding.lnBtnFemale.isSelected()) {
            params.addPart("gender", "female");
        }
        // Always sent. Validation requires a shown birth date, so this is the loaded or picked
        // value and not the 2007 default, unless the field was filled another way.
        params.addPart("birthdate", birthDate / 1000);
        params.addPart("idcard", txtNationalID);
        // termsncons mirrors the checkbox as 1 or 0, and checkupdateprofile is always sent as
        // true.
        if (binding.cbTerm.isSelected()) {
            params.addPart("termsncons", 1);
        } else {
            params.addPart("termsncons", 0);
        }
        params.addPart("checkupdateprofile", true);
        callEditProfile(params, true, false);
        // Finish Update Profile
    }

    /**
     * Marks the chosen button as selected and tints its label, and clears the other. Any value
     * other than male or female, such as an empty string, changes nothing.
     */
    protected void setupGenderButton(String gender) {
        if (gender.equals("male")) {
            binding.tvGenderMale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            binding.tvGenderFemale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            binding.lnBtnFemale.setSelected(false);
            binding.lnBtnMale.setSelected(true);
        } else if (gender.equals("female")) {
            binding.tvGenderMale.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            binding.tvGenderFemale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));

            binding.lnBtnFemale.setSelected(true);
            binding.lnBtnMale.setSelected(false);
        }
    }

    /**
     * Opens the address editor, seeded with mProfile. The Require* and InvalidZipCode callbacks
     * each replace dialogApp with a new instance before they show their alert.
     */
    private void openAddressDialog() {
        new DialogAddressApp(mActivity, false, false).showAlertDialogShippingAddress(
                mActivity.getString(R.string.alert_text_cancel),
                mActivity.getString(R.string.alert_text_ok),
                mProfile,
                new DialogAddressApp.AddressDialogCallback() {
                    @Override
                    public void RequireAddress() {
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name,
                                R.string.alert_alert_input_address_current,
                                R.string.alert_text_close);
                    }

                    @Override
                    public void RequireZipCode() {
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name,
                                R.string.alert_input_zipcode,
                                R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidZipCode() {
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name,
                                R.string.alert_input_zipcode_5_digit,
                                R.string.alert_text_close);
                    }

                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ClickPositive(String address,
                                              String road,
                                              String soi,
                                              ShippingAddressModel.SubDistrict subDistrict,
                                              ShippingAddressModel.District district,
                                              ShippingAddressModel.Province province,
                                              String zipCode) {
                        // Without a network, the picked address is thrown away and the fields keep
                        // their old values.
                        if (!NetUtil.isNetworkAvailable(mActivity)) {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            return;
                        }

                        txtAddress = address;
                        txtZipcode = zipCode;
                        txtRoad = road;
                        txtSoi = soi;
                        // The stored place names follow the app language, English or Thai, and are
                        // sent in the next update.
                        subdistrict_name = LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh();
                        district_name = LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh();
                        province_name = LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh();

                        binding.edtAddress.setText(
                                txtAddress +
                                        (ValidateUtils.notEmptyOrNull(txtSoi) ? " ซอย " : "") +
                                        txtSoi +
                                        (ValidateUtils.notEmptyOrNull(txtRoad) ? " ถนน " : "") +
                                        txtRoad + "\n" +
                                        subdistrict_name + " " +
                                        district_name + " " +
                                        province_name + " " +
                                        txtZipcode);

                        // Writes back only the number, soi, road and zip code to mProfile. The
                        // place names stay in the fields only.
                        mProfile.setNumber(txtAddress);
                        mProfile.setSoi(txtSoi);
                        mProfile.setRoad(txtRoad);
                        mProfile.setZipcode(txtZipcode);

                        // The same exactly-5-character zip code rule as the save button, so the
                        // border already shows whether saving will pass the address check.
                        if (ValidateUtils.emptyOrNull(txtAddress) || txtZipcode.length() == 0 || txtZipcode.length() != 5) {
                            binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_red);
                        } else {
                            binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_cccccc);
                        }
                    }
                });
    }

    /**
     * Records which kind of request is being sent, shows progress and sets updateProfile before it
     * starts. A contact update goes to updateContactNumber; everything else goes to updateProfile.
     */
    private void callEditProfile(HttpParams params, boolean isUpdateProfile, boolean isContactNumberUpdate) {
        this.isUpdateProfile = isUpdateProfile;

        rootActivity.showProgress();

        updateProfile = true;

        if (isContactNumberUpdate) {
            ModuleProfile.updateContactNumber(mActivity, "https://api.loyalty.example/", params, new ModuleProfile.AuthCallback() {
                @Override
                public void success(ResponseModel res, ProfileAppModel profile) {
                    rootActivity.hideProgress();
                    ViewUtils.visible(binding.btnUpdate);
                    mImageProfile = null;
                    flowLayoutUtils.content();

                    // On success it clears the flag, confirms the change, closes the change-mobile
                    // dialog and reloads the profile so the new number shows.
                    if (updateProfile) {
                        updateProfile = false;

                        dialogApp.showAlertDialog(null,
                                getString(R.string.change_mobile_number_change_success),
                                getString(R.string.alert_text_yes),
                                null,
                                null);

                        if (dialogChangeMobileApp != null && dialogChangeMobileApp.getDialog() != null) {
                            dialogChangeMobileApp.getDialog().dismiss();
                        }

                        // This reloads the profile so the stored contact number is the new one.
                        callService();
                    }
                }

                @Override
                public void failure(ResponseModel res) {
                    rootActivity.hideProgress();
                    ViewUtils.visible(binding.btnUpdate);

                    // Lets the dialog handle the rejected OTP before the error alert is shown. The
                    // old number is restored into the field after every failure.
                    dialogChangeMobileApp.confirmOtpFail();

                    if (updateProfile) {
                        updateProfile = false;
                    }

                    // A specific message takes priority. The duplicated national ID message also
                    // unlocks the ID field and marks it red so it can be corrected. Without one,
                    // the code falls back to ErrorAction, with forced logout for the two listed
                    // 409 ids and the OTP message for the third.
                    String errorSegMessage = ErrorSEGAction.execute(mActivity, res.getResult(), res.getCode());
                    if (ValidateUtils.notEmptyOrNull(errorSegMessage)) {
                        // Edit field Duplicate national id
                        if (errorSegMessage.equals(getString(R.string.profile_alert_duplicated_national_id))) {
                            binding.edtNationalId.setEnabled(true);
                            binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_red);
                            ViewUtils.visible(binding.imageViewLockNationalId);
                        }

                        dialogApp.showAlertDialog(null,
                                errorSegMessage,
                                getString(R.string.alert_text_close),
                                null,
                                null);

                    } else {
                        String errorMessage = ErrorAction.build(mActivity, res.getResult());

                        if (res.getCode() == 409 && (res.getError().getError().getId().equals("1905")|| res.getError().getError().getId().equals("2076"))) {
                            ResumeUtils.showDialogForceLogout(mActivity, errorMessage);
                        } else if (res.getCode() == 409 && res.getError().getError().getId().equals("2091")) {
                            dialogApp.showAlertDialog(null,
                                    getString(R.string.change_mobile_number_alert_otp),
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } else {
                            dialogApp.showAlertDialog(null,
                                    errorMessage,
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        }
                    }

                    binding.edtMobileNumber.setText(ValidateUtils.value(mProfile.getContact_number()));
                }
            });
        } else {
            ModuleProfile.updateProfile(mActivity, "https://api.loyalty.example/", params, new ModuleProfile.AuthCallback() {
                @Override
                public void success(ResponseModel res, ProfileAppModel profile) {
                    rootActivity.hideProgress();
                    ViewUtils.visible(binding.btnUpdate);
                    mImageProfile = null;
                    flowLayoutUtils.content();

                    if (updateProfile) {
                        updateProfile = false;
                        // The success alert's callback makes ClickNegative set RESULT_OK on the
                        // host and finish it. ClickPositive does nothing.
                        dialogApp.showAlertDialog(null,
                                getString(R.string.profile_update_success),
                                getString(R.string.alert_text_yes),
                                null,
                                new DialogApp.AlertDialogCallback() {
                                    @Override
                                    public void ClickPositive() {

                                    }

                                    @Override
                                    public void ClickNegative() {
                                        mActivity.setResult(Activity.RESULT_OK);
                                        mActivity.finish();
                                    }

                                    @Override
                                    public void ScreenOrientation() {

                                    }
                                });

                        // Login Badge
                        if (ValidateUtils.notEmptyOrNull(profile.getBuzzebees())) {
                            if (ValidateUtils.sizeOf(profile.getBuzzebees().getBadges()) > 0) {
                                for (int i = 0; i < ValidateUtils.sizeOf(profile.getBuzzebees().getBadges()); i++) {
                                    ((ProfileActivity) mActivity).blinkBadge((BadgesEntity) profile.getBuzzebees().getBadges().get(i));
                                }
                            }
                        }
                        // Login Point
                        if (ValidateUtils.notEmptyOrNull(profile.getBuzzebees()) && ValidateUtils.notEmptyOrNull(profile.getBuzzebees().getPoints())) {
                            DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mActivity, false, false);
                            dialogBlinkApp.showAlertDialog(profile.getBuzzebees().getPoints());
                        }
                        callService();

                        if (dialogChangeMobileApp != null && dialogChangeMobileApp.getDialog() != null) {
                            dialogChangeMobileApp.getDialog().dismiss();
                        }
                    }
                }

                @Override
                public void failure(ResponseModel res) {
                    rootActivity.hideProgress();
                    ViewUtils.visible(binding.btnUpdate);

                    if (updateProfile) {
                        updateProfile = false;
                    }

                    // A profile save uses the same error handling as the contact path, without the
                    // OTP case. If isUpdateProfile is false, the mobile field is restored from
                    // mProfile and a plain alert is shown.
                    if (isUpdateProfile) {
                        String errorSegMessage = ErrorSEGAction.execute(mActivity, res.getResult(), res.getCode());
                        if (ValidateUtils.notEmptyOrNull(errorSegMessage)) {
                            // Edit field Duplicate national id
                            if (errorSegMessage.equals(getString(R.string.profile_alert_duplicated_national_id))) {
                                binding.edtNationalId.setEnabled(true);
                                binding.contentNationalId.setBackgroundResource(R.drawable.roundless_white_red);
                                ViewUtils.visible(binding.imageViewLockNationalId);
                            }

                            dialogApp.showAlertDialog(null,
                                    errorSegMessage,
                                    getString(R.string.alert_text_close),
                                    null,
                                    null);
                        } else {
                            String errorMessage = ErrorAction.build(mActivity, res.getResult());

                            if (res.getCode() == 409 && (res.getError().getError().getId().equals("1905")|| res.getError().getError().getId().equals("2076"))) {
                                ResumeUtils.showDialogForceLogout(mActivity, errorMessage);
                            } else {
                                dialogApp.showAlertDialog(null,
                                        errorMessage,
                                        getString(R.string.alert_text_close),
                                        null,
                                        null);
                            }
                        }
                    } else {
                        binding.edtMobileNumber.setText(ValidateUtils.value(mProfile.getContact_number()));
                        alert(getString(R.string.app_name),
                                ErrorAction.build(mActivity, res.getResult()),
                                getString(R.string.alert_text_close),
                                null,
                                null);
                    }
                }
            });
        }
    }

    public void setImageProfile(String url) {

    }
}
