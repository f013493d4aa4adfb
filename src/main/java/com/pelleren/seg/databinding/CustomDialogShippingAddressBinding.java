/*
 * Holds direct references to the shipping address dialog's views: two buttons, an ImageView
 * toggle, four EditText inputs, three MaterialSpinner selectors, a ProgressView, and scroll and
 * layout containers. A concrete subclass finds these views in the inflated layout and passes them
 * to the constructor. The constructor stores each one once in a public final field and sets no
 * content or listeners. Callers read, fill and show or hide the views through these fields.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.rey.material.widget.ProgressView;

public abstract class CustomDialogShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutDefaultAddress;

  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView cbTerm;

  @NonNull
  public final LinearLayout contentConfirm;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final EditText edtAddressRoad;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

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
   * Parameters are sorted by view name, in ASCII order, so LayoutDefaultAddress comes before
   * btnNegative. The subclass must pass its bindings slots in exactly this order. The four
   * EditText parameters and the three MaterialSpinner parameters sit side by side, so swapping two
   * of them still compiles but attaches the wrong view to a field.
   */
  protected CustomDialogShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayoutDefaultAddress, ImageView btnNegative, Button btnPositive,
      ImageView cbTerm, LinearLayout contentConfirm, LinearLayout contentRoot,
      NestedScrollView contentScroll, EditText edtAddressRoad, EditText edtFirstName,
      EditText edtLastName, EditText edtZipCode, ImageView imageViewArrowDistrict,
      ImageView imageViewArrowSubDistrict, ProgressView progressPvCircularColors,
      MaterialSpinner spnDistrict, MaterialSpinner spnProvince, MaterialSpinner spnSubDistrict,
      TextView textViewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutDefaultAddress = LayoutDefaultAddress;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbTerm = cbTerm;
    this.contentConfirm = contentConfirm;
    this.contentScroll = contentScroll;
    this.edtAddressRoad = edtAddressRoad;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtZipCode = edtZipCode;
    this.progressPvCircularColors = progressPvCircularColors;
    this.spnDistrict = spnDistrict;
    this.spnProvince = spnProvince;
    this.spnSubDistrict = spnSubDistrict;
  }
}
