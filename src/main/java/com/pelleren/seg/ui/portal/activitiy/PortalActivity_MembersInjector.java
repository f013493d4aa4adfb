/*
 * Static helpers that assign each injected dependency straight into the activity's fields, one
 * helper per field. Because they write the fields directly, those fields in PortalActivity must
 * stay non-private.
 */
package com.pelleren.seg.ui.portal.activitiy;

import android.app.Dialog;

import com.pelleren.seg.ui.dialog.DialogApp;
import com.pelleren.seg.utils.FlowLayoutUtils;

public final class PortalActivity_MembersInjector {
public static void injectProgress(PortalActivity instance, Dialog progress) { 
 instance.progress = progress; 
}
public static void injectDialogApp(PortalActivity instance, DialogApp dialogApp) { 
 instance.dialogApp = dialogApp; 
}
public static void injectFlowLayoutUtils(PortalActivity instance, FlowLayoutUtils flowLayoutUtils) { 
 instance.flowLayoutUtils = flowLayoutUtils; 
}
public static void injectDialog(PortalActivity instance, Dialog dialog) { 
 instance.dialog = dialog; 
}
}
