/*
 * Typed holder for the views of the crop dialog layout: the close and done buttons, two rotate
 * buttons, the crop view and the root layout. The constructor only stores the references it
 * receives. The concrete subclass decides which inflated view goes into each field.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

public abstract class DialogCropBinding extends ViewDataBinding {
  public final ImageButton btnClose;
  public final ImageButton btnDone;
  public final ImageButton btnRotateLeft;
  public final ImageButton btnRotateRight;
  public final CropImageView cropImageView;
  public final LinearLayout layoutRoot;

  protected DialogCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageButton btnDone, ImageButton btnRotateLeft,
      ImageButton btnRotateRight, CropImageView cropImageView, LinearLayout layoutRoot) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.cropImageView = cropImageView;
    this.layoutRoot = layoutRoot;
  }
}
