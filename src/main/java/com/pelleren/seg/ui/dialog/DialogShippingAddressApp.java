/*
 * Shows a modal form for a shipping address and uses an AddressMVP presenter to look up the
 * province, district and sub-district choices for the typed zipcode. It then either saves the
 * address to the server or hands it straight back to the caller. showAlertDialogShippingAddress
 * builds the dialog, wires the fields and prefills them from a ProfileModel. Typing five or more
 * zipcode characters starts a lookup, and its result fills the three spinners. The save button
 * checks the fields in a fixed order, copies the values into the same profile object and reports
 * through ShippingAddressDialogCallback. The loadingType field is shared between the request
 * starters and the progress methods, so each request sets it just before calling the presenter.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.shipping.AddressMVP;
import com.pelleren.libs.kt_lang.shipping.AddressPresenter;
import com.pelleren.libs.models.address.PostCodeModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.models.shipping_address.ShippingFilter;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogShippingAddressBinding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the presenter's view: it is passed to initView, and the success, failure and progress
 * methods below implement AddressMVP.View.
 */
public class DialogShippingAddressApp implements AddressMVP.View {

    /**
     * Tells showProgress and hideProgress which busy indicator to use: UpdateShipping swaps the
     * confirm buttons for an inline spinner, and any other value uses the separate progress
     * dialog.
     */
    enum LoadingType {
        Zipcode, UpdateShipping, None
    }

    /**
     * None between requests; set to Zipcode or UpdateShipping just before the matching presenter
     * call.
     */
    private LoadingType loadingType = LoadingType.None;

    private Activity mActivity;
    /**
     * flag holds the cancelable argument and cancel holds canceledOnTouchOutside; both are applied
     * to the form dialog when it is built.
     */
    private boolean flag, cancel;
    /**
     * True once a lookup has started for the current zipcode of five or more characters; it blocks
     * repeat lookups until the field drops below five characters.
     */
    private boolean searchZipcode;
    /**
     * Set after the spinners are fully filled so that filterSubDistrict ignores the next district
     * selection.
     */
    private boolean initialSpinner;
    private CustomDialogShippingAddressBinding binding;
    /**
     * dialog is the progress dialog made in the constructor; layoutDialog is the address form,
     * rebuilt on each show call.
     */
    private Dialog dialog, layoutDialog;
    private AddressMVP.Presenter addressPresenter;
    /**
     * Raw lookup results, kept so sub-districts can be filtered again when another district is
     * picked.
     */
    private ArrayList<PostCodeModel> postCode;
    /**
     * Null until a lookup gives a usable result, and reset to null when the zipcode gets shorter
     * than five characters; while it is null the save button shows an alert instead of saving.
     */
    private ShippingAddressModel shippingAddressModel;
    private ShippingAddressDialogCallback callback;
    private ProfileModel profile;

    public DialogShippingAddressApp(Activity activity, boolean cancelable, boolean canceledOnTouchOutside) {
        this.mActivity = activity;
        this.flag = cancelable;
        this.cancel = canceledOnTouchOutside;
        // The progress dialog is created up front so showProgress can show it during a zipcode
        // lookup.
        this.dialog = ProgressDialogCustomUtils.getDialogProgress(activity);
    }

    public void showAlertDialogShippingAddress(final String textNegative, final String textPositive,
                                               ProfileModel profile,
                                               ShippingAddressDialogCallback callback) {
        // Delegates with updateProfile false, so a save goes to the server only when the checkbox
        // is selected.
        showAlertDialogShippingAddress(textNegative, textPositive, profile, false, callback);
    }

