/*
 * Abstract base for a layout with color and size spinners and a quantity row. It exposes
 * contentInput as a public final field, set once in the constructor from the view that the
 * subclass maps to slot 0.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;

public abstract class IncMarketDetailColorSizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentInput;
    /**
     * The subclass passes 0 for _localFieldCount, so ViewDataBinding watches no observable fields.
     */
    protected IncMarketDetailColorSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentInput
        , TextView edtQuantity
        , ImageView imageViewMinus
        , ImageView imageViewPlus
        , MaterialSpinner spnColor
        , MaterialSpinner spnSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
    }
}
