package com.pelleren.seg.ui.notification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.dialog.EasyDialog;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.mbk.models.events.CallPortalPosition;
import com.pelleren.mbk.models.events.openWebsite;
import com.pelleren.seg.FCMIntentService;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.databinding.FragmentNotificationBinding;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.mvp.MainSubscription;
import com.pelleren.seg.ui.dashboard.activity.DashboardSubActivity;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.ui.dialog.DialogImage;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.notification.adapter.NotificationAdapter;
import com.pelleren.seg.ui.notification.mvp.presenter.PresenterUiNotificationImp;
import com.pelleren.seg.ui.notification.mvp.view.ViewUiNotification;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.FlowLayoutUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Notification list screen. It reloads on swipe, on retry, on a MessageGCM event, or through
 * reloadNotification.
 */
public class NotificationFragment extends BaseFragment implements ViewUiNotification {

    private FragmentNotificationBinding binding;
    private NotificationAdapter adapter;
    private PresenterUiNotificationImp presenterUiNotificationImp;

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private EasyDialog easyDialog;
    private Subscription mainSubscription;

    /**
     * Null until the first successful load. It holds the list last passed to successNotification,
     * and row clicks index into it.
     */
    private ArrayList<ToolbarNotificationModel> notifications = null;

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void arg() {
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
    }

    @Override
    public void savedInstanceState(Bundle bundle) {
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        // The order matters: init creates the adapter and presenter that setup wires up, and setup
        // returns early without a presenter.
        init();
        setup();
        FCMIntentService.BadgeApp(mActivity, true);
        presenterUiNotificationImp.loadRefresh();
    }

    /*############################### - INIT  - ############################### */
    public void init() {
        adapter = new NotificationAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);

        presenterUiNotificationImp = new PresenterUiNotificationImp(mActivity);
        presenterUiNotificationImp.init(this);

