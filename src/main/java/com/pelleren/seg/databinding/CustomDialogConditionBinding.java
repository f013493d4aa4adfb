/*
 * Abstract binding for a condition dialog with a promo-code area. It exposes these as public final
 * fields: the ImageView btnNegative, a positive button, the dialog and promo-code containers, a
 * NestedScrollView, the promo-code input and its validation image, condition and point labels, an
 * underlined promo-code label and a shadow view. A subclass passes the inflated views to the
 * constructor, which stores them after ViewDataBinding is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.UnderlineTextView;

public abstract class CustomDialogConditionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final LinearLayout contentDialog;

    @NonNull
    public final FrameLayout contentPromoCode;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final EditText edtPromoCode;

    @NonNull
    public final ImageView imgPromoCodeValidate;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final UnderlineTextView tvUserPromoCode;

    /**
     * This is a plain View, so any view type from the layout fits this slot without a cast
     * failure.
     */
    @NonNull
    public final View viewShadow;

    /**
     * Parameters are sorted by name with tvTitle among them, so the subclass must pass views in
     * this order. Swapping two TextViews of the same type would still compile but show text in the
     * wrong place.
     */
    protected CustomDialogConditionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnNegative, Button btnPositive,
            LinearLayout contentDialog, FrameLayout contentPromoCode,
            NestedScrollView contentScroll, EditText edtPromoCode, ImageView imgPromoCodeValidate,
            TextView tvTitle, TextView tvCondition, TextView tvPoint,
            UnderlineTextView tvUserPromoCode, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.contentDialog = contentDialog;
        this.contentPromoCode = contentPromoCode;
        this.contentScroll = contentScroll;
        this.edtPromoCode = edtPromoCode;
        this.imgPromoCodeValidate = imgPromoCodeValidate;
        this.tvCondition = tvCondition;
        this.tvPoint = tvPoint;
        this.tvUserPromoCode = tvUserPromoCode;
        this.viewShadow = viewShadow;
    }
}
