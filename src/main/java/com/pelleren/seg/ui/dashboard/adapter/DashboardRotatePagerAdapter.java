/*
 * Feeds a ViewPager with one rotating campaign page per DashboardModel. instantiateItem inflates a
 * page, binds it through the inner ViewHolder and returns the view itself as the page key, which
 * isViewFromObject and destroyItem rely on. Binding picks a loading placeholder or a fullscreen
 * width from the size string and loads the image with Glide. It then reports a view event to the
 * listener and sets a click handler that forwards the model with a "_rotate" type.
 */
package com.pelleren.seg.ui.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentDashboardRotateItemBinding;

import java.util.List;

public class DashboardRotatePagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<DashboardModel> subCampaigns;
    private DashboardAdapter.ClickItemDashboardListener clickItemDashboardListener;
    /**
     * Must be non-null, because onBind lower-cases it for every page.
     */
    private String size = "";

    public DashboardRotatePagerAdapter(
            Activity activity
            , List<DashboardModel> subCampaigns
            , String size) {
        this.activity = activity;
        this.subCampaigns = subCampaigns;
        this.size = size;
    }

    /**
     * Must be set before pages are instantiated, since each page captures the listener that is
     * current at bind time.
     */
    public void setClickItemDashboardListener(DashboardAdapter.ClickItemDashboardListener clickItemDashboardListener) {
        this.clickItemDashboardListener = clickItemDashboardListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_dashboard_rotate_item, null);
        new ViewHolder(view).onBind(activity, position, clickItemDashboardListener);
        // The inflated view is both added to the container and returned as the key. This lets
        // destroyItem remove it by casting the key back to a View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ValidateUtils.sizeOf(subCampaigns);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    class ViewHolder {

        FragmentDashboardRotateItemBinding binding;

        ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        void onBind(Activity activity
                , int position
                , DashboardAdapter.ClickItemDashboardListener listener) {

            // The pager only asks for positions below getCount, so get(position) stays in range
            // once the list is non-empty.
            if (ValidateUtils.sizeOf(subCampaigns) > 0) {

                final DashboardModel model = subCampaigns.get(position);

                // Stays 0 for "fullscreen", which passes 0 as the placeholder id. Any unrecognised
                // size falls back to the same 600x400 drawable as "small".
                int default_large = 0;
                if (size.toLowerCase().equals("small")) {
                    default_large = R.drawable.bg_loading_600x400;
                } else if (size.toLowerCase().equals("medium")) {
                    default_large = R.drawable.bg_loading_600x300;
                } else if (size.toLowerCase().equals("fullscreen")) {
                    binding.contentDashboard.setBackgroundColor(Color.TRANSPARENT);

                    // The item is five sixths of the screen width and centred. On a 1080 px wide
                    // screen, 1080 - 1080/6 = 1080 - 180 = 900 px.
                    int width = ScreenUtils.getScreenWidth(activity) - (ScreenUtils.getScreenWidth(activity) / 6);

                    FrameLayout.LayoutParams params
                            = new FrameLayout.LayoutParams(width,  FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;

                    binding.contentItem.setLayoutParams(params);
                } else {
                    default_large = R.drawable.bg_loading_600x400;
                }

                DrawableRequestBuilder builder = Glide.with(activity)
                        .load(ValidateUtils.value(model.getImage_url()));
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.placeholder(default_large);
                builder.into(binding.imgCampaign);

                if (listener != null) {
                    // Stripping every "_rotate" and then appending one keeps exactly one suffix,
                    // so "banner_rotate" and "banner" both report as "banner_rotate".
                    listener.AnalyticsView(
                            ValidateUtils.value(model.getType()).replace("_rotate", "") + "_rotate",
                            ValidateUtils.value(model.getGa_label()),
                            model);
                }

                binding.contentDashboard.setOnClickListener(v -> {
                    // Mutates the model held in subCampaigns. The suffix is stripped first and
                    // added back only when a listener exists, so with no listener the model keeps
                    // the bare type.
                    model.setType(ValidateUtils
                            .value(model.getType())
                            .replace("_rotate", ""));

                    if (listener != null) {
                        DashboardModel dashboard = new DashboardModel();
                        model.setType(model.getType() + "_rotate");
                        listener.clickItemDashboardRotate(model);
                    }
                });
            }
        }
    }
}
