/*
 * Opens one reply thread in a ReplyFragment and offers an image menu for it. The createIntent
 * factories store either a buzz key or the review as Gson JSON, extra reads them back, and
 * createLayout builds the fragment from the review when present, otherwise from the buzz key.
 * addImage asks that fragment to pick or capture an image, and the action callback set in
 * createLayout closes the menu again.
 */
package com.pelleren.seg.ui.reply.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseAppChatActivity;
import com.pelleren.seg.databinding.ActivityReplyBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.interfaces.BackgroundEmptyActivity;
import com.pelleren.seg.ui.dialog.BottomDialogApp;
import com.pelleren.seg.ui.reply.fragment.ReplyFragment;
import com.google.gson.Gson;
import com.isseiaoki.simplecropview.CropImageView;

import javax.inject.Inject;

/**
 * Hosts ReplyFragment for one thread, opened either by its buzz key (notification, push) or with
 * the review itself (thread or review list).
 */
public class ReplyActivity extends BaseAppChatActivity implements BackgroundEmptyActivity {
    @Inject
    Gson gson;

    private ActivityReplyBinding binding;
    private BottomDialogApp dialog;
    private String buzzKey;
    /**
     * The review travels as a JSON string and is only parsed, with the injected gson, when the
     * fragment is created.
     */
    private String review;
    private boolean isRequestHelp;

    public static Intent createIntent(Context context, String buzzKey, boolean isRequestHelp) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("buzzKey", buzzKey);
        intent.putExtra("isRequestHelp", isRequestHelp);
        return intent;
    }

    public static Intent createIntent(Context context, ReviewModel review, boolean isRequestHelp) {
        Intent intent = new Intent(context, ReplyActivity.class);
        // A new Gson is used because this static factory cannot reach the injected one.
        intent.putExtra("review", new Gson().toJson(review));
        intent.putExtra("isRequestHelp", isRequestHelp);
        return intent;
    }

    @Override
    public Toolbar toolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        buzzKey = getIntent().getStringExtra("buzzKey");
        review = getIntent().getStringExtra("review");
        // isRequestHelp defaults to false when the extra is absent, and is passed on unchanged to
        // ReplyFragment.
        isRequestHelp = getIntent().getBooleanExtra("isRequestHelp", false);
    }

    @Override
    public int getLayoutResource() {
        // binding is kept so setEmptyOrNotEmptyContent can change the root background later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reply);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        // Whatever the picker reports, the progress and the image menu are closed.
        setActionCallbackListener((type, value) -> {
            hideProgress();
            dismiss();
        });
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Each factory sets only one of review and buzzKey; if both were present, the review
            // would win, and with neither, ReplyFragment gets a null buzz key.
            ReplyFragment fragment = review != null
                    ? ReplyFragment.newInstance(gson.fromJson(review, ReviewModel.class), isRequestHelp)
                    : ReplyFragment.newInstance(buzzKey, isRequestHelp);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    private ReplyFragment getFragment() {
        // Returns null if nothing is in the container yet, and the cast expects the container to
        // hold a ReplyFragment.
        return (ReplyFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void addImage() {
        // A new menu is built on every call and replaces the field, so dismiss only closes the
        // latest one.
        dialog = new BottomDialogApp(this);
        dialog.canceledOnTouchOutside(true);
        dialog.cancelable(true);
        dialog.inflateMenu(R.menu.menu_edit_profile);
        dialog.setOnItemSelectedListener((id) -> {
            switch (id) {
                case R.id.action_cancel:
                    dismiss();
                    return true;
                case R.id.action_pick_image:
                    // Picking or capturing does not close the menu here; that happens in the
                    // action callback set in createLayout.
                    getFragment().actionPickImageWithCrop(CropImageView.CropMode.FREE);
                    return true;
                case R.id.action_capture:
                    getFragment().actionCaptureImageWithCrop(CropImageView.CropMode.FREE);
                    return true;
                default:
                    return false;
            }
        });
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setEmptyOrNotEmptyContent(boolean isEmpty) {
        binding.getRoot().setBackground(ContextCompat.getDrawable(mActivity, isEmpty ? R.drawable.bg_main_empty : R.drawable.bg_main));
    }
}
