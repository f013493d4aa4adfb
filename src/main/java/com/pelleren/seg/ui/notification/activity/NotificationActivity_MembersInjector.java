/*
 * Writes the injected progress Dialog straight into NotificationActivity's package-private field.
 */
package com.pelleren.seg.ui.notification.activity;

import android.app.Dialog;

public final class NotificationActivity_MembersInjector {
  public static void injectProgress(NotificationActivity instance, Dialog progress) {
    instance.progress = progress;
  }
}
