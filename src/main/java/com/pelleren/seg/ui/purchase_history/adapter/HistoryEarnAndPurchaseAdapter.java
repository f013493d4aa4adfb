/*
 * Drives a RecyclerView of purchase records and picks one of three row layouts for each entry.
 * Null entries show a loading row. Other entries use the rewards-card layout when the adapter was
 * built with type 3, and the history-item layout otherwise. Each data holder fills its binding
 * from a PurchaseModel, then passes the model and a set of localized strings to a
 * PurchaseItemAdapterViewPresenter constructed with the holder as its view. The history holder
 * stores the row it is binding in the adapter's shared purchase field, which its initStatus later
 * reads. A scroll listener raises a loading flag when the end nears, and the caller clears it with
 * setLoaded.
 */
package com.pelleren.seg.ui.purchase_history.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseItemAdapterViewMVP;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseItemAdapterViewPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentHistoryPurchaseItemBinding;
import com.pelleren.seg.databinding.FragmentMarketListRewardsItemBinding;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import java.util.ArrayList;

public class HistoryEarnAndPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction. The only value tested is 3, which switches every non-null row to the
     * rewards layout.
     */
    private int type = 1;
    private OnClickItemCallback onClickItemListener;
    /**
     * Backing list for every row. A null element occupies a position and is rendered as the
     * loading row.
     */
    private ArrayList<PurchaseModel> purchases = new ArrayList<>();
    /**
     * Written by each ItemPurchaseHolderMVP bind and shared by all of them, so it holds the last
     * model bound rather than a particular holder's own row.
     */
    private PurchaseModel purchase = null;
    /**
     * Overwritten on every scroll callback. Only used inside the load-more check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load-more trigger fires until the caller resets it, which stops
     * repeated triggers while a page is pending.
     */
    private boolean isLoading;
    /**
     * Load-more fires once the last visible position is within this many rows of the end.
     */
    private int visibleThreshold = 5;

    public HistoryEarnAndPurchaseAdapter(int purchaseType) {
        type = purchaseType;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a history row, 1 is loading and 2 is rewards. For example, [a, b, null]
        // gives 2, 2, 1 with type 3 and 0, 0, 1 with type 1.
        return purchases.get(position) == null ? 1 : type == 3 ? 2 : 0;
    }

    public void setOnClickItemListener(OnClickItemCallback listener) {
        this.onClickItemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 0, 1 or 2, so every branch below is reachable and the null
        // start is never returned for those types.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_purchase_item, parent, false);
            viewHolder = new ItemPurchaseHolderMVP(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_market_list_rewards_item, parent, false);
            viewHolder = new ItemRewardsHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Dispatches on the holder class rather than on the view type, so each holder binds
            // with its own logic.
            if (holder instanceof ItemPurchaseHolderMVP) {
                ((ItemPurchaseHolderMVP) holder).onBind(position);
            } else if (holder instanceof ItemRewardsHolder) {
                ((ItemRewardsHolder) holder).onBind(position);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts null loading entries too, since each of them occupies a row.
        return ValidateUtils.sizeOf(purchases);
    }

    private class ItemPurchaseHolderMVP extends RecyclerView.ViewHolder implements PurchaseItemAdapterViewMVP.PurchaseItemAdapterView {
        private FragmentHistoryPurchaseItemBinding binding;
        private PurchaseItemAdapterViewPresenter presenter;

        ItemPurchaseHolderMVP(View view) {
            super(view);
            // The binding is created once per inflated view and reused across rebinds of this
            // holder.
            binding = DataBindingUtil.bind(view);
            presenter = new PurchaseItemAdapterViewPresenter(this);
        }

        void onBind(int position) {
            // Must run before the presenter call, because initStatus reads this shared field to
            // pick its web-display overrides.
            purchase = purchases.get(position);
            App.trackEvent("History", "View History",
                    String.format("%1$s|%2$s", purchase.getID(), purchase.getName()));

            Glide.with(itemView.getContext()).load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.rewards-host.example/", purchase.getFullImageUrl(), String.valueOf(purchase.getID())))).into(binding.imgCampaign);
            binding.tvCampaignName.setText(ValidateUtils.value(purchase.getName()));
            // Redeem date is in seconds. The long literal keeps the multiply out of int range,
            // since 1,700,000,000 × 1000 would overflow an int.
            binding.tvDate.setText(DateUtils.getDate(purchase.getRedeemDate() * 1000L, 0, "dd-MM-yy , HH:mm \u0e19.", LanguageUtils.isThai(itemView.getContext())));

            String pointText = "";
            // A "get" point type reads as earned points. Every other value uses the plural "use
            // point" resource.
            if (ValidateUtils.value(purchase.getPointType()).equals("get")) {
                pointText = itemView.getContext().getResources().getString(R.string.text_get) + " " +
                        FormatterUtils.formatter.format(purchase.getPointPerUnit()) + " " +
                        itemView.getContext().getResources().getString(R.string.txt_points);
            } else {
                // The raw point count selects the plural form, while the formatted number fills
                // the placeholder. For example, 1 picks the singular form in English.
                pointText += itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point, purchase.getPointPerUnit(), FormatterUtils.formatter.format(purchase.getPointPerUnit()));
            }
            binding.tvPrice.setText(pointText);
            if (ValidateUtils.notEmptyOrNull(pointText)) {
                ViewUtils.visible(binding.contentPrice);
            } else {
                ViewUtils.gone(binding.contentPrice);
            }

            //Set On View
            binding.imageViewStatus.setImageResource(R.drawable.ic_history_click_code);
            // Default icon and colour are set before the presenter runs, so its callbacks can
            // override them.
            binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
            // Localized texts for each purchase outcome are passed in. Two slots get empty strings
            // and the last argument is null.
            presenter.initViewPurchase(itemView.getContext(), purchase, "", itemView.getContext().getString(R.string.purchase_not_winner),
                    itemView.getContext().getString(R.string.purchase_not_yet_draw), itemView.getContext().getString(R.string.purchase_expire),
                    itemView.getContext().getString(R.string.purchase_click_at_shop), itemView.getContext().getString(R.string.purchase_shipping),
                    itemView.getContext().getString(R.string.purchase_shipping_false), "", R.color.colorPrimary, R.color.red, LanguageUtils.isThai(itemView.getContext()), null);

            // type 0: publisher item
            if (purchase.getType() == 0) {
                // Runs after the presenter, so the publisher icon and grey text override anything
                // the callbacks set.
                binding.imageViewStatus.setImageResource(R.drawable.ic_history_publish);
                binding.tvStatus.setTextColor(Color.parseColor("#8c8c8c"));
            }

            itemView.setOnClickListener(view -> {
                // The position captured at bind time is used to read the list again when the row
                // is clicked.
                if (onClickItemListener != null)
                    onClickItemListener.onClick(view, position, purchases.get(position));
            });
        }

        @Override
        public void initMessage(String message, boolean visible) {
            // A message that is empty or whitespace hides the block even when visible is true.
            if (visible && ValidateUtils.value(message).trim().length() > 0) {
                ViewUtils.visible(binding.contentMessage);
                // A message holding any of these markup tags keeps the block hidden, even when it
                // is visible and non-blank.
                if (ValidateUtils.value(message).contains("<center>") || ValidateUtils.value(message).contains("<br>") || ValidateUtils.value(message).contains("<imei>")
                        || ValidateUtils.value(message).contains("<serial>") || ValidateUtils.value(message).contains("<barcode>") || ValidateUtils.value(message).contains("<font size")
                        || ValidateUtils.value(message).contains("<p align=") || ValidateUtils.value(message).contains("<img src")) {
                    ViewUtils.gone(binding.contentMessage);
                }
            } else {
                ViewUtils.gone(binding.contentMessage);
            }
            // The text is set in every case, so a hidden block still holds the latest message.
            binding.tvMessage.setText(ValidateUtils.value(message));
        }

        @Override
        public void initStatus(boolean visible, String status, int color) {
            if (visible && ValidateUtils.notEmptyOrNull(status)) {
                ViewUtils.visible(binding.contentStatus);
            } else {
                ViewUtils.gone(binding.contentStatus);
            }
            binding.tvStatus.setText(ValidateUtils.value(status));
            // The colour argument is a colour resource id, resolved here against the row's
            // context.
            binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            // Null until the first history row is bound.
            if (purchase != null) {
                // Three type-8 web-display cases are checked in order, and at most one applies. A
                // match on the privilege message hides the message and forces the status visible.
                if (purchase.getType() == 8 && ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web")
                        && (ValidateUtils.value(purchase.getPrivilegeMessage()).contains("garena") || ValidateUtils.value(purchase.getPrivilegeMessage()).contains("truemoney"))) {
                    binding.contentMessage.setVisibility(View.GONE);
                    binding.contentStatus.setVisibility(View.VISIBLE);
                } else if (purchase.getType() == 8 && ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web")
                        && ValidateUtils.value(purchase.getWebsite()).contains("wondd?campaign_id")) {
                    // A matching website hides the status row entirely.
                    binding.contentStatus.setVisibility(View.GONE);
                } else if (purchase.getType() == 8 && ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web")
                        && ValidateUtils.value(purchase.getWebsite()).toLowerCase().contains("linesticker")) {
                    // Replaces whatever status text was set above with a fixed label.
                    binding.tvStatus.setText("กดเพื่อดาวน์โหลดสติ๊กเกอร์");
                }
            }
        }

        @Override
        public void initParcel(String parcelStatus, boolean isShipping, boolean submitTracking, String trackingNumber) {
            // The tracking row only appears for shipped purchases.
            binding.contentTrackingNo.setVisibility(isShipping ? View.VISIBLE : View.GONE);
            binding.imageViewDelivery.setImageResource(submitTracking ? R.drawable.ic_history_tracking : R.drawable.ic_history_delivery);
            // Grey overrides the primary colour set in onBind for shipped items.
            if (isShipping)
                binding.tvStatus.setTextColor(Color.parseColor("#8c8c8c"));
            // With a tracking number, status shows parcelStatus minus that number. For example,
            // "Sent TH123" with "TH123" becomes "Sent".
            if (submitTracking && ValidateUtils.notEmptyOrNull(trackingNumber)) {
                binding.tvParcel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                binding.tvParcel.setText(ValidateUtils.value(trackingNumber));
                ViewUtils.visible(binding.tvParcelCheck);
                ViewUtils.visible(binding.contentStatus);
                binding.tvStatus.setText(ValidateUtils.value(parcelStatus).replace(trackingNumber, "").trim());
                binding.imageViewStatus.setImageResource(R.drawable.ic_history_delivery);
            } else {
                // Without tracking, the parcel line shows the raw status in grey, and the check
                // button is hidden.
                binding.tvParcel.setTextColor(Color.parseColor("#8c8c8c"));
                binding.tvParcel.setText(ValidateUtils.value(parcelStatus));
                ViewUtils.gone(binding.tvParcelCheck);
            }
            // The listener is attached in both branches, and the tracking number is appended to
            // the query unchanged.
            binding.tvParcelCheck.setOnClickListener((v) -> {
                String trackUrl = "https://misc.rewards-host.example/logistic/status.html?code=" + trackingNumber;
                itemView.getContext().startActivity(WebViewActivity.createIntent(itemView.getContext(), trackUrl, itemView.getContext().getString(R.string.header_home_type_link)));
            });
        }

        @Override
        public void initType(String purchaseType) {
        }
    }

    /* Layout Adapter (Rewards) */
    private class ItemRewardsHolder extends RecyclerView.ViewHolder implements PurchaseItemAdapterViewMVP.PurchaseItemAdapterView {
        private FragmentMarketListRewardsItemBinding binding;
        private PurchaseItemAdapterViewPresenter presenter;

        ItemRewardsHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            presenter = new PurchaseItemAdapterViewPresenter(this);
        }

        void onBind(int position) {
            // Kept in a local variable, so unlike the history holder this one never touches the
            // shared purchase field.
            PurchaseModel model = purchases.get(position);
            App.trackEvent("Rewards List", "View Rewards",
                    String.format("%1$s|%2$s", model.getID(), model.getName()));

            Glide.with(itemView.getContext()).load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.rewards-host.example/", model.getFullImageUrl(), String.valueOf(model.getID())))).into(binding.imgCampaign);
            binding.tvCampaignName.setText(ValidateUtils.value(model.getName()));
            // If fewer than one unit remains before voucher expiry, the expired label is shown.
            // For example, expiry 5000 and current 5000 gives 0, so the row reads as expired.
            if ((model.getVoucherExpireDate() - model.getCurrentDate()) < 1.0F) {
                binding.tvDate.setText(itemView.getContext().getString(R.string.text_campaign_expire));
            } else {
                // The expiry is in seconds, converted to milliseconds as in the history row.
                binding.tvDate.setText(itemView.getContext().getString(R.string.market_list_txt_expired, DateUtils.getDate(model.getVoucherExpireDate() * 1000L, 0, "dd/MM/yy", LanguageUtils.isThai(itemView.getContext()))));
            }

            String pointText = "";
            if (ValidateUtils.value(model.getPointType()).equals("get")) {
                pointText = itemView.getContext().getResources().getString(R.string.text_get) + " " +
                        FormatterUtils.formatter.format(model.getPointPerUnit()) + " " +
                        itemView.getContext().getResources().getString(R.string.txt_points);
            } else {
                pointText += itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point, model.getPointPerUnit(), FormatterUtils.formatter.format(model.getPointPerUnit()));
            }

            binding.tvPrice.setText(pointText);
            if (ValidateUtils.notEmptyOrNull(pointText)) {
                ViewUtils.visible(binding.contentPrice);
            } else {
                ViewUtils.gone(binding.contentPrice);
            }

            // This holder's callbacks are empty, so only the bindings made above appear on screen.
            presenter.initViewPurchase(itemView.getContext(), model, "", itemView.getContext().getString(R.string.purchase_not_winner),
                    itemView.getContext().getString(R.string.purchase_not_yet_draw), itemView.getContext().getString(R.string.purchase_expire),
                    itemView.getContext().getString(R.string.purchase_click_at_shop), itemView.getContext().getString(R.string.purchase_shipping),
                    itemView.getContext().getString(R.string.purchase_shipping_false), "", R.color.colorPrimary, R.color.red, LanguageUtils.isThai(itemView.getContext()), null);

            itemView.setOnClickListener(view -> {
                // The click is tracked separately from the view event logged on bind.
                App.trackEvent("Rewards List", "Click Rewards",
                        String.format("%1$s|%2$s", model.getID(), model.getName()));
                if (onClickItemListener != null)
                    onClickItemListener.onClick(view, position, model);
            });
        }

        @Override
        public void initMessage(String message, boolean contentVisibility) {
        }

        @Override
        public void initStatus(boolean contentVisibility, String status, int colorText) {
        }

        @Override
        public void initParcel(String parcelStatus, boolean isPublisher, boolean isParcel, String parcelCode) {
        }

        @Override
        public void initType(String purchaseType) {
        }
    }

    public void setData(ArrayList<PurchaseModel> purchaseModels) {
        // Clears the list and copies into it, so later changes to the caller's list are not seen.
        // A null argument throws at addAll.
        purchases.clear();
        purchases.addAll(purchaseModels);
        // Rebinds every row, including any loading placeholders in the new data.
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener, RecyclerView recyclerView) {
        // Requires a LinearLayoutManager or subclass; any other manager throws ClassCastException
        // on this cast.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires only when not already loading and more than 20 rows exist. For example, 25
                // rows with last visible 20 gives 25 ≤ 25, so it triggers; a 20-row list never
                // does.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && totalItemCount > 20) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener was given, which stops further triggers until
                    // setLoaded runs.
                    isLoading = true;
                }
            }
        });
    }

    public boolean isLoaded() {
        // Returns the pending-load flag, despite the method name.
        return isLoading;
    }

    public void setLoaded() {
        // Must be called after each page arrives, or load-more never fires again.
        isLoading = false;
    }

    public void setLoaded(boolean isLoading) {
        // Lets the caller set the flag directly, for example to block triggers while a first page
        // loads.
        this.isLoading = isLoading;
    }
}
