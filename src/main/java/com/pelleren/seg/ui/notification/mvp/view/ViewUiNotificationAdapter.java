/*
 * Setters through which one notification row receives its text, icon, read or unread background
 * and image, where the image is either a string or a drawable id.
 */
package com.pelleren.seg.ui.notification.mvp.view;

public interface ViewUiNotificationAdapter {
	void setShowHideMessage();

	void setShowHideAgencyName();

	void setTypeIcon(int drawable);

	void setBgReadAndUnRead(boolean readAndUnRead);

	void setMessage(String message);

	void setAgencyName(String agency_name);

	void setTimeAgo(String formatDate);

	void setImage(String image);

	void setImage(int drawable);
}
