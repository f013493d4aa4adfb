/*
 * Feeds a RecyclerView whose first two rows are fixed headers and whose remaining rows show
 * marketplace entries, with an optional see-more row at the end. Row 0 hosts a nested dashboard
 * grid driven by a dashboard presenter, row 1 hosts a nested menu list, and each later row maps to
 * markets[position - 2]. getItemViewType picks a layout per entry from the adapter-wide viewType,
 * the favourite flag and the entry's category id, type and agency id strings, and
 * onCreateViewHolder turns that number into one of the inner holder classes. Holders load images
 * with Glide or Picasso, send App.trackEvent events and pass clicks to the OnClickItemCallback
 * listeners with the entry's index in markets. Set listeners and tab config before data arrives;
 * paging from setOnLoadMoreListener fires once until setLoaded is called.
 */
package com.pelleren.seg.ui.market_list.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentDashboardHeaderListBinding;
import com.pelleren.seg.databinding.FragmentMarketListActivityItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListItemBzbsBinding;
import com.pelleren.seg.databinding.FragmentMarketListItemBzbsSizeSmallBinding;
import com.pelleren.seg.databinding.FragmentMarketListItemSizeSmallBinding;
import com.pelleren.seg.databinding.FragmentMarketListNewsItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListProductItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListRewardsItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListSearchHistoryItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListSearchItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListSeeMoreItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListWinnerItemBinding;
import com.pelleren.seg.listener.CallbackAnalyticsView;
import com.pelleren.seg.ui.dashboard.adapter.DashboardAdapter;
import com.pelleren.seg.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$PresenterUiDashboard;
import com.pelleren.seg.ui.dashboard.mvp.view.ViewUiDashboardImp$ViewUiDashboard;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.pelleren.seg.ui.market_list.mvp.presenter.PresenterUiMarketListAdapterImp;
import com.pelleren.seg.ui.market_list.mvp.view.ViewUiMarketListAdapterImp;
import com.pelleren.seg.ui.market_menu.adapter.MarketMenuAdapter;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.DashboardUtils;
import com.pelleren.seg.utils.Pref;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Every holder is a non-static inner class, so it reads the adapter's lists, flags and listeners
 * at bind or click time rather than keeping copies; a flag change shows only after the affected
 * rows are bound again. setTabConfig does not notify, and the dashboard header reads it only when
 * it first builds its nested adapter.
 */
