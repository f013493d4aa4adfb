/*
 * Callback contract for a notification screen's view. Through it the view is told about
 * connectivity alerts and whether notifications loaded, receives prepared Intents for opening
 * other screens, and refreshes read state either for one item by its position or for the whole
 * list.
 */
package com.pelleren.seg.ui.notification.mvp.view;

import android.content.Intent;

import com.pelleren.libs.models.notification.ToolbarNotificationModel;

import java.util.ArrayList;

public interface ViewUiNotification {
	void alertInternet();

	void successNotification(ArrayList<ToolbarNotificationModel> notification_data);

	void failureNotification();

	void openMarketPlace(Intent intent);

	void openCategory(Intent intent, String category_id, long agencyId);

	void openMarketDetail(Intent intent);

	void openCart(Intent intent);

	void openDashboard(Intent intent);


	void openBadge(ToolbarNotificationModel mode);

	void openReply(Intent intent);

	void openWebView(Intent intent);

	void updateRead(int position, ToolbarNotificationModel model);

	void updateReadAll(ArrayList<ToolbarNotificationModel> notification_data);

	void openDialogApp(String message,String buttonText);

	void openImage(String images_file);
}
