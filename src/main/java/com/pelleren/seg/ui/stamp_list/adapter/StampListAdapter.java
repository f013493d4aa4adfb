/*
 * Binds a list of StampModel rows into a RecyclerView, with one inflated row layout per item. The
 * caller hands in the list with addStamps and calls refresh to redraw. Each bind styles the row as
 * an active or inactive card, loads two images, fills the texts and wires four click areas. Clicks
 * go to optional OnRecyclerItemClickListener callbacks with this adapter and the row position, so
 * a callback can read the row through getData.
 */
package com.pelleren.seg.ui.stamp_list.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentStampListRowBinding;
import com.pelleren.seg.listener.OnRecyclerItemClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class StampListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;

    /**
     * One listener per click area: cover image, branch area, activate button and get-stamp button;
     * a listener left unset makes that click do nothing.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerLocation;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerActivateCard;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerGetStamp;

    private Activity activity;

    /**
     * Stored by reference, not copied; changes show only after refresh().
     */
    private ArrayList<StampModel> stamps;

    public StampListAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; the type value only keeps holders apart.
        return new ViewHolderMenu(mLayoutInflater.inflate(R.layout.fragment_stamp_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderMenu viewHolder = getHolder(holder);
        if (viewHolder != null) viewHolder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(stamps);
    }

    private ViewHolderMenu getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolderMenu) holder;
    }

    public void addStamps(ArrayList<StampModel> stamps) {
        this.stamps = stamps;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public StampModel getData(int position) {
        // Throws if addStamps has not been called yet or the position is out of range.
        return stamps.get(position);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerItemClickListenerLocation(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListenerLocation = listener;
    }

    public void setOnRecyclerItemClickListenerActivateCard(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListenerActivateCard = listener;
    }

    public void setOnRecyclerItemClickListenerGetStamp(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListenerGetStamp = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never hands one row's holder to a
        // different position.
        return position;
    }

    private class ViewHolderMenu extends RecyclerView.ViewHolder
    {
        private FragmentStampListRowBinding binding;

        ViewHolderMenu(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void onBind(final int position) {
            final StampModel data = stamps.get(position);

            /*Activated card when it has a card id, otherwise inactivated**/
            if (ValidateUtils.notEmptyOrNull(data.getCardId())) {
                binding.layoutItem.setCardElevation(ScreenUtils.dpToPx(4));

                ViewUtils.visible(binding.contentActivate);
                ViewUtils.gone(binding.tvDetail);
                ViewUtils.gone(binding.contentActivateStamp);
                binding.contentInactivate.setBackgroundColor(Color.TRANSPARENT);
            } else {
                binding.layoutItem.setCardElevation(0);

                ViewUtils.gone(binding.contentActivate);
                ViewUtils.visible(binding.tvDetail);
                ViewUtils.visible(binding.contentActivateStamp);
                binding.contentInactivate.setBackgroundColor(Color.parseColor("#97000000"));
            }

            // Below the maximum the button reads get-stamp, otherwise renew; for example, 3 of 10
            // shows get-stamp and 10 of 10 shows renew.
            if (data.getCurrentQuantity() < data.getMaxQuantity())
                binding.textViewGetStamp.setText(itemView.getContext().getString(R.string.stamp_get_stamp));
            else
                binding.textViewGetStamp.setText(itemView.getContext().getString(R.string.stamp_renew));

            /*Load Image url**/
            final String urlCover = "https://stamp-assets.example/stamplist/" + data.getIssuer();
            // Glide loads the cover from a URL ending in the issuer, and Picasso loads the stamp
            // image from the model's URL; both fall back to loading drawables.
            DrawableRequestBuilder<String> imageRequest = Glide.with(activity).load(urlCover);
            imageRequest.placeholder(R.drawable.bg_loading_600x300);
            imageRequest.error(R.drawable.bg_loading_600x300);
            imageRequest.into(binding.imageViewCover);

            RequestCreator request = Picasso.with(activity).load(data.getImageUrl());
            request.placeholder(R.drawable.bg_loading_512x512);
            request.error(R.drawable.bg_loading_512x512);
            request.into(binding.imgStamp);

            /*Format Stamp**/
            String stamp = FormatterUtils.formatterPercent.format(data.getCurrentQuantity())
                    + "/"
                    + FormatterUtils.formatterPercent.format(data.getMaxQuantity());

            binding.tvTitle.setText(data.getName());
            // The detail text joins the upper-cased name and the description with an asterisk; for
            // example, "Coffee" and "Buy 10" give "COFFEE*Buy 10".
            binding.tvDetail.setText(data.getName().toUpperCase() + "*" + data.getDescription());
            // The current/max text is always set, but this code only ever makes it visible and
            // never hides it, so a zero count relies on the layout's starting visibility.
            binding.tvHaveStamp.setText(stamp);
            if (data.getCurrentQuantity() > 0)
                ViewUtils.visible(binding.tvHaveStamp);

            // Each listener captures the position passed to this bind, and getItemViewType keeps
            // this holder tied to that one position.
            binding.imageViewCover.setOnClickListener(view -> {
                if (ValidateUtils.notNull(onRecyclerItemClickListener))
                    onRecyclerItemClickListener.onItemClick(StampListAdapter.this, position);
            });

            binding.contentBranch.setOnClickListener(view -> {
                if (ValidateUtils.notNull(onRecyclerItemClickListenerLocation))
                    onRecyclerItemClickListenerLocation.onItemClick(StampListAdapter.this, position);
            });

            binding.contentActivateStamp.setOnClickListener(view -> {
                if (ValidateUtils.notEmptyOrNull(onRecyclerItemClickListenerActivateCard))
                    onRecyclerItemClickListenerActivateCard.onItemClick(StampListAdapter.this, position);
            });

            binding.contentGetStamp.setOnClickListener(view -> {
                if (ValidateUtils.notEmptyOrNull(onRecyclerItemClickListenerGetStamp))
                    onRecyclerItemClickListenerGetStamp.onItemClick(StampListAdapter.this, position);
            });
        }
    }
}
