/*
 * Declares the delivery-or-draw dialog's view references as public final fields, through which
 * callers reach the views directly. A subclass supplies views it has already found through the
 * protected constructor, which stores them after the base binding is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class CustomDialogDeliveryOrDrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNegative;

  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedeemOn;

  @NonNull
  public final WebView wvDisplay;

  protected CustomDialogDeliveryOrDrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNegative, FrameLayout contentDialog,
      CardView contentItem, FlowLayout flowLayout, ImageView imgCampaign,
      NestedScrollView svCondition, TextView tvMsg, TextView tvRedeemOn, WebView wvDisplay) {
    // _localFieldCount tells the base binding how many observable fields to track.
    // CustomDialogDeliveryOrDrawBindingImpl passes 0, so it registers no change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.contentDialog = contentDialog;
    this.flowLayout = flowLayout;
    this.imgCampaign = imgCampaign;
    this.tvMsg = tvMsg;
    this.tvRedeemOn = tvRedeemOn;
    this.wvDisplay = wvDisplay;
  }
}
