/*
 * Wires the header views, the place list and the shadow view of StampLocationFragment by view id,
 * and nulls them on unbind. Setup code in the fragment relies on these fields being set before it
 * runs. setupDataAdapter checks tvDetail for null because unbind may already have cleared it when
 * a late response arrives.
 */
package com.pelleren.seg.ui.stamp_location.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class StampLocationFragment_ViewBinding implements Unbinder {
  private StampLocationFragment target;

  public StampLocationFragment_ViewBinding(StampLocationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewShadow is declared as a plain View, so findRequiredView needs no type check.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
  }

  @Override
  public void unbind() {
    StampLocationFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvName = null;
    target.tvDetail = null;
    target.recyclerView = null;
    target.viewShadow = null;
  }
}
