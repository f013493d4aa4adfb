/*
 * Attaches one debouncing click listener to each of the cont_login and cont_logout views, both
 * calling PortalActivity.onClickLoginLogout with the tapped view, and detaches them in unbind.
 */
package com.pelleren.seg.ui.portal.activitiy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class PortalActivity_ViewBinding implements Unbinder {
  private PortalActivity target;

  private View viewContLogin;

  private View viewContLogout;

  public PortalActivity_ViewBinding(final PortalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.cont_login, "method 'onClickLoginLogout'");
    viewContLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cont_logout, "method 'onClickLoginLogout'");
    viewContLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginLogout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once: target is cleared first, so a second call throws instead of touching the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContLogin.setOnClickListener(null);
    viewContLogin = null;
    viewContLogout.setOnClickListener(null);
    viewContLogout = null;
  }
}
