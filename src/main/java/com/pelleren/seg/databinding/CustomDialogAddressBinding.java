/*
 * Declares the typed holder for a layout with fourteen mapped views: five plain Views, one
 * TextView, four EditTexts, one ProgressView and three MaterialSpinners. A subclass passes every
 * view in one constructor call, and each view is kept in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.rey.material.widget.ProgressView;

public abstract class CustomDialogAddressBinding extends ViewDataBinding {
    /**
     * Typed only as View, unlike btnPositive, which is a TextView, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View btnNegative;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    public final View contentAddress;
    @NonNull
    public final View contentConfirm;
    @NonNull
    public final View contentScroll;
    @NonNull
    public final View contentZipcode;
    @NonNull
    public final EditText edtAddressRoad;
    @NonNull
    public final EditText edtAddressRoadRoad;
    @NonNull
    public final EditText edtAddressSoi;
    @NonNull
    public final EditText edtZipCode;
    @NonNull
    public final ProgressView progressPvCircularColors;
    @NonNull
    public final MaterialSpinner spnDistrict;
    @NonNull
    public final MaterialSpinner spnProvince;
    @NonNull
    public final MaterialSpinner spnSubDistrict;

    /**
     * Fields and parameters follow the alphabetical order of the view ids. The four EditTexts
     * share a type, and so do the three spinners, so swapping two arguments of the same type would
     * compile but bind the wrong view.
     */
    protected CustomDialogAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View btnNegative,
            TextView btnPositive,
            View contentAddress,
            View contentConfirm,
            View contentScroll,
            View contentZipcode,
            EditText edtAddressRoad,
            EditText edtAddressRoadRoad,
            EditText edtAddressSoi,
            EditText edtZipCode,
            ProgressView progressPvCircularColors,
            MaterialSpinner spnDistrict,
            MaterialSpinner spnProvince,
            MaterialSpinner spnSubDistrict) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.contentAddress = contentAddress;
        this.contentConfirm = contentConfirm;
        this.contentScroll = contentScroll;
        this.contentZipcode = contentZipcode;
        this.edtAddressRoad = edtAddressRoad;
        this.edtAddressRoadRoad = edtAddressRoadRoad;
        this.edtAddressSoi = edtAddressSoi;
        this.edtZipCode = edtZipCode;
        this.progressPvCircularColors = progressPvCircularColors;
        this.spnDistrict = spnDistrict;
        this.spnProvince = spnProvince;
        this.spnSubDistrict = spnSubDistrict;
    }
}
