/*
 * Drives the notification list screen. It implements NotificationMVP.View so that it receives
 * results from a NotificationPresenter it creates in init, keeps the last fetched list, and
 * forwards outcomes to a ViewUiNotification. loadRefresh requests the list, and
 * successNotification stores it and writes the unread count to UserPref. readAllNotification and
 * clickItem mark entries read both locally and through the presenter, and clickItem also sends
 * each object type to a screen, web view, image or dialog. init must be called before any other
 * method, because view and presenter are null until then.
 */
package com.pelleren.seg.ui.notification.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_list.activity.MarketListActivity;
import com.pelleren.seg.ui.notification.mvp.view.ViewUiNotification;
import com.pelleren.seg.ui.profile.activity.ProfileActivity;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.ResumeUtils;

import java.util.ArrayList;

public class PresenterUiNotificationImp implements NotificationMVP.View {

    /**
     * failureNotification casts this to Activity, so the context passed in must be an Activity for
     * that path.
     */
    private final Context mContext;
    public ViewUiNotification view;
    private NotificationMVP.Presenter presenter;
    /**
     * Holds the list from the latest successNotification and stays null until the first success;
     * readAllNotification and clickItem check ValidateUtils.sizeOf before using it.
     */
    private ArrayList<ToolbarNotificationModel> notifications;

    public PresenterUiNotificationImp(Context mContext) {
        this.mContext = mContext;
    }

    public void init(ViewUiNotification view) {
        this.view = view;
        // A new presenter is made on each init, and initView registers this object so that the
        // presenter's callbacks land in the overrides below.
        presenter = new NotificationPresenter(mContext);
        presenter.initView(this);
    }

    public void loadRefresh() {
        // Results arrive later in successNotification, failureNotification or alertInternet.
        presenter.callServiceNotification("https://api.vendor.example/", UserPref.Get.tokenBuzz());
    }

    /**
     * The progress callbacks are empty, so no loading indicator is driven from here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void successNotification(ResponseModel response, ArrayList<ToolbarNotificationModel> notifications) {
        this.notifications = notifications;
        // Counts unread entries, e.g. three items with one read gives 2, and stores the count
        // before the view gets the list.
        int unread = 0;
        for (int i = 0; i < notifications.size(); i++) {
            if (!notifications.get(i).isIsRead()) {
                unread++;
            }
        }
        UserPref.Put.notificationUnRead(unread);
        view.successNotification(this.notifications);
    }

    @Override
    public void failureNotification(ResponseModel res) {
        view.failureNotification();
        // The error text is built for every failure, but the forced-logout dialog appears only for
        // code 409 with error id 1905 or 2076.
        String disp = ErrorAction.build((Activity) mContext, res.getResult());
        if ((res.getCode() == 409) && ((res.getError().getError().getId().equals("1905") || res.getError().getError().getId().equals("2076")))) {
            ResumeUtils.showDialogForceLogout(mContext, disp);
        }

    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    /**
     * Joins the row keys of unread entries with commas and sends them in one read request. If none
     * are unread, it returns before touching UserPref or the view.
     */
    public void readAllNotification() {
        if (ValidateUtils.sizeOf(notifications) > 0) {
            String rowKeys = "";
            for (int i = 0; i < ValidateUtils.sizeOf(notifications); i++) {
                if (!notifications.get(i).isIsRead()) {
                    rowKeys += notifications.get(i).getRowKey() + ",";
                }
            }
            if(rowKeys.equals("")){
                return;
            }
            // The stored unread count is zeroed at once, without waiting for the request's result.
            UserPref.Put.notificationUnRead(0);
            // Drops the trailing comma, e.g. 'k1,k2,' becomes 'k1,k2'.
            String data = rowKeys.substring(0, rowKeys.length() - 1);
            presenter.callServiceReadNotification("https://api.vendor.example/", ValidateUtils.value(data));
            view.updateReadAll(notifications);
        }
    }

