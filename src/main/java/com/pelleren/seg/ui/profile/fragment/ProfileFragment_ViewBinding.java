/*
 * Connects ten views of the ProfileFragment layout to the fragment's single onClick method and
 * later disconnects them. The constructor looks up each view by id in the source view, keeps it in
 * a field and attaches a debouncing listener. unbind detaches every listener and clears the
 * fields, and it may run only once per instance.
 */
package com.pelleren.seg.ui.profile.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProfileFragment target;

  private View btnUpdate;
  private View tvBirthDate;
  private View contentAddress;
  private View edtAddress;
  private View contentMobileNumber;
  private View edtMobileNumber;
  private View lnBtnFemale;
  private View lnBtnMale;
  private View cbTerm;
  private View textViewCondition;

  /**
   * findRequiredView throws when an id is missing from source, with the quoted text naming the
   * binding in its message, so the layout must contain all ten ids before the fragment is bound.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    btnUpdate = view;
    // DebouncingOnClickListener lets one click through and drops repeats that arrive before it
    // re-enables, so rapid taps do not run onClick twice; each listener passes the clicked view,
    // which is all onClick receives to tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "method 'onClick'");
    tvBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_address, "method 'onClick'");
    contentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_address, "method 'onClick'");
    edtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_mobile_number, "method 'onClick'");
    contentMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_mobile_number, "method 'onClick'");
    edtMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_btn_female, "method 'onClick'");
    lnBtnFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_btn_male, "method 'onClick'");
    lnBtnMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_term, "method 'onClick'");
    cbTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_condition, "method 'onClick'");
    textViewCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException on a second call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the fragment, so removing it drops the view's reference to the
    // fragment; the field is then cleared so this object no longer holds the view.
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    tvBirthDate.setOnClickListener(null);
    tvBirthDate = null;
    contentAddress.setOnClickListener(null);
    contentAddress = null;
    edtAddress.setOnClickListener(null);
    edtAddress = null;
    contentMobileNumber.setOnClickListener(null);
    contentMobileNumber = null;
    edtMobileNumber.setOnClickListener(null);
    edtMobileNumber = null;
    lnBtnFemale.setOnClickListener(null);
    lnBtnFemale = null;
    lnBtnMale.setOnClickListener(null);
    lnBtnMale = null;
    cbTerm.setOnClickListener(null);
    cbTerm = null;
    textViewCondition.setOnClickListener(null);
    textViewCondition = null;
  }
}
