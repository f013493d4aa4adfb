/*
 * Turns the portal layout's tiles into navigation. createLayout pairs ten tile ids with page
 * numbers and gives each tile a listener that posts a CallPortalPosition through the
 * MainSubscription singleton. The stamp and About tiles start StampListActivity and
 * AboutUsActivity instead.
 */
package com.pelleren.seg.ui.portal.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.mbk.models.events.CallPortalPosition;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentPortalBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.about.AboutUsActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity;

import javax.inject.Inject;

/**
 * The portal grid. A tile for a main page posts its CallPortalPosition (MainActivity shows that
 * page, PortalActivity closes; 10 opens the check-in, 11 the privilege page set to category
 * 31952). The stamp and About tiles open their screens over the portal.
 */
public class PortalFragment extends BaseFragment {
    @Inject
    DashboardMVP.Presenter presenter;
    @Inject
    DialogApp dialogApp;
    @Inject
    Dialog progress;

    private FragmentPortalBinding binding;

    public static Fragment newInstance() {
        PortalFragment fragment = new PortalFragment();
        // An empty arguments Bundle is set, so getArguments is not null after creation.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because createLayout reads it, so that method needs this
        // one to have run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portal, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        // tiles and positions are parallel arrays: index i of one goes with index i of the other,
        // so they must keep the same length and order. For example, portal_check_in sits at index
        // 8 and gets 10, and no tile gets 9.
        int[] tiles = {R.id.portal_home, R.id.portal_privilege, R.id.portal_my_rewards, R.id.portal_activity,
                R.id.portal_policy, R.id.portal_product, R.id.portal_news, R.id.portal_service,
                R.id.portal_check_in, R.id.portal_privilege_category};
        int[] positions = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11};
        for (int i = 0; i < tiles.length; i++) {
            // A new event is made per tile before the lambda, so each listener captures its own
            // effectively final instance.
            CallPortalPosition event = new CallPortalPosition(positions[i]);
            // Every id in tiles must exist in fragment_portal, or findViewById returns null and
            // setting the listener throws.
            binding.getRoot().findViewById(tiles[i]).setOnClickListener(v -> MainSubscription.getInstance().updateMonitorView(event));
        }
        binding.getRoot().findViewById(R.id.portal_stamp).setOnClickListener(v -> startActivity(new Intent(mActivity, StampListActivity.class)));
        binding.getRoot().findViewById(R.id.portal_about).setOnClickListener(v -> startActivity(new Intent(mActivity, AboutUsActivity.class)));
    }

    @Override
    public void arg() {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }
}
