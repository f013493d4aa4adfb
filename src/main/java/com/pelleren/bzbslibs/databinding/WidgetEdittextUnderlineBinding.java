/*
 * Offers final typed fields for a text input widget: its container, edit field, label and
 * underline view, all set once at construction.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetEdittextUnderlineBinding extends ViewDataBinding {
    public final LinearLayout contentView;
    public final EditText edtView;
    public final View lineView;
    public final TextView tvView;

    /**
     * The views are passed in container, edit field, underline, label order and are never looked
     * up again.
     */
    protected WidgetEdittextUnderlineBinding(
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