    public void showAlertDialogShippingAddress(final String textNegative, final String textPositive,
                                               ProfileModel profile,
                                               boolean updateProfile,
                                               ShippingAddressDialogCallback callback) {
        this.profile = profile;
        this.callback = callback;
        // A new presenter is made for each show call and is given this object as its view before
        // any request can start.
        this.addressPresenter = new AddressPresenter(mActivity);
        this.addressPresenter.initView(this);
        layoutDialog = new Dialog(mActivity, R.style.CustomDialog);
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_shipping_address, null, false));
        layoutDialog.setContentView(binding.getRoot());
        layoutDialog.setCanceledOnTouchOutside(cancel);
        layoutDialog.setCancelable(flag);

        // When updating the profile, the default-address section is hidden and the save path below
        // calls the server whatever the checkbox state.
        if (updateProfile) {
            ViewUtils.gone(binding.LayoutDefaultAddress);
        }

        // The checkbox state is kept in the view's selected flag and starts selected, so by
        // default a save is sent to the server.
        binding.cbTerm.setSelected(true);
        binding.edtFirstName.setOnClickListener(v -> ViewUtils.showKeyboard(mActivity, v));
        binding.edtLastName.setOnClickListener(v -> ViewUtils.showKeyboard(mActivity, v));
        binding.edtAddressRoad.setOnClickListener(v -> ViewUtils.showKeyboard(mActivity, v));
        binding.edtZipCode.setOnClickListener(v -> ViewUtils.showKeyboard(mActivity, v));
        binding.cbTerm.setOnClickListener(v -> binding.cbTerm.setSelected(!binding.cbTerm.isSelected()));

        // Long-press is turned off on the four text fields, so the long-press text actions do not
        // open on them.
        binding.edtFirstName.setLongClickable(false);
        binding.edtLastName.setLongClickable(false);
        binding.edtAddressRoad.setLongClickable(false);
        binding.edtZipCode.setLongClickable(false);

        binding.edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing 1010 does nothing. The fifth character hides the keyboard and
                // starts one lookup. A sixth character starts none because searchZipcode is
                // already true. Deleting back to four characters clears the model and returns the
                // spinners to disabled placeholders.
                if (binding.edtZipCode.getText().toString().trim().length() >= 5) {
                    if (!searchZipcode) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtZipCode);
                        searchZipcode = true;
                        loadingType = LoadingType.Zipcode;
                        DialogShippingAddressApp.this.addressPresenter.callServiceZipCode("https://api.example/", UserPref.Get.tokenBuzz(), binding.edtZipCode.getText().toString());
                    }
                } else {
                    // Any shorter text undoes a previous lookup, so a later save hits the
                    // not-found alert until a new lookup succeeds.
                    loadingType = LoadingType.None;
                    searchZipcode = false;
                    shippingAddressModel = null;
                    binding.spnProvince.setEnabled(false);
                    binding.spnDistrict.setEnabled(false);
                    binding.spnSubDistrict.setEnabled(false);
                    setupSpinnerData(ShippingFilter.UpdateType.None);
                }

            }
        });
        ViewUtils.editorActionListener(binding.edtZipCode, EditorInfo.IME_ACTION_DONE,
                action -> ViewUtils.hideKeyboard(mActivity, binding.edtZipCode));

        // A null label hides its button.
        if (textNegative == null) {
            ViewUtils.gone(binding.btnNegative);
        }
        if (textPositive == null) {
            ViewUtils.gone(binding.btnPositive);
        }
        binding.btnPositive.setText(ValidateUtils.value(textPositive));

        // Cancelling dismisses the form without touching the profile.
        binding.btnNegative.setOnClickListener(v -> {
            layoutDialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        binding.btnPositive.setOnClickListener(v -> {
            // Checks run in this order, and only the first failure is reported, with no save. The
            // emptiness checks on the names and the address use the untrimmed length, so a field
            // of spaces is not empty here.
            if (binding.edtFirstName.getText().toString().length() <= 0) {
                // กรุณาใส่ชื่อ
                if (callback != null) {
                    callback.RequireFirstName();
                }
            } else if (!ValidateUtils.validateTextNonSymbolNumber(binding.edtFirstName.getText().toString())) {
                // กรุณากรอกชื่อจริง (user ใส่เป็น symbol หรือ number)
                if (callback != null) {
                    callback.InvalidFirstName();
                }
            } else if (binding.edtLastName.getText().toString().length() <= 0) {
                // กรุณาใส่นามสกุล
                if (callback != null) {
                    callback.RequireLastName();
                }
            } else if (!ValidateUtils.validateTextNonSymbolNumber(binding.edtLastName.getText().toString())) {
                // กรุณากรอกนามสกุล (user ใส่เป็น symbol หรือ number)
                if (callback != null) {
                    callback.InvalidLastName();
                }
            } else if (binding.edtAddressRoad.getText().toString().length() <= 0) {
                // กรุณาระบุที่อยู่ปัจจุบัน
                if (callback != null) {
                    callback.RequireShippingAddress();
                }
            } else if (ValidateUtils.emptyOrNull(binding.edtZipCode.getText())) {
                // กรุณาระบุรหัสไปรษณีย์
                if (callback != null) {
                    callback.RequireZipCode();
                }
            } else if (ValidateUtils.lenght(binding.edtZipCode) < 5) {
                // รหัสไปรษณีย์ไม่ถูกต้อง
                if (callback != null) {
                    callback.InvalidZipCode();
                }
            } else if (shippingAddressModel == null) {
                DialogApp dialogApp = new DialogApp(mActivity, false, false);
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
            } else if (NetUtil.isNotNetworkAvailable(mActivity) && callback != null) {
                callback.RequireInternet();
            } else {
                // set values
                profile.setShippingFirstName(binding.edtFirstName.getText().toString());
                profile.setShippingLastName(binding.edtLastName.getText().toString());
                profile.setShippingAddress(binding.edtAddressRoad.getText().toString());
                profile.setShippingZipcode(binding.edtZipCode.getText().toString());

                // Codes come from the items at the spinners' selected indexes, and those indexes
                // point into the model lists that filled the spinners.
                profile.setShippingProvinceCode(shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceCode());
                profile.setShippingDistrictCode(shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictCode());
                profile.setShippingSubDistrictCode(shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictCode());

                // Names are stored in the app's current language: the En variant when
                // LanguageUtils.isEnglish is true, the Th variant otherwise.
                profile.setShippingProvinceName(LanguageUtils.isEnglish(mActivity) ? shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceEn() :
                        shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceTh());

                profile.setShippingDistrictName(LanguageUtils.isEnglish(mActivity) ? shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictEn() :
                        shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictTh());

                profile.setShippingSubDistrictName(LanguageUtils.isEnglish(mActivity) ? shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictEn() :
                        shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictTh());

                // update to server
                if (updateProfile || binding.cbTerm.isSelected()) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.addPart("shippingfirstname", profile.getShippingFirstName());
                    httpParams.addPart("shippinglastname", profile.getShippingLastName());
                    httpParams.addPart("shipping_address", profile.getShippingAddress());
                    httpParams.addPart("shipping_zipcode", profile.getShippingZipcode());
                    httpParams.addPart("shipping_province_code", profile.getShippingProvinceCode());
                    httpParams.addPart("shipping_province_name", profile.getShippingProvinceName());
                    httpParams.addPart("shipping_district_code", profile.getShippingDistrictCode());
                    httpParams.addPart("shipping_district_name", profile.getShippingDistrictName());
                    httpParams.addPart("shipping_subdistrict_code", profile.getShippingSubDistrictCode());
                    httpParams.addPart("shipping_subdistrict_name", profile.getShippingSubDistrictName());

                    // Set before the call so showProgress swaps the buttons for the inline spinner
                    // instead of opening the progress dialog.
                    loadingType = LoadingType.UpdateShipping;
                    addressPresenter.callServiceUpdateShippingAddress("https://api.example/", UserPref.Get.tokenBuzz(), httpParams);
                } else {
                    layoutDialog.dismiss();
                    if (callback != null) {
                        callback.ClickPositive(binding.edtFirstName.getText().toString(),
                                binding.edtLastName.getText().toString(),
                                binding.edtAddressRoad.getText().toString(),
                                shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()),
                                shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()),
                                shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()),
                                binding.edtZipCode.getText().toString(),
                                profile);
                    }
                }

            }
        });

        // The spinners start as disabled placeholders. The TextWatcher is already attached, so
        // setting a prefilled zipcode of five or more characters below starts a lookup straight
        // away.
        setupSpinnerData(ShippingFilter.UpdateType.None);
        setupWidget();
        // Each field prefers the profile's shipping value, with the matching general profile value
        // passed as the fallback.
        binding.edtFirstName.setText(ValidateUtils.value(profile.getShippingFirstName(),
                ValidateUtils.value(profile.getFirstName())));
        binding.edtLastName.setText(ValidateUtils.value(profile.getShippingLastName(),
                ValidateUtils.value(profile.getLastName())));
        binding.edtAddressRoad.setText(ValidateUtils.value(profile.getShippingAddress(),
                ValidateUtils.value(profile.getAddress())));
        binding.edtZipCode.setText(ValidateUtils.value(profile.getShippingZipcode(),
                ValidateUtils.value(profile.getZipcode())));

        // ** set layout **
        WindowManager.LayoutParams lp = layoutDialog.getWindow().getAttributes();
        // Width is the screen width times the dialog width factor, divided by 1.7 in landscape.
        // For example, with a factor of 0.9, a 1920 px landscape screen gives 1728 / 1.7 = 1016
        // px, and a 1080 px portrait screen gives 972 px.
        lp.width = (int) ((ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity)) / (ScreenUtils.isPortrait(mActivity) ? 1 : 1.7));
        lp.height = (int) ((ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity)));
        layoutDialog.getWindow().setAttributes(lp);
        layoutDialog.show();
    }

    /**
     * Only the district spinner gets a selection listener; the province and sub-district choices
     * are read only when saving.
     */
    private void setupWidget() {
        binding.spnDistrict.setOnItemSelectedListener((view, position, id, item) -> filterSubDistrict(position));
        ViewUtils.hideKeyboardWhenTouchOutSide(mActivity, binding.contentScroll);
    }

    /**
     * Re-filters sub-districts from the stored lookup results for the district at the given
     * position, which indexes the model's district list.
     */
    private void filterSubDistrict(int position) {
        if (this.shippingAddressModel == null) {
            return;
        }

        if (this.shippingAddressModel.getDistrict() == null) {
            return;
        }

        // the first selection event after filling the spinners is skipped
        if (initialSpinner) {
            // Skipping here keeps the sub-district list and preselection made by setupSpinnerData
            // until a later district selection.
            initialSpinner = false;
        } else {
            ArrayList<ShippingAddressModel.SubDistrict> subDistricts = ShippingFilter.filterSubDistinctByDistrict(this.postCode, this.shippingAddressModel.getDistrict().get(position));
            // The new list replaces the model's sub-districts, so saving reads the selected
            // sub-district index from this filtered list.
            this.shippingAddressModel.setSubDistrict(subDistricts);
            // SubDistrict mode refreshes only the sub-district spinner and leaves province,
            // district and initialSpinner as they are.
            setupSpinnerData(ShippingFilter.UpdateType.SubDistrict);
        }
    }

    private void setupSpinnerData(ShippingFilter.UpdateType updateType) {
        // Backgrounds and arrows are reset on every call, whatever the update type.
        binding.spnProvince.setBackground(0);
        binding.spnDistrict.setBackground(0);
        binding.spnSubDistrict.setBackground(0);
        binding.spnProvince.setArrowDrawable(R.drawable.bg_transparent);
        binding.spnDistrict.setArrowDrawable(R.drawable.bg_transparent);
        binding.spnSubDistrict.setArrowDrawable(R.drawable.bg_transparent);

        // With no lookup result, each spinner shows one prompt string and is disabled, so nothing
        // can be picked.
        if (this.shippingAddressModel == null) {
            binding.spnProvince.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_province)));
            binding.spnDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_district)));
            binding.spnSubDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_sub_district)));
            binding.spnProvince.setEnabled(false);
            binding.spnDistrict.setEnabled(false);
            binding.spnSubDistrict.setEnabled(false);
        } else {
            if (updateType == ShippingFilter.UpdateType.SubDistrict) {
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(this.shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));
            } else {
                binding.spnProvince.setItems(ShippingFilter.filterProvince(this.shippingAddressModel.getProvince(), LanguageUtils.isEnglish(mActivity)));
                binding.spnDistrict.setItems(ShippingFilter.filterDistinct(this.shippingAddressModel.getDistrict(), LanguageUtils.isEnglish(mActivity)));
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(this.shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));

                // preselect the profile's saved address
                binding.spnProvince.setSelectedIndex(ShippingFilter.filterProvinceIndex(this.shippingAddressModel.getProvince(), ValidateUtils.value(profile.getShippingProvinceCode())));
                binding.spnDistrict.setSelectedIndex(ShippingFilter.filterDistinctIndex(this.shippingAddressModel.getDistrict(), ValidateUtils.value(profile.getShippingDistrictCode())));
                binding.spnSubDistrict.setSelectedIndex(ShippingFilter.filterSubDistrinctIndex(this.shippingAddressModel.getSubDistrict(), ValidateUtils.value(profile.getShippingSubDistrictCode())));
                // The spinners are enabled only after a full fill, and initialSpinner is set last.
                binding.spnProvince.setEnabled(true);
                binding.spnDistrict.setEnabled(true);
                binding.spnSubDistrict.setEnabled(true);
                initialSpinner = true;
            }
        }
    }

    /**
     * Implemented by the caller. Each validation method reports the first failing check of a save
     * attempt, and ClickPositive reports a completed save.
     */
    public interface ShippingAddressDialogCallback {

        void ClickNegative();

        /**
         * Receives the entered texts, the selected sub-district, district and province objects,
         * and either the locally updated profile or the profile returned by the server.
         */
        void ClickPositive(String FirstName, String LastName, String ShippingAddress,
                           ShippingAddressModel.SubDistrict SubDistrict,
                           ShippingAddressModel.District District,
                           ShippingAddressModel.Province Province,
                           String ZipCode, ProfileModel profile);

        /**
         * Called when a save is attempted while NetUtil reports no network.
         */
        void RequireInternet();

        void RequireFirstName();

        void InvalidFirstName();

        void RequireLastName();

        void InvalidLastName();

        void RequireShippingAddress();

        void RequireZipCode();

        void InvalidZipCode();
    }

    @Override
    public void successZipCode(ResponseModel response, ArrayList<PostCodeModel> results) {
        // Results are kept before filtering so filterSubDistrict can reuse them.
        this.postCode = results;
        this.shippingAddressModel = ShippingFilter.filterAddressZipcode(results);
        // A null filter result shows the not-found alert.
        if (this.shippingAddressModel == null) {
            DialogApp dialogApp = new DialogApp(mActivity, false, false);
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
        }
        // Runs for both outcomes: it fills and enables the spinners, or it shows disabled
        // placeholders when the model is null.
        setupSpinnerData(ShippingFilter.UpdateType.None);
    }

    @Override
    public void failureZipCode(ResponseModel response) {
        // Only the loading type is reset. searchZipcode stays true, so another lookup needs the
        // zipcode shortened below five characters and typed again.
        loadingType = LoadingType.None;
    }

    @Override
    public void successShippingAddress(ResponseModel responseModel, ProfileModel results) {
        // Stores the locally edited profile, then passes the server's results object, not the
        // local one, to the callback.
        UserPref.Put.profile(profile, false);
        layoutDialog.dismiss();
        if (callback != null) {
            callback.ClickPositive(binding.edtFirstName.getText().toString(),
                    binding.edtLastName.getText().toString(),
                    binding.edtAddressRoad.getText().toString(),
                    shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()),
                    shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()),
                    shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()),
                    binding.edtZipCode.getText().toString(),
                    results);
        }
    }

    @Override
    public void failureShippingAddress(ResponseModel responseModel) {
        // The form stays open with its values, so the save can be tried again.
        loadingType = LoadingType.None;
    }

    @Override
    public void alertInternet() {
        // Restores the busy indicator the same way as after any request, chosen by the current
        // loadingType.
        hideProgress();
    }

    @Override
    public void showProgress() {
        // UpdateShipping keeps its value here so hideProgress can bring the confirm buttons back.
        // Other types are cleared at once, which makes hideProgress take the dialog branch.
        if (loadingType == LoadingType.UpdateShipping) {
            ViewUtils.gone(binding.contentConfirm);
            ViewUtils.visible(binding.progressPvCircularColors);
            binding.progressPvCircularColors.start();
        } else {
            dialog.show();
            loadingType = LoadingType.None;
        }
    }

    @Override
    public void hideProgress() {
        // Picks the branch from the current loadingType, then always resets it to None.
        if (loadingType == LoadingType.UpdateShipping) {
            ViewUtils.visible(binding.contentConfirm);
            ViewUtils.gone(binding.progressPvCircularColors);
            binding.progressPvCircularColors.stop();
        } else {
            dialog.hide();
        }
        loadingType = LoadingType.None;
    }
}
