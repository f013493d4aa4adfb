/*
 * Declares the typed holder for a layout with five mapped views: an ImageView, three TextViews and
 * a container View, each kept in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogAlertBinding extends ViewDataBinding {
    /**
     * btnNegative is an ImageView, not a TextView like btnPositive, so it has no setText.
     */
    @NonNull
    public final ImageView btnNegative;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    public final View contentDialog;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvMessage;

    protected CustomDialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnNegative,
            TextView btnPositive,
            View contentDialog,
            TextView tvHeader,
            TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.contentDialog = contentDialog;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
    }
}
