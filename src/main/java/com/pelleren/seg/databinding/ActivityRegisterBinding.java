/*
 * Abstract binding for the registration screen. It exposes eight EditText fields, a FlowLayout,
 * five views typed only as View, and the binding of an included toolbar_main layout. The subclass
 * supplies every member from the mapBindings array. The constructor stores each in a final field
 * and marks the toolbar binding as contained by this one.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Typed as View, like the other non-EditText widgets here, so callers must cast before using
     * any widget-specific method.
     */
    @NonNull
    public final View cbTerm;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtFgfCode;
    @NonNull
    public final EditText edtFirstName;
    @NonNull
    public final EditText edtLastName;
    @NonNull
    public final EditText edtMobileNumber;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtPasswordConfirm;
    @NonNull
    public final EditText edtPromoCode;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final View imgFgfCodeValidate;
    @NonNull
    public final View imgPromoCodeValidate;
    @NonNull
    public final View promoProgress;
    @NonNull
    public final ToolbarMainBinding toolbarMain;
    @NonNull
    public final View tvPromoCodeError;

    /**
     * The parameter order must match the order in which the subclass passes array slots 1 to 15;
     * swapping two EditText parameters would still compile but would bind the wrong views.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cbTerm,
            EditText edtEmail,
            EditText edtFgfCode,
            EditText edtFirstName,
            EditText edtLastName,
            EditText edtMobileNumber,
            EditText edtPassword,
            EditText edtPasswordConfirm,
            EditText edtPromoCode,
            FlowLayout flowLayout,
            View imgFgfCodeValidate,
            View imgPromoCodeValidate,
            View promoProgress,
            ToolbarMainBinding toolbarMain,
            View tvPromoCodeError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbTerm = cbTerm;
        this.edtEmail = edtEmail;
        this.edtFgfCode = edtFgfCode;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtMobileNumber = edtMobileNumber;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.edtPromoCode = edtPromoCode;
        this.flowLayout = flowLayout;
        this.imgFgfCodeValidate = imgFgfCodeValidate;
        this.imgPromoCodeValidate = imgPromoCodeValidate;
        this.promoProgress = promoProgress;
        this.toolbarMain = toolbarMain;
        // From here on, a rebind requested by the toolbar binding is forwarded to this binding.
        setContainedBinding(this.toolbarMain);
        this.tvPromoCodeError = tvPromoCodeError;
    }
}
