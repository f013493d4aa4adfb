/*
 * Holds direct references to the stamp code dialog's views: a Button, LinearLayout containers,
 * TextViews, three ImageViews, a ShapeImageView, a FlowLayout and a LetterSpacingTextView. A
 * concrete subclass locates them in the inflated layout. The constructor stores each one once in a
 * public final field and sets no content. Callers change the views through these fields.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.libs.widget.text.LetterSpacingTextView;
import com.pelleren.seg.control.ShapeImageView;

public abstract class CustomDialogShowCodeStampBinding extends ViewDataBinding {
  /**
   * A Button here, while the shipping address and code dialogs bind their btn_negative id as an
   * ImageView.
   */
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final LinearLayout contentCodeSwitch;

  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final LinearLayout contentItem;

  @NonNull
  public final LinearLayout contentShowTime;

  @NonNull
  public final TextView contentShowTimeOut;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgBarcodeBlur;

  @NonNull
  public final ImageView imgCodeSwitch;

  /**
   * Typed as com.pelleren.seg.control.ShapeImageView, unlike the three plain ImageView fields.
   */
  @NonNull
  public final ShapeImageView imgStamp;

  /**
   * This is com.pelleren.libs.widget.text.LetterSpacingTextView, a different class from the one used
   * by CustomDialogShowCodeBinding.
   */
  @NonNull
  public final LetterSpacingTextView textViewCode;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are sorted by view name, matching the bindings slots the subclass passes.
   * imgBarcode, imgBarcodeBlur and imgCodeSwitch are adjacent ImageView parameters, so swapping
   * two of them compiles but attaches the wrong view.
   */
  protected CustomDialogShowCodeStampBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, LinearLayout contentCodeSwitch,
      FrameLayout contentDialog, LinearLayout contentItem, LinearLayout contentShowTime,
      TextView contentShowTimeOut, FlowLayout flowLayout, ImageView imgBarcode,
      ImageView imgBarcodeBlur, ImageView imgCodeSwitch, ShapeImageView imgStamp,
      LetterSpacingTextView textViewCode, TextView textViewTimeLeft, TextView tvMsg,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.contentCodeSwitch = contentCodeSwitch;
    this.contentDialog = contentDialog;
    this.contentItem = contentItem;
    this.contentShowTime = contentShowTime;
    this.contentShowTimeOut = contentShowTimeOut;
    this.flowLayout = flowLayout;
    this.imgBarcode = imgBarcode;
    this.imgBarcodeBlur = imgBarcodeBlur;
    this.imgCodeSwitch = imgCodeSwitch;
    this.imgStamp = imgStamp;
    this.textViewCode = textViewCode;
    this.textViewTimeLeft = textViewTimeLeft;
    this.tvName = tvName;
  }
}
