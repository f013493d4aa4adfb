/*
 * Shows badges in a RecyclerView. Null entries become loading rows (view type 1) and other entries
 * become badge items (type 0). setData replaces the whole list and redraws it. Binding an item
 * loads its image with Picasso, works out a completion percentage, picks active or inactive
 * styling, and sends clicks to the click callback with the position and the model at that
 * position.
 */
package com.pelleren.seg.ui.badge.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.badge.BadgeModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentBadgeItemBinding;
import com.pelleren.seg.listener.CallbackAnalyticsView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BadgeModel> badges;
    private OnClickItemCallback clickItemCallback;
    private CallbackAnalyticsView callbackAnalyticsView;

    public BadgeAdapter() {
        badges = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a placeholder for the loading row. Callers append null to show a loading
        // footer.
        return badges.get(position) == null ? 1 : 0;
    }
    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(badges);
    }
    public void setClickItemCallback(OnClickItemCallback clickItemCallback) {
        this.clickItemCallback = clickItemCallback;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_badge_item, parent, false);
        if (viewType == 0) {
            return new ItemHolder(v);
        }else if (viewType == 1) {
            View loading = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(loading);
        }
        // getItemViewType only returns 0 or 1, so this fallback is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).onBind(position);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bind();
        }
    }
    /**
     * The adapter copies the given items into its own list, so later changes to the caller's list
     * do not show until setData is called again. A null argument makes addAll throw a
     * NullPointerException after the list has already been cleared.
     */
    public void setData(ArrayList<BadgeModel> badges){
        this.badges.clear();
        this.badges.addAll(badges);
        notifyDataSetChanged();
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private FragmentBadgeItemBinding binding;
        ItemHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
        void onBind(final int position) {
            final BadgeModel model = badges.get(position);
            RequestCreator creator = Picasso.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.imageBadge("https://api.example/",model.getPartitionKey(), !model.isObtain())));
            creator.placeholder(R.drawable.bg_loading_512x512_trans);
            creator.into(binding.imgBadge);
            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            // An obtained badge always shows 100. Otherwise the fraction is scaled and truncated,
            // so 0.456 gives 45 and 0.999 gives 99.
            int p = model.isObtain() ? 100 : (int) (model.getPercentage() * 100);
            binding.tvBadgeName.setText(ValidateUtils.value(model.getName()));
            binding.tvPercent.setText(String.format("%s%%", p));
            binding.progress.setProgress(p);
            // Only exactly 100 gets active styling. That happens for obtained badges and also for
            // unobtained ones whose percentage is 1.0.
            if (p == 100) {
                binding.imageViewBadge.setImageResource(R.drawable.bg_badge_active);
                binding.tvPercent.setTextColor(Color.WHITE);
            } else {
                binding.imageViewBadge.setImageResource(R.drawable.bg_badge_inactive);
                binding.tvPercent.setTextColor(Color.parseColor("#5bab27"));
            }

            // The lambdas capture the bound position. They look up the model when the click
            // happens, so they pass whatever item sits at that index at that moment.
            binding.view.setOnClickListener(v -> {
                if (clickItemCallback != null) {
                    clickItemCallback.onClick(v,position,badges.get(position));
                }
            });
            itemView.setOnClickListener(v -> {
                if (clickItemCallback != null) {
                    clickItemCallback.onClick(v,position,badges.get(position));
                }
            });

        }
    }

}
