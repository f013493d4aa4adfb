/*
 * Renders a list of MarketPlaceMenuModel categories in one of two layouts chosen by mode, keeping
 * its own copy of the list and the index of the selected row. Row taps go through selectMenu,
 * which stores the index, rebinds every row and then notifies the OnTabItemListener. In mode 0
 * each row hosts a CampaignAdapter; as an inner class, it reuses selectMenu for card taps and
 * reads the outer cart listener for basket taps.
 */
package com.pelleren.seg.ui.market_menu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentMarketListItemBzbsSizeSmallBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Marketplace categories. Mode 1 is the horizontal tab strip (the tapped tab is selected); mode 0
 * is a one-column list where each category also shows its campaigns with a basket button. A tap
 * on a category (or one of its campaigns) reports the category position; a basket tap reports the
 * campaign.
 */
public class MarketMenuAdapter extends RecyclerView.Adapter<MarketMenuAdapter.ItemHolder> {
    /**
     * Only 0 and 1 are tested below; any other value gives full-width rows with no highlight and
     * no campaign list.
     */
    private final int mode;
    private final ArrayList<MarketPlaceMenuModel> menus = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any tap; setData does not reset it, so
     * after a shorter list it may match no row.
     */
    private int selected = 0;
    private OnTabItemListener onTabItemListener;
    private OnClickItemCallback<MarketPlaceListModel> onTabCartItemListener;

    public MarketMenuAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Clears first, so passing null empties the adapter; the caller's list is copied element by
     * element, so later changes to it show only after another setData.
     */
    public void setData(ArrayList<MarketPlaceMenuModel> menus) {
        this.menus.clear();
        if (menus != null) {
            this.menus.addAll(menus);
        }
        notifyDataSetChanged();
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void setOnTabCartItemListener(OnClickItemCallback<MarketPlaceListModel> onTabCartItemListener) {
        this.onTabCartItemListener = onTabCartItemListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_market_menu_item, parent, false));
        // Tabs in the strip take their text's width; the list's rows stay full width.
        holder.itemView.getLayoutParams().width = mode == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MarketPlaceMenuModel menu = menus.get(position);
        holder.tvMenuName.setText(ValidateUtils.value(menu.getName()));
        holder.itemView.setSelected(mode == 1 && position == selected);
        // The position is read at tap time rather than captured from the bind, so it stays right
        // after rows move; it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
        holder.itemView.setOnClickListener(v -> selectMenu(v, holder.getAdapterPosition()));
        if (mode == 0) {
            ViewUtils.visible(holder.recyclerViewCampaign);
            // Each bind builds a fresh layout manager and a CampaignAdapter over this menu's
            // campaigns, so a recycled row never shows the previous menu's cards.
            holder.recyclerViewCampaign.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerViewCampaign.setAdapter(new CampaignAdapter(menu.getCampaigns(), holder));
        } else {
            ViewUtils.gone(holder.recyclerViewCampaign);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    private void selectMenu(View view, int position) {
        selected = position;
        // The full rebind is what moves the highlight: onBindViewHolder recomputes setSelected for
        // every row from the new index.
        notifyDataSetChanged();
        if (onTabItemListener != null) {
            onTabItemListener.onTabItemListener(view, position);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvMenuName;
        final RecyclerView recyclerViewCampaign;

        ItemHolder(View itemView) {
            super(itemView);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
            recyclerViewCampaign = itemView.findViewById(R.id.recycler_view_campaign);
        }
    }

    private class CampaignAdapter extends RecyclerView.Adapter<CampaignHolder> {
        private final ArrayList<MarketPlaceListModel> campaigns;
        /**
         * The category row holding this nested list; its adapter position is read at tap time to
         * report the category.
         */
        private final ItemHolder menuHolder;

        CampaignAdapter(ArrayList<MarketPlaceListModel> campaigns, ItemHolder menuHolder) {
            this.campaigns = campaigns;
            this.menuHolder = menuHolder;
        }

        @Override
        public CampaignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CampaignHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_market_list_item_bzbs_size_small, parent, false));
        }

        @Override
        public void onBindViewHolder(CampaignHolder holder, int position) {
            MarketPlaceListModel market = campaigns.get(position);
            holder.binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            Picasso.with(holder.itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/", market.getFullImageUrl(), market.getID())))
                    .placeholder(R.drawable.bg_loading_600x400)
                    .into(holder.binding.imgCampaign);
            // Tapping a card selects and reports its category's position, not the card's own
            // index; in mode 0 that selection draws no highlight.
            holder.itemView.setOnClickListener(v -> selectMenu(v, menuHolder.getAdapterPosition()));
            holder.binding.imageViewClickItem.setOnClickListener(v -> {
                if (onTabCartItemListener != null) {
                    // The basket reports the card's index within its category together with the
                    // model captured at bind time.
                    onTabCartItemListener.onClick(v, holder.getAdapterPosition(), market);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ValidateUtils.sizeOf(campaigns);
        }
    }

    static class CampaignHolder extends RecyclerView.ViewHolder {
        final FragmentMarketListItemBzbsSizeSmallBinding binding;

        CampaignHolder(FragmentMarketListItemBzbsSizeSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