public class MarketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the clicked view, the entry's index in markets (not the adapter position) and the
     * entry, from the whole-row click of every item holder and from button clicks not routed to
     * the cart listener. When null, item clicks still send their tracking events but go nowhere
     * else.
     */
    private OnClickItemCallback onClickItemListener;
    /**
     * Gets the click instead of onClickItemListener only when it is non-null and the entry's type
     * is exactly "3"; used by the status button of ItemHolder rows and the cart icon of
     * ItemBzBsSmallHolder rows.
     */
    private OnClickItemCallback onClickCartItemListener;
    /**
     * Called only from the dashboard header's autoRedeem callback, and only while the network is
     * available.
     */
    private OnClickItemCallback onClickAutoRedeemItemListener;
    /**
     * Receives clicks on the clear icon of search-history rows, with the same index and entry as a
     * row click; skipped when null.
     */
    private OnClickItemCallback onClickClearListener;
    /**
     * Entries shown from adapter position 2 onward; a null entry renders as a loading row (view
     * type 11) instead of an item, and an entry's index is its adapter position minus 2.
     */
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    /**
     * Dashboard models handed to the header row's DashboardAdapter on every header bind; the type
     * of the last entry also decides the header's background, shadow and padding.
     */
    private ArrayList<DashboardModel> dashboard = new ArrayList<>();
    /**
     * Menu models for the second header row; a tab click's position is used directly as an index
     * into this list.
     */
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();
    /**
     * Number of rows from the end within which a downward scroll asks for the next page.
     */
    private int visibleThreshold = 5;
    /**
     * Written by the scroll listener on every scroll event, from the layout manager captured when
     * setOnLoadMoreListener was called.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from a page request until setLoaded, so only one onLoadMore call is made per page.
     */
    private boolean isLoading;
    /**
     * Index last chosen in the dashboard header's category selector; pushed back into the nested
     * DashboardAdapter each time the header is bound, so the choice survives rebinding.
     */
    private int select = 0;
    /**
     * Adapter-wide item type fixed at construction. getItemViewType returns it for every entry
     * when it is 8 and for entries whose agency id is "14656"; the BzBs holders also check it for
     * 7 to choose their tracking labels.
     */
    private int viewType = 2;
    /**
     * Read by most holders to choose a placeholder aspect ("medium", "square", anything else) and
     * by the dashboard analytics, where "big" routes campaign and menu events to the banner
     * labels. Only the two-argument constructor changes it.
     */
    private String size = "big";
    private CallbackAnalyticsView callbackAnalyticsView;
    /**
     * Once set by setHorizontalCampaign, both header rows collapse their contentList to a 0 by 0
     * size whenever they are bound.
     */
    private boolean isMenuCampaignList = false;
    /**
     * Controls whether ItemHolder rows show their contentInfo block; false keeps it gone.
     */
    private boolean isShowContent = false;
    /**
     * Host fragment from the three-argument constructor; the menu header forwards cart clicks to
     * it only when it is a DashboardWithMarketListFragment.
     */
    private Fragment fragment;
    /**
     * Inserted into tracking labels such as "Category-%1$s"; with the two-argument constructor it
     * stays null, and String.format renders that as the text "null".
     */
    private String categoryName;
    /**
     * When true, getItemCount adds one trailing row that getItemViewType reports as 12 (see more).
     */
    private boolean isShowSeeMore = false;
    /**
     * When true, every non-null entry uses the small layout (type 2), overriding the category,
     * type and agency rules but not search mode 8, which is checked first.
     */
    private boolean isFav = false;

    /**
     * Passed to the nested DashboardAdapter only when the dashboard header first creates it.
     */
    private String tabConfig = "";

    /**
     * Name given with the dashboard data; the value "splus_product" sends all header click events,
     * and the view events not caught by the earlier campaign checks, to the "Product List" labels.
     */
    private String dashboardName = "";

    /**
     * Used where the list lives in a fragment: size stays "big", while categoryName and fragment
     * feed tracking labels and the menu header's cart forwarding.
     */
    public MarketListAdapter(int viewType, Fragment fragment, String categoryName) {
        this.viewType = viewType;
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    /**
     * Sets only the item type and placeholder size; fragment and categoryName stay null, so cart
     * clicks from the menu header are dropped and category tracking labels contain "null".
     */
    public MarketListAdapter(int viewType, String size) {
        this.viewType = viewType;
        this.size = size;
    }

    /**
     * The viewType parameter here is the value from getItemViewType and shadows the adapter field
     * of the same name. Mapping: 0 dashboard header, 1 menu header, 2 small item, 3 product, 4
     * activity, 5 news, 6 and 7 BzBs item, 8 search, 9 search history, 10 winner, 11 loading, 12
     * see more, 13 rewards.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types inflate the same header layout; they differ only in which nested
        // adapter the holder installs.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_header_list, parent, false);
            return new ItemDashboardHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_header_list, parent, false);
            return new ItemMenuHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_item_size_small, parent, false);
            return new ItemSmallHolder(view);
        } else if (viewType == 6 || viewType == 7) {
            // Types 6 and 7 share one holder; the BzBs holder tells them apart by the adapter-wide
            // viewType field, not by this row value.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_item_bzbs, parent, false);
            return new ItemBzBsHolder(view);
        } else if (viewType == 13) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_rewards_item, parent, false);
            return new ItemRewardsHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_product_item, parent, false);
            return new ItemProductHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_activity_item, parent, false);
            return new ItemActivityHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_news_item, parent, false);
            return new ItemNewsHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_search_item, parent, false);
            return new ItemSearchHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_search_history_item, parent, false);
            return new ItemSearchHistoryHolder(view);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_winner_item, parent, false);
            return new ItemWinnerHolder(view);
        } else if (viewType == 11) {
            // Loading rows stand for null entries in markets.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == 12) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_see_more_item, parent, false);
            return new ItemSeeMoreHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder class. Header, loading and see-more holders bind from adapter state
     * alone, while item holders receive getPositionItem(position), the index into markets; for
     * position 5 that is markets[3].
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ItemDashboardHolder) {
                ((ItemDashboardHolder) holder).onBind();
            } else if (holder instanceof ItemMenuHolder) {
                ((ItemMenuHolder) holder).onBind();
            } else {
                // ItemHolder is tested before the other item holders; every branch casts and
                // passes the shifted index, and the holders index markets with that value.
                if (holder instanceof ItemHolder) {
                    ((ItemHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemRewardsHolder) {
                    ((ItemRewardsHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemSmallHolder) {
                    ((ItemSmallHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemBzBsHolder) {
                    ((ItemBzBsHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemBzBsSmallHolder) {
                    ((ItemBzBsSmallHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemSearchHolder) {
                    ((ItemSearchHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemSearchHistoryHolder) {
                    ((ItemSearchHistoryHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemWinnerHolder) {
                    ((ItemWinnerHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemProductHolder) {
                    ((ItemProductHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemActivityHolder) {
                    ((ItemActivityHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof ItemNewsHolder) {
                    ((ItemNewsHolder) holder).onBind(getPositionItem(position));
                } else if (holder instanceof LoadingViewHolder) {
                    ((LoadingViewHolder) holder).bind();
                } else if (holder instanceof ItemSeeMoreHolder) {
                    ((ItemSeeMoreHolder) holder).onBind();
                }
            }
        }
    }

    /**
     * Sets a flag the headers read on bind and rebinds every row so both headers collapse at once;
     * nothing in this class clears the flag again.
     */
    public void setHorizontalCampaign() {
        isMenuCampaignList = true;
        notifyDataSetChanged();
    }

    /**
     * Checks in a fixed order: positions 0 and 1 are headers, the last position is see-more when
     * enabled, a null entry is loading (11), then search mode 8, favourites (2), category "24407"
     * with type "8" (4), category "24406" with type "16" (5), and finally agency "14656" keeps the
     * adapter-wide viewType while any other agency gets 6. Example with viewType 2: category
     * "24407" and type "8" gives 4, and an entry from another agency with other category and type
     * gives 6.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return 0;
        } else if (isPositionHeader2(position)) {
            return 1;
        } else if (isShowSeeMore) {
            // Reached only when see-more is enabled; otherwise the last position is an ordinary
            // entry.
            if (isPositionSeeMore(position)) {
                return 12;
            }
        }

        // A null slot in markets is the loading marker, so this test has to stay before any check
        // that reads the entry's fields.
        if (markets.get(getPositionItem(position)) == null) {
            return 11;
        } else if (this.viewType == 8) {
            return this.viewType;
        } else if (isFav) {
            return 2;
        } else if ((ValidateUtils.value(markets.get(getPositionItem(position)).getCategoryId())).equals("24407") && (ValidateUtils.value(markets.get(getPositionItem(position)).getType())).equals("8")) {
            // Both the category id and the type must match; a category "24407" entry with another
            // type falls through to the agency rule.
            return 4;
        } else if ((ValidateUtils.value(markets.get(getPositionItem(position)).getCategoryId())).equals("24406") && (ValidateUtils.value(markets.get(getPositionItem(position)).getType())).equals("16")) {
            // Matching is on the exact strings "24406" and "16"; other types in that category fall
            // through to the agency rule, which returns either the adapter-wide viewType or 6.
            return 5;
        } else return ValidateUtils.value(markets.get(getPositionItem(position)).getAgencyId()).equals("14656") ? this.viewType : 6;
    }

    /**
     * True only for the final row; getItemViewType checks isShowSeeMore first, since without it
     * the final row is an entry.
     */
    private boolean isPositionSeeMore(int position) {
        return position == this.getItemCount() - 1;
    }

    /**
     * Two header rows are counted even with no entries. Example: 5 entries with see-more gives 5 +
     * 2 + 1 = 8 rows, where positions 2 to 6 map to markets[0..4] and position 7 is see-more.
     */
    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(markets) + 2 + (isShowSeeMore ? 1 : 0);
    }

    /**
     * Replaces the entries, sets the see-more row and turns favourite mode off, then redraws every
     * row including the headers. data must not be null, since addAll is called on it.
     */
    public void setData(ArrayList<MarketPlaceListModel> data, boolean isShowSeeMore) {
        this.markets.clear();
        // addAll copies the element references, so later additions to the caller's list do not
        // change the row count until setData is called again.
        this.markets.addAll(data);
        this.isShowSeeMore = isShowSeeMore;
        this.isFav = false;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form but also sets favourite mode, which forces the small layout
     * for every non-null entry outside search mode.
     */
    public void setData(ArrayList<MarketPlaceListModel> data, boolean isShowSeeMore, boolean isFav) {
        this.markets.clear();
        this.markets.addAll(data);
        this.isShowSeeMore = isShowSeeMore;
        this.isFav = isFav;
        notifyDataSetChanged();
    }

    /**
     * Stores the name used by header tracking and replaces the shared dashboard list; the notify
     * rebinds the header, which pushes the new list into its nested DashboardAdapter.
     */
    public void setDataDashboard(ArrayList<DashboardModel> dashboard, String name) {
        this.dashboardName = name;
        this.dashboard.clear();
        this.dashboard.addAll(dashboard);
        notifyDataSetChanged();
    }

    /**
     * Replaces the menu list; the notify rebinds the menu header, which builds a fresh
     * MarketMenuAdapter over it.
     */
    public void setDataMenu(ArrayList<MarketPlaceMenuModel> dashboard) {
        this.marketsMenu.clear();
        this.marketsMenu.addAll(dashboard);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, and the dashboard header reads this only when it first creates its nested
     * adapter, so call it before the first header bind.
     */
    public void setTabConfig(String tabConfig) {
        this.tabConfig = tabConfig;
    }

    /**
     * Listener setters take effect at once: click lambdas read these fields when the click
     * happens, not when the row was bound.
     */
    public void setOnClickItemListener(OnClickItemCallback onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickCartItemListener(OnClickItemCallback onClickCartItemListener) {
        this.onClickCartItemListener = onClickCartItemListener;
    }

    public void setOnClickAutoRedeemItemListener(OnClickItemCallback onClickAutoRedeemItemListener) {
        this.onClickAutoRedeemItemListener = onClickAutoRedeemItemListener;
    }

    /**
     * Header row 0: wraps a nested two-column DashboardAdapter grid and acts as the view of a
     * dashboard presenter. Grid clicks go to the presenter, which calls back into the navigation,
     * alert and tracking methods of this holder.
     */
    private class ItemDashboardHolder extends RecyclerView.ViewHolder implements ViewUiDashboardImp$ViewUiDashboard {
        private FragmentDashboardHeaderListBinding binding;
        private ViewUiDashboardImp$PresenterUiDashboard presenterUiHomeImp;
        private DashboardAdapter mAdapter;

        ItemDashboardHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // One presenter per holder, tied to the holder as its view before any bind, so its
            // callbacks act in this row's context.
            presenterUiHomeImp = new PresenterUiDashboardImp(itemView.getContext());
            presenterUiHomeImp.init(this);
        }

        void onBind() {


            // A new layout manager is installed on every bind, replacing the previous one together
            // with its span lookup.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);

            // The nested adapter is made once per holder and kept across binds; tabConfig is read
            // only here, so a later setTabConfig does not reach it. The context is cast to
            // Activity, so the list must be hosted with an activity context.
            if (mAdapter == null) {
                mAdapter = new DashboardAdapter((Activity) this.itemView.getContext());
                mAdapter.setTabConfig(tabConfig);
            }
            // In horizontal campaign mode the header's content area shrinks to 0 by 0 while the
            // row still occupies position 0.
            if (isMenuCampaignList) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                binding.contentList.setLayoutParams(params);
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            binding.recyclerView.setMinimumHeight(1);
            binding.recyclerView.setFocusable(true);
            binding.recyclerView.setFocusableInTouchMode(true);

            // Entries whose size contains "small" take one of the two spans, so two of them sit
            // side by side; any other size, and any "campaign_rotate" entry even when small, takes
            // the full width. Example: sizes small, small, big give one row of two halves followed
            // by a full-width row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (mAdapter.getItem(position).getSize().contains("small") && !"campaign_rotate".equals(mAdapter.getItem(position).getType())) ? 1 : 2;
                }
            });

            // The shared dashboard list, the last selected index and a full refresh are pushed on
            // every bind, so a header rebind after setDataDashboard shows the new entries.
            mAdapter.setData(dashboard);
            mAdapter.setSelect(select);
            mAdapter.notifyDataSetChanged();

            // The listener is replaced on every bind; each callback either forwards to the
            // presenter or acts on the hosting activity.
            mAdapter.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
                @Override
                public void clickItemDashboard(DashboardModel dashboard) {
                    presenterUiHomeImp.clickItemDashboard(dashboard);
                }

                @Override
                public void clickItemDashboard(int select) {
                    // Saves the choice in the adapter field so the next header bind restores it;
                    // only a MainActivity host is asked to load the category.
                    MarketListAdapter.this.select = select;
                    if (itemView.getContext() instanceof MainActivity) {
                        ((MainActivity) itemView.getContext()).callMarketCategory(select);
                    }
                }

                @Override
                public void clickItemDashboardRotate(DashboardModel dashboard) {
                    // With no stored token, the card types wallet_card, get_membercard,
                    // buy_membercard and cashback_card (compared in lower case) start login
                    // through MainActivity instead of going to the presenter, and under any other
                    // host they do nothing. Every other type, and any type once a token exists,
                    // goes to the presenter.
                    if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                        if (dashboard.getType().toLowerCase().equals("wallet_card") ||
                                dashboard.getType().toLowerCase().equals("get_membercard") ||
                                dashboard.getType().toLowerCase().equals("buy_membercard") ||
                                dashboard.getType().toLowerCase().equals("cashback_card")) {
                            if (itemView.getContext() instanceof MainActivity) {
                                ((MainActivity) itemView.getContext()).loginApp(100);
                            }
                        } else presenterUiHomeImp.clickItemDashboardRotate(dashboard);
                    } else presenterUiHomeImp.clickItemDashboardRotate(dashboard);
                }

                @Override
                public void AnalyticsView(String type, String name, DashboardModel dashboardModel) {
                    // Branches are tried in order and the first match wins. A "campaign" entry
                    // whose own size is "small" is a campaign view; otherwise "campaign" or "menu"
                    // becomes a banner view whenever the adapter's size field is "big", ahead of
                    // the "splus_product" check. Example: a big campaign in an adapter left at the
                    // default "big" logs "View Banner" even on a product dashboard. type, and for
                    // campaigns the entry's size, must be non-null.
                    if (type.toLowerCase().equals("campaign") && dashboardModel.getSize().equals("small")) {
                        App.trackEvent(String.format("Home"), String.format("View Campaign"), name);
                    } else if ((type.toLowerCase().equals("campaign") || type.toLowerCase().equals("menu")) && size.equals("big")) {
                        App.trackEvent(String.format("Home"), String.format("View Banner"), name);
                    } else if (ValidateUtils.notEmptyOrNull(dashboardName) && dashboardName.equals("splus_product")) {
                        // Reached only for types the two checks above did not claim.
                        App.trackEvent(String.format("Product List"), String.format("View Product"), name);
                    } else if (type.toLowerCase().equals("campaign") || type.toLowerCase().equals("media")) {
                        // A "campaign" type gets here only when the adapter size is not "big", so
                        // privilege views come from lists built with another size.
                        App.trackEvent(String.format("Home"), String.format("View Privilege"), name);
                    } else if (type.toLowerCase().equals("campaign_rotate") || type.toLowerCase().equals("media_rotate")) {
                        if (type.toLowerCase().equals("campaign_rotate"))
                            App.trackEvent(String.format("Home"), String.format("View Banner Campaign"), name);
                        else
                            App.trackEvent(String.format("Home"), String.format("View Banner Media"), name);
                    } else if (type.toLowerCase().equals("event")) {
                        App.trackEvent(String.format("Home"), String.format("View Event"), name);
                    } else if (type.toLowerCase().equals("event_rotate")) {
                        App.trackEvent(String.format("Home"), String.format("View Banner Event"), name);
                    } else if (type.toLowerCase().equals("bzbs_campaign") || type.toLowerCase().equals("bzbs_campaign_ads")) {
                        App.trackEvent(String.format("Home"), String.format("View Campaign"), name);
                    } else if (type.toLowerCase().equals("bzbs_market")) {
                        App.trackEvent(String.format("Home"), String.format("View Campaign"), name);
                    } else if (type.toLowerCase().equals("cat")) {
                        App.trackEvent(String.format("Home"), String.format("View Category"), name);
                    } else if (type.toLowerCase().equals("bzbs_cat")) {
                        App.trackEvent(String.format("Home"), String.format("View Category"), name);
                    } else if (type.toLowerCase().equals("sub_dashboard")) {
                        App.trackEvent(String.format("Home"), String.format("View Sub Dashboard"), name);
                    } else if (type.toLowerCase().equals("auto_redeem")) {
                        App.trackEvent(String.format("Home"), String.format("View Campaign Auto Redeem"), name);
                    } else if (type.toLowerCase().equals("none")) {
                        App.trackEvent(String.format("Home"), String.format("View None"), name);
                    } else if (type.toLowerCase().equals("none_rotate")) {
                        App.trackEvent(String.format("Home"), String.format("View Banner None"), name);
                    } else if (type.toLowerCase().equals("link")) {
                        App.trackEvent(String.format("Home"), String.format("View Link"), name);
                    } else if (type.toLowerCase().equals("link_rotate")) {
                        App.trackEvent(String.format("Home"), String.format("View Banner Link"), name);
                    } else if (type.toLowerCase().equals("openapp")) {
                        App.trackEvent(String.format("Home"), String.format("View Open App"), name);
                    } else {
                        // Unlisted types are still tracked, with the action "n/a".
                        App.trackEvent(String.format("Home"), String.format("n/a"), name);
                    }
                }
            });

            // The header is styled as a panel only when the dashboard has at least two entries and
            // the last one's type is "configlist" in any letter case; a single entry, or any other
            // last type, gets the plain style.
            if (ValidateUtils.sizeOf(dashboard) > 1
                    && dashboard.get(ValidateUtils.sizeOf(dashboard) - 1).getType().toLowerCase().equals("configlist")) {
                // "#50ffffff" is white with alpha 0x50, about 31 percent opaque.
                binding.recyclerView.setBackgroundColor(Color.parseColor("#50ffffff"));
                ViewUtils.visible(binding.viewShadow);
                int padding_px = ScreenUtils.dpToPx(4);
                binding.recyclerView.setPadding(0, 0, 0, padding_px);
            } else {
                // Background, shadow and padding are set in both branches, because a recycled
                // header may still carry the panel style.
                binding.recyclerView.setBackgroundColor(Color.TRANSPARENT);

                ViewUtils.gone(binding.viewShadow);
                binding.recyclerView.setPadding(0, 0, 0, 0);
            }
        }

        @Override
        public void autoRedeem(String campaignId) {
            // When offline, an alert is shown and the listener is not called. campaignId is not
            // passed on: the listener gets a null view, position 0 and no item.
            if (!NetUtil.isNetworkAvailable(itemView.getContext())) {
                new DialogApp(itemView.getContext(), false, false)
                        .showAlertDialog(null
                                , itemView.getContext().getString(R.string.alert_internet)
                                , itemView.getContext().getString(R.string.alert_text_close));
            } else {
                if (onClickAutoRedeemItemListener != null) {
                    onClickAutoRedeemItemListener.onClick(null, 0, null);
                }
            }
        }

        @Override
        public void openMarketPlaceDetail(String id, DashboardModel item) {
            // Starts MarketDetailActivity for the given id from the row's context.
            itemView.getContext().startActivity(MarketDetailActivity
                    .createIntent(itemView.getContext()
                            , id));
        }

        @Override
        public void openWebByUrl(String url, String title) {
            itemView.getContext().startActivity(WebViewActivity
                    .createIntent(itemView.getContext()
                            , url
                            , title));
        }

        @Override
        public void anyCase(DashboardModel item) {
            // Only the "my_profile" menu acts here: with a stored token it opens the profile,
            // otherwise a MainActivity host is asked to log in; any other menu value, or a
            // different host without a token, does nothing.
            if (ValidateUtils.value(item.getMenu()).equals("my_profile")) {
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                    itemView.getContext().startActivity(ProfileActivity
                            .createIntent(itemView.getContext()));
                } else if (itemView.getContext() instanceof MainActivity) {
                    ((MainActivity) itemView.getContext()).loginApp(100);
                }
            }
        }

        @Override
        public void alertNotLoggedIn() {
            // Shows the not-logged-in alert with the app name as title and an OK label; no
            // callback is passed.
            new DialogApp(itemView.getContext(), false, false)
                    .showAlertDialog(itemView.getContext().getString(R.string.app_name)
                            , itemView.getContext().getString(R.string.login_alert_login)
                            , null
                            , itemView.getContext().getString(R.string.alert_text_ok)
                            , null);
        }

        @Override
        public void AnalyticsClickType(String type, String name) {
            // Unlike the view tracking, the "splus_product" check comes first here, so every click
            // on a product dashboard logs "Click Product". Otherwise "campaign" or "menu" logs a
            // banner click when the adapter size is "big", and "campaign" or "media" a privilege
            // click. There is no small-campaign branch, so a small campaign in a "big" adapter
            // logs "Click Banner" while its view logged "View Campaign".
            if (ValidateUtils.notEmptyOrNull(dashboardName) && dashboardName.equals("splus_product")) {
                App.trackEvent(String.format("Product List"), String.format("Click Product"), name);
            } else if ((type.toLowerCase().equals("campaign") || type.toLowerCase().equals("menu")) && size.equals("big")) {
                App.trackEvent(String.format("Home"), String.format("Click Banner"), name);
            } else if (type.toLowerCase().equals("campaign") || type.toLowerCase().equals("media")) {
                App.trackEvent(String.format("Home"), String.format("Click Privilege"), name);
            } else if (type.toLowerCase().equals("campaign_rotate") || type.toLowerCase().equals("media_rotate")) {
                if (type.toLowerCase().equals("campaign_rotate"))
                    App.trackEvent(String.format("Home"), String.format("Click Banner Campaign"), name);
                else
                    App.trackEvent(String.format("Home"), String.format("Click Banner Media"), name);
            } else if (type.toLowerCase().equals("event")) {
                App.trackEvent(String.format("Home"), String.format("Click Event"), name);
            } else if (type.toLowerCase().equals("event_rotate")) {
                App.trackEvent(String.format("Home"), String.format("Click Banner Event"), name);
            } else if (type.toLowerCase().equals("bzbs_campaign") || type.toLowerCase().equals("bzbs_campaign_ads")) {
                App.trackEvent(String.format("Home"), String.format("Click Campaign"), name);
            } else if (type.toLowerCase().equals("bzbs_market")) {
                App.trackEvent(String.format("Home"), String.format("Click Campaign"), name);
            } else if (type.toLowerCase().equals("cat")) {
                App.trackEvent(String.format("Home"), String.format("Click Category"), name);
            } else if (type.toLowerCase().equals("bzbs_cat")) {
                App.trackEvent(String.format("Home"), String.format("Click Category"), name);
            } else if (type.toLowerCase().equals("sub_dashboard")) {
                App.trackEvent(String.format("Home"), String.format("Click Sub Dashboard"), name);
            } else if (type.toLowerCase().equals("auto_redeem")) {
                App.trackEvent(String.format("Home"), String.format("Click Campaign Auto Redeem"), name);
            } else if (type.toLowerCase().equals("none")) {
                App.trackEvent(String.format("Home"), String.format("Click None"), name);
            } else if (type.toLowerCase().equals("none_rotate")) {
                App.trackEvent(String.format("Home"), String.format("Click Banner None"), name);
            } else if (type.toLowerCase().equals("link")) {
                App.trackEvent(String.format("Home"), String.format("Click Link"), name);
            } else if (type.toLowerCase().equals("link_rotate")) {
                App.trackEvent(String.format("Home"), String.format("Click Banner Link"), name);
            } else if (type.toLowerCase().equals("openapp")) {
                App.trackEvent(String.format("Home"), String.format("Click Open App"), name);
            } else {
                App.trackEvent(String.format("Home"), String.format("n/a"), name);
            }
        }

        @Override
        public void selectCategory(DashboardModel data, PresenterUiDashboardImp.SelectCategory selectCategory) {
            // DashboardUtils builds the category intent from the entry and the presenter's
            // selection.
            itemView.getContext().startActivity(DashboardUtils.categoryIntent(itemView.getContext(), data, selectCategory));
        }
    }

    /**
     * Header row 1: a single-column list of menu tabs built fresh on every bind; tab clicks go to
     * the hosting activity and cart clicks to the host fragment.
     */
    private class ItemMenuHolder extends RecyclerView.ViewHolder {
        private FragmentDashboardHeaderListBinding binding;

        ItemMenuHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind() {

            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 1);

            // A new MarketMenuAdapter is created per bind, so nothing from the previous bind
            // carries over.
            MarketMenuAdapter mAdapter = new MarketMenuAdapter(0);

            if (isMenuCampaignList) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                binding.contentList.setLayoutParams(params);
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            binding.recyclerView.setMinimumHeight(1);

            mAdapter.setData(marketsMenu);

            // The tab position indexes marketsMenu directly. MainActivity opens the category,
            // MarketListActivity slides to it, and any other host ignores the click.
            mAdapter.setOnTabItemListener((view, position) -> {
                if (itemView.getContext() instanceof MainActivity) {
                    ((MainActivity) itemView.getContext()).openMarketPlaceBzBsCategory(
                            marketsMenu.get(position).getId()
                    );
                } else if (itemView.getContext() instanceof MarketListActivity) {
                    ((MarketListActivity) itemView.getContext()).slideCategory(
                            marketsMenu.get(position).getId()
                    );
                }
            });

            // Reaches the fragment only when the adapter was built with a
            // DashboardWithMarketListFragment; otherwise the cart click is dropped.
            mAdapter.setOnTabCartItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
                @Override
                public void onClick(View view, int position, MarketPlaceListModel item) {
                    if (fragment instanceof DashboardWithMarketListFragment) {
                        ((DashboardWithMarketListFragment) fragment).addToCart(view, item);
                    }
                }
            });
        }
    }

    /**
     * Reward rows (view type 13): image, name, point cost and expiry text, with view and click
     * events under "Category-" plus the adapter's categoryName.
     */
    private class ItemRewardsHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListRewardsItemBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        /**
         * Each holder owns a presenter bound to itself before its first bind.
         */
        ItemRewardsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            // Placeholder and error image follow the adapter size compared in lower case: "medium"
            // gives the 600x300 loader, "square" the 512x512 one, anything else, including the
            // default "big", the 600x400 one.
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }

            // position is already the markets index; the view event is sent on every bind, so
            // scrolling a row back into view sends it again.
            MarketPlaceListModel marketListModel = markets.get(position);
            // Track View
            App.trackEvent(String.format("Category-%1$s", categoryName),
                    String.format("View Campaign Banner"),
                    String.format("%1$s|%2$s", marketListModel.getID(),
                            marketListModel.getName()));

            // The image URL is built by UrlStampWalletBzbs from a fixed base, the entry's full
            // image URL and its id; DiskCacheStrategy.ALL makes Glide cache both the source and
            // the transformed image on disk.
            DrawableRequestBuilder builder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            builder.placeholder(res);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.error(res).into(binding.imgCampaign);

            // When set, the analytics callback gets the markets index, not the adapter position.
            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(marketListModel.getName()));
            // The plural string is used only above 1: 2 shows the "points" text, while 1 or 0 use
            // the singular text; the number is formatted by FormatterUtils.formatter.
            binding.tvPrice.setText(marketListModel.getPointPerUnit() > 1 ? itemView.getContext().getString(R.string.market_list_txt_use_points, FormatterUtils.formatter.format(marketListModel.getPointPerUnit())) : itemView.getContext().getString(R.string.market_list_txt_use_point, FormatterUtils.formatter.format(marketListModel.getPointPerUnit())));

            // Dates are multiplied by 1000 before formatting, so they are held in seconds. A
            // difference below 1, including an expiry at or before the current date, shows the
            // expired text; otherwise the expiry appears as dd/MM/yy in the language chosen by
            // LanguageUtils.isThai.
            if (marketListModel.getExpireDate() - marketListModel.getCurrentDate() < 1) {
                binding.tvDate.setText(itemView.getContext().getString(R.string.text_campaign_expire));
            } else {
                binding.tvDate.setText(itemView.getContext().getString(R.string.market_list_txt_expired, DateUtils.getDate(marketListModel.getExpireDate() * 1000L, 0, "dd/MM/yy", LanguageUtils.isThai(itemView.getContext()))));
            }

            // The presenter inspects the entry and answers through this holder's ViewUiMenuList
            // methods.
            presenterUiMenuListAdapterImp.initialMarketList(marketListModel);

            // The lambda captures this bind's index and entry, so a recycled holder reports the
            // entry it was last bound to.
            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Category-%1$s", categoryName),
                        String.format("Click Campaign Banner"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });
        }

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void hidePriceAndFullPrice(boolean value) {

        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean value) {

        }

        @Override
        public void setTextTypeDiscount(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isActive) {

        }
    }

    /**
     * Small layout rows (type 2, also forced by favourite mode): image, name, and a date or point
     * line chosen by the entry's type and category id. Tracking uses "Categories-" plus the
     * entry's own category name, not the adapter's categoryName.
     */
    private class ItemSmallHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListItemSizeSmallBinding binding;

        ItemSmallHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            // The view event is sent on every bind.
            MarketPlaceListModel marketPlaceListModel = markets.get(position);
            // Track View
            App.trackEvent(String.format("Categories-%1$s", marketPlaceListModel.getCategoryName()),
                    String.format("View Privilege"),
                    String.format("%1$s|%2$s", marketPlaceListModel.getID(),
                            marketPlaceListModel.getName()));

            DrawableRequestBuilder builder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketPlaceListModel.getFullImageUrl()
                            , marketPlaceListModel.getID())));
            builder.placeholder(R.drawable.bg_loading_600x400);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.error(R.drawable.bg_loading_600x400).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(marketPlaceListModel.getName()));
            // Type "9" is checked before any category, so it hides both lines whatever the
            // category; INVISIBLE keeps their space in the layout. Every branch sets both
            // visibilities and both texts, since a recycled holder keeps the previous entry's
            // state.
            if (ValidateUtils.value(marketPlaceListModel.getType()).equalsIgnoreCase("9")) {
                binding.tvDate.setVisibility(View.INVISIBLE);
                binding.tvPoint.setVisibility(View.INVISIBLE);
                binding.tvDate.setText("");
                binding.tvPoint.setText("");
            } else if ((ValidateUtils.value(marketPlaceListModel.getCategoryId())).equals("24406")) {
                // Category "24406": only the date line, the date label followed by the start date
                // as dd MMMM yyyy; a start date of 0 leaves it empty.
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvPoint.setVisibility(View.INVISIBLE);
                binding.tvDate.setText(marketPlaceListModel.getStartDate() != 0 ? itemView.getContext().getString(R.string.market_list_txt_date) + " " + DateUtils.getDate(marketPlaceListModel.getStartDate() * 1000L, 0, "dd MMMM yyyy", LanguageUtils.isThai(itemView.getContext())) : "");
                binding.tvPoint.setText("");
            } else if ((ValidateUtils.value(marketPlaceListModel.getCategoryId())).equals("24407")) {
                // Category "24407": only the point line, holding an action label rather than a
                // number.
                binding.tvDate.setVisibility(View.INVISIBLE);
                binding.tvPoint.setVisibility(View.VISIBLE);
                binding.tvDate.setText("");
                String type = ValidateUtils.value(marketPlaceListModel.getType());
                String pointType = ValidateUtils.value(marketPlaceListModel.getPointType());
                // Resolved as: type "8" gives the get-point label when pointType is "get" and the
                // use label otherwise; "0" the draw label; "1" and "2" the privilege label; "3"
                // the privilege label for agency "14656" and add-to-cart for any other agency; any
                // other type the privilege label. Example: type "3" from another agency shows
                // add-to-cart.
                binding.tvPoint.setText(type.equals("8") ?
                        (pointType.equals("get") ? itemView.getContext().getString(R.string.market_place_detail_redeem_get_point) : itemView.getContext().getString(R.string.market_list_txt_use))
                        : type.equals("0") ? itemView.getContext().getString(R.string.market_place_detail_redeem_privilege_draw)
                        : (type.equals("1") ? itemView.getContext().getString(R.string.market_place_detail_redeem_privilege)
                        : type.equals("2") ? itemView.getContext().getString(R.string.market_place_detail_redeem_privilege) :
                        type.equals("3") ? (String.valueOf(marketPlaceListModel.getAgencyId()).equals("14656") ? itemView.getContext().getString(R.string.market_place_detail_redeem_privilege) : itemView.getContext().getString(R.string.text_add_to_cart))
                                : itemView.getContext().getString(R.string.market_place_detail_redeem_privilege)));
            } else if ((ValidateUtils.value(marketPlaceListModel.getCategoryId())).equals("24405")) {
                // Category "24405": both lines hidden, the same as type "9".
                binding.tvDate.setVisibility(View.INVISIBLE);
                binding.tvPoint.setVisibility(View.INVISIBLE);
                binding.tvDate.setText("");
                binding.tvPoint.setText("");
            } else {
                // All other categories show points: pointType "get" in any case puts the get label
                // before the input-point plural, anything else uses the use-point plural. The
                // point value is narrowed to int both to pick the plural form and for display.
                binding.tvDate.setVisibility(View.INVISIBLE);
                binding.tvPoint.setVisibility(View.VISIBLE);
                String text = ValidateUtils.value(marketPlaceListModel.getPointType()).equalsIgnoreCase("get") ? itemView.getContext().getString(R.string.text_get) + itemView.getContext().getResources().getQuantityString(R.plurals.text_input_point, (int) marketPlaceListModel.getPointPerUnit(), FormatterUtils.formatter.format((int) marketPlaceListModel.getPointPerUnit())) : itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point, (int) marketPlaceListModel.getPointPerUnit(), FormatterUtils.formatter.format((int) marketPlaceListModel.getPointPerUnit()));

                binding.tvDate.setText("");
                binding.tvPoint.setText(text);
            }
            // Click tracking mirrors the view event with "Click Privilege", then forwards the
            // index and entry.
            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Categories-%1$s", marketPlaceListModel.getCategoryName()),
                        String.format("Click Privilege"),
                        String.format("%1$s|%2$s", marketPlaceListModel.getID(),
                                marketPlaceListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketPlaceListModel);
                }
            });
        }
    }

    /**
     * Search result rows (adapter viewType 8): image through Picasso with an error image but no
     * placeholder, plus agency and campaign names. Only clicks are tracked, under "Search".
     */
    private class ItemSearchHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListSearchItemBinding binding;

        ItemSearchHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }
            MarketPlaceListModel marketPlaceListModel = markets.get(position);

            RequestCreator creator = Picasso.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketPlaceListModel.getFullImageUrl()
                            , marketPlaceListModel.getID())));
            creator.error(res).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(marketPlaceListModel.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(marketPlaceListModel.getName()));
            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Search"),
                        String.format("Click Campaign"),
                        String.format("%1$s|%2$s", marketPlaceListModel.getID(),
                                marketPlaceListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketPlaceListModel);
                }
            });
        }
    }

    /**
     * Search-history rows also read markets. An entry with a non-empty id shows its campaign image
     * with 1dp padding on a white background; one without an id shows the search-history icon with
     * 12dp padding on a transparent background.
     */
    private class ItemSearchHistoryHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListSearchHistoryItemBinding binding;

        ItemSearchHistoryHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }
            MarketPlaceListModel marketPlaceListModel = markets.get(position);

            // Padding and background are set in both branches, since a recycled row may carry the
            // other style.
            if (ValidateUtils.notEmptyOrNull(marketPlaceListModel.getID())) {
                RequestCreator creator = Picasso.with(itemView.getContext())
                        .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                                , marketPlaceListModel.getFullImageUrl()
                                , marketPlaceListModel.getID())));
                creator.error(res).into(binding.imgCampaign);
                int padding = ScreenUtils.dpToPx(1);
                binding.imgCampaign.setPadding(padding, padding, padding, padding);
                binding.imgCampaign.setBackgroundResource(R.drawable.noround_white);
            } else {
                binding.imgCampaign.setImageResource(R.drawable.ic_search_history);
                int padding = ScreenUtils.dpToPx(12);
                binding.imgCampaign.setPadding(padding, padding, padding, padding);
                binding.imgCampaign.setBackgroundColor(Color.TRANSPARENT);
            }

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(marketPlaceListModel.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(marketPlaceListModel.getName()));

            // The agency line is removed from the layout (GONE) when the name is empty and shown
            // otherwise.
            if (ValidateUtils.notEmptyOrNull(marketPlaceListModel.getAgencyName())) {
                ViewUtils.visible(binding.tvAgencyName);
            } else {
                ViewUtils.gone(binding.tvAgencyName);
            }
            itemView.setOnClickListener(view -> {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketPlaceListModel);
                }
            });

            // The clear icon sends the same index and entry as a row click, but to the separate
            // clear listener.
            binding.imageViewClear.setOnClickListener(view -> {
                if (onClickClearListener != null) {
                    onClickClearListener.onClick(view, position, marketPlaceListModel);
                }
            });
        }
    }

    /**
     * Winner rows (view type 10): image and presenter setup, with no tracking and no text fields
     * set in onBind.
     */
    private class ItemWinnerHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListWinnerItemBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        ItemWinnerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("small")) {
                // An explicit "small" size gets the same 600x400 image as the default.
                res = R.drawable.bg_loading_600x400;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }
            MarketPlaceListModel marketListModel = markets.get(position);
            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            // Glide gets an error image and ALL disk caching but no placeholder.
            drawableRequestBuilder.error(res).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            presenterUiMenuListAdapterImp.initialMarketList(marketListModel);
            itemView.setOnClickListener(view -> {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });
        }

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void hidePriceAndFullPrice(boolean value) {

        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean value) {

        }

        @Override
        public void setTextTypeDiscount(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isActive) {

        }
    }

    /**
     * Full item rows with price, struck-through original price, point cost, remaining days, status
     * button and optional info and quantity blocks; the presenter fills the status button, alert
     * and discount texts through the ViewUiMenuList methods.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }

            MarketPlaceListModel marketListModel = markets.get(position);
            // Track View
            App.trackEvent(String.format("Category-%1$s", categoryName),
                    String.format("View Campaign Banner"),
                    String.format("%1$s|%2$s", marketListModel.getID(),
                            marketListModel.getName()));

            DrawableRequestBuilder builder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            builder.placeholder(res);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.error(res).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(marketListModel.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(marketListModel.getName()));
            // Price and original price are formatted with FormatterUtils.formatter; the point cost
            // is narrowed to int both for plural selection and display.
            binding.tvPrice.setText(FormatterUtils.formatter.format(marketListModel.getPricePerUnit()));
            binding.tvBaht.setText(itemView.getContext().getString(R.string.text_bath));
            binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_price_baht, FormatterUtils.formatter.format(marketListModel.getOriginalPrice())));
            // OR-ing the strike-through flag keeps the other paint flags and changes nothing on a
            // rebind, where the flag is already set.
            binding.tvCampaignDiscount.setPaintFlags(binding.tvCampaignDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvCampaignPointUse.setText(itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point, (int) marketListModel.getPointPerUnit(), FormatterUtils.formatter.format((int) marketListModel.getPointPerUnit())));

            // Same expiry rule as reward rows: a difference below 1 shows the expired text.
            if (marketListModel.getExpireDate() - marketListModel.getCurrentDate() < 1) {
                binding.textViewTimeLeft.setText(itemView.getContext().getString(R.string.text_campaign_expire));
            } else {
                // Otherwise shows the remain label, the day count string and a unit: a count above
                // 1 uses the days string, 1 or less uses it with every "s" removed, e.g. "days"
                // becomes "day". The count goes through Integer.parseInt, so a non-numeric value
                // throws NumberFormatException.
                binding.textViewTimeLeft.setText(itemView.getContext().getString(R.string.market_list_txt_remain) + " " + ValidateUtils.value(marketListModel.getDayRemain()).concat(" " + (Integer.parseInt(ValidateUtils.value(marketListModel.getDayRemain(), "0")) > 1 ? itemView.getContext().getString(R.string.market_place_detail_days) : itemView.getContext().getString(R.string.market_place_detail_days).replace("s", ""))));
            }

            presenterUiMenuListAdapterImp.initialMarketList(marketListModel);

            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Category-%1$s", categoryName),
                        String.format("Click Campaign Banner"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });

            // The status button sends the same click event as the row, then chooses its listener
            // by type.
            binding.tvCampaignButtonStatus.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Category-%1$s", categoryName),
                        String.format("Click Campaign Banner"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                // Type "3" entries go to the cart listener when one is set; any other type, or no
                // cart listener, goes to the item listener. getType() must not be null here, since
                // equals is called on it directly.
                if (onClickCartItemListener != null && marketListModel.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, marketListModel);
                } else if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });

            // Both states are set on every bind because holders are recycled.
            if (isShowContent) {
                ViewUtils.visible(binding.contentInfo);
            } else {
                ViewUtils.gone(binding.contentInfo);
            }

            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty, FormatterUtils.formatter.format((int) marketListModel.getQty())));
            // The remaining quantity text is always filled, but its block is shown only when
            // Pref.get.admin() is true.
            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        @Override
        public void setTextButtonStatus(String text) {
            binding.tvCampaignButtonStatus.setText(text);
        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {
            binding.tvCampaignButtonStatus.setBackgroundColor(color);
        }

        @Override
        public void setTextCampaignAlert(String text) {
            binding.tvCampaignAlert.setText(ValidateUtils.value(text));
        }

        @Override
        public void setTextUsedPoint(String text) {
            binding.tvCampaignPointUse.setText(text);
        }

        /**
         * true removes both the price block and the struck-through original price from the layout
         * (GONE); false shows both.
         */
        @Override
        public void hidePriceAndFullPrice(boolean value) {
            if (value) {
                ViewUtils.gone(binding.contentPrice);
                ViewUtils.gone(binding.tvCampaignDiscount);
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
            }
        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean value) {
            // true makes the point text INVISIBLE, keeping its space, while the discount type
            // becomes GONE; false shows both.
            if (value) {
                ViewUtils.invisible(binding.tvCampaignPointUse);
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignPointUse);
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setTextTypeDiscount(String text) {
            // The text is set first and visibility follows it: non-empty shows the label, empty or
            // null hides it.
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setListTypeEventAndMedia(boolean isActive) {
        }

        protected ItemHolder() {
            super(null);
        }
    }

    /**
     * Activity rows (view type 4): image, name, an action label and a point line, with a video
     * overlay for type "10"; tracked under "Activity".
     */
    private class ItemActivityHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListActivityItemBinding binding;

        ItemActivityHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }
            MarketPlaceListModel marketListModel = markets.get(position);
            // Track View
            App.trackEvent(String.format("Activity"),
                    String.format("View Activity"),
                    String.format("%1$s|%2$s", marketListModel.getID(),
                            marketListModel.getName()));

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            drawableRequestBuilder.placeholder(res);
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.error(res).into(binding.imgCampaign);

            // Action label by type: "8" with pointType "get" gives earn, other "8" entries give
            // use, "0" gives draw, and every other type gives redeem. getType() must be non-null,
            // as equals is called on it directly.
            if ((marketListModel.getType().equals("8") &&
                    ValidateUtils.value(marketListModel.getPointType()).equals("get"))) {
                binding.textViewRedeem.setText(itemView.getContext().getString(R.string.market_list_txt_earn));
            } else if ((marketListModel.getType().equals("8"))) {
                binding.textViewRedeem.setText(itemView.getContext().getString(R.string.market_list_txt_use));
            } else if ((marketListModel.getType().equals("0"))) {
                binding.textViewRedeem.setText(itemView.getContext().getString(R.string.market_place_detail_draw));
            } else {
                binding.textViewRedeem.setText(itemView.getContext().getString(R.string.market_place_detail_redeem));
            }

            // Type "10" shows the video overlay with the play button selected; every other type
            // removes it, which also resets recycled rows.
            if (marketListModel.getType().equals("10")) {
                ViewUtils.visible(binding.contentVideoView);
                binding.btnPlay.setSelected(true);
            } else {
                ViewUtils.gone(binding.contentVideoView);
            }

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(marketListModel.getName()));
            // The plural resource is chosen by pointType ("get" in any case picks input-point,
            // anything else use-point), with the point value narrowed to int as both count and
            // text.
            binding.tvPoint.setText(itemView.getContext().getResources().getQuantityString(
                    ValidateUtils.value(marketListModel.getPointType(), "")
                            .equalsIgnoreCase("get") ? R.plurals.text_input_point : R.plurals.market_list_use_point
                    , (int) marketListModel.getPointPerUnit(),
                    FormatterUtils.formatter.format((int) marketListModel.getPointPerUnit())));
            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Activity"),
                        String.format("Click Activity"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });
        }
    }

    /**
     * Product rows (view type 3): image, name and optional video overlay, tracked as "View
     * Product" and "Click Product" under "Product List".
     */
    private class ItemProductHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListProductItemBinding binding;

        ItemProductHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            MarketPlaceListModel marketListModel = markets.get(position);
            // Track View
            App.trackEvent(String.format("Product List"),
                    String.format("View Product"),
                    String.format("%1$s|%2$s", marketListModel.getID(),
                            marketListModel.getName()));

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            // A fixed 600x300 error and placeholder image regardless of size; no disk cache
            // strategy is set, so Glide's default applies.
            drawableRequestBuilder.error(R.drawable.bg_loading_600x300);
            drawableRequestBuilder.placeholder(R.drawable.bg_loading_600x300);
            drawableRequestBuilder.into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            if (marketListModel.getType().equals("10")) {
                ViewUtils.visible(binding.contentVideoView);
                binding.btnPlay.setSelected(true);
            } else {
                ViewUtils.gone(binding.contentVideoView);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(marketListModel.getName()));
            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("Product List"),
                        String.format("Click Product"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });
        }
    }

    /**
     * News rows (view type 5): image, name, start date and optional video overlay, tracked under
     * "News".
     */
    private class ItemNewsHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListNewsItemBinding binding;

        ItemNewsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int res = R.drawable.bg_loading_600x400;
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                res = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                res = R.drawable.bg_loading_512x512;
            } else {
                res = R.drawable.bg_loading_600x400;
            }
            MarketPlaceListModel marketListModel = markets.get(position);

            // Track View
            App.trackEvent(String.format("News"),
                    String.format("View News"),
                    String.format("%1$s|%2$s", marketListModel.getID(),
                            marketListModel.getName()));

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , marketListModel.getFullImageUrl()
                            , marketListModel.getID())));
            drawableRequestBuilder.placeholder(res);
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.error(res).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }
            if (marketListModel.getType().equals("10")) {
                ViewUtils.visible(binding.contentVideoView);
                binding.btnPlay.setSelected(true);
            } else {
                ViewUtils.gone(binding.contentVideoView);
            }
            binding.tvCampaignName.setText(ValidateUtils.value(marketListModel.getName()));
            // The start date, held in seconds, is always formatted as dd MMMM yyyy after the date
            // label.
            binding.tvDate.setText(itemView.getContext().getString(R.string.market_list_txt_date) + " " + DateUtils.getDate(marketListModel.getStartDate() * 1000L, 0, "dd MMMM yyyy", LanguageUtils.isThai(itemView.getContext())));

            itemView.setOnClickListener(view -> {
                // Track Click
                App.trackEvent(String.format("News"),
                        String.format("Click News"),
                        String.format("%1$s|%2$s", marketListModel.getID(),
                                marketListModel.getName()));

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, marketListModel);
                }
            });
        }
    }

    /**
     * Compact BzBs rows with price, struck-through original price, discount badge and a cart icon;
     * the presenter's hidePriceAndFullPrice choice switches the row between a priced cart item and
     * a see-more item. The current entry is kept in the market field so presenter callbacks can
     * read it.
     */
    private class ItemBzBsSmallHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBzbsSizeSmallBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;
        private MarketPlaceListModel market;

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        /**
         * true hides the price block, shows the see-more icon and puts the see-more text into the
         * discount view; false restores the price block, the cart icon and the discount badge.
         */
        @Override
        public void hidePriceAndFullPrice(boolean value) {
            if (value) {
                ViewUtils.gone(binding.contentPrice);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_seemore);
                binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_see_more));
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_cart_2);
                // Discount badge: a discount of 20 shows "20%OFF" in red with the original price
                // visible, while a discount of 0 turns the badge light gray and hides the original
                // price but keeps its space (INVISIBLE).
                binding.tvCampaignDiscount.setText(FormatterUtils.formatter.format(market.getDiscount()) + "%OFF");
                binding.tvCampaignDiscount.setTextColor(Color.parseColor("#c62e32"));
                if (ValidateUtils.notEmptyOrNull(market.getDiscount()) && market.getDiscount() > 0) {
                    ViewUtils.visible(binding.tvPriceOriginal);
                } else {
                    binding.tvCampaignDiscount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_light));
                    ViewUtils.invisible(binding.tvPriceOriginal);
                }
            }
        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean value) {
            if (value) {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setTextTypeDiscount(String text) {
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setListTypeEventAndMedia(boolean isActive) {

        }

        void onBind(int position) {

            // market is assigned before the presenter is called further down, so
            // hidePriceAndFullPrice reads the entry being bound.
            market = markets.get(position);

            // Track View
            if (viewType == 7) {
                // With the adapter-wide viewType 7 the view event goes under "Category-Shopping";
                // any other viewType logs it under "BZB Marketplace" and, after a delay, again
                // under "BZB Category-" plus categoryName.
                App.trackEvent(String.format("Category-Shopping"),
                        String.format("View BZB Campaign Banner"),
                        String.format("%1$s|%2$s", market.getID(),
                                market.getName()));
            } else {
                App.trackEvent(String.format("BZB Marketplace"),
                        String.format("View BZB Campaign Banner"),
                        String.format("%1$s|%2$s", market.getID(),
                                market.getName()));

                // Copied into a final local so the delayed event names the entry bound now, even
                // if the holder is rebound to another entry before it runs.
                final MarketPlaceListModel viewedMarket = market;
                // DeleyUtils.handler runs the event later, with 0.5 as its delay argument; one
                // such event is queued on every bind outside viewType 7.
                DeleyUtils.handler(() -> {
                    App.trackEvent(String.format("BZB Category-%1$s", categoryName),
                            String.format("View BZB Campaign Banner"),
                            String.format("%1$s|%2$s", viewedMarket.getID(),
                                    viewedMarket.getName()));
                }, 0.5);
            }

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , market.getFullImageUrl()
                            , market.getID())));
            drawableRequestBuilder.placeholder(R.drawable.bg_loading_600x400);
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.error(R.drawable.bg_loading_600x400).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            // Prices are prefixed with the baht sign and formatted with FormatterUtils.formatter;
            // the original price is struck through.
            binding.tvPrice.setText("฿" + FormatterUtils.formatter.format(market.getPricePerUnit()));
            binding.tvPriceOriginal.setText("฿" + FormatterUtils.formatter.format(market.getOriginalPrice()));
            binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            presenterUiMenuListAdapterImp.initialMarketList(market);

            // Row clicks use the category label under viewType 7 and the marketplace label plus a
            // delayed category label otherwise, then go to the item listener.
            itemView.setOnClickListener(view -> {
                // Track Click
                if (viewType == 7) {
                    App.trackEvent(String.format("Category-%1$s", categoryName),
                            String.format("Click BZB Campaign Banner"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));
                } else {
                    App.trackEvent(String.format("BZB Marketplace"),
                            String.format("Click BZB Campaign Banner"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));

                    DeleyUtils.handler(() -> {
                        App.trackEvent(String.format("BZB Category-%1$s", categoryName),
                                String.format("Click BZB Campaign Banner"),
                                String.format("%1$s|%2$s", market.getID(),
                                        market.getName()));
                    }, 0.5);
                }
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, market);
                }
            });
            // The cart icon logs "Click BZB Campaign Banner" under viewType 7 and "Click Add To
            // Cart" otherwise, then sends type "3" entries to the cart listener when set and
            // everything else to the item listener.
            binding.imageViewClickItem.setOnClickListener(view -> {
                if (viewType == 7) {
                    App.trackEvent(String.format("Category-%1$s", categoryName),
                            String.format("Click BZB Campaign Banner"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));
                } else {
                    App.trackEvent(String.format("BZB Marketplace"),
                            String.format("Click Add To Cart"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));

                    DeleyUtils.handler(() -> {
                        App.trackEvent(String.format("BZB Category-%1$s", categoryName),
                                String.format("Click Add To Cart"),
                                String.format("%1$s|%2$s", market.getID(),
                                        market.getName()));
                    }, 0.5);
                }

                if (onClickCartItemListener != null && market.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, market);
                } else if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, market);
                }
            });

            // The quantity text is filled on every bind but shown only when Pref.get.admin() is
            // true.
            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty, FormatterUtils.formatter.format((int) market.getQty())));
            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        protected ItemBzBsSmallHolder() {
            super(null);
        }
    }

    /**
     * BzBs rows (view types 6 and 7): image, name, point cost and baht price, with the same
     * tracking scheme as the compact BzBs rows and no cart path.
     */
    private class ItemBzBsHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBzbsBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;
        private MarketPlaceListModel market;

        /**
         * Presenter bound to this holder before its first bind.
         */
        ItemBzBsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void hidePriceAndFullPrice(boolean value) {
        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean value) {
        }

        @Override
        public void setTextTypeDiscount(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isActive) {

        }

        void onBind(int position) {

            // market is a field reassigned on every bind, and the click listeners below are set
            // again on the same bind.
            market = markets.get(position);

            // Track View
            if (viewType == 7) {
                // viewType here is the adapter-wide field, so rows of type 6 and 7 in one adapter
                // share one labelling scheme.
                App.trackEvent(String.format("Category-Shopping"),
                        String.format("View BZB Campaign Banner"),
                        String.format("%1$s|%2$s", market.getID(),
                                market.getName()));
            } else {
                App.trackEvent(String.format("BZB Marketplace"),
                        String.format("View BZB Campaign Banner"),
                        String.format("%1$s|%2$s", market.getID(),
                                market.getName()));

                // Final copy so the delayed view event reports this bind's entry.
                final MarketPlaceListModel viewedMarket = market;
                DeleyUtils.handler(() -> {
                    App.trackEvent(String.format("BZB Category-%1$s", categoryName),
                            String.format("View BZB Campaign Banner"),
                            String.format("%1$s|%2$s", viewedMarket.getID(),
                                    viewedMarket.getName()));
                }, 0.5);
            }

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.market-images.example/"
                            , market.getFullImageUrl()
                            , market.getID())));
            drawableRequestBuilder.placeholder(R.drawable.bg_loading_600x400);
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.error(R.drawable.bg_loading_600x400).into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView
                        .onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            // Points and price are each followed by their unit string, e.g. 1500 and the points
            // text, 99 and the baht text, with the numbers formatted by FormatterUtils.formatter.
            binding.tvPoint.setText(FormatterUtils.formatter.format(market.getPointPerUnit()) + " " + itemView.getContext().getString(R.string.text_points));
            binding.tvPrice.setText(FormatterUtils.formatter.format(market.getPricePerUnit()) + " " + itemView.getContext().getString(R.string.baht));

            // A price of 0 or less removes the price line (GONE); a positive price shows it, which
            // also resets recycled rows.
            if (market.getPricePerUnit() > 0) {
                ViewUtils.visible(binding.tvPrice);
            } else {
                ViewUtils.gone(binding.tvPrice);
            }

            presenterUiMenuListAdapterImp.initialMarketList(market);

            // Clicks go to the item listener only; these rows have no cart path.
            itemView.setOnClickListener(view -> {
                // Track Click
                if (viewType == 7) {
                    App.trackEvent(String.format("Category-%1$s", categoryName),
                            String.format("Click BZB Campaign Banner"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));
                } else {
                    App.trackEvent(String.format("BZB Marketplace"),
                            String.format("Click BZB Campaign Banner"),
                            String.format("%1$s|%2$s", market.getID(),
                                    market.getName()));

                    DeleyUtils.handler(() -> {
                        App.trackEvent(String.format("BZB Category-%1$s", categoryName),
                                String.format("Click BZB Campaign Banner"),
                                String.format("%1$s|%2$s", market.getID(),
                                        market.getName()));
                    }, 0.5);
                }
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, market);
                }
            });
        }
    }

    /**
     * Ends the current page request so the next threshold crossing calls onLoadMore again. Call it
     * once the page has arrived, not from inside onLoadMore itself, because the scroll listener
     * sets isLoading after that call returns.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Trailing row present when setData was given isShowSeeMore true; it binds no entry.
     */
    private class ItemSeeMoreHolder extends RecyclerView.ViewHolder {

        private FragmentMarketListSeeMoreItemBinding binding;

        ItemSeeMoreHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind() {
            binding.btnSeeMore.setOnClickListener(v -> {
                // Opens MarketListActivity from the row's context; the click listener is set again
                // on each bind.
                itemView.getContext().startActivity(MarketListActivity.createIntent(itemView.getContext(), ""));
            });
        }
    }

    /**
     * Adds a scroll listener to the given RecyclerView that asks for the next page near the end of
     * a downward scroll; the shared isLoading flag keeps it to one request per page.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener, final RecyclerView recyclerView) {
        // The layout manager is read once here and cast to LinearLayoutManager (GridLayoutManager
        // qualifies), so it must already be set on the RecyclerView, and a later replacement is
        // not seen.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                {
                    // Counts come from the layout manager, so they include the two header rows and
                    // any see-more row.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires only when not already loading, when scrolling down (dy > 0), when the
                    // list holds more than 20 rows and when the last visible position is within
                    // visibleThreshold of the end. Example: 25 rows with last visible position 20
                    // gives 25 <= 20 + 5, so it fires; with 20 rows it never fires, however far
                    // the list scrolls.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && totalItemCount > 20 && dy > 0) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set after the callback, whether or not a listener exists, so no further
                        // page is asked for until setLoaded.
                        isLoading = true;
                    }
                }
            }
        });
    }

    // The two header rows come before the market items
    private int getPositionItem(int position) {
        // Example: adapter position 2 gives markets[0] and position 6 gives markets[4].
        return position - 2;
    }

    /**
     * Position 0 is the dashboard header in every state, even with no entries.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Position 1 is the menu header; both header checks run before the see-more and entry checks.
     */
    private boolean isPositionHeader2(int position) {
        return position == 1;
    }
}
