package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the back-card code layout. Only the root, contentCardCode, is kept as a field; the other
 * views keep the slot order.
 */
public abstract class IncBackcardCodeBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentCardCode;

    protected IncBackcardCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentCardCode
        , android.widget.LinearLayout contentCodeSwitch
        , android.widget.LinearLayout contentShowCode
        , android.widget.LinearLayout contentShowTime
        , android.widget.TextView contentShowTimeOut
        , android.widget.ImageView imgBarcode
        , android.widget.ImageView imgCodeSwitch
        , com.pelleren.libs.widget.text.LetterSpacingTextView textViewCode
        , android.widget.TextView textViewTimeLeft
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCardCode = contentCardCode;
    }
}
