/*
 * Feeds a home-screen RecyclerView with DashboardModel items. Each item gets a row layout chosen
 * from its type, its size, the adapter's tab setting or a fixed view type, and is then bound by
 * one of eleven private holder classes. Every holder reads its item through the enclosing
 * adapter's getItem and passes clicks to a single ClickItemDashboardListener; five of them also
 * fire an AnalyticsView report on each bind. Rotating banners wrap a ViewPager that advances
 * through one shared CountDownTimer field, restarted on each page change. A small category strip
 * nests a second DashboardAdapter fixed to view type 10, and because setData copies only
 * references, selection flags set there land on the same models the outer adapter checks.
 */
package com.pelleren.seg.ui.dashboard.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentDashboardCategoryListBinding;
import com.pelleren.seg.databinding.FragmentDashboardCategoryListItemBinding;
import com.pelleren.seg.databinding.FragmentDashboardHeaderItemBinding;
import com.pelleren.seg.databinding.FragmentDashboardItemBinding;
import com.pelleren.seg.databinding.FragmentDashboardItemCardBinding;
import com.pelleren.seg.databinding.FragmentDashboardItemSmallBinding;
import com.pelleren.seg.databinding.FragmentDashboardRotateBinding;
import com.pelleren.seg.databinding.FragmentMarketListActivityItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListNewsItemBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reads tabConfig and the fixed view type each time a row type is computed. Their
 * setters do not refresh, so change them before calling setData if existing rows should pick up
 * the new type.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for language checks, screen measurements, and to build the nested category adapter and
     * the rotate pager adapter.
     */
    private Activity mActivity;
    /**
     * Owned by the adapter: setData replaces its contents instead of the reference, so the
     * caller's list is not kept, although the DashboardModel objects inside it are shared.
     */
    private ArrayList<DashboardModel> dashboards = new ArrayList<>();
    private ClickItemDashboardListener clickItemDashboardListener;
    /**
     * One timer for the whole adapter, shared by every rotate holder. When one carousel calls
     * cancelTimer and starts its timer, whatever timer another carousel had pending is stopped.
     */
    protected CountDownTimer gCountDownTimer;
    /**
     * Null lets getItemViewType choose a type per item. A value forces that type on every item
     * whose type string is not empty.
     */
    private Integer viewType = null;
    /**
     * Position the category strip scrolls to. In this adapter only setSelect writes it; a click
     * inside the strip writes the nested adapter's own copy of this field.
     */
    private int select = 0;
    /**
     * Empty by default. "tab_activity" or "tab_news" switches small-size items to the activity or
     * news layout.
     */
    private String tabConfig = "";

    public DashboardAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The category strip builds its inner adapter through this constructor with 10, so each of its
     * items with a non-empty type becomes an ItemSmallImageHolder.
     */
    public DashboardAdapter(Activity activity, int viewType) {
        mActivity = activity;
        this.viewType = viewType;
    }

    /**
     * The checks run in a fixed order and the first match wins, so moving one changes which layout
     * an item gets.
     */
    @Override
    public int getItemViewType(int position) {

        // An empty or null type is checked before the fixed type, so such an item always becomes
        // view type 6 (ItemBigestHolder), even inside a nested adapter.
        if (ValidateUtils.emptyOrNull(getItem(position).getType()))
            return 6;

        if (ValidateUtils.notEmptyOrNull(viewType))
            return viewType;

        // A small rotate item whose type_rotate is "cat" becomes the horizontal category strip
        // (9). This check must come before the plain rotate check, which would otherwise claim it
        // as a banner (4). For example, type "rotate_x" with size "small" and type_rotate "cat"
        // gives 9; the same item with any other type_rotate gives 4.
        if (getItem(position).getType().contains("rotate") && ValidateUtils.value(getItem(position).getSize()).equals("small")
                && ValidateUtils.value(getItem(position).getType_rotate()).equals("cat"))
            return 9;

        //banner rotate
        if (getItem(position).getType().contains("rotate"))
            return 4;

        //category header
        if (getItem(position).getType().toLowerCase().contains("cat_header"))
            return 7;

        //card
        if (getItem(position).getType().contains("membercard") || getItem(position).getType().equals("wallet_card"))
            return 8;

        // The remaining items fall to size, compared exactly and case-sensitively: "big" gives 1,
        // "medium" gives 2, "small" gives 3 or a tab layout, and any other size gives 1.
        if (getItem(position).getSize().equals("big"))
            return 1;
        else if (getItem(position).getSize().equals("medium"))
            return 2;
        else if (getItem(position).getSize().equals("small")) {

            // For small items the tab decides: "tab_activity" gives 12, "tab_news" gives 11, and
            // any other value, including the default empty string, falls through to 3.
            switch (tabConfig) {

                case "tab_activity":

                    return 12;

                case "tab_news":

                    return 11;

            }

            return 3;
        }
        return 1;
    }

    /**
     * View types 1, 6 and 2 share fragment_dashboard_item, which is inflated first. Every other
     * type re-inflates its own layout. Each value getItemViewType can return, including the forced
     * 10, has a branch here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_dashboard_item, parent, false);

        if (viewType == 1)
            return new ItemBigHolder(v);
        else if (viewType == 6)
            return new ItemBigestHolder(v);
        else if (viewType == 2)
            return new ItemMediumHolder(v);
        else if (viewType == 3) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_item_small, parent, false);
            return new ItemSmallHolder(v);
        } else if (viewType == 7) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_header_item, parent, false);
            return new ItemHeaderHolder(v);
        } else if (viewType == 8) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_item_card, parent, false);
            return new ItemCardHolder(v);
        } else if (viewType == 4) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_rotate, parent, false);
            return new ItemRotateHolder(v);
        } else if (viewType == 9) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_category_list, parent, false);
            return new ItemRotateSmallCategoryHolder(v);
        } else if (viewType == 10) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_category_list_item, parent, false);
            return new ItemSmallImageHolder(v);

        } else if (viewType == 12) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_activity_item, parent, false);
            return new ItemActivityHolder(v);
        } else if (viewType == 11) {

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_news_item, parent, false);
            return new ItemNewsHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type number.
        if (holder != null) {

            if (holder instanceof ItemBigHolder) {

                ((ItemBigHolder) holder).onBind(position);
                // AnalyticsView fires on every bind, so a row scrolled back into view is reported
                // again. The type and label pass through ValidateUtils.value before reaching the
                // listener.
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.AnalyticsView(
                            ValidateUtils.value(getItem(position).getType()),
                            ValidateUtils.value(getItem(position).getGa_label()),
                            getItem(position));

            } else if (holder instanceof ItemBigestHolder) {

                ((ItemBigestHolder) holder).onBind(position);
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.AnalyticsView(
                            ValidateUtils.value(getItem(position).getType()),
                            ValidateUtils.value(getItem(position).getGa_label()),
                            getItem(position));

            } else if (holder instanceof ItemCardHolder) {

                ((ItemCardHolder) holder).onBind(position);
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.AnalyticsView(
                            ValidateUtils.value(getItem(position).getType()),
                            ValidateUtils.value(getItem(position).getGa_label()),
                            getItem(position));

            } else if (holder instanceof ItemMediumHolder) {

                ((ItemMediumHolder) holder).onBind(position);
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.AnalyticsView(
                            ValidateUtils.value(getItem(position).getType()),
                            ValidateUtils.value(getItem(position).getGa_label()),
                            getItem(position));
            } else if (holder instanceof ItemSmallHolder) {

                ((ItemSmallHolder) holder).onBind(position);
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.AnalyticsView(
                            ValidateUtils.value(getItem(position).getType()),
                            ValidateUtils.value(getItem(position).getGa_label()),
                            getItem(position));
            } else if (holder instanceof ItemRotateHolder) {
                ((ItemRotateHolder) holder).onBind(position, getItem(position).getSubcampaigndetails());
            } else if (holder instanceof ItemRotateSmallCategoryHolder) {

                // If none of the strip's sub items is marked selected, the first one is marked
                // before binding, so a non-empty strip always shows one selected image. The flag
                // is written on the model itself, so it survives later rebinds.
                boolean isSelect = false;
                for (int i = 0; i < ValidateUtils.sizeOf(getItem(position).getSubcampaigndetails()); i++) {

                    if (getItem(position).getSubcampaigndetails().get(i).isSelect()) {
                        isSelect = true;
                        break;
                    }

                }
                if (!isSelect && ValidateUtils.sizeOf(getItem(position).getSubcampaigndetails()) > 0)
                    getItem(position).getSubcampaigndetails().get(0).setSelect(true);

                ((ItemRotateSmallCategoryHolder) holder).onBind(position, getItem(position).getSubcampaigndetails());
            } else if (holder instanceof ItemSmallImageHolder) {
                ((ItemSmallImageHolder) holder).onBind(position);
            } else if (holder instanceof ItemHeaderHolder) {
                ((ItemHeaderHolder) holder).onBind(position);
            } else if (holder instanceof ItemActivityHolder) {
                ((ItemActivityHolder) holder).onBind(dashboards.get(position), position);
            } else if (holder instanceof ItemNewsHolder) {
                ((ItemNewsHolder) holder).onBind(dashboards.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts through ValidateUtils.sizeOf rather than calling size directly.
        return ValidateUtils.sizeOf(dashboards);
    }

    public DashboardModel getItem(int position) {
        return dashboards.get(position);
    }

    /**
     * Holders capture their position when bound. The full notifyDataSetChanged after the copy
     * rebinds every row, which keeps each click handler pointing at the right item.
     */
    public void setData(ArrayList<DashboardModel> dashboards) {
        this.dashboards.clear();
        this.dashboards.addAll(dashboards);
        notifyDataSetChanged();
    }

    /**
     * Only stores the strip's scroll target; it takes effect the next time the strip row is bound.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Does not refresh, so rows already laid out keep their old type until the list is next
     * refreshed.
     */
    public void setTabConfig(String tabConfig) {
        this.tabConfig = tabConfig;
    }

    public void setClickItemDashboardListener(ClickItemDashboardListener clickItemDashboardListener) {
        this.clickItemDashboardListener = clickItemDashboardListener;
    }

    /**
     * Starts a one-shot timer of 3500 ms with 1000 ms ticks that do nothing. When it finishes, the
     * pager moves one page forward with animation, but only if it has an adapter with more than
     * one page. The timer does not repeat itself: the onPageSelected listener starts the next one
     * when the move lands, which advances the banner every 3.5 seconds. This method overwrites the
     * field without stopping the old timer, so callers run cancelTimer first.
     */
    protected void countDownTimer(final ViewPager pagerCampaign) {

        gCountDownTimer = new CountDownTimer(3500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (pagerCampaign != null && pagerCampaign.getAdapter() != null && pagerCampaign.getAdapter().getCount() > 1)
                    pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
            }
        }.start();
    }

    /**
     * Stops only the timer the shared field points to at the moment of the call.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }

    /**
     * Category header row (view type 7): an optional icon plus one header line chosen by app
     * language.
     */
    private class ItemHeaderHolder extends RecyclerView.ViewHolder {

        FragmentDashboardHeaderItemBinding binding;

        ItemHeaderHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            // The icon is shown and loaded through Glide with full disk caching only when a URL
            // exists. Otherwise the image view is set to gone, so the text takes its space.
            if (ValidateUtils.notEmptyOrNull(getItem(position).getIcon_url())) {
                ViewUtils.visible(binding.imageViewCategoryHeader);
                Glide.with(itemView.getContext())
                        .load(ValidateUtils.value(getItem(position).getIcon_url()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imageViewCategoryHeader);
            } else
                ViewUtils.gone(binding.imageViewCategoryHeader);
            // English selects the English header; Thai and every other language both get the Thai
            // header.
            binding.tvLine1.setText(LanguageUtils.isEnglish(mActivity) ? getItem(position).getcat_header_en() : LanguageUtils.isThai(mActivity) ? getItem(position).getcat_header_th() : getItem(position).getcat_header_th());
        }

    }

    /**
     * Row for items whose type is empty or null (view type 6). It shows only the image, hides the
     * text lines and divider, and makes the whole row clickable.
     */
    private class ItemBigestHolder extends RecyclerView.ViewHolder {

        FragmentDashboardItemBinding binding;

        ItemBigestHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            // Reset to visible first, because a recycled view may still carry a gone state from an
            // earlier item.
            ViewUtils.visible(binding.contentItem);
            // The constant is on the left of equals, so a null type, which is the usual way into
            // this holder, does not throw.
            if ("hashtag".equals(getItem(position).getType())) {
                ViewUtils.gone(binding.contentItem);
                return;
            }

            Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(getItem(position).getImage_url()))
                    .into(binding.imgCampaign);
            ViewUtils.gone(binding.tvLine1);
            ViewUtils.gone(binding.tvLine2);
            ViewUtils.gone(binding.viewLine);
            itemView.setOnClickListener(view -> {

                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.clickItemDashboard(getItem(position));

            });
        }
    }

    /**
     * Large image row (view type 1) with up to four text lines and a price block, each shown only
     * when its value is present.
     */
    private class ItemBigHolder extends RecyclerView.ViewHolder {

        FragmentDashboardItemBinding binding;

        ItemBigHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            // Reset to visible first, because a recycled view may still be gone from a hashtag or
            // configlist item bound earlier.
            ViewUtils.visible(binding.contentItem);
            if (getItem(position).getType().equals("hashtag") || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
                return;
            } else {
                // Glide loads the image at a 600 by 400 px override, with a placeholder of the
                // same proportions.
                DrawableRequestBuilder ob = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()));
                ob.placeholder(R.drawable.bg_loading_600x400);
                ob.override(600, 400);
                ob.into(binding.imgCampaign);

                ViewUtils.visible(binding.tvLine1);
                ViewUtils.visible(binding.viewLine);

                // When line2 exists, the two fields swap places: line2 goes into the upper tvLine1
                // and line1 into tvLine2 below. Padding of 8dp above the first and below the
                // second makes them read as one block. For example, line1 "Sale" and line2 "Shoes"
                // shows "Shoes" over "Sale".
                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {

                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                    binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.visible(binding.tvLine2);

                    int padding_in_dp = ScreenUtils.dpToPx(8);

                    binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, 0);
                    binding.tvLine2.setPadding(padding_in_dp, 0, padding_in_dp, padding_in_dp);
                } else {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.gone(binding.tvLine2);

                    //set padding tvLine1
                    int padding_in_dp = ScreenUtils.dpToPx(8);
                    binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
                }

                if (ValidateUtils.emptyOrNull(getItem(position).getLine1()) && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine1);
                    ViewUtils.gone(binding.tvLine2);
                    ViewUtils.gone(binding.viewLine);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine3())) {
                    ViewUtils.visible(binding.tvLine3);
                    binding.tvLine3.setText(ValidateUtils.value(getItem(position).getLine3()));
                } else
                    ViewUtils.gone(binding.tvLine3);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine4())) {
                    ViewUtils.visible(binding.tvLine4);
                    binding.tvLine4.setText(ValidateUtils.value(getItem(position).getLine4()));
                } else
                    ViewUtils.gone(binding.tvLine4);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getPrice())) {

                    ViewUtils.visible(binding.contentPrice);
                    binding.tvPrice.setText(ValidateUtils.value(getItem(position).getPrice()));
                } else
                    ViewUtils.gone(binding.contentPrice);

                // The listener looks up getItem(position) at click time using the position from
                // bind time, so it relies on the full refresh in setData to stay current.
                itemView.setOnClickListener(view -> {

                    if (clickItemDashboardListener != null) {
                        clickItemDashboardListener.clickItemDashboard(getItem(position));
                    }

                });
            }
        }
    }

    /**
     * News thumbnail row, used for small items when tabConfig is "tab_news" (view type 11). It
     * tracks a view event on bind and a click event on tap, both labelled "id|name".
     */
    private class ItemNewsHolder extends RecyclerView.ViewHolder {

        private FragmentMarketListNewsItemBinding binding;

        ItemNewsHolder(View itemView) {

            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            // The image box is sized once, when the holder is created: width is half the screen
            // width minus 24dp, and height is two thirds of that width. For example, a 1080 px
            // screen where 24dp is 72 px gives 540 - 72 = 468 wide by 468 * 2 / 3 = 312 high.
            int width = (int) ((ScreenUtils.getScreenWidth(mActivity) / 2) - ScreenUtils.dp2px(mActivity, 24));
            int height = (width * 2) / 3;
            binding.imgCampaign.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        }

        void onBind(DashboardModel item, int position) {

            // Tracked on every bind, so scrolling the row back into view logs another view.
            App.trackEvent("News",
                    "View News",
                    String.format("%1$s|%2$s", item.getId(), item.getName()));
            // centerCrop fills the fixed box. The loading drawable serves as both placeholder and
            // error image.
            Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(item.getImage_url()))
                    .placeholder(R.drawable.bg_loading_600x400)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.bg_loading_600x400)
                    .into(binding.imgCampaign);

            binding.tvCampaignName.setText(ValidateUtils.value(item.getLine1()));
            binding.tvDate.setText(item.getLine2());

            itemView.setOnClickListener(view -> {

                App.trackEvent("News",
                        "Click News",
                        String.format("%1$s|%2$s", item.getId(), item.getName()));

                if (clickItemDashboardListener != null) {
                    clickItemDashboardListener.clickItemDashboard(getItem(position));
                }

            });

        }
    }

    /**
     * Activity row for small items when tabConfig is "tab_activity" (view type 12). It uses the
     * same image sizing and event tracking as the news row; line2 goes into the points field and
     * line3 into the redeem label.
     */
    private class ItemActivityHolder extends RecyclerView.ViewHolder {

        private FragmentMarketListActivityItemBinding binding;

        ItemActivityHolder(View itemView) {

            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            int width = (int) ((ScreenUtils.getScreenWidth(mActivity) / 2) - ScreenUtils.dp2px(mActivity, 24));
            int height = (width * 2) / 3;
            binding.imgCampaign.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        }

        void onBind(DashboardModel item, int position) {

            App.trackEvent("Activity",
                    "View Activity",
                    String.format("%1$s|%2$s", item.getId(), item.getName()));
            Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(item.getImage_url()))
                    .placeholder(R.drawable.bg_loading_600x400)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.bg_loading_600x400)
                    .into(binding.imgCampaign);

            // The redeem label is made INVISIBLE rather than GONE when missing, so it keeps its
            // space and activity rows stay the same height.
            if (ValidateUtils.notEmptyOrNull(item.getLine3())) {

                binding.textViewRedeem.setText(ValidateUtils.value(item.getLine3()));
                binding.textViewRedeem.setVisibility(View.VISIBLE);

            } else
                binding.textViewRedeem.setVisibility(View.INVISIBLE);

            binding.tvCampaignName.setText(ValidateUtils.value(item.getLine1()));
            binding.tvPoint.setText(ValidateUtils.value(item.getLine2()));

            itemView.setOnClickListener(view -> {

                App.trackEvent("Activity",
                        "Click Activity",
                        String.format("%1$s|%2$s", item.getId(), item.getName()));

                if (clickItemDashboardListener != null) {
                    clickItemDashboardListener.clickItemDashboard(getItem(position));
                }

            });

        }
    }

    /**
     * Medium row (view type 2): a wider 600 by 300 image. Unlike the big row, line1 always stays
     * on top and line2 below.
     */
    private class ItemMediumHolder extends RecyclerView.ViewHolder {

        FragmentDashboardItemBinding binding;

        ItemMediumHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            ViewUtils.visible(binding.contentItem);
            if (getItem(position).getType().equals("hashtag") || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
                return;
            } else {
                DrawableRequestBuilder ob = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()));
                ob.placeholder(R.drawable.bg_loading_600x300);
                ob.override(600, 300);
                ob.into(binding.imgCampaign);

                ViewUtils.visible(binding.tvLine1);
                ViewUtils.visible(binding.viewLine);

                binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine2()));
                ViewUtils.visible(binding.tvLine2);

                //set padding tvLine1 and tvLine2
                int padding_in_dp = ScreenUtils.dpToPx(8);
                binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, 0);
                binding.tvLine2.setPadding(padding_in_dp, 0, padding_in_dp, padding_in_dp);


                if (ValidateUtils.emptyOrNull(getItem(position).getLine1()))
                    ViewUtils.gone(binding.tvLine1);

                // Without line2, tvLine1 is the only text, so it takes the full 8dp padding on
                // every side.
                if (ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine2);
                    //set padding tvLine1
                    binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
                }

                if (ValidateUtils.emptyOrNull(getItem(position).getLine1()) && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine1);
                    ViewUtils.gone(binding.tvLine2);
                    ViewUtils.gone(binding.viewLine);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine3())) {
                    ViewUtils.visible(binding.tvLine3);
                    binding.tvLine3.setText(ValidateUtils.value(getItem(position).getLine3()));
                } else
                    ViewUtils.gone(binding.tvLine3);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine4())) {
                    ViewUtils.visible(binding.tvLine4);
                    binding.tvLine4.setText(ValidateUtils.value(getItem(position).getLine4()));
                } else
                    ViewUtils.gone(binding.tvLine4);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getPrice())) {
                    ViewUtils.visible(binding.contentPrice);
                    binding.tvPrice.setText(ValidateUtils.value(getItem(position).getPrice()));
                } else
                    ViewUtils.gone(binding.contentPrice);

                itemView.setOnClickListener(view -> {

                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));

                });
            }
        }
    }

    /**
     * Grid cell for small items (view type 3). Missing lines become invisible rather than gone, so
     * neighbouring cells keep the same height.
     */
    private class ItemSmallHolder extends RecyclerView.ViewHolder {

        FragmentDashboardItemSmallBinding binding;

        ItemSmallHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            ViewUtils.visible(binding.contentItem);
            if (getItem(position).getType().equals("hashtag") || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
                return;
            } else {
                DrawableRequestBuilder ob = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()));
                ob.placeholder(R.drawable.bg_loading_600x400);
                ob.override(600, 400);
                ob.into(binding.imgCampaign);
                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine1())) {
                    ViewUtils.visible(binding.tvLine1);
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                } else {
                    ViewUtils.invisible(binding.tvLine1);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.visible(binding.tvLine2);
                    binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine2()));
                } else {
                    ViewUtils.invisible(binding.tvLine2);
                }

                if (ValidateUtils.emptyOrNull(getItem(position).getLine1()) && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.invisible(binding.tvLine1);
                    ViewUtils.invisible(binding.tvLine2);
                }

                itemView.setOnClickListener(view -> {

                    // Before the listener is called, only a small item of type "campaign" (in any
                    // letter case) sends the "Click Campaign" event with its ga label. This event
                    // is sent whether or not a listener is set.
                    if (getItem(position).getType().toLowerCase().equals("campaign")
                            && getItem(position).getSize().equals("small")) {
                        App.trackEvent("Home",
                                "Click Campaign",
                                getItem(position).getGa_label());
                    }

                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));

                });
            }
        }
    }

    /**
     * Card row for membercard and wallet_card items (view type 8): a card image with one or two
     * info lines.
     */
    private class ItemCardHolder extends RecyclerView.ViewHolder {

        FragmentDashboardItemCardBinding binding;

        ItemCardHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            DrawableRequestBuilder ob = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()));
            ob.placeholder(R.drawable.bg_loading_600x400);
            ob.into(binding.imgCard);

            ViewUtils.visible(binding.tvLine1);
            // Uses the same swap as the big row. With two lines, the top line is forced to one
            // line with 8dp top padding; with one line, it gets 16dp all round and may wrap to two
            // lines. Both settings are applied in each branch because a recycled view keeps
            // whatever the other branch set.
            if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                ViewUtils.visible(binding.tvLine2);

                int padding_in_dp = ScreenUtils.dpToPx(8);
                binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, 0);
                binding.tvLine1.setMaxLines(1);
                binding.tvLine1.setSingleLine(true);

            } else {
                binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                ViewUtils.gone(binding.tvLine2);

                //set padding tvLine1
                int padding_in_dp = ScreenUtils.dpToPx(16);
                binding.tvLine1.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
                binding.tvLine1.setMaxLines(2);
                binding.tvLine1.setSingleLine(false);
            }

            // The whole info block is hidden only when both lines are empty.
            if (ValidateUtils.emptyOrNull(getItem(position).getLine1()) && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                ViewUtils.gone(binding.contentInfo);
            } else {
                ViewUtils.visible(binding.contentInfo);
            }

            itemView.setOnClickListener(view -> {

                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.clickItemDashboard(getItem(position));
            });
        }
    }

    /**
     * Banner carousel holder (view type 4). Each bind builds a fresh pager adapter from the item's
     * sub campaigns, then sizes and pads the ViewPager from the screen width according to the
     * item's size.
     */
    private class ItemRotateHolder extends RecyclerView.ViewHolder {

        FragmentDashboardRotateBinding binding;
        private DashboardRotatePagerAdapter pagerAdapter;
        private ViewPager.OnPageChangeListener pageChangeListener;

        ItemRotateHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(final int position, final List<DashboardModel> dashboards) {

            double ratio = 1.7;

            if (getItem(position).getSize().contains("big")) {
                ratio = 1.5;
            } else if (getItem(position).getSize().contains("medium")) {
                ratio = 1.5;
            }

            if (getItem(position).getSize().contains("big")) {
                ratio = 1.5;
            } else if (getItem(position).getSize().contains("medium")) {
                ratio = 1.5;
            }

            // The pager adapter receives the item's size string and this adapter's listener, so
            // page clicks reach the same listener.
            pagerAdapter = new DashboardRotatePagerAdapter(mActivity, dashboards, getItem(position).getSize());
            pagerAdapter.setClickItemDashboardListener(clickItemDashboardListener);
            // Looping is turned on by default and switched off below for small carousels.
            binding.viewPager.setBoundaryLooping(true);

            int height = 0;
            // Small carousel: right padding of width / 1.7 lets the next page peek in. For a 1080
            // px screen, 1080 / 1.7 is about 635.29, so the right padding is 635. The height is
            // (int)(1080 - 635.29) = 444, times 2 / 3 = 296.
            if (getItem(position).getSize().contains("small")) {

                binding.viewPager.setBoundaryLooping(false);

                ratio = 1.7;

                //set height viewpager
                int padding_in_dp = ScreenUtils.dip2px(mActivity, 4);
                binding.viewPager.setPadding(padding_in_dp, 0, (int) (ScreenUtils.getScreenWidth(itemView.getContext()) / ratio), 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 6));

                height = (int) (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.getScreenWidth(itemView.getContext()) / ratio) * 2 / 3;

            } else if (getItem(position).getSize().contains("medium")) {

                //set height viewpager
                int padding_in_dp = ScreenUtils.dip2px(mActivity, 4);
                // Medium carousel: right padding of an eighth of the width. The height is half the
                // remaining width plus 8dp; for 1080 px with 8dp = 24 px, that is (1080 - 135) / 2
                // = 472, plus 24 = 496.
                binding.viewPager.setPadding(padding_in_dp, padding_in_dp, ScreenUtils.getScreenWidth(itemView.getContext()) / 8, 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 4));

                ratio = 1.5;

                height = ScreenUtils.getScreenWidth(mActivity);
                height = (height - (height / 8)) / 2;
                height += ScreenUtils.dip2px(mActivity, 8);

            } else {

                //set height viewpager
                int padding_in_dp = ScreenUtils.dip2px(mActivity, 4);
                // Big or any other size: near-full-width pages at two thirds of the width in
                // height, for example 1080 gives 720. On large and xlarge screens in landscape,
                // 240dp or 440dp is first subtracted from the width.
                binding.viewPager.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 4));

                int temp = ScreenUtils.getScreenWidth(mActivity);
                if (!ScreenUtils.isPortrait(mActivity) && ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    temp -= (int) ScreenUtils.convertDpToPixel(240, mActivity);
                    height = temp * 2 / 3;

                } else if (!ScreenUtils.isPortrait(mActivity) && ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    temp -= (int) ScreenUtils.convertDpToPixel(440, mActivity);
                    height = temp * 2 / 3;
                } else {
                    height = temp * 2 / 3;
                }

            }

            // The computed height goes on the carousel container. Landscape large and xlarge
            // screens also get an 8dp margin on every side.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            if (!ScreenUtils.isPortrait(mActivity) && (ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_LARGE
                    || ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
                param.setMargins(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8));
            }

            binding.contentRotate.setLayoutParams(param);

            // The offscreen limit equals the page count, so every page stays alive while swiping.
            binding.viewPager.setOffscreenPageLimit(ValidateUtils.sizeOf(dashboards));
            binding.viewPager.setAdapter(pagerAdapter);
            binding.circleIndicator.setViewPager(binding.viewPager);

            //set indicator
            if (ValidateUtils.sizeOf(dashboards) > 1)
                ViewUtils.visible(binding.circleIndicator);
            else
                ViewUtils.gone(binding.circleIndicator);

            // Each holder keeps its own listener so a rebind can remove the previous one. Without
            // this, every rebind would add another listener that restarts the timer.
            if (pageChangeListener != null)
                binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
            // Only carousels whose size does not contain "small" auto-advance.
            if (!getItem(position).getSize().contains("small")) {

                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        //When the page changes, the timer is recreated and started.
                        cancelTimer();
                        // Restarts the chain: each landed page schedules the next move 3.5 seconds
                        // later.
                        countDownTimer(binding.viewPager);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                binding.viewPager.addOnPageChangeListener(pageChangeListener);

                // The first timer is deferred through DeleyUtils.handler. Because the field is
                // shared, the cancelTimer here also stops a timer pending for another carousel.
                DeleyUtils.handler(() -> {
                    cancelTimer();
                    countDownTimer(binding.viewPager);
                }, 2);

            }
        }
    }

    /**
     * One image in the category strip (view type 10). Picasso shows image_url when the item is
     * selected and icon_url otherwise, with an error drawable for failed loads.
     */
    private class ItemSmallImageHolder extends RecyclerView.ViewHolder {

        FragmentDashboardCategoryListItemBinding binding;

        ItemSmallImageHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {

            if (getItem(position).isSelect()) {
                Picasso.with(itemView.getContext())
                        .load(ValidateUtils.value(getItem(position).getImage_url()))
                        .error(R.drawable.bg_category_error)
                        .into(binding.imgCategory);

            } else {
                Picasso.with(itemView.getContext())
                        .load(ValidateUtils.value(getItem(position).getIcon_url()))
                        .error(R.drawable.bg_category_error)
                        .into(binding.imgCategory);
            }

            // A click does nothing unless a listener is set. With a listener, it clears selection
            // on every item of this nested adapter, marks this item, records the position, reports
            // the index through clickItemDashboard(int), and refreshes the whole strip so the
            // images swap. The models are shared with the outer item's sub campaign list, so the
            // outer adapter sees the flag on its next bind.
            itemView.setOnClickListener(view -> {

                if (clickItemDashboardListener != null) {

                    for (int i = 0; i < ValidateUtils.sizeOf(dashboards); i++) {
                        getItem(i).setSelect(false);
                    }
                    getItem(position).setSelect(true);
                    select = position;

                    clickItemDashboardListener.clickItemDashboard(position);
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Horizontal category strip (view type 9) holding a nested adapter over the item's sub
     * campaigns.
     */
    private class ItemRotateSmallCategoryHolder extends RecyclerView.ViewHolder {

        FragmentDashboardCategoryListBinding binding;

        ItemRotateSmallCategoryHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(final int position, final ArrayList<DashboardModel> dashboards) {

            LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(lm);

            // Each bind builds a new nested adapter forced to view type 10, so every sub item is
            // drawn as an ItemSmallImageHolder.
            DashboardAdapter campaignAdapter = new DashboardAdapter(mActivity, 10);
            binding.recyclerView.setAdapter(campaignAdapter);
            campaignAdapter.setData(dashboards);
            // Both scroll calls target the outer adapter's select position.
            binding.recyclerView.smoothScrollToPosition(select);
            lm.smoothScrollToPosition(binding.recyclerView, null, select);

            // Setting the listener after setData is fine, because the image holders read the
            // listener field at click time.
            campaignAdapter.setClickItemDashboardListener(clickItemDashboardListener);
        }
    }

    /**
     * Callback surface for the adapter's rows and the nested category strip.
     */
    public interface ClickItemDashboardListener {

        /**
         * Called from onBindViewHolder for the big, biggest, medium, small and card rows, with the
         * item's type, its ga label and the item itself.
         */
        void AnalyticsView(String type, String gaLable, DashboardModel item);

        /**
         * Called by the category strip with the tapped index within the strip, not within the
         * outer list.
         */
        void clickItemDashboard(int position);

        /**
         * Called when a card-style row is tapped, with the row's model.
         */
        void clickItemDashboard(DashboardModel item);

        void clickItemDashboardRotate(DashboardModel item);

    }
}
