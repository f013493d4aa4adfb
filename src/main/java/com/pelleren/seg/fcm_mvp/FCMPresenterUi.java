/*
 * Turns the extras of a launch Intent into at most one ViewUi callback. init must run first to
 * store the view. initialIntent then returns quietly unless the extras carry fcm_notification set
 * to true. Otherwise it reads campaign_type as an FCMCampaignType constant plus the alert,
 * object_id, agency_id and url strings, and switches on the type to pick which callback runs and
 * which of those values it receives.
 */
package com.pelleren.seg.fcm_mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelleren.libs.utils.ValidateUtils;

/**
 * Routes a tapped notification (the "fcm_notification" extras written by FCMPresenter) to the
 * matching ViewUi callback.
 */
public class FCMPresenterUi implements FCMMVP.PresenterUi {

    private FCMMVP.ViewUi view;

    public FCMPresenterUi(Context mContext) {
    }

    @Override
    public void init(FCMMVP.ViewUi view) {
        this.view = view;
    }

    @Override
    public void initialIntent(Intent intent) {
        // A null Intent, or one without extras, is handled like a launch that did not come from a
        // notification.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.getBoolean("fcm_notification", false)) {
            return;
        }
        // campaign_type must hold the exact name of an FCMCampaignType constant, since
        // Enum.valueOf throws for a null or unmatched name.
        FCMPresenter.FCMCampaignType type = FCMPresenter.FCMCampaignType.valueOf(extras.getString("campaign_type"));
        String alert = ValidateUtils.value(extras.getString("alert"));
        String objectId = ValidateUtils.value(extras.getString("object_id"));
        String agencyId = ValidateUtils.value(extras.getString("agency_id"));
        String url = ValidateUtils.value(extras.getString("url"));
        switch (type) {
            case Ads:
            case Campaign:
            case Event:
            case Media:
                view.notificationCampaign(objectId, type);
                break;
            case Badge:
                view.notificationBadge(url, type);
                break;
            case Link:
                view.notificationLink(url, type);
                break;
            case Comment_Reply:
            case Comment_RequestHelp:
            case Comment_Review:
                view.notificationAdminReply(objectId, type);
                break;
            case Category:
                view.notificationCategory(objectId, agencyId, type);
                break;
            case Stamp:
                view.notificationStamp(alert, url, objectId, type);
                break;
            case Resume:
                view.notificationResume(type);
                break;
            case Cart:
                view.notificationCart(type);
                break;
            case MarketPlace:
                view.notificationMarketPlace(type);
                break;
            case Dashboard:
                view.notificationDashboard(url, type);
                break;
            case Message:
            // Message, and any constant not listed above, fall to the default, which shows the
            // alert text.
            default:
                view.notificationShowMessage(alert, type);
                break;
        }
    }
}