        flowLayoutUtils.init(binding.flowLayout, true);
        // The progress state stays until initShowContent switches to content or to empty.
        flowLayoutUtils.progress();
    }

    /*############################### - SETUP  - ############################### */
    public void setup() {
        if (presenterUiNotificationImp == null) return;

        // Lives until onDestroy. Only MessageGCM events trigger a reload, and results are handled
        // on the main thread.
        mainSubscription = MainSubscription
                .getInstance()
                .getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object instanceof MessageGCM) {
                        presenterUiNotificationImp.loadRefresh();
                    }
                });

        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.refresh_background));
        binding.swipeRefresh.setOnRefreshListener(() -> {
            presenterUiNotificationImp.loadRefresh();
        });

        flowLayoutUtils.retryCallback(() -> {
            presenterUiNotificationImp.loadRefresh();
        });

        adapter.setOnClickItemListener((view, position, object1) -> {
            // A dialog handed over through reloadNotification is closed on any row click.
            if (easyDialog != null) {
                easyDialog.dismiss();
            }
            // Reads the fragment's list rather than the model passed to the callback.
            ToolbarNotificationModel dataModel = notifications.get(position);
            // Link notifications whose URL contains the portal web app address go through the
            // monitor stream. Everything else goes to the presenter.
            if (ValidateUtils.notEmptyOrNull(dataModel) //Null
                    && ValidateUtils.value(dataModel.getObjectType()).equals("link") //Type
                    && ValidateUtils.value(dataModel.getObject().getUrl()).contains("https://portal.example/web/sPlusWebApp") //Url
            ) {
                // openWebsite is posted immediately below; CallPortalPosition(5) follows after the
                // 1.0 delay.
                DeleyUtils.handler(() -> {
                    MainSubscription.getInstance()
                            .updateMonitorView(new CallPortalPosition(5));
                }, 1.0);
                MainSubscription.getInstance().updateMonitorView(new openWebsite(ValidateUtils.value(dataModel.getObject().getUrl())));
            } else {
                presenterUiNotificationImp.clickItem(position);
            }
        });
    }

    /**
     * Needs createLayout to have run, since the presenter is created there. The dialog is kept so
     * the next row click can close it.
     */
    public void reloadNotification(EasyDialog easyDialog) {
        this.easyDialog = easyDialog;
        presenterUiNotificationImp.loadRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the monitor subscription so the reload handler stops with the fragment.
        mainSubscription.unsubscribe();
    }

    /*############################### - GLOBAL FUNC  - ############################### */
    private void initShowContent(boolean isSuccess) {
        // Any exception here is logged, not rethrown.
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (flowLayoutUtils == null) return;
            if (binding.swipeRefresh == null) return;

            // A non-empty list shows the content. Otherwise the empty state shows the same image
            // and text after both success and failure.
            if (ValidateUtils.sizeOf(notifications) > 0) {
                flowLayoutUtils.content();
            } else {
                flowLayoutUtils.empty();
                if (isSuccess) {
                    flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                    flowLayoutUtils.setText(getString(R.string.text_empty));
                } else {
                    flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                    flowLayoutUtils.setText(getString(R.string.text_empty));
                }
            }

            // The refresh spinner is cleared on both outcomes.
            binding.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    /*############################### - ViewUiNotification PUBLIC  - ############################### */
    @Override
    public void successNotification(ArrayList<ToolbarNotificationModel> messageItems) {
        // Must be assigned before initShowContent, which reads its size.
        notifications = messageItems;
        initShowContent(true);
        adapter.setData(notifications);
        // The unread count is stored and pushed to the launcher icon badge. A badge failure is
        // only printed.
        int messageUnreadCount = 0;
        for (int i = 0; i < messageItems.size(); i++) {
            if (!messageItems.get(i).isIsRead()) {
                messageUnreadCount++;
            }
        }
        UserPref.Put.notificationUnRead(messageUnreadCount);
        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rows first appear with their unread state, and all are marked read after the delay.
        DeleyUtils.handler(() -> {
            presenterUiNotificationImp.readAllNotification();
        }, 1.0);
    }

    @Override
    public void failureNotification() {
        initShowContent(false);
    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.visibility(null, 0, null);
    }

    @Override
    public void openMarketDetail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openReply(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openWebView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openMarketPlace(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openImage(String url) {
        new DialogImage(mActivity).showImage(url);
    }

    @Override
    public void openCategory(Intent intent, String category_id, long agencyId) {
        // Category ids map to portal positions, and any id not listed goes to position 2.
        switch (category_id) {
            case "1":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(5));
                break;
            case "2":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(8));
                break;
            case "3":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(10));
                break;
            case "31030":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(3));
                break;
            case "31952":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(11));
                break;
            case "24405":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(6));
                break;
            case "24406":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(7));
                break;
            case "24407":
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(4));
                break;
            default:
                MainSubscription.getInstance().updateMonitorView(new CallPortalPosition(2));
                break;
        }
    }

    @Override
    public void openBadge(ToolbarNotificationModel model) {
        // Starts empty, so a missing model, object or custom info matches no branch and nothing
        // opens.
        String url = "";
        if (ValidateUtils.notEmptyOrNull(model)//Model
                && ValidateUtils.notEmptyOrNull(model.getObject())//Object
                && ValidateUtils.notEmptyOrNull(model.getObject().getCustomInfo())) {//CustomInfo
            url = ValidateUtils.value(model.getObject().getCustomInfo());
        }
        // Prefixes match case-insensitively anywhere in the string, and the passed value is
        // lowercased too, except an opened link, which keeps its case: "Dashboard:Promo" passes "promo".
        if (url.toLowerCase().contains("dashboard:")) {
            startActivity(DashboardSubActivity.createIntent(mActivity, "", url.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (url.toLowerCase().contains("url:")) {
            startActivity(WebViewActivity.createIntent(mActivity, url.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (url.toLowerCase().contains("categoryid:")) {
            // Returns the category id to the calling activity and closes this screen.
            Intent intent = new Intent();
            intent.putExtra("categoryId", url.toLowerCase().replace("categoryid:", ""));
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (url.toLowerCase().contains("campaignid:") || url.toLowerCase().contains("campaignbzbid:")) {
            // Both campaign prefixes are stripped, e.g. "campaignbzbid:123" passes "123".
            startActivity(MarketDetailActivity.createIntent(mActivity, url.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        }
    }

    @Override
    public void openDashboard(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openCart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openDialogApp(String message, String buttonText) {
        new DialogApp(mActivity, false,false).showAlertDialog(getString(R.string.app_name),
                message,
                null,
                buttonText);
    }

    @Override
    public void updateRead(int pos, ToolbarNotificationModel model) {
        // pos indexes the adapter's list.
        adapter.updateItem(pos, model);
    }

    @Override
    public void updateReadAll(ArrayList<ToolbarNotificationModel> allModel) {
        // The adapter takes allModel as its own list. The fragment's notifications field is
        // unchanged, so click positions still index the earlier list.
        adapter.updateAllItem(allModel);
    }
}
