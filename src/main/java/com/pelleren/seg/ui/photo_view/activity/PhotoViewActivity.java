/*
 * Full-screen image viewer that callers open through createIntent. The Intent is built either from
 * Picture objects, which are turned into large-image URLs, or from a list of strings flagged as
 * local file paths or URLs, together with a start page. onCreate sets up the status bar by API
 * level. init then reads the extras, and setup hands them to a pager adapter and jumps to the
 * start page. Pulling the pager back fades the background, and a completed pull finishes the
 * activity.
 */
package com.pelleren.seg.ui.photo_view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.anthony.ultimateswipetool.activity.AbsSwipeBackActivity;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.ActivityPhotoViewBinding;
import com.pelleren.seg.ui.photo_view.adapter.PhotoViewPagerAdapter;

import java.util.ArrayList;

import ooo.oxo.library.widget.PullBackLayout;

public class PhotoViewActivity extends AbsSwipeBackActivity implements PullBackLayout.Callback {

	private ActivityPhotoViewBinding binding;
	private ArrayList<String> images;
	private boolean file;
	private int position = 0;

	public static Intent createIntent(Context context, ArrayList<Picture> images, int position) {

		ArrayList<String> data = new ArrayList<>();
		// Each Picture becomes one URL in the same order, so position still points at the same
		// image. file is false because these strings are remote URLs.
		for (int i = 0; i < images.size(); i++) {
			data.add(FullImageUrlThumb(images.get(i).getFullImageUrl(), images.get(i).getID()));
		}
		return createIntent(context, data, false, position);
	}

	public static Intent createIntent(Context context, ArrayList<String> images, boolean file, int position) {
		Intent intent = new Intent(context, PhotoViewActivity.class);
		Bundle bundle = new Bundle();
		// A null list is stored as an empty list, so the viewer still opens, just with no pages.
		if (images == null) {
			bundle.putStringArrayList("images", new ArrayList<>());
		} else {
			bundle.putStringArrayList("images", images);
		}
		bundle.putBoolean("file", file);
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(PhotoViewActivity.this, R.layout.activity_photo_view);
		// KitKat alone uses the translucent-status flag. From Lollipop on, that flag is cleared
		// and the status bar colour is set to transparent instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			setTranslucentStatusFlag(true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// These flags let the content lay out beneath the status bar.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}

		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			setTranslucentStatusFlag(false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		setScrollDirection(15);
		// init must come first because setup reads the fields that init fills.
		init();
		setup();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatusFlag(boolean on) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if (on) {
				// OR sets only the translucent bit and AND NOT clears only that bit, so every
				// other window flag is kept.
				winParams.flags |= bits;
			} else {
				winParams.flags &= ~bits;
			}
			win.setAttributes(winParams);
		}
	}


	public void init() {
		images = getIntent().getExtras().getStringArrayList("images");
		file = getIntent().getExtras().getBoolean("file", false);
		position = getIntent().getExtras().getInt("position", 0);
	}

	public void setup() {
		PhotoViewPagerAdapter pagerAdapter = new PhotoViewPagerAdapter(PhotoViewActivity.this, images, file);
		binding.viewPager.setAdapter(pagerAdapter);
		// The offscreen limit matches the image count, so a page that has been created stays
		// loaded instead of being rebuilt when the user swipes back.
		binding.viewPager.setOffscreenPageLimit(ValidateUtils.sizeOf(images));
		binding.puller.setCallback(this);
		binding.viewPager.setCurrentItem(position);
	}

	public static String FullImageUrlThumb(String getFullImageUrl, String getID) {
		// get image
		String imageFullUrl = "";
		// Every "?" in a non-empty URL gets "-large" in front of it, so "a.jpg?v=1" becomes
		// "a.jpg-large?v=1", and a URL without "?" comes back unchanged. An empty URL falls back
		// to one built from the ID.
		if (!getFullImageUrl.equals("")) {
			imageFullUrl = getFullImageUrl.replace("?", "-large?");

		} else {
			imageFullUrl = "https://api.example/api/campaign/" + getID + "/picture?type=large";
		}
		return imageFullUrl;
	}

	@Override
	public void onPull(float progress) {
		// At a pull progress of 0.25 the alpha is 0.5, and at 0.5 it is 0. The background is fully
		// transparent at half progress, and past that point the value turns negative.
		float alpha = 1 - 2 * progress;
		Logg.d("progress:= " + alpha);
		binding.bgPager.setAlpha(alpha);
	}

	@Override
	public void onPullCancel() {
	}

	@Override
	public void onPullStart() {
	}

	@Override
	public void onPullComplete() {
		// Finishing through the transition call lets any shared-element exit animation play.
		supportFinishAfterTransition();
	}

	public interface ClickShowImage {
		void intentDataShowImage(String imageFullUrl, boolean file);
	}
}
