/*
 * Shows a modal form for editing a shipping address and turns a typed postcode into province,
 * district and sub-district choices. The dialog acts as the presenter's view. Once the postcode
 * field reaches five characters it asks the presenter for a lookup. successZipCode stores the
 * result and refills the three spinners, preselecting the names copied from the profile. Choosing
 * a district rebuilds the sub-district list from the stored lookup rows, and the positive button
 * checks the inputs in a fixed order, writing the chosen names back into the profile only when a
 * lookup result is held.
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
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogAddressBinding;
import com.pelleren.seg.models.ProfileAppModel;

import java.util.ArrayList;
import java.util.Collections;

public class DialogAddressApp implements AddressMVP.View {
    private Activity mActivity;
    /**
     * dialog is the shared progress dialog built once in the constructor; layoutDialog is the
     * address form, rebuilt on each call to showAlertDialogShippingAddress.
     */
    private Dialog dialog, layoutDialog;
    /**
     * flag sets whether the back key can cancel the form and cancel sets whether a touch outside
     * does; both are applied each time the form is built.
     */
    private boolean flag, cancel;
    private CustomDialogAddressBinding binding;
    private AddressMVP.Presenter addressPresenter;
    private ArrayList<PostCodeModel> postCode;
    private ShippingAddressModel shippingAddressModel;
    /**
     * searchZipcode makes the lookup fire once per five-character entry; initialSpinner tells the
     * district listener to skip the first selection after a full spinner refresh.
     */
    private boolean isUpdate, initialSpinner, searchZipcode;
    /**
     * Picks which progress display showProgress and hideProgress use.
     */
    private LoadingType loadingType = LoadingType.None;
    /**
     * Names copied from the profile when the form opens; setupSpinnerData uses them to preselect
     * matching entries after each lookup.
     */
    private String subdistrict_name= "",district_name= "",province_name= "";

    /**
     * At most one of these runs per button press: the Require and Invalid methods report the first
     * failed check, and ClickPositive runs after the form has closed and the profile has been
     * updated.
     */
    public interface AddressDialogCallback {
        void ClickPositive(String address, String road, String soi, ShippingAddressModel.SubDistrict subDistrict,
                           ShippingAddressModel.District district,
                           ShippingAddressModel.Province province, String zipcode);

        void ClickNegative();

        void RequireAddress();

        void RequireZipCode();

        void InvalidZipCode();
    }

    enum LoadingType {
        Zipcode, UpdateShipping, None
    }

    /**
     * Only builds the progress dialog; the presenter and the form are created later by
     * showAlertDialogShippingAddress.
     */
    public DialogAddressApp(Activity activity, boolean flag, boolean cancel) {
        this.mActivity = activity;
        this.flag = flag;
        this.cancel = cancel;
        dialog = ProgressDialogCustomUtils.getDialogProgress(activity);
    }

    public void showAlertDialogShippingAddress(String textNegative, String textPositive, ProfileAppModel profileAppModel,
                                               AddressDialogCallback addressDialogCallback) {
        province_name= profileAppModel.getProvince_name();
        district_name=profileAppModel.getDistrict_name();
        subdistrict_name=profileAppModel.getSubdistrict_name();
        // A new presenter is bound to this view on each show, so lookup results come back through
        // successZipCode and the other view methods below.
        addressPresenter = new AddressPresenter(mActivity);
        addressPresenter.initView(this);
        layoutDialog = new Dialog(mActivity, R.style.CustomDialog);
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_address, null, false));
        layoutDialog.setContentView(binding.getRoot());
        layoutDialog.setCanceledOnTouchOutside(cancel);
        layoutDialog.setCancelable(flag);


        binding.edtAddressRoad.setText(profileAppModel.getNumber());
        binding.edtAddressRoadRoad.setText(profileAppModel.getRoad());
        binding.edtAddressSoi.setText(profileAppModel.getSoi());
        binding.edtZipCode.setOnClickListener(v -> ViewUtils.showKeyboard(mActivity, v));
        binding.edtZipCode.setLongClickable(false);

        binding.edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Lengths are counted on trimmed text, so spaces alone count as empty, while the
                // untrimmed text is what gets sent for lookup.
                if (binding.edtZipCode.getText().toString().trim().length() > 0 &&
                        binding.edtZipCode.getText().toString().trim().length() < 5) {
                    isUpdate = true;
                }
                // At five or more characters the lookup runs once: searchZipcode stays true while
                // the length stays at five or more, so typing a sixth character does not query
                // again.
                if (binding.edtZipCode.getText().toString().trim().length() >= 5) {
                    if (!searchZipcode) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtZipCode);
                        searchZipcode = true;
                        // Setting Zipcode before the call makes showProgress take the shared
                        // progress dialog branch.
                        loadingType = LoadingType.Zipcode;
                        addressPresenter.callServiceZipCode("https://api-shipping.example/",
                                UserPref.Get.tokenBuzz(), binding.edtZipCode.getText().toString());
                    }
                } else {
                    // Dropping below five characters discards the previous lookup and clears the
                    // flag, so after deleting one digit of 10110 and typing it again, a fresh
                    // lookup runs.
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

        // The text is set after the watcher is attached, so a saved postcode of five or more
        // characters starts its lookup as soon as the form opens, and a shorter one resets the
        // spinners to prompts.
        binding.edtZipCode.setText(profileAppModel.getZipcode());
        ViewUtils.editorActionListener(binding.edtZipCode, EditorInfo.IME_ACTION_DONE,
                actionId -> ViewUtils.hideKeyboard(mActivity, binding.edtZipCode));

        // A null label hides that button; only the positive button receives text from these
        // arguments.
        if (textNegative == null) {
            ViewUtils.gone(binding.btnNegative);
        }
        if (textPositive == null) {
            ViewUtils.gone(binding.btnPositive);
        }
        binding.btnPositive.setText(ValidateUtils.value(textPositive));
        binding.btnNegative.setOnClickListener(v -> {
            layoutDialog.dismiss();
            if (addressDialogCallback != null) {
                addressDialogCallback.ClickNegative();
            }
        });

        binding.btnPositive.setOnClickListener(v -> {
            // Both boxes are reset to the normal border first, so a field corrected since the last
            // press loses its red border.
            binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_cccccc);
            binding.contentZipcode.setBackgroundResource(R.drawable.roundless_white_cccccc);
            if (ValidateUtils.emptyOrNull(binding.edtAddressRoad.getText())) {
                binding.contentAddress.setBackgroundResource(R.drawable.roundless_white_red);
            }
            if (ValidateUtils.emptyOrNull(binding.edtZipCode.getText())) {
                binding.contentZipcode.setBackgroundResource(R.drawable.roundless_white_red);
            }
            // Non-empty text under five characters also turns the postcode box red.
            if (ValidateUtils.lenght(binding.edtZipCode) < 5) {
                binding.contentZipcode.setBackgroundResource(R.drawable.roundless_white_red);
            }
            // Callbacks follow a fixed priority: missing address, then empty postcode, then short
            // postcode, then no lookup result; only the first failing check is reported.
            if (ValidateUtils.emptyOrNull(binding.edtAddressRoad.getText())) {
                if (addressDialogCallback != null) {
                    addressDialogCallback.RequireAddress();
                }
            } else if (ValidateUtils.emptyOrNull(binding.edtZipCode.getText())) {
                if (addressDialogCallback != null) {
                    addressDialogCallback.RequireZipCode();
                }
            } else if (ValidateUtils.lenght(binding.edtZipCode) < 5) {
                if (addressDialogCallback != null) {
                    addressDialogCallback.InvalidZipCode();
                }
            } else if (shippingAddressModel == null) {
                // With valid input but no lookup result, an alert is shown instead of a callback
                // and the form stays open.
                new DialogApp(mActivity, false, false)
                        .showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
            } else {

                // From here the profile object passed in is changed in place, before the caller's
                // callback runs.
                profileAppModel.setZipcode(binding.edtZipCode.getText().toString());


                // Each spinner's selected index is used as an index into the matching model list,
                // so spinner items have to stay in the same order as those lists; names are taken
                // in English or Thai depending on the current language.
                String province = "";
                if (LanguageUtils.isEnglish(mActivity)) {
                    province = shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceEn();
                } else {
                    province = shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceTh();
                }
                profileAppModel.setProvince_name(province);



                String district = "";
                if (LanguageUtils.isEnglish(mActivity)) {
                    district = shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictEn();
                } else {
                    district = shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictTh();
                }
                profileAppModel.setDistrict_name(district);


                String sub_district = "";
                if (LanguageUtils.isEnglish(mActivity)) {
                    sub_district = shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictEn();
                } else {
                    sub_district = shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictTh();
                }
                profileAppModel.setSubdistrict_name(sub_district);

                // The form closes before ClickPositive, which gets the raw text fields plus the
                // selected model entries rather than the localized names.
                layoutDialog.dismiss();

                if (addressDialogCallback != null) {
                    addressDialogCallback.ClickPositive(binding.edtAddressRoad.getText().toString(), binding.edtAddressRoadRoad.getText().toString(), binding.edtAddressSoi.getText().toString(),
                            shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()),
                            shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()),
                            shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()),
                            binding.edtZipCode.getText().toString());
                }
            }
        });

        // Fills the spinners from whatever model is held now, which means prompts when no lookup
        // result has arrived yet.
        setupSpinnerData(ShippingFilter.UpdateType.None);


        setupWidget();
        // Window size is screen size times the dialog factors from ScreenUtils; for example, a
        // 1080-pixel-wide portrait screen with a width factor of 0.9 gives 972 pixels, and in
        // landscape that product is divided by 1.7.
        final WindowManager.LayoutParams params = layoutDialog.getWindow().getAttributes();
        // In landscape the dialog is narrowed further
        double width = (double) ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) /
                (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7);
        params.width = (int) width;
        params.height = (int) ((double) ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        layoutDialog.getWindow().setAttributes(params);
        layoutDialog.show();
    }


    /**
     * Links district selection to the sub-district list and closes the keyboard on touches outside
     * the inputs in the scroll area.
     */
    private void setupWidget() {
        binding.spnDistrict.setOnItemSelectedListener((view, position, id, item) -> filterSubDistrict(position));
        ViewUtils.hideKeyboardWhenTouchOutSide(mActivity, binding.contentScroll);
    }


    /**
     * Does nothing until a lookup has produced districts. The first selection event after a full
     * refresh is skipped, so the sub-district preselected by setupSpinnerData stays. Later events
     * replace the model's sub-district list with ShippingFilter's result for the chosen district
     * and refresh only the sub-district spinner.
     */
    private void filterSubDistrict(int position) {
        if (null != shippingAddressModel && null != shippingAddressModel.getDistrict()) {
            if (initialSpinner) {
                initialSpinner = false;
            } else {
                ArrayList<ShippingAddressModel.SubDistrict> subDistinct =
                        ShippingFilter.filterSubDistinctByDistrict(postCode, shippingAddressModel.getDistrict().get(position));
                shippingAddressModel.setSubDistrict(subDistinct);
                setupSpinnerData(ShippingFilter.UpdateType.SubDistrict);
            }
        }
    }

    /**
     * With no lookup result, every spinner shows one prompt entry and is disabled. A SubDistrict
     * update replaces only the sub-district items. Any other update refills all three lists,
     * preselects the entries matching the names saved from the profile, enables the spinners and
     * sets initialSpinner.
     */
    private void setupSpinnerData(ShippingFilter.UpdateType updateType) {
        // Backgrounds and arrows are reset on every call, whichever case follows.
        binding.spnProvince.setBackground(0);
        binding.spnDistrict.setBackground(0);
        binding.spnSubDistrict.setBackground(0);
        binding.spnProvince.setArrowDrawable(R.drawable.bg_transparent);
        binding.spnDistrict.setArrowDrawable(R.drawable.bg_transparent);
        binding.spnSubDistrict.setArrowDrawable(R.drawable.bg_transparent);
        if (shippingAddressModel == null) {
            binding.spnProvince.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_province)));
            binding.spnDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_district)));
            binding.spnSubDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_sub_district)));
            binding.spnProvince.setEnabled(false);
            binding.spnDistrict.setEnabled(false);
            binding.spnSubDistrict.setEnabled(false);
        } else if (updateType == ShippingFilter.UpdateType.SubDistrict) {
            binding.spnSubDistrict.setItems(ShippingFilter
                    .filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));
        } else {
            binding.spnProvince.setItems(ShippingFilter.filterProvince(shippingAddressModel.getProvince(), LanguageUtils.isEnglish(mActivity)));
            binding.spnDistrict.setItems(ShippingFilter.filterDistinct(shippingAddressModel.getDistrict(), LanguageUtils.isEnglish(mActivity)));
            binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));

            binding.spnProvince.setSelectedIndex(ShippingFilter.filterProvinceIndexByName(shippingAddressModel.getProvince(), province_name, true));
            binding.spnDistrict.setSelectedIndex(ShippingFilter.filterDistinctIndexByName(shippingAddressModel.getDistrict(), district_name, true));
            binding.spnSubDistrict.setSelectedIndex(ShippingFilter.filterSubDistrinctIndexByName(shippingAddressModel.getSubDistrict(), subdistrict_name, true));

            binding.spnProvince.setEnabled(true);
            binding.spnDistrict.setEnabled(true);
            binding.spnSubDistrict.setEnabled(true);
            initialSpinner = true;
        }
    }

    @Override
    public void successShippingAddress(ResponseModel response, ProfileModel profileModel) {

    }

    @Override
    public void successZipCode(ResponseModel responseModel, ArrayList<PostCodeModel> postCode) {
        // The raw postcode rows are kept because filterSubDistrict filters them again on each
        // district change.
        this.postCode = postCode;
        shippingAddressModel = ShippingFilter.filterAddressZipcode(postCode);
        // A null model means the postcode matched nothing: an alert is shown and the spinners fall
        // back to prompts.
        if (shippingAddressModel == null) {
            new DialogApp(mActivity, false, false)
                    .showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
        }
        setupSpinnerData(ShippingFilter.UpdateType.None);
    }

    @Override
    public void failureZipCode(ResponseModel responseModel) {
        // Only the loading mode is reset; searchZipcode stays true, so the same postcode is not
        // looked up again until it drops under five characters.
        loadingType = LoadingType.None;
    }

    @Override
    public void failureShippingAddress(ResponseModel responseModel) {
        loadingType = LoadingType.None;
    }

    @Override
    public void alertInternet() {
        // Closes whichever progress display is up when there is no connection.
        hideProgress();
    }

    @Override
    public void showProgress() {
        try {
            // UpdateShipping swaps the confirm area for the inline spinner; any other mode shows
            // the shared progress dialog and resets the mode to None at once.
            if (loadingType == LoadingType.UpdateShipping) {
                ViewUtils.gone(binding.contentConfirm);
                ViewUtils.visible(binding.progressPvCircularColors);
                binding.progressPvCircularColors.start();
            } else {
                if (dialog != null) {
                    dialog.show();
                }
                loadingType = LoadingType.None;
            }
        } catch (Exception e) {
            // Errors from the views are logged and dropped rather than thrown to the presenter.
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void hideProgress() {
        try {
            // Undoes showProgress for the same mode; the shared dialog is hidden rather than
            // dismissed so it can be shown again.
            if (loadingType == LoadingType.UpdateShipping) {
                ViewUtils.visible(binding.contentConfirm);
                ViewUtils.gone(binding.progressPvCircularColors);
                binding.progressPvCircularColors.stop();
            } else if (dialog != null) {
                dialog.hide();
            }
            // The mode ends as None unless an exception is thrown first.
            loadingType = LoadingType.None;
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }
}
