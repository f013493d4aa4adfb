/*
 * Binds one SubMenuItemModel into a child row of the drawer: its name, an optional icon, and
 * either a Thai/English language toggle or a notification on/off toggle, each a SegmentedGroup.
 * Toggle changes and row taps go out through OnTabSubMenuItemListener, and every call is skipped
 * when it is null. Both toggles are hidden at the start of bind, so a recycled holder shows only
 * what the current item needs.
 */
package com.pelleren.seg.ui.main.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.models.SubMenuItemModel;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SubMenuItemViewHolder extends ChildViewHolder {
    private LinearLayout lnSubItemMenu;
    private TextView subItemTextView;
    private ImageView imgMenu;
    private SegmentedGroup notificationToggle;
    private SegmentedGroup languageToggle;

    public SubMenuItemViewHolder(View itemView) {
        super(itemView);
        lnSubItemMenu = (LinearLayout) itemView.findViewById(R.id.lnSubItemMenu);
        imgMenu = (ImageView) itemView.findViewById(R.id.imgMenu);
        subItemTextView = (TextView) itemView.findViewById(R.id.sub_item_textview);
        notificationToggle = (SegmentedGroup) itemView.findViewById(R.id.notificationToggle);
        languageToggle = (SegmentedGroup) itemView.findViewById(R.id.languageToggle);
    }



    public void bind(Context context, SubMenuItemModel itemMenu, OnTabSubMenuItemListener onTabItemListenerSubItem) {
        subItemTextView.setText(itemMenu.getName());

        ViewUtils.gone(notificationToggle);
        ViewUtils.gone(languageToggle);

        // Language
        if (itemMenu.isLanguage()) {
            // The initial selection mirrors the current app language: Thai checks toggleThai, and
            // anything else checks toggleEn.
            ViewUtils.visible(languageToggle);
            if (LanguageUtils.isThai(itemView.getContext())) {
                languageToggle.check(R.id.toggleThai);
            } else {
                languageToggle.check(R.id.toggleEn);
            }

            languageToggle.setOnCheckedChangeListener((radioGroup, i) -> {
                // Any checked id other than toggleThai is reported as English.
                if (i == R.id.toggleThai) {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.Language(LanguageUtils.LANGUAGE.TH);
                    }
                } else {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.Language(LanguageUtils.LANGUAGE.EN);
                    }
                }
            });
        }

        // Notification
        if (itemMenu.getName().equalsIgnoreCase(context.getString(R.string.drawer_menu_notification))) {
            // The notification row is recognised by a case-insensitive match of the item name
            // against the drawer_menu_notification string, so the name and that string must stay
            // equal in every language.
            ViewUtils.visible(notificationToggle);

            // A missing profile shows notifications as off.
            if (UserPref.Get.profile() != null && UserPref.Get.profile().isNotificationEnable()) {
                notificationToggle.check(R.id.notification_on);
            } else {
                notificationToggle.check(R.id.notification_off);
            }

            notificationToggle.setOnCheckedChangeListener((group, checkedId) -> {
                // Only notification_on reports true; any other checked id reports false.
                if (checkedId == R.id.notification_on) {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.onTabNotification(group, true);
                    }

                } else {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.onTabNotification(group, false);
                    }
                }
            });
        } else {
            ViewUtils.gone(notificationToggle);
        }

        // Icon
        if (ValidateUtils.notEmptyOrNull(itemMenu.getIcon()) && itemMenu.getIcon() != 0) {
            // Resource id 0 means no resource, so it is treated like an empty icon and the image
            // is hidden.
            ViewUtils.visible(imgMenu);
            imgMenu.setImageResource(itemMenu.getIcon());
        } else {
            ViewUtils.gone(imgMenu);
        }

        // Row taps pass the bound item and are reported separately from the toggle callbacks.
        lnSubItemMenu.setOnClickListener(view -> {
            if (onTabItemListenerSubItem != null) {
                onTabItemListenerSubItem.onTabSubMenuItemListener(view, itemMenu);
            }
        });
    }

    /**
     * The callbacks carry a row tap with its item, a notification toggle change with the toggle
     * view and its new state, and a language choice as TH or EN.
     */
    public interface OnTabSubMenuItemListener {
        void onTabSubMenuItemListener(View view, SubMenuItemModel itemMenu);
        void onTabNotification(View view, boolean isSelect);
        void Language(LanguageUtils.LANGUAGE language);

    }
}
