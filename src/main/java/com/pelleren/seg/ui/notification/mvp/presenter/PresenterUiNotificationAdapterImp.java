/*
 * Fills one notification row from a ToolbarNotificationModel. After init supplies the view,
 * initLayoutNotification chooses an image, agency name, message and type icon from the
 * notification's object type and pushes them to the view. It then asks the view to show or hide
 * the name and message rows and sets a date line. The context serves only for string resources and
 * the language check. init must run first, because view is null until then.
 */
package com.pelleren.seg.ui.notification.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.notification.mvp.view.ViewUiNotificationAdapter;

public class PresenterUiNotificationAdapterImp {

    private final Context mContext;
    /**
     * Set by init; every setter call in initLayoutNotification goes through it.
     */
    public ViewUiNotificationAdapter view;

    public PresenterUiNotificationAdapterImp(Context mContext) {
        this.mContext = mContext;
    }

    public void init(ViewUiNotificationAdapter view){
        this.view = view;
    }

    /**
     * The background is set for every notification, but the other fields are set only when the
     * notification carries an object, so with a null object the row keeps whatever content the
     * view already had. The branches test ValidateUtils.value(objectType) against fixed strings
     * and the first match wins; an unmatched type falls to the last branch.
     */
    public void initLayoutNotification(ToolbarNotificationModel notification) {
        // The view takes an unread flag, so the read state is inverted: a read notification passes
        // false.
        view.setBgReadAndUnRead(!notification.isIsRead());
        if(notification.getObject()!=null){
            // The five promotional types share one layout: a full image built from the object's
            // image URL and ID, the agency name, the object's name and the campaign icon.
            if ((ValidateUtils.value(notification.getObjectType()).equals("campaign")) ||
                    (ValidateUtils.value(notification.getObjectType()).equals("campaign_ads")) ||
                    (ValidateUtils.value(notification.getObjectType()).equals("ads")) ||
                    (ValidateUtils.value(notification.getObjectType()).equals("event")) ||
                    (ValidateUtils.value(notification.getObjectType()).equals("media"))
                    ) {
                view.setImage(UrlStampWalletBzbs.bzbs.fullImage("https://api.vendor.example/", notification.getObject().getFullImageUrl(), notification.getObject().getID()));
                view.setAgencyName(ValidateUtils.value(notification.getObject().getAgencyName()));
                view.setMessage(ValidateUtils.value(notification.getObject().getName()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("comment")) {
                // Here and in most branches an int 0 is passed instead of a path string to mean no
                // image.
                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(notification.getObject().getMessage()));
                view.setTypeIcon(R.drawable.ic_notification_type_comment);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("link")) {
                // The link, cart, dashboard and marketplace branches differ only in the icon; each
                // blanks the agency name and takes the text from get_message.
                view.setImage(0);
                view.setAgencyName("");
                view.setMessage(ValidateUtils.value(notification.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_link);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("cart")) {
                view.setImage(0);
                view.setAgencyName("");
                view.setMessage(ValidateUtils.value(notification.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_cart);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("dashboard")) {
                view.setImage(0);
                view.setAgencyName("");
                view.setMessage(ValidateUtils.value(notification.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_category);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("marketplace")) {
                view.setImage(0);
                view.setAgencyName("");
                view.setMessage(ValidateUtils.value(notification.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);
            } else if (ValidateUtils.value(notification.getObjectType()).equals("message")) {
                // A null or empty image string gives no image. Otherwise only the first
                // '|'-separated name is shown in the row, e.g. 'a.jpg|b.jpg' shows a.jpg.
                if(notification.getObject().getImage()!=null && !notification.getObject().getImage().isEmpty()) {
                    // The image field may hold several file names separated by '|'
                    String[] subStr = notification.getObject().getImage().split("\\|");
                    // Java's split drops trailing empty parts, so a string of separators only,
                    // e.g. '|', yields zero parts and reaches the no-image case.
                    if(subStr.length>0) {
                        String pathImage = "https://images.vendor.example/mktenotiimage/" + subStr[0];
                        view.setImage(pathImage);
                    }else{
                        view.setImage(0);
                    }
                }else{
                    view.setImage(0);
                }
                view.setAgencyName("");
                view.setMessage(ValidateUtils.value(notification.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_message);
            }else if (ValidateUtils.value(notification.getObjectType()).equals("cat")
                    || ValidateUtils.value(notification.getObjectType()).equals("bzbs_cat")) {
            view.setImage(0);
            view.setAgencyName("");
            view.setMessage(ValidateUtils.value(notification.getObject().getName()));
            view.setTypeIcon(R.drawable.ic_notification_type_category);
            }else if (ValidateUtils.value(notification.getObjectType()).equals("badge")) {
                // The badge image URL is built from the object's id with the true flag; the name
                // comes from get_name and the message from getFb_description.
                String pathBadge = ValidateUtils.value(UrlStampWalletBzbs.bzbs.imageBadge("https://api.vendor.example/", notification.getObject().getid(), true));
                view.setImage(pathBadge);
                view.setAgencyName(ValidateUtils.value(notification.getObject().get_name()));
                view.setMessage(ValidateUtils.value(notification.getObject().getFb_description()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);
            } else {
                // Unknown types fall back to the app name with an empty message and the category
                // icon.
                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage("");
                view.setTypeIcon(R.drawable.ic_notification_type_category);
            }
            // Called only after the agency name and message setters, which every branch above
            // runs.
            view.setShowHideAgencyName();
            view.setShowHideMessage();
            // createTime is in seconds.
            String date = DateUtils.getDate(notification.getCreateTime() * 1000, 7, "dd-MM-yy / HH:mm น.", LanguageUtils.isThai(mContext));
            // The formatted date gets a fixed label prefix before it reaches the view.
            view.setTimeAgo("วันที่ "+ date);
        }
    }

}
