/*
 * Declares the typed holder for a layout with one mapped view, a TextView. The subclass passes
 * that view in at construction, and it is kept in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampRewardsInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewStamp;

    /**
     * The TextView argument is slot 1 of the array that the implementing class reads.
     */
    protected ActivityStampRewardsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewStamp = textViewStamp;
    }
}
