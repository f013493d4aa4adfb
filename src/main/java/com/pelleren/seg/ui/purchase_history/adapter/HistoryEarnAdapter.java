/*
 * Shows a list of point-earning log entries in a RecyclerView, where null entries become loading
 * rows and the rest become item rows. setData replaces the backing list and refreshes the view.
 * getItemViewType picks the row kind for each position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the row to its holder. The inner item holder reads straight
 * from the adapter's list by position and fills in a campaign label, a thumbnail, the
 * earned-points text and a formatted date.
 */
package com.pelleren.seg.ui.purchase_history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.purchase.PurchasePointLogModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentHistoryPurchaseItemBinding;
import com.pelleren.seg.models.TraceSEGModel;

import java.util.ArrayList;

public class HistoryEarnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with ItemEarnHolder, which reads it by position, so entries must stay aligned with
     * the adapter positions.
     */
    private ArrayList<PurchasePointLogModel> purchasesPointLogItems;
    private OnTabItemListener onTabItemListener;

    public HistoryEarnAdapter() {
        purchasesPointLogItems = new ArrayList<>();
    }

    // 0 = item row, 1 = loading row (null entries)
    @Override
    public int getItemViewType(int position) {
        return purchasesPointLogItems.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType only ever returns
        // those two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_purchase_item, parent, false);
            holder = new ItemEarnHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder instanceof ItemEarnHolder) {
            ItemEarnHolder holder = (ItemEarnHolder) viewHolder;
            holder.onBind(position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder holder = (LoadingViewHolder) viewHolder;
            holder.bind();

        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, because each one occupies a row.
        return ValidateUtils.sizeOf(purchasesPointLogItems);
    }


    /**
     * Copies the caller's entries into the existing list, so later edits to the caller's list only
     * show after another setData call. notifyDataSetChanged then rebinds every row.
     */
    public void setData(ArrayList<PurchasePointLogModel> list) {
        this.purchasesPointLogItems.clear();
        this.purchasesPointLogItems.addAll(list);
        notifyDataSetChanged();
    }


    private class ItemEarnHolder extends RecyclerView.ViewHolder {
        private FragmentHistoryPurchaseItemBinding binding;

        ItemEarnHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            PurchasePointLogModel model = purchasesPointLogItems.get(position);
            StringBuilder campaignName = new StringBuilder();
            // Trace entries carry structured data, and the label is built from the recognised ids
            // in it.
            if (ValidateUtils.value(model.getType()).equals("trace")) {
                try {
                    ArrayList<TraceSEGModel> data = new ArrayList<>();
                    // The message is parsed first, and the detail is parsed only if that parse
                    // throws. If the detail parse also throws, the outer catch falls back to the
                    // raw detail text.
                    try {
                        data = TraceSEGModel.parse(ValidateUtils.value(model.getMessage()));
                    } catch (Exception e) {
                        data = TraceSEGModel.parse(ValidateUtils.value(model.getDetail()));
                    }
                    if (ValidateUtils.sizeOf(data) > 0) {
                        for (int i = 0; i < ValidateUtils.sizeOf(data); i++) {
                            // Each recognised id appends its localized text, with ", " placed
                            // before every entry except the first. Unknown ids add nothing. For
                            // example, SPS_Login followed by SPlusRegister gives "<login text>,
                            // <register text>".
                            switch (ValidateUtils.value(data.get(i).getId())) {
                                case "SPS_LoginMission":
                                    campaignName.append(ValidateUtils.notEmptyOrNull(campaignName.toString().trim()) ? ", " : "").append(itemView.getContext().getString(R.string.text_history_mission_login, ValidateUtils.value(data.get(i).getPoints())));
                                    break;
                                case "SPS_ConsecutiveLogin":
                                    campaignName.append(ValidateUtils.notEmptyOrNull(campaignName.toString().trim()) ? ", " : "").append(itemView.getContext().getString(R.string.text_history_consecutive_login, ValidateUtils.value(data.get(i).getPoints())));
                                    break;
                                case "SPS_Login":
                                    campaignName.append(ValidateUtils.notEmptyOrNull(campaignName.toString().trim()) ? ", " : "").append(itemView.getContext().getString(R.string.text_history_login, ValidateUtils.value(data.get(i).getPoints())));
                                    break;
                                case "SPlusRegister":
                                    campaignName.append(ValidateUtils.notEmptyOrNull(campaignName.toString().trim()) ? ", " : "").append(itemView.getContext().getString(R.string.text_history_register));
                                    break;
                            }
                        }
                        // The detail is used only when no id matched and the label is still empty.
                        campaignName.append(ValidateUtils.notEmptyOrNull(campaignName.toString()) ? "" : ValidateUtils.value(model.getDetail()));
                    } else {
                        campaignName = new StringBuilder(ValidateUtils.value(model.getDetail()));
                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                    campaignName = new StringBuilder(ValidateUtils.value(model.getDetail()));
                }
            } else {
                // For other types, every "ignore" and every comma is stripped from the detail, so
                // "ignore,Promo" becomes "Promo". An empty detail falls back to the campaign name.
                campaignName = (ValidateUtils.notEmptyOrNull(model.getDetail()))
                        ? new StringBuilder(ValidateUtils.value(model.getDetail()).replace("ignore", "").replace(",", ""))
                        : new StringBuilder(ValidateUtils.value(model.getCampaignName()));
            }

            // With a campaign id the thumbnail comes from the campaign picture address, otherwise
            // the app logo is shown. A failed load also shows the logo.
            DrawableRequestBuilder glideBuilder = Glide.with(itemView.getContext()).load(ValidateUtils.notEmptyOrNull(model.getCampaignId()) ? FullImageUrlThumb(ValidateUtils.value(model.getCampaignId())) : Integer.valueOf(R.drawable.ic_logo));
            glideBuilder.error(R.drawable.ic_logo);
            glideBuilder.into(binding.imgCampaign);

            // Lifts the line limit so a long joined label can wrap fully.
            binding.tvCampaignName.setMaxLines(Integer.MAX_VALUE);
            binding.tvCampaignName.setText(campaignName.toString());
            // The same point count chooses the plural form and supplies the displayed number.
            binding.tvPrice.setText(itemView.getContext().getString(R.string.purchase_earn) + " " + itemView.getContext().getResources().getQuantityString(R.plurals.text_input_point, model.getPoints(), String.valueOf(model.getPoints())));
            // The timestamp is in seconds and is scaled to milliseconds in long arithmetic, so 1
            // becomes 1000. The flag switches the date output to Thai when the context language is
            // Thai.
            binding.tvDate.setText(DateUtils.getDate(model.getTimestamp() * 1000L, 7, "dd-MM-yy , HH:mm น.", LanguageUtils.isThai(itemView.getContext())));
            // The click reports the position captured at bind time.
            itemView.setOnClickListener(v -> {
                if (onTabItemListener != null) {
                    onTabItemListener.onTabItemListener(v, position);
                }
            });
        }

        /**
         * Inserts the campaign id into a fixed path and requests the large picture size.
         */
        public String FullImageUrlThumb(String strUrl) {
            return "https://api.example/api/campaign/" + strUrl + "/picture?type=large";
        }
    }
}
