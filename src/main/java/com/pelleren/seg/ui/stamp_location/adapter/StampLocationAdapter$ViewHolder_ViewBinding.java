/*
 * Wires the four views of a place row into StampLocationAdapter.ViewHolder by view id, and clears
 * them again on unbind. The constructor must run on the inflated row before bind touches the
 * fields, and unbind may run only once.
 */
package com.pelleren.seg.ui.stamp_location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class StampLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StampLocationAdapter.ViewHolder target;

  public StampLocationAdapter$ViewHolder_ViewBinding(StampLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name appears in that error.
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tvLocationDistance'", TextView.class);
    target.contentApplication = Utils.findRequiredViewAsType(source, R.id.contentApplication, "field 'contentApplication'", LinearLayout.class);
    target.btnGetDirection = Utils.findRequiredViewAsType(source, R.id.btn_get_direction, "field 'btnGetDirection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StampLocationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
    target.tvLocationDistance = null;
    target.contentApplication = null;
    target.btnGetDirection = null;
  }
}
