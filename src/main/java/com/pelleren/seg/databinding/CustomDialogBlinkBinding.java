/*
 * Abstract binding for a dialog layout that keeps direct, non-null references to its root
 * RelativeLayout, a circle-point LinearLayout and a point label. A subclass finds these views in
 * the inflated tree and passes them in, along with the observable-field count.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBlinkBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentDialog;
    @NonNull
    public final LinearLayout layoutCirclePoint;
    @NonNull
    public final TextView tvPoint;

    protected CustomDialogBlinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout contentDialog, LinearLayout layoutCirclePoint, TextView tvPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentDialog = contentDialog;
        this.layoutCirclePoint = layoutCirclePoint;
        this.tvPoint = tvPoint;
    }
}
