/*
 * Binds one reply item to a data-bound row: the message text, a formatted creation time, an
 * optional image loaded through Glide and a display label. The constructor binds the row view
 * once, and onBind then resets the image view's visibility and size on every call before deciding
 * what to show. This matters because recycled rows keep whatever state their previous item left
 * behind.
 */
package com.pelleren.seg.ui.reply.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentReplyRowBinding;

public class ViewHolderReply extends BaseViewHolder {

    /**
     * Created from the item view in the constructor, so it is ready before any onBind call.
     */
    private FragmentReplyRowBinding binding;

    public ViewHolderReply(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(int position, final ReviewModel item) {
        this.binding.textPost.setText(item.getMessage());
        // The stored time is in seconds and is scaled to milliseconds; for example, 90 becomes
        // 90000. The long literal keeps the product in long arithmetic.
        this.binding.textCreateTime.setText(DateUtils.getDate(item.getCreatedTime() * 1000L, 7, "dd MMM yyyy / HH:mm \u0e19.", LanguageUtils.isThai(itemView.getContext())));

        // The image starts hidden and is re-sized on every bind, so a recycled row never shows the
        // previous item's image when this item has none.
        ViewUtils.gone(this.binding.imagePost);
        // Height is two thirds of the screen width; for example, a 1080 px screen gives 720 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mContext) * 2 / 3);
        params.setMargins(ScreenUtils.dpToPx(24), 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(16));
        this.binding.imagePost.setLayoutParams(params);
        if (ValidateUtils.notEmptyOrNull(item.getImageUrl())) {
            ViewUtils.visible(this.binding.imagePost);

            DrawableRequestBuilder<String> builder = Glide.with(itemView.getContext()).load(item.getImageUrl());
            builder.placeholder(R.drawable.bg_loading_512x512);
            builder.into(this.binding.imagePost);
        }

        // The id is lower-cased first, so "BZB_7" matches just as "bzb_7" does; these rows get a
        // fixed label and a visible display view.
        if (item.getUserId().toLowerCase().contains("bzb_")) {
            this.binding.textDisplay.setText("\u0e1c\u0e39\u0e49\u0e14\u0e39\u0e41\u0e25\u0e23\u0e30\u0e1a\u0e1a");
            ViewUtils.visible(this.binding.textDisplay);
        } else {
            // The item's name is passed together with the stored profile's first and last name
            // joined by a space as the alternative value.
            String display = ValidateUtils.value(item.getName(), UserPref.Get.profile().getFirstName() + " " + UserPref.Get.profile().getLastName());
            this.binding.textDisplay.setText(display);
            ViewUtils.gone(this.binding.textDisplay);
        }
    }
}
