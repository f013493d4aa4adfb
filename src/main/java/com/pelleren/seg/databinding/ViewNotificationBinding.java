/*
 * Abstract base that exposes the single LinearLayout of a notification view as a public final
 * field, assigned once in the constructor.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentNotification;
    /**
     * The subclass supplies slot 0 as contentNotification and passes 0 for _localFieldCount.
     */
    protected ViewNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentNotification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNotification = contentNotification;
    }
}
