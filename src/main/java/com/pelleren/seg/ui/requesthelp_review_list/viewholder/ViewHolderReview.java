/*
 * Binds one review post into a row: author name and avatar, message, reply and like counts, time,
 * and at most one picture. That picture is chosen in order from a remote image URL, a local file,
 * or a sticker starting with "http". Clicks on the comment area, the picture and the like area go
 * to listeners held in fields, which are read at click time. A like tap notifies the like
 * listener, updates the model's count and liked flag in place, and then calls the LikeCallback
 * passed to onBind.
 */
package com.pelleren.seg.ui.requesthelp_review_list.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.control.PicassoCircleTransform;
import com.pelleren.seg.databinding.FragmentReviewRowBinding;
import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ViewHolderReview extends BaseViewHolder {
    private FragmentReviewRowBinding binding;
    private OnClickItemCallback itemListenerComment;
    private OnTabLikeItemListener itemListenerLike;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;

    public ViewHolderReview(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(int position, ReviewModel detail, LikeCallback onClickLikeCallback) {
        // Both picture views are hidden first so that a recycled row does not keep the previous
        // item's picture when the new item has none.
        binding.imagePost.setVisibility(View.GONE);
        binding.imageSticker.setVisibility(View.GONE);

        binding.textDisplay.setText(ValidateUtils.value(detail.getName()
                , UserPref.Get.profile().getFirstName() + " " + UserPref.Get.profile().getLastName()));
        binding.textPost.setText(detail.getMessage());
        binding.textViewComment.setText(itemView.getContext().getResources().
                getQuantityString(R.plurals.request_help_reply, detail.getCommentCount(), String.valueOf(detail.getCommentCount())));
        binding.textCreateTime.setText(DateUtils.getDate(detail.getCreatedTime() * 1000, 7, "dd MMM yyyy / HH:mm น.", LanguageUtils.isThai(itemView.getContext())));

        binding.textViewLike.setText(ValidateUtils.value(detail.getLikes()));
        if (detail.isLiked()) {
            binding.imgLike.setImageResource(R.drawable.ic_liked);
        } else {
            binding.imgLike.setImageResource(R.drawable.ic_like);
        }

        // The transform and placeholder are set on the same RequestCreator before into starts the
        // load, so they must stay ahead of into.
        RequestCreator imgLoader = Picasso.with(mContext)
                .load(UrlStampWalletBzbs.bzbs.getImageById("https://images.example/", detail.getUserId()));
        imgLoader.transform(new PicassoCircleTransform());
        imgLoader.placeholder(R.drawable.bg_loading_512x512);
        imgLoader.into(binding.imageProfile);

        // find image
        if (detail.getImageUrl() != null && !detail.getImageUrl().equals("")) {
            // This is the first choice, and the flag passed to intentDataShowImage is true only in
            // the local-file branch below.
            binding.imagePost.setVisibility(View.VISIBLE);
            DrawableRequestBuilder<String> mBuilder = Glide.with(itemView.getContext()).load(detail.getImageUrl());
            mBuilder.placeholder(R.drawable.bg_loading_512x512);
            mBuilder.into(binding.imagePost);
            binding.imagePost.setOnClickListener(v -> {
                if (onTabItemImageListener != null) {
                    onTabItemImageListener.intentDataShowImage(detail.getImageUrl(), false);
                }
            });
        } else if (detail.getFile() != null && !detail.getFile().toString().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);
            DrawableRequestBuilder<File> mBuilder = Glide.with(itemView.getContext()).load(detail.getFile());
            mBuilder.placeholder(R.drawable.bg_loading_512x512);
            mBuilder.into(binding.imagePost);
            binding.imagePost.setOnClickListener(v -> {
                if (onTabItemImageListener != null) {
                    onTabItemImageListener.intentDataShowImage(detail.getFile().toString(), true);
                }
            });
        } else if (ValidateUtils.notEmptyOrNull(detail.getSticker()) && detail.getSticker().startsWith("http")) {
            // A sticker that does not start with "http" leaves both picture views hidden.
            binding.imageSticker.setVisibility(View.VISIBLE);

            DrawableRequestBuilder<String> mBuilder = Glide.with(itemView.getContext()).load(detail.getSticker());
            mBuilder.placeholder(R.drawable.bg_loading_512x512);
            mBuilder.into(binding.imageSticker);
            binding.imageSticker.setOnClickListener(v -> {
                if (onTabItemImageListener != null) {
                    onTabItemImageListener.intentDataShowImage(detail.getSticker(), false);
                }
            });
        }

        binding.layoutComment.setOnClickListener(v -> {
            if (itemListenerComment != null) {
                itemListenerComment.onClick(v, position, detail);
            }
        });

        binding.layoutLike.setOnClickListener(v -> {
            // Service Tab Like is here
            if (itemListenerLike != null) {
                // The listener gets the new state, the inverse of isLiked before the flip below,
                // so tapping an unliked post passes true.
                itemListenerLike.onTabLikeItemListener(v, position, !detail.isLiked());
            }
            // update the like count and state locally
            int like = detail.getLikes();
            if (detail.isLiked()) {
                like--;
                detail.setLikes(like);
            } else {
                like++;
                detail.setLikes(like);
            }
            detail.setIsLiked(!detail.isLiked());

            // Runs last, after the model already holds the new count and flag.
            if (onClickLikeCallback != null)
                onClickLikeCallback.ClickLike();
        });
    }

    /**
     * Clicks report the position captured by the latest onBind call.
     */
    public void setOnTabCommentItemListener(int position, OnClickItemCallback listener) {
        itemListenerComment = listener;
    }

    public void setOnTabLikeItemListener(int position, OnTabLikeItemListener listener) {
        itemListenerLike = listener;
    }

    public void setOnTabItemImageListener(PhotoViewActivity.ClickShowImage listener) {
        this.onTabItemImageListener = listener;
    }

    /**
     * Called with no arguments after each like tap, once the model has been updated, leaving the
     * refresh to the caller.
     */
    public interface LikeCallback {
        void ClickLike();
    }
}