    /**
     * position indexes the stored list without a bounds check, so it must refer to the list the
     * view is showing.
     */
    public void clickItem(int position) {
        if (ValidateUtils.sizeOf(notifications) == 0) {
            return;
        }
        ToolbarNotificationModel notification = notifications.get(position);
        if (notification == null) {
            return;
        }
        Intent intent;
        String url;
        // An unread item is marked read on the model, in the list, on the server by its row key
        // and in the view, all before navigation.
        if (!notification.isIsRead()) {
            notification.setIsRead(true);
            notifications.set(position, notification);
            presenter.callServiceReadNotification("https://api.vendor.example/", ValidateUtils.value(notification.getRowKey()));
            view.updateRead(position, notification);
        }
        // Types other than cart, marketplace and badge read the notification object.
        if (notification.getObject() == null
                && !"cart".equals(notification.getObjectType())
                && !"marketplace".equals(notification.getObjectType())
                && !"badge".equals(notification.getObjectType())) {
            return;
        }
        // Each case opens its target through its own view method; types with no case, such as
        // campaign_ads and bzbs_cat, get only the read marking.
        switch (notification.getObjectType()) {
            case "campaign":
            case "ads":
            case "event":
            case "media":
                intent = MarketDetailActivity.createIntent(mContext, notification.getObject().getID());
                view.openMarketDetail(intent);
                break;
            case "comment":
                intent = ReplyActivity.createIntent(mContext, notification.getObject().getBuzzKey(), true);
                view.openReply(intent);
                break;
            case "link":
                // For payment links, the <token> placeholder is replaced by the buy-point token
                // plus extra query parameters. One exact profile URL opens ProfileActivity, and
                // any other URL opens in the web view.
                if (notification.getObject().getUrl().startsWith("https://api.vendor.example/payment/")) {
                    url = notification.getObject().getUrl().replace("<token>", UserPref.Get.tokenBuzzBuyPoint() + "&header=false&return_url=client-app://views/index?id=");
                    intent = WebViewActivity.createIntent(
                            mContext,
                            url,
                            mContext.getString(R.string.header_notification_link));
                } else if (notification.getObject().getUrl().equals("https://www.client.example/Profile.aspx")) {
                    intent = new Intent(mContext, ProfileActivity.class);
                } else {
                    url = notification.getObject().getUrl();
                    intent = WebViewActivity.createIntent(
                            mContext,
                            url,
                            mContext.getString(R.string.header_notification_link));
                }
                view.openWebView(intent);
                break;
            case "cart":
                // Cart needs no notification object: its URL is built from the buy-point token
                // alone.
                url = UrlStampWalletBzbs.bzbs.cart("https://cart.vendor.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "client-app:");
                intent = WebViewActivity.createIntent(mContext,
                        url,
                        mContext.getString(R.string.header_main_cart));
                view.openCart(intent);
                break;
            case "cat":
                // The category target is handed over as an empty Intent plus the object's ID and
                // agency ID.
                intent = new Intent();
                view.openCategory(intent, notification.getObject().getID(), notification.getObject().getAgencyId());
                break;
            case "message":
                // Unlike the list row, which shows the first name, a tap opens the second name
                // when there are exactly two and the only name when there is one. Anything else
                // goes to a message dialog, e.g. '|' splits to zero parts and three names give
                // three.
                if (notification.getObject().getImage() != null && !notification.getObject().getImage().isEmpty()){
                    // With two '|'-separated names the second one is the full image
                    String[] subStr = notification.getObject().getImage().split("\\|");
                    String pathImage;
                    if(subStr.length==2){
                        pathImage = "https://images.vendor.example/mktenotiimage/" + subStr[1];
                        view.openImage(pathImage);
                    }else if(subStr.length==1){
                        pathImage = "https://images.vendor.example/mktenotiimage/" + subStr[0];
                        view.openImage(pathImage);
                    }else{
                        view.openDialogApp(ValidateUtils.value(notification.getObject().get_message()), mContext.getString(R.string.alert_text_close));
                    }
                }else{
                    view.openDialogApp(ValidateUtils.value(notification.getObject().get_message()), mContext.getString(R.string.alert_text_close));
                }
                break;
            case "dashboard":
                // Only the object's key is filled; the other arguments are empty strings and null.
                intent = DashboardSubActivity.createIntent(
                        mContext,
                        "",
                        notification.getObject().getKey(),
                        "",
                        "", null);
                view.openDashboard(intent);
                break;
            case "marketplace":
                // Marketplace opens the market list with a null argument and needs no object.
                intent = MarketListActivity.createIntent(mContext, null);
                view.openMarketPlace(intent);
                break;
            case "badge":
                // For badges the whole notification goes to the view.
                view.openBadge(notification);
                break;
            default:

                break;
        }
    }
}
