/*
 * Groups the contracts between the push notification code and its screens. View lets FCMPresenter
 * adjust the launch intent for a campaign type before it is wrapped in a notification; ViewUi
 * offers callbacks for several kinds of push, each given its FCMCampaignType; PresenterUi takes a
 * ViewUi through init and an incoming Intent through initialIntent.
 */
package com.pelleren.seg.fcm_mvp;

import android.content.Context;
import android.content.Intent;

public interface FCMMVP {

    interface View {
        /**
         * FCMPresenter.initial uses the returned intent, not the one passed in, so an
         * implementation may return a new Intent or the same one changed.
         */
        Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType campaignType);
    }

    interface ViewUi {
        void notificationShowMessage(String message, FCMPresenter.FCMCampaignType type);

        void notificationCampaign(String message, FCMPresenter.FCMCampaignType type);

        void notificationBadge(String message, FCMPresenter.FCMCampaignType type);

        void notificationLink(String message, FCMPresenter.FCMCampaignType type);

        void notificationAdminReply(String message, FCMPresenter.FCMCampaignType type);

        void notificationCategory(String category, String subCategory, FCMPresenter.FCMCampaignType type);

        void notificationStamp(String message, String code, String stampId, FCMPresenter.FCMCampaignType type);

        void notificationResume(FCMPresenter.FCMCampaignType type);

        void notificationCart(FCMPresenter.FCMCampaignType type);

        void notificationMarketPlace(FCMPresenter.FCMCampaignType type);

        void notificationDashboard(String url, FCMPresenter.FCMCampaignType type);
    }

    interface PresenterUi {
        void init(ViewUi view);

        void initialIntent(Intent intent);
    }
}
