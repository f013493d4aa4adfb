/*
 * Wires ButterKnife click handling for MarketDetailActivity: the constructor finds the share and
 * favourite views under source and routes both through DebouncingOnClickListener to onClickSocial,
 * which tells them apart by view ID. unbind clears both listeners and view references and can run
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.pelleren.seg.ui.market_detail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
    private MarketDetailActivity target;

    private View view7f090227;

    private View view7f090212;

    public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the ID is absent from source, naming the bound method in its
        // message.
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickSocial'");
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSocial(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fav, "method 'onClickSocial'");
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSocial(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarketDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
    }
}
