/*
 * Firebase messaging service that turns incoming data messages into a MessageGCM and passes it to
 * an FCMPresenter together with a title it chooses. The service is also the presenter's view and
 * supplies intent flags back to it. onMessageReceived reads fixed data keys, binds the view, sets
 * the data and calls initial, in that order. onNewToken keeps a refreshed token only when a
 * session token is stored, and BadgeApp sets the launcher badge from the stored unread count.
 */
package com.pelleren.seg;

import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.fcm_mvp.FCMMVP;
import com.pelleren.seg.fcm_mvp.FCMPresenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMIntentService extends FirebaseMessagingService implements FCMMVP.View {
    public FCMIntentService() {
        super();
    }

    /**
     * Created lazily by getInstance and reused for each message this service instance handles.
     */
    private FCMPresenter presenter;

    /**
     * The context is used only on the first call; later calls return the existing presenter
     * whatever context is passed.
     */
    public FCMPresenter getInstance(Context context) {
        if (this.presenter == null) {
            this.presenter = new FCMPresenter(context);
        }
        return this.presenter;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A new FCM token is saved only while tokenBuzz is non-empty; otherwise it is not stored
        // here.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            UserPref.Put.gcmRegisterId(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        if (remoteMessage == null) return;

        MessageGCM gcm = new MessageGCM();
        // Each field is read from the data map by a fixed key and passed through
        // ValidateUtils.value before it is stored.
        gcm.collapse_key = ValidateUtils.value(remoteMessage.getData().get("collapse_key"));
        gcm.from = ValidateUtils.value(remoteMessage.getData().get("from"));
        gcm.type = ValidateUtils.value(remoteMessage.getData().get("type"));
        gcm.alert = ValidateUtils.value(remoteMessage.getData().get("alert"));
        gcm.object_id = ValidateUtils.value(remoteMessage.getData().get("object_id"));
        gcm.subject = ValidateUtils.value(remoteMessage.getData().get("subject"));
        gcm.agency_id = ValidateUtils.value(remoteMessage.getData().get("agency_id"));
        gcm.url = ValidateUtils.value(remoteMessage.getData().get("url"));

        // Binds this service as the presenter's view before the data and the title are supplied.
        getInstance(context).init((this));
        getInstance(context).setData(gcm);

        String title = context.getString(R.string.app_name);

        // For campaign, event, media and ads a non-empty subject replaces the app name as title.
        // For example, type "ads" with subject "Sale" gives "Sale", while an empty subject or any
        // other type keeps the app name.
        switch (ValidateUtils.value(gcm.type)) {
            case "campaign":
            case "event":
            case "media":
            case "ads":
                if (ValidateUtils.notEmptyOrNull(gcm.subject)) {
                    title = gcm.subject;
                }
                break;
        }

        getInstance(context).initial(title);
    }

    @Override
    public Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType campaignType) {
        // Every listed type falls through to default, so all campaign types get the same flags: a
        // new task that clears any existing task and the activities on top.
        switch (campaignType) {
            case Ads:
            case Badge:
            case Campaign:
            case Category:
            case Comment_Reply:
            case Comment_RequestHelp:
            case Comment_Review:
            case Event:
            case Link:
            case Media:
            case Cart:
            case Dashboard:
            case MarketPlace:
            case Message:
            default:
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
        return intent;
    }

    /**
     * With isClear true the stored unread count is reset to 0 first, so the badge shows 0;
     * otherwise it shows the stored count. Badge errors are printed and ignored.
     */
    public static void BadgeApp(Context context, boolean isClear) {
        if (isClear) UserPref.Put.notificationUnRead(0);
        try {
            AppIconNotiUtil.setBadge(context, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
