/*
 * Binds one request-help post into a row: author name, the message text before the dash separator,
 * reply count, time and an optional image. Clicks on the comment area and the image go to
 * listeners set through the setters. Long posts start at three lines with a See More label, and
 * tapping either the post text or the label toggles them. Whether See More shows depends on
 * isEllipsizeText, which needs the TextView to be laid out first, so each check is deferred.
 */
package com.pelleren.seg.ui.requesthelp_review_list.viewholder;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentRequestHelpRowBinding;
import com.pelleren.seg.ui.photo_view.activity.PhotoViewActivity;

public class ViewHolderRequestHelp extends BaseViewHolder {
    FragmentRequestHelpRowBinding binding;
    /**
     * Both listeners are read when a click happens rather than in onBind, so setting them after
     * binding still takes effect.
     */
    private OnClickItemCallback itemListener;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;

    public ViewHolderRequestHelp(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(int position, ReviewModel detail, boolean isFirstDivider) {
        binding.imagePost.setVisibility(View.GONE);
        binding.textDisplay.setText(ValidateUtils.value(detail.getName()
                , UserPref.Get.profile().getFirstName() + " " + UserPref.Get.profile().getLastName()));
        // A null message leaves str null and the post empty. Otherwise everything from the first
        // dash separator on is dropped, and trim removes the newline before it.
        String[] str = null;
        if (detail.getMessage() != null) {
            str = detail.getMessage().split("------------------------");
        }
        String strPost = "";
        if (str != null && str.length > 0) {
            strPost = str[0];
        }
        binding.textPost.setText(strPost.trim());

        // Both comment labels get the same plural text because onBind makes only one of
        // layoutComment and layoutComment2 visible, chosen by isFirstDivider.
        binding.textViewComment.setText(itemView.getContext().getResources().
                getQuantityString(R.plurals.request_help_reply, detail.getCommentCount(), String.valueOf(detail.getCommentCount())));

        binding.textViewComment2.setText(itemView.getContext().getResources().
                getQuantityString(R.plurals.request_help_reply, detail.getCommentCount(), String.valueOf(detail.getCommentCount())));

        // createdTime is stored in seconds and is converted to milliseconds here.
        binding.textCreateTime.setText(DateUtils.getDate(detail.getCreatedTime()*1000, 7, "dd MMM yyyy / HH:mm น.", LanguageUtils.isThai(itemView.getContext())));

        // set See More

        DeleyUtils.handler(()->{
            // Runs through DeleyUtils.handler rather than at once because getLayout returns null
            // before layout, and isEllipsizeText would then always report false.
            if (isEllipsizeText(binding.textPost)) {
                ViewUtils.visible(binding.textSeeMore);
            } else {
                ViewUtils.gone(binding.textSeeMore);
            }

        }, 0.5);

        binding.textPost.setOnClickListener(v -> {
            // A line count of exactly 3 is taken to mean collapsed, so the tap expands the post
            // and hides See More. Any other count collapses the post to 3 lines and checks again
            // after layout, so a post of one or two lines keeps See More hidden.
            if (binding.textPost.getLineCount() == 3) {
                binding.textPost.setMaxLines(Integer.MAX_VALUE);
                ViewUtils.gone(binding.textSeeMore);
            } else {
                binding.textPost.setMaxLines(3);

                DeleyUtils.handler(()->{
                    if (isEllipsizeText(binding.textPost)) {
                        ViewUtils.visible(binding.textSeeMore);
                    } else {
                        ViewUtils.gone(binding.textSeeMore);
                    }

                }, 0.5);
            }
        });

        // Repeats the post-text toggle above, so the two listeners must change together.
        binding.textSeeMore.setOnClickListener(v -> {
            if (binding.textPost.getLineCount() == 3) {
                binding.textPost.setMaxLines(Integer.MAX_VALUE);
                ViewUtils.gone(binding.textSeeMore);
            } else {
                binding.textPost.setMaxLines(3);

                DeleyUtils.handler(()->{
                    if (isEllipsizeText(binding.textPost)) {
                        ViewUtils.visible(binding.textSeeMore);
                    } else {
                        ViewUtils.gone(binding.textSeeMore);
                    }
                }, 0.5);
            }
        });

        binding.imagePost.setVisibility(View.GONE);
        // The image box is as wide as the row and two thirds of the screen width tall, for example
        // 720 px on a 1080 px screen.
        LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(mContext) * 2 / 3);
        layParam.setMargins(ScreenUtils.dpToPx(24), 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(16));
        binding.imagePost.setLayoutParams(layParam);

        // find image
        if (detail.getImageUrl() != null && !detail.getImageUrl().equals("")) {
            // A remote URL takes priority over a local file. The flag passed to
            // intentDataShowImage is false for a URL and true for a local file path.
            binding.imagePost.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(detail.getImageUrl())
                    .into(binding.imagePost);
            binding.imagePost.setOnClickListener(v -> {
                if (onTabItemImageListener != null) {
                    onTabItemImageListener.intentDataShowImage(detail.getImageUrl(), false);
                }
            });
        } else if (detail.getFile() != null && !detail.getFile().toString().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(detail.getFile())
                    .into(binding.imagePost);
            binding.imagePost.setOnClickListener(v -> {
                if (onTabItemImageListener != null) {
                    onTabItemImageListener.intentDataShowImage(detail.getFile().toString(), true);
                }
            });
        }

        // Only layoutComment gets a click listener below, so in a first-divider row the visible
        // layoutComment2 does not reach itemListener.
        if (isFirstDivider) {
            ViewUtils.gone(binding.layoutComment);
            ViewUtils.visible(binding.layoutComment2);
        } else {
            ViewUtils.visible(binding.layoutComment);
            ViewUtils.gone(binding.layoutComment2);
        }

        binding.layoutComment.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onClick(v, position, detail);
            }
        });
    }

    public void setOnTabItemListener(OnClickItemCallback listener) {
        itemListener = listener;
    }

    public void setOnTabItemImageListener(PhotoViewActivity.ClickShowImage listener) {
        this.onTabItemImageListener = listener;
    }

    /**
     * Looks only at the last laid-out line, so it returns true only when that line has a nonzero
     * ellipsis count. A null layout or zero lines gives false.
     */
    private boolean isEllipsizeText(TextView text) {
        Layout layout = text.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
