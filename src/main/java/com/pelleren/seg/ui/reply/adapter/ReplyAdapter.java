/*
 * Feeds a RecyclerView from a list of ReviewModel in which position 0 is drawn as the parent post
 * and every later position as a reply row. The parent row is a request-help row or a review row,
 * chosen by the isRequest flag fixed at construction. addListAll swaps in the whole list and
 * redraws it. A scroll listener attached through setOnLoadMoreListener fires a load-more request
 * near the end of the list, then blocks further requests until setLoaded clears the isLoading
 * flag.
 */
package com.pelleren.seg.ui.reply.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.reply.viewholder.ViewHolderReply;
import com.pelleren.seg.ui.requesthelp_review_list.viewholder.ViewHolderRequestHelp;
import com.pelleren.seg.ui.requesthelp_review_list.viewholder.ViewHolderReview;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. It stays null until addListAll is first called, and
     * getItemCount treats null as zero items.
     */
    private ArrayList<ReviewModel> listReviewModels;
    private OnTabLikeItemListener onTabItemLikeListener;
    private OnClickItemCallback onTabItemListener;
    private final LayoutInflater mLayoutInflater;
    private boolean isRequest;

    /**
     * How many positions before the end the last visible item must reach before a load-more
     * request fires.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment load-more fires until setLoaded runs, so a stream of scroll events
     * triggers one request, not many.
     */
    private boolean isLoading;

    public ReplyAdapter(Activity activity, boolean isRequest) {
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.isRequest = isRequest;
    }

    public void addListAll(ArrayList<ReviewModel> listReviewModels) {
        this.listReviewModels = listReviewModels;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type equals the position (see getItemViewType), so only position 0 gets type 0
        // and every other position falls through to a reply holder.
        if (viewType == 0) {
            if (isRequest) {
                return new ViewHolderRequestHelp(mLayoutInflater.inflate(R.layout.fragment_request_help_row, parent, false));
            }

            return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
        }
        return new ViewHolderReply(mLayoutInflater.inflate(R.layout.fragment_reply_row, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mirrors onCreateViewHolder: the casts hold because the holder at position 0 was created
        // to match isRequest.
        if (position == 0) {
            if (isRequest) {
                ViewHolderRequestHelp holderReply = getHolderRequestHelp(holder);
                holderReply.onBind(position, getItem(position), true);
                holderReply.setOnTabItemListener(onTabItemListener);

            } else {
                ViewHolderReview holderReply = getHolderReview(holder);
                // The review holder receives notifyDataSetChanged as a callback so it can redraw
                // the whole list itself.
                holderReply.onBind(position, getItem(position), this::notifyDataSetChanged);
                holderReply.setOnTabCommentItemListener(position, onTabItemListener);
                holderReply.setOnTabLikeItemListener(position, onTabItemLikeListener);
            }
        } else {
            ViewHolderReply holderReply = getHolderReply(holder);
            if (holderReply != null) {
                holderReply.onBind(position, getItem(position));
            }
        }
    }

    private ReviewModel getItem(int position) {
        return listReviewModels.get(position);
    }

    private ViewHolderReview getHolderReview(RecyclerView.ViewHolder holder) {
        return (ViewHolderReview) holder;
    }

    private ViewHolderReply getHolderReply(RecyclerView.ViewHolder holder) {
        return (ViewHolderReply) holder;
    }

    private ViewHolderRequestHelp getHolderRequestHelp(RecyclerView.ViewHolder holder) {
        return (ViewHolderRequestHelp) holder;
    }

    /**
     * Every row gets its own view type, e.g. position 3 gives type 3, which onCreateViewHolder
     * maps to a reply row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getItemCount() {
        return listReviewModels == null ? 0 : listReviewModels.size();
    }

    public void setOnTabLikeItemListener(OnTabLikeItemListener onTabItemLikeListener) {
        this.onTabItemLikeListener = onTabItemLikeListener;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener mOnLoadMoreListener, RecyclerView recyclerView) {
        // The RecyclerView must already have a LinearLayoutManager. It is read once here and
        // reused by every scroll callback.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 30 items and a threshold of 5, a request fires once the last
                // visible position reaches 25 (30 <= 25 + 5). Lists of 20 items or fewer never
                // trigger load-more.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && totalItemCount > 20) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even when no listener was given, so later scrolls stay
                    // blocked until setLoaded.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Must be called after each page arrives, or fails, to let load-more fire again.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
