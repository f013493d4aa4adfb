/*
 * Connects seven views of MainActivity to its click handlers through ButterKnife's debouncing
 * listeners, keeping a reference to each view so unbind can detach it later. The search icon goes
 * to onClickMenu, and the login/logout area and the login icon share onClickLoginLogout. The
 * notification, basket, point and slide-menu views all share onClick, which must tell them apart
 * by the clicked view's id. Binding happens entirely in the constructor, and unbind may be called
 * only once.
 */
package com.pelleren.seg.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewImgSearch;

  private View viewContentLoginLogout;

  private View viewImgLogin;

  private View viewLayoutNotification;

  private View viewLayoutPoint;

  private View viewLayoutBasket;

  private View viewImgMenuSlide;

  /**
   * Views are looked up in source one after another; if any id is missing, findRequiredView throws
   * with a message naming the target method, and the views after it are never wired.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClickMenu'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenu(clickedView);
      }
    });
    // content_login_logout and img_login both route to onClickLoginLogout, so the handler behaves
    // the same whichever of the two is tapped.
    view = Utils.findRequiredView(source, R.id.content_login_logout, "method 'onClickLoginLogout'");
    viewContentLoginLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginLogout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login, "method 'onClickLoginLogout'");
    viewImgLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginLogout(clickedView);
      }
    });
    // From here on, four views go to the same onClick, so adding a new id here also needs a
    // matching case in that handler.
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onClick'");
    viewLayoutNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_basket, "method 'onClick'");
    viewLayoutBasket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_point, "method 'onClick'");
    viewLayoutPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenuSlide, "method 'onClick'");
    viewImgMenuSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewContentLoginLogout.setOnClickListener(null);
    viewContentLoginLogout = null;
    viewImgLogin.setOnClickListener(null);
    viewImgLogin = null;
    viewLayoutNotification.setOnClickListener(null);
    viewLayoutNotification = null;
    viewLayoutBasket.setOnClickListener(null);
    viewLayoutBasket = null;
    viewLayoutPoint.setOnClickListener(null);
    viewLayoutPoint = null;
    viewImgMenuSlide.setOnClickListener(null);
    viewImgMenuSlide = null;
  }
}
