/*
 * Holds typed references to a dialog layout's message text, its negative and positive buttons and
 * a spacer, so callers reach each view without looking up its id.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogUsageAccessStatsBinding extends ViewDataBinding {
    public final Button btnNegative;
    public final Button btnPositive;
    public final Space spacer;
    public final TextView tvMessage;

    /**
     * Subclasses pass views already found in the inflated tree. The fields are final, so each one
     * is fixed at construction.
     */
    protected LayoutDialogUsageAccessStatsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btnNegative,
            Button btnPositive,
            Space spacer,
            TextView tvMessage
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.spacer = spacer;
        this.tvMessage = tvMessage;
    }

}
