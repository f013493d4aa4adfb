/*
 * Gives typed access to a row's card and its text label, both set once by the subclass
 * constructor.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHelperApiItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView tvHelper;

    /**
     * The card and the label arrive already found in the inflated row. They are final and are
     * never looked up again.
     */
    protected LayoutHelperApiItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardView,
            TextView tvHelper
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvHelper = tvHelper;
    }

}
