/*
 * Shows a list of ReviewModel items as either request-help rows or review rows, with a null entry
 * acting as a loading footer. The caller sets the row type, supplies the list with setData, and
 * attaches the click, like and image listeners that each bind passes to the holders. Paging uses a
 * scroll listener: once the user nears the end of a list longer than twenty items, it calls the
 * load-more listener and then stays quiet until setLoaded is called.
 */
package com.pelleren.seg.ui.requesthelp_review_list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;
import com.pelleren.seg.ui.requesthelp_review_list.viewholder.ViewHolderRequestHelp;
import com.pelleren.seg.ui.requesthelp_review_list.viewholder.ViewHolderReview;

import java.util.ArrayList;

public class RequestHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects which row layout every non-null item uses; the whole list shares one type.
     */
    public enum TypeView {
        RequestHelp,
        Review
    }

    /**
     * Scratch values refreshed on each scroll event by the load-more listener.
     */
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    /**
     * How many items before the end count as near enough to trigger loading more.
     */
    private int visibleThreshold = 5;
    private ArrayList<ReviewModel> reviews;
    private final LayoutInflater mLayoutInflater;
    private OnClickItemCallback onTabItemListener;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;
    private OnTabLikeItemListener onTabItemLikeListener;
    private TypeView type;

    public RequestHelpAdapter(Activity activity) {
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setType(TypeView type) {
        this.type = type;
    }

    /**
     * A missing type defaults to RequestHelp. Because getItemViewType reads the type on every call
     * and setType does not notify, call setType before setData.
     */
    public void setData(ArrayList<ReviewModel> reviews) {
        if (this.type == null) this.type = TypeView.RequestHelp;
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    /**
     * The appended null becomes the loading footer; the caller has to remove it from the same list
     * once new data arrives.
     */
    public void setLoadMore() {
        reviews.add(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the loading footer, 0 a request-help row and 2 a review row;
        // onCreateViewHolder maps these same numbers to layouts.
        if (reviews.get(position) == null)
            return 1;
        if (this.type == TypeView.RequestHelp) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderRequestHelp(mLayoutInflater.inflate(R.layout.fragment_request_help_row, parent, false));
        } else if (viewType == 1) {
            return new LoadingViewHolder(mLayoutInflater.inflate(R.layout.layout_loading_item, parent, false));
        } else if (viewType == 2) {
            return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
        }
        // Reached only for a view type outside 0 to 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ViewHolderRequestHelp) {
                ViewHolderRequestHelp helpHolder = (ViewHolderRequestHelp) holder;
                helpHolder.onBind(position, getItem(position), false);
                helpHolder.setOnTabItemImageListener(this.onTabItemImageListener);
                helpHolder.setOnTabItemListener(onTabItemListener);
            } else if (holder instanceof ViewHolderReview) {
                ViewHolderReview viewHolder = (ViewHolderReview) holder;
                // Review holders receive a callback that redraws the whole list, for example after
                // a change to one item.
                viewHolder.onBind(position, getItem(position), this::notifyDataSetChanged);
                viewHolder.setOnTabItemImageListener(this.onTabItemImageListener);
                viewHolder.setOnTabCommentItemListener(position, onTabItemListener);
                viewHolder.setOnTabLikeItemListener(position, onTabItemLikeListener);
            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder viewHolderLoading = (LoadingViewHolder) holder;
                viewHolderLoading.bind();
            }
        }
    }

    public ReviewModel getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so getItemViewType and getItem are not called
        // before setData.
        return (reviews == null) ? 0 : reviews.size();
    }

    public void setOnTabItemListener(OnClickItemCallback listener) {
        this.onTabItemListener = listener;
    }

    public void setOnTabLikeItemListener(OnTabLikeItemListener onTabItemLikeListener) {
        this.onTabItemLikeListener = onTabItemLikeListener;
    }

    public void setClickShowImageListener(PhotoViewActivity.ClickShowImage clickShowImageListener) {
        this.onTabItemImageListener = clickShowImageListener;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener mOnLoadMoreListener, RecyclerView recyclerView) {
        // The cast assumes the RecyclerView uses a LinearLayoutManager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // For example, with 25 items and the last visible position at 20, 25 <= 20 + 5
                // triggers loading. Lists of 20 items or fewer never page.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && totalItemCount > 20) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is given, so later scrolls stay quiet until
                    // setLoaded runs.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Call this after new items are added; without it the scroll listener never requests another
     * page.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
