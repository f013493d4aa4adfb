/*
 * Shows the places for a stamp in a RecyclerView. The fragment hands over its list through addItem
 * and the user's position through setLatLng. setOnLoadMoreListener watches scrolling and asks for
 * more data near the end of the list. Each place row shows a name and a distance, plus a button
 * that opens map directions from the stored position to the place.
 */
package com.pelleren.seg.ui.stamp_location.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseRecyclerViewHolder;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.seg.R;

import java.util.ArrayList;

/**
 * A null entry or a loading placeholder is shown as a loading row (type 1), and any other entry as
 * a place row (type 0).
 */
public class StampLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    /**
     * Holds the caller's list object itself, not a copy, so adds and removes the fragment makes
     * are seen here once it is notified.
     */
    private ArrayList<PlaceModel> campaigns;
    /**
     * visibleThreshold is how many rows before the end trigger a load-more; the other two are
     * recomputed on each scroll.
     */
    private int visibleThreshold = 5, lastVisibleItem, totalItemCount;
    /**
     * Once set, loading blocks any further onLoadMore calls from the scroll listener.
     */
    private boolean loading = false;
    private String latLng;

    public StampLocationAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void addItem(ArrayList<PlaceModel> stampPlaceModels) {
        this.campaigns = stampPlaceModels;
        notifyDataSetChanged();
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener, RecyclerView recyclerView) {
        // Only a LinearLayoutManager gets the listener; with any other layout manager, load-more
        // never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 12 items and row 7 as the last visible one, 12 <= 7 + 5 holds, so more
                    // data is requested and the flag is set.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (loading) is chosen for a null entry or a placeholder whose isLoading() is true;
        // any other entry is type 0.
        return (campaigns.get(position) == null || campaigns.get(position).isLoading() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_stamp_location_row, parent, false);
            return new ViewHolder(view, mActivity);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        // A view type other than 0 or 1 yields a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(campaigns.get(position), position, latLng);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // Before the first addItem the list is null, and the adapter reports no rows.
        return campaigns == null ? 0 : campaigns.size();
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        /**
         * Kept for string lookup and for starting the directions activity.
         */
        private final Context mActivity;
        @BindView(R.id.tv_location_name)
        TextView tvLocationName;
        @BindView(R.id.tv_location_distance)
        TextView tvLocationDistance;
        @BindView(R.id.contentApplication)
        LinearLayout contentApplication;
        @BindView(R.id.btn_get_direction)
        LinearLayout btnGetDirection;

        ViewHolder(View itemView, Context mActivity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mActivity = mActivity;
        }

        @SuppressLint("SetTextI18n")
        public void bind(PlaceModel model, int positions, String latLng) {
            if (model == null) {
                return;
            }
            // campaigns.get(positions) is the same entry as model, because onBindViewHolder passes
            // both for the same position.
            tvLocationName.setText(ValidateUtils.value(campaigns.get(positions).getName()));
            // getDistance() is divided by 1000.0, so 2500 becomes 2.5 before it is formatted and
            // given the distance unit string.
            double distanceM = campaigns.get(positions).getDistance() / 1000.0;
            tvLocationDistance.setText(FormatterUtils.formatter2Digit.format(distanceM) + " " + mActivity.getString(R.string.stamp_txt_distance));

            // saddr is the latLng string captured at bind time and daddr is the place's
            // "latitude,longitude"; ACTION_VIEW lets any app that handles the link open it.
            btnGetDirection.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=" + latLng + "&daddr=" + model.getLocation().getLatitude() + "," + model.getLocation().getLongitude()));
                mActivity.startActivity(intent);
            });

        }

    }

}
