/*
 * Holds direct references to the code dialog's views: LinearLayout containers, TextView and
 * ImageView controls, three LetterSpacingTextViews, a FlowLayout, a FrameLayout and a WebView. A
 * concrete subclass locates the views in the inflated layout and passes them in. The constructor
 * keeps each one in a public final field, once, and sets no text, images or listeners. Callers
 * fill the views, switch their visibility and attach handlers through these fields.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.control.LetterSpacingTextView;

public abstract class CustomDialogShowCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCopyCode;

  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final TextView btnSwithToBarcode;

  @NonNull
  public final TextView btnSwithToQRCode;

  @NonNull
  public final TextView btnSwithToSerial;

  @NonNull
  public final LinearLayout containShowCodeUrl;

  @NonNull
  public final LinearLayout contentBarcode;

  /**
   * The subclass fills this field from slot 0 of its bindings array, the outer view of the layout,
   * and later uses it to clear the root tag.
   */
  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final LinearLayout contentQRCode;

  @NonNull
  public final LinearLayout contentSwiftBarcode;

  @NonNull
  public final LinearLayout contentSwitch;

  @NonNull
  public final LinearLayout contentTime;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final ImageView imgCopied;

  @NonNull
  public final ImageView imgProcess;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final TextView tvCodeExpireIn;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedeemOn;

  /**
   * All three serial views use com.pelleren.seg.control.LetterSpacingTextView. The stamp dialog uses
   * the class of the same name from com.pelleren.libs.widget.text, so the two cannot be swapped by
   * changing the import alone.
   */
  @NonNull
  public final LetterSpacingTextView tvSerial;

  /**
   * Same LetterSpacingTextView type as tvSerial. The subclass casts its slot to that class.
   */
  @NonNull
  public final LetterSpacingTextView tvSerialBarcode;

  @NonNull
  public final LetterSpacingTextView tvSerialQRCode;

  @NonNull
  public final TextView tvShowcodeUrl;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final WebView wvDisplay;

  /**
   * Parameters are sorted by view name, and the subclass passes bindings slots to match. Many
   * neighbouring parameters share a type, such as the three switch TextViews and the five
   * ImageViews. Reordering either side still compiles but attaches the wrong view.
   */
  protected CustomDialogShowCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCopyCode, ImageView btnNegative, TextView btnSwithToBarcode,
      TextView btnSwithToQRCode, TextView btnSwithToSerial, LinearLayout containShowCodeUrl,
      LinearLayout contentBarcode, FrameLayout contentDialog, CardView contentItem,
      LinearLayout contentQRCode, LinearLayout contentSwiftBarcode, LinearLayout contentSwitch,
      LinearLayout contentTime, FlowLayout flowLayout, ImageView imgBarcode, ImageView imgCampaign,
      ImageView imgCopied, ImageView imgProcess, ImageView imgQRcode,
      NestedScrollView svCondition, TextView tvCodeExpireIn, TextView tvCopyCode, TextView tvMsg,
      TextView tvRedeemOn, LetterSpacingTextView tvSerial, LetterSpacingTextView tvSerialBarcode,
      LetterSpacingTextView tvSerialQRCode, TextView tvShowcodeUrl, TextView tvTimeLeft,
      WebView wvDisplay) {
    // Every field is final and assigned only here, so this binding never points at a different
    // view after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyCode = btnCopyCode;
    this.btnNegative = btnNegative;
    this.btnSwithToBarcode = btnSwithToBarcode;
    this.btnSwithToQRCode = btnSwithToQRCode;
    this.btnSwithToSerial = btnSwithToSerial;
    this.containShowCodeUrl = containShowCodeUrl;
    this.contentBarcode = contentBarcode;
    this.contentDialog = contentDialog;
    this.contentQRCode = contentQRCode;
    this.contentSwiftBarcode = contentSwiftBarcode;
    this.contentSwitch = contentSwitch;
    this.contentTime = contentTime;
    this.flowLayout = flowLayout;
    this.imgBarcode = imgBarcode;
    this.imgCampaign = imgCampaign;
    this.imgCopied = imgCopied;
    this.imgProcess = imgProcess;
    this.imgQRcode = imgQRcode;
    this.tvCodeExpireIn = tvCodeExpireIn;
    this.tvCopyCode = tvCopyCode;
    this.tvMsg = tvMsg;
    this.tvRedeemOn = tvRedeemOn;
    this.tvSerial = tvSerial;
    this.tvSerialBarcode = tvSerialBarcode;
    this.tvSerialQRCode = tvSerialQRCode;
    this.tvShowcodeUrl = tvShowcodeUrl;
    this.tvTimeLeft = tvTimeLeft;
    this.wvDisplay = wvDisplay;
  }
}
