/*
 * Declares the view references for the market-detail image layout: a play button, a frame for
 * video and a cover image. They are set once by the subclass constructor and never reassigned.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout contentVideoView;

  @NonNull
  public final ImageView imageMarketCover;

  /**
   * Also receives the card, cover container, item frame and loader image, but stores only the
   * three fields above.
   */
  protected FragmentMarketDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, CardView cardView, RelativeLayout contentImageCover,
      FrameLayout contentItem, FrameLayout contentVideoView, ImageView imageLoader,
      ImageView imageMarketCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.contentVideoView = contentVideoView;
    this.imageMarketCover = imageMarketCover;
  }
}
