/*
 * Lists StampModel cards, each showing an image, a title and a count of collected over maximum
 * stamps, and passes taps on a card to an OnTabItemListener with its position. addItem replaces
 * the whole list and redraws it. getItem lets the listener map the reported position back to its
 * model.
 */
package com.pelleren.seg.ui.stamp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.seg.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The member's other stamp cards on the stamp detail screen: image, name and stamps collected.
 */
public class StampDetailOtherCardAdapter extends RecyclerView.Adapter<StampDetailOtherCardAdapter.ItemHolder> {
    private final Activity mActivity;
    /**
     * The list starts empty, so counting and binding work before addItem is called.
     */
    private ArrayList<StampModel> stamps = new ArrayList<>();
    private OnTabItemListener onTabItemListener;

    public StampDetailOtherCardAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void addItem(ArrayList<StampModel> stamps) {
        // The given list is held as it is, so changes the caller later makes to it show up on the
        // next bind.
        this.stamps = stamps;
        notifyDataSetChanged();
    }

    public StampModel getItem(int position) {
        return stamps.get(position);
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_other_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        StampModel stamp = stamps.get(position);
        Picasso.with(mActivity).load(ValidateUtils.value(stamp.getImageUrl())).placeholder(R.drawable.bg_loading_512x512).into(holder.imgStamp);
        holder.tvTitle.setText(ValidateUtils.value(stamp.getName()));
        // For 3 of 10 stamps collected, this shows 3/10.
        holder.tvHaveStamp.setText(stamp.getCurrentQuantity() + "/" + stamp.getMaxQuantity());
        holder.itemView.setOnClickListener(v -> {
            if (onTabItemListener != null) {
                // getAdapterPosition is read at tap time; it can be RecyclerView.NO_POSITION (-1)
                // while the list is changing.
                onTabItemListener.onTabItemListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(stamps);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView imgStamp;
        final TextView tvTitle;
        final TextView tvHaveStamp;

        /**
         * The three child views are looked up once per holder, so binds don't search the layout
         * again.
         */
        ItemHolder(View itemView) {
            super(itemView);
            imgStamp = itemView.findViewById(R.id.img_stamp);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvHaveStamp = itemView.findViewById(R.id.tv_have_stamp);
        }
    }
}
