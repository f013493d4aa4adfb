package com.pelleren.seg.ui.photo_view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.ActivityPhotoViewItemBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager adapter with one page per string in images. Each page inflates its own item layout and
 * loads its image with Picasso, reading the string as a local File path when file is true and as a
 * URL otherwise. The page view itself serves as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

	private Activity activity;
	private final ArrayList<String> images;
	private final boolean file;

	public PhotoViewPagerAdapter(Activity activity, ArrayList<String> images, boolean file) {
		this.activity = activity;
		this.images = images;
		this.file = file;
	}

	@Override
	public int getCount() {
		return ValidateUtils.sizeOf(images);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated without a parent and is added to the container by hand below.
		View v = inflater.inflate(R.layout.activity_photo_view_item, null);
		// A new holder is made for each page, and no holder is reused.
		ViewHolder holder = new ViewHolder(v);
		holder.onBind(activity, position);
		container.addView(v, 0);

		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


	class ViewHolder {
		ActivityPhotoViewItemBinding binding;

		ViewHolder(View v) {
			binding = DataBindingUtil.bind(v);
		}

		void onBind(Activity activity, int position) {
			String images_file = images.get(position);
			// The file flag is fixed for the whole adapter, so all pages are read either as file
			// paths or as URLs, never a mix of the two.
			if (file) {
				Picasso.with(activity).load(new File(images_file)).into(binding.imageView);
			} else {
				Picasso.with(activity).load(images_file).into(binding.imageView);
			}

		}
	}
}
