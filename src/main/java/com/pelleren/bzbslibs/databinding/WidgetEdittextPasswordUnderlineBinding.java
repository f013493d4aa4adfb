/*
 * Keeps final typed references to a password input's container, edit field, label and underline,
 * filled once from the inflated tree.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetEdittextPasswordUnderlineBinding extends ViewDataBinding {
    public final LinearLayout contentView;
    public final EditText edtView;
    public final View lineView;
    public final TextView tvView;

    /**
     * The underline comes before the label in this parameter list, so callers must not pass the
     * views in slot order.
     */
    protected WidgetEdittextPasswordUnderlineBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout contentView,
            EditText edtView,
            View lineView,
            TextView tvView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.edtView = edtView;
        this.lineView = lineView;
        this.tvView = tvView;
    }

}
