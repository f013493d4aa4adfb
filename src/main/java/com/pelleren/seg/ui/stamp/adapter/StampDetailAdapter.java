/*
 * Draws a fixed grid of twelve ImageView cells for one stamp page and reports taps on drawn cells
 * to an OnTabItemListener. addItem stores the page model, which onBindViewHolder reads on every
 * bind. The page and total values, fixed at construction, decide whether the next-page cell
 * appears. Blank cells get no click listener, so only stamps and the arrow answer taps.
 */
package com.pelleren.seg.ui.stamp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.seg.R;
import com.squareup.picasso.Picasso;

/**
 * One stamp page as a 12-cell grid: the page's stamps first (filled ones fade in after their
 * delay, empty ones dimmed), cell 11 the "next page" arrow when a later page exists, the rest
 * blank.
 */
public class StampDetailAdapter extends RecyclerView.Adapter<StampDetailAdapter.ItemHolder> {
    private static final int CELLS = 12;
    private static final int NEXT = 11;

    private final Activity mActivity;
    private final int page;
    private final int total;
    private StampPagingModel stamp;
    private OnTabItemListener onItemClick;

    public StampDetailAdapter(Activity mActivity, int page, int total) {
        this.mActivity = mActivity;
        this.page = page;
        this.total = total;
    }

    public void addItem(StampPagingModel stamp, StampProfileModel profile) {
        this.stamp = stamp;
    }

    public void setOnItemClick(OnTabItemListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder((ImageView) LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ImageView image = holder.image;
        // Holders are recycled, so the running fade, alpha, image and listener left by an earlier
        // bind are all reset before this one is drawn.
        image.animate().cancel();
        image.setAlpha(1f);
        image.setImageDrawable(null);
        image.setOnClickListener(null);
        // With no model yet, size is 0 and every cell falls to the arrow or blank branches.
        int size = stamp == null ? 0 : ValidateUtils.sizeOf(stamp.getListStampPager());
        if (position < size) {
            StampAnimModel anim = stamp.getListStampPager().get(position);
            if (ValidateUtils.notEmptyOrNull(anim.getImageUrl())) {
                Picasso.with(mActivity).load(anim.getImageUrl()).placeholder(R.drawable.bg_loading_512x512).into(image);
            }
            if (anim.isStamped()) {
                image.setAlpha(0f);
                // The fade waits for the stamp's delay in seconds turned into milliseconds, so 1.5
                // gives 1500 ms, then takes 300 ms to reach full opacity.
                image.animate().alpha(1f).setStartDelay((long) (anim.getDelaySeconds() * 1000)).setDuration(300).start();
            } else {
                image.setAlpha(0.3f);
            }
        } else if (position == NEXT && page < total) {
            image.setImageResource(R.drawable.ic_seemore);
        } else {
            return;
        }
        // The position is read from the holder at tap time, so it follows later moves of the cell
        // rather than keeping the bind-time value.
        image.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onTabItemListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return CELLS;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ItemHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
