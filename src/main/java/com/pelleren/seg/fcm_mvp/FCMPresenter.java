/*
 * Builds a system notification for each push message. Callers pass the FCMMVP.View to init, the
 * message to setData, then a title to initial; initial reads the stored gcm and view, so calling
 * it before both are set throws NullPointerException. campaignType maps the message's type string
 * to an FCMCampaignType, which travels in the intent and lets the view change that intent before
 * it is wrapped in a PendingIntent.
 */
package com.pelleren.seg.fcm_mvp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.mvp.MainSubscription;

/**
 * Turns a received MessageGCM into a notification whose tap opens the launcher activity with the
 * message as "fcm_notification" extras (read back by FCMPresenterUi).
 */
public class FCMPresenter {

    /**
     * Each constant's name() is sent as the campaign_type extra, so renaming one changes the
     * string a receiver sees.
     */
    public enum FCMCampaignType {
        Ads, Badge, Campaign, Category, Comment_Reply, Comment_RequestHelp, Comment_Review, Event,
        Link, Media, Cart, Dashboard, MarketPlace, Message, Resume, Stamp
    }

    /**
     * Used both as the channel id on Android 8.0 and later and in the builder, so the two always
     * agree.
     */
    private static final String CHANNEL_ID = "fcm_notification";

    private final Context context;
    private FCMMVP.View view;
    private MessageGCM gcm;

    public FCMPresenter(Context context) {
        this.context = context;
    }

    public void init(FCMMVP.View view) {
        this.view = view;
    }

    /**
     * Keeps the message and posts it to the screens that refresh on a push. An "otp" push is also
     * broadcast as com.pelleren.otp with its object_id as the OTP.
     */
    public void setData(MessageGCM gcm) {
        this.gcm = gcm;
        // The message is posted here before the OTP check, so every message reaches
        // updateMonitorView, OTP or not.
        MainSubscription.getInstance().updateMonitorView(gcm);
        // gcm.type is dereferenced here, so a null type throws NullPointerException.
        if (gcm.type.equals("otp")) {
            Intent otp = new Intent("com.pelleren.otp");
            otp.putExtra("otp", gcm.object_id);
            LocalBroadcastManager.getInstance(context).sendBroadcast(otp);
        }
    }

    public void initial(String title) {
        FCMCampaignType campaignType = campaignType(gcm.type);
        // Assumes the app declares a launcher activity; without one this returns null and the
        // putExtra calls that follow throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("fcm_notification", true);
        intent.putExtra("campaign_type", campaignType.name());
        intent.putExtra("alert", gcm.alert);
        intent.putExtra("object_id", gcm.object_id);
        intent.putExtra("agency_id", gcm.agency_id);
        intent.putExtra("url", gcm.url);
        // The view may add a target class for the campaign type; whatever it returns is what the
        // notification opens.
        intent = view.setIntentWithOutClass(context, intent, campaignType);

        // The id serves as both the PendingIntent request code and the notification id; for
        // example 1,700,000,000,123 ms mod 2,147,483,647 gives 1,340,435,346, and the value wraps
        // about every 24.8 days.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent with this one's;
        // FLAG_IMMUTABLE stops the intent being filled in further when it is sent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating a channel whose id already exists only
        // updates its name, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // BigTextStyle shows the whole alert when the notification is expanded, and setAutoCancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(gcm.alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(gcm.alert))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    /**
     * Unknown types are shown as a plain message.
     */
    private static FCMCampaignType campaignType(String type) {
        // Matching is exact and case-sensitive: "stamp" gives Stamp, but "Stamp" falls through to
        // the default case.
        switch (ValidateUtils.value(type)) {
            case "ads":
                return FCMCampaignType.Ads;
            case "badge":
                return FCMCampaignType.Badge;
            case "campaign":
                return FCMCampaignType.Campaign;
            case "cat":
                return FCMCampaignType.Category;
            case "comment":
            case "comment_reply":
                return FCMCampaignType.Comment_Reply;
            case "comment_requesthelp":
                return FCMCampaignType.Comment_RequestHelp;
            case "comment_review":
                return FCMCampaignType.Comment_Review;
            case "event":
                return FCMCampaignType.Event;
            case "link":
                return FCMCampaignType.Link;
            case "media":
                return FCMCampaignType.Media;
            case "cart":
                return FCMCampaignType.Cart;
            case "dashboard":
                return FCMCampaignType.Dashboard;
            case "marketplace":
                return FCMCampaignType.MarketPlace;
            case "resume":
                return FCMCampaignType.Resume;
            case "stamp":
                return FCMCampaignType.Stamp;
            default:
                return FCMCampaignType.Message;
        }
    }
}
