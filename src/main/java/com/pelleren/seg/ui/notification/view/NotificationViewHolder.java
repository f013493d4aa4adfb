/*
 * Builds a popup that hosts the notification layout, anchors it to a given view and sizes it to
 * two thirds of the screen height. bind must run before show or onDismiss, because both do nothing
 * while no dialog exists. Before the popup is displayed, show asks the NotificationFragment found
 * in the fragment manager to reload with that dialog. Dismissal is passed on to a callback the
 * caller supplies.
 */
package com.pelleren.seg.ui.notification.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelleren.libs.dialog.EasyDialog;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.ViewNotificationBinding;
import com.pelleren.seg.ui.notification.fragment.NotificationFragment;

public class NotificationViewHolder {
	private EasyDialog easyDialog;
	private Context mContext;
	private ViewNotificationBinding holderBinding;
	private NotificationFragment fragment;
	private FragmentManager fragmentManager;

	public NotificationViewHolder(Context mContext, FragmentManager fragmentManager) {
		this.mContext = mContext;
		this.fragmentManager = fragmentManager;
	}

	public void bind(View view) {
		// Each bind inflates a new layout and builds a new dialog that replaces the stored one.
		holderBinding = DataBindingUtil.bind(ViewUtils.getInflater(mContext, R.layout.view_notification));
		Fragment notification = fragmentManager.findFragmentById(R.id.notification);
		// Integer math gives the height, so a 1920 px screen yields 1280. setFixLayout below gets
		// the same value so the content and the dialog stay the same size.
		FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) * 2 / 3);
		holderBinding.contentNotification.setLayoutParams(frameLayout);
		// If the found fragment is not a NotificationFragment, the fragment field keeps its
		// previous value.
		if (notification instanceof NotificationFragment) {
			fragment = (NotificationFragment) notification;
		}
		EasyDialog easyDialog = new EasyDialog(mContext, R.color.black_transparent);
		easyDialog.setLayout(holderBinding.getRoot());
		easyDialog.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		easyDialog.setLocationByAttachedView(view);
		easyDialog.setGravity(1);
		easyDialog.setAnimationAlphaShow(1000, 0.3f, 1.0f);
		easyDialog.setAnimationAlphaDismiss(500, 1.0f, 0f);
		easyDialog.setTouchOutsideDismiss(true);
		easyDialog.setFixLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) * 2 / 3);
		easyDialog.setMarginLeftAndRight(24, 24);
		easyDialog.setOutsideColor(ContextCompat.getColor(mContext, R.color.black_transparent));
		this.easyDialog = easyDialog;
	}

	public void show() {
		// When the dialog is already visible, the reload and a second show are both skipped.
		if (easyDialog != null && !easyDialog.getDialog().isShowing()) {
			fragment.reloadNotification(easyDialog);
			easyDialog.show();

		}
	}

	/**
	 * The callback is attached to the current dialog only, so it must be registered again after
	 * any later bind.
	 */
	public void onDismiss(final AlertDialogCallback alertDialogCallback) {
		if (easyDialog != null && alertDialogCallback != null) {
			easyDialog.setOnEasyDialogDismissed(() -> alertDialogCallback.ClickDismiss());
		}
	}

	public interface AlertDialogCallback {
		void ClickDismiss();
	}
}
