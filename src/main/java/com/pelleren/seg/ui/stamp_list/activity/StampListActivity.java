/*
 * Screen that hosts a StampListFragment under a toolbar by filling BaseActivity's hooks:
 * injection, a data-bound content view, layout creation and empty state-saving hooks.
 */
package com.pelleren.seg.ui.stamp_list.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityStampListBinding;
import com.pelleren.seg.databinding.ToolbarDetailBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.stamp_list.fragment.StampListFragment;
import com.google.gson.Gson;

import javax.inject.Inject;

public class StampListActivity extends BaseActivity {
    @Inject
    Gson gson;
    @Inject
    Dialog progress;

    private ActivityStampListBinding binding;

    private Fragment fragment;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding so that binding is ready for init(); the
        // method returns the base class's useBinding rather than a layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_list);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();

        // A new list fragment is added to R.id.container each time createLayout runs, after the
        // toolbar has been set up.
        fragment = StampListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    public void init() {
        // Reads binding, so it relies on getLayoutResource having run first.
        ToolbarDetailBinding toolbar = binding.toolbarMain;

        /*Toolbar**/
        setToolbarShowHome();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void extra() {

    }

}
