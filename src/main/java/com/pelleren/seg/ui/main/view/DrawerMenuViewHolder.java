/*
 * Binds one top-level DrawerMenuModel into a parent row of the expandable drawer list. The row
 * gets a label, a height of one third of the screen width, either an icon or a notification toggle
 * image, a selection state and a tap handler. Each bind first hides both images and then shows the
 * one the model calls for, since recycled holders keep state from earlier models.
 */
package com.pelleren.seg.ui.main.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.models.DrawerMenuModel;
import com.pelleren.seg.ui.main.adapter.DrawerMenuExpandAdapter;
import com.squareup.picasso.Picasso;

public class DrawerMenuViewHolder extends ParentViewHolder {
    TextView textViewItemMenu;
    ImageView imgMenu, imageViewToggleLanguage;
    LinearLayout contentItemMenu;
    LinearLayout content_menu;

    public DrawerMenuViewHolder(View itemView) {
        super(itemView);
        contentItemMenu = (LinearLayout) itemView.findViewById(R.id.contentItemMenu);
        textViewItemMenu = (TextView) itemView.findViewById(R.id.textViewItemMenu);
        imgMenu = (ImageView) itemView.findViewById(R.id.imgMenu);
        imageViewToggleLanguage = (ImageView) itemView.findViewById(R.id.image_view_toggle_language);
        content_menu = (LinearLayout) itemView.findViewById(R.id.content_menu);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
    }

    public void bind(DrawerMenuModel model, int position, DrawerMenuExpandAdapter.OnTabItemListener onTabItemListener, DrawerMenuExpandAdapter.CallbackLanguage onCallbackLanguage) {



        textViewItemMenu.setText(model.getTextMenu());

        // Row height is the screen width divided by 3 with integer division, e.g. a width of 1080
        // gives 360 and 1000 gives 333.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenWidth(itemView.getContext()) / 3));
        content_menu.setLayoutParams(params);
        ViewUtils.gone(imgMenu);
        ViewUtils.gone(imageViewToggleLanguage);

        // The toggle image resource is updated only for language-flagged models when a profile
        // exists; otherwise it keeps its last resource.
        if (model.isLanguage()) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.profile())) {
                imageViewToggleLanguage.setImageResource(UserPref.Get.profile().isNotificationEnable() ? R.drawable.ic_toggle_noti_on : R.drawable.ic_toggle_noti_off);
            }
        }

        ViewUtils.visible(imgMenu);
        // getIcon is boxed and may be null, hence the null checks. The language icon swaps in the
        // toggle image, any other icon is shown directly, and getIconUrl is loaded through Picasso
        // only when there is no icon. With neither, imgMenu stays visible showing its last image.
        if (model.getIcon() != null && model.getIcon() == R.drawable.ic_slide_menu_language) {
            ViewUtils.gone(imgMenu);
            ViewUtils.visible(imageViewToggleLanguage);

        } else if ( model.getIcon() != null  && model.getIcon() != R.drawable.ic_slide_menu_language) {
            imgMenu.setImageResource(model.getIcon());
        } else if (ValidateUtils.notEmptyOrNull(model.getIconUrl())) {
            Picasso.with(itemView.getContext()).load(model.getIconUrl()).into(imgMenu);
        }


        // Only models with config items can show as selected; others are reset so a recycled row
        // drops an earlier highlight.
        if (ValidateUtils.notEmptyOrNull(model.getConfigItems())) {
            contentItemMenu.setSelected(model.isSelect());
        } else {
            contentItemMenu.setSelected(false);
        }

        ViewUtils.visible(content_menu);

        // Rows without children report taps with the position captured at this bind. Rows with
        // children remove the listener and make contentItemMenu non-clickable, so it no longer
        // consumes taps.
        if (model.getChildItemList() == null) {
            contentItemMenu.setOnClickListener(view -> {
                if (onTabItemListener != null) {
                    onTabItemListener.onTabItemListener(view, position, false, 0);
                }
            });
        } else {
            contentItemMenu.setOnClickListener(null);
            contentItemMenu.setClickable(false);
        }
    }
}
