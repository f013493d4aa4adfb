/*
 * Opens the place list for one stamp. createIntent turns the StampModel into JSON and stores it in
 * the "stampModel" extra. createLayout reads that string back with getExtra and passes it, still
 * unparsed, to a StampLocationFragment that it adds to the container. getExtra must run before the
 * fragment is built, or the fragment receives a null string. BaseActivity drives the lifecycle
 * hooks, and the empty hooks are there only to satisfy its contract.
 */
package com.pelleren.seg.ui.stamp_location.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.databinding.ActivityStampLocationBinding;
import com.pelleren.seg.databinding.ToolbarDetailBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.stamp_location.fragment.StampLocationFragment;
import com.google.gson.Gson;

public class StampLocationListActivity extends BaseActivity {

    public static Intent createIntent(Context context, StampModel stampModel) {
        Intent intent = new Intent(context, StampLocationListActivity.class);
        // The model travels as a JSON string rather than a Parcelable, so StampLocationFragment
        // parses it again with Gson.
        intent.putExtra("stampModel", new Gson().toJson(stampModel));
        return intent;
    }

    private ActivityStampLocationBinding binding;
    String stampModel;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    public int getLayoutResource() {
        // Setting the data-binding content view here is a side effect of asking for the layout;
        // the returned useBinding value comes from BaseActivity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_location);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void extra() {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        getExtra();
        init();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so the reverse
        // slides play when the back stack pops.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        fragmentTransaction.add(R.id.container, StampLocationFragment.newInstance(stampModel));
        fragmentTransaction.commit();
    }

    private void getExtra() {
        // Assumes the intent came from createIntent; if the intent has no extras, getExtras()
        // returns null and this line throws.
        this.stampModel = getIntent().getExtras().getString("stampModel");
    }

    private void init() {
        setToolbarShowHome();
        // Only setToolbarShowHome has an effect here; the toolbar binding is read but not used.
        ToolbarDetailBinding toolbarDetailBinding = binding.toolbarDetail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


}
