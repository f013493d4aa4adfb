/*
 * Holds the views of a profile form as public final fields so callers can read and fill the form
 * directly. The fields are text inputs, the containers around them, lock icons, two gender
 * choices, a flow layout and several text displays. A subclass passes each view in, already cast,
 * to the protected constructor, which stores them in parameter order after setting up
 * ViewDataBinding. No data observation is declared here.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * These are typed only as View, so a caller needs a cast to use any method of a more specific
     * class.
     */
    public final View btnUpdate;
    public final View cbTerm;
    public final View contentAddress;
    public final View contentBirthDay;
    public final View contentEmail;
    public final View contentFirstName;
    public final View contentLastName;
    public final View contentNationalId;
    /**
     * EditText fields let callers read and set the entered text without casting.
     */
    public final android.widget.EditText edtAddress;
    public final android.widget.EditText edtEmail;
    public final android.widget.EditText edtFirstName;
    public final android.widget.EditText edtLastName;
    public final android.widget.EditText edtMobileNumber;
    public final android.widget.EditText edtNationalId;
    /**
     * FlowLayout comes from the com.beltaief.flowlayout library. Its class must match the layout's
     * view, or the subclass cast fails.
     */
    public final com.beltaief.flowlayout.FlowLayout flowLayout;
    /**
     * The two lock images are plain Views, so only View methods such as visibility changes are
     * reachable without a cast.
     */
    public final View imageViewLockEmail;
    public final View imageViewLockNationalId;
    public final View lnBtnFemale;
    public final View lnBtnMale;
    /**
     * These TextViews are exposed typed, so their text can be set directly.
     */
    public final android.widget.TextView textViewUserLevel;
    public final android.widget.TextView tvBirthDate;
    public final android.widget.TextView tvGenderFemale;
    public final android.widget.TextView tvGenderMale;
    public final android.widget.TextView tvPoint;

    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnUpdate
        , View cbTerm
        , View contentAddress
        , View contentBirthDay
        , View contentEmail
        , View contentFirstName
        , View contentLastName
        , View contentNationalId
        , android.widget.EditText edtAddress
        , android.widget.EditText edtEmail
        , android.widget.EditText edtFirstName
        , android.widget.EditText edtLastName
        , android.widget.EditText edtMobileNumber
        , android.widget.EditText edtNationalId
        , com.beltaief.flowlayout.FlowLayout flowLayout
        , View imageViewLockEmail
        , View imageViewLockNationalId
        , View lnBtnFemale
        , View lnBtnMale
        , android.widget.TextView textViewUserLevel
        , android.widget.TextView tvBirthDate
        , android.widget.TextView tvGenderFemale
        , android.widget.TextView tvGenderMale
        , android.widget.TextView tvPoint
    ) {
        // ViewDataBinding is initialised before any field is assigned. The fields are final, so
        // each is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.cbTerm = cbTerm;
        this.contentAddress = contentAddress;
        this.contentBirthDay = contentBirthDay;
        this.contentEmail = contentEmail;
        this.contentFirstName = contentFirstName;
        this.contentLastName = contentLastName;
        this.contentNationalId = contentNationalId;
        this.edtAddress = edtAddress;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtMobileNumber = edtMobileNumber;
        this.edtNationalId = edtNationalId;
        this.flowLayout = flowLayout;
        this.imageViewLockEmail = imageViewLockEmail;
        this.imageViewLockNationalId = imageViewLockNationalId;
        this.lnBtnFemale = lnBtnFemale;
        this.lnBtnMale = lnBtnMale;
        this.textViewUserLevel = textViewUserLevel;
        this.tvBirthDate = tvBirthDate;
        this.tvGenderFemale = tvGenderFemale;
        this.tvGenderMale = tvGenderMale;
        this.tvPoint = tvPoint;
    }
}
