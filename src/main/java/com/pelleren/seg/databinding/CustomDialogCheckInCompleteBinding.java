/*
 * Abstract binding for a check-in-complete dialog that keeps a see-more button, a close image and
 * a name label as public final fields. A subclass passes the views in, and the constructor stores
 * them after ViewDataBinding's own setup.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogCheckInCompleteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSeeMore;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textViewName;

    protected CustomDialogCheckInCompleteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnSeeMore, ImageView imageClose, ImageView imageViewBg,
            TextView textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSeeMore = btnSeeMore;
        this.imageClose = imageClose;
        this.textViewName = textViewName;
    }
}
