/*
 * Abstract binding for a check-in dialog. It exposes a FlowLayout, a close image and seven day
 * images, imageViewDay1 through imageViewDay7, as public final fields. A subclass passes each
 * inflated view to the constructor, which assigns the nine fields after ViewDataBinding is set up.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltaief.flowlayout.FlowLayout;

public abstract class CustomDialogCheckInBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageViewDay1;

    @NonNull
    public final ImageView imageViewDay2;

    @NonNull
    public final ImageView imageViewDay3;

    @NonNull
    public final ImageView imageViewDay4;

    @NonNull
    public final ImageView imageViewDay5;

    @NonNull
    public final ImageView imageViewDay6;

    @NonNull
    public final ImageView imageViewDay7;

    /**
     * The twelve view parameters are in alphabetical order of their names, which differs from
     * layout order. The subclass therefore maps its slots to this sequence explicitly.
     */
    protected CustomDialogCheckInBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentDay, FlowLayout flowLayout,
            ImageView imageClose, ImageView imageViewBg, ImageView imageViewDay1,
            ImageView imageViewDay2, ImageView imageViewDay3, ImageView imageViewDay4,
            ImageView imageViewDay5, ImageView imageViewDay6, ImageView imageViewDay7,
            ImageView imageViewStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.imageClose = imageClose;
        this.imageViewDay1 = imageViewDay1;
        this.imageViewDay2 = imageViewDay2;
        this.imageViewDay3 = imageViewDay3;
        this.imageViewDay4 = imageViewDay4;
        this.imageViewDay5 = imageViewDay5;
        this.imageViewDay6 = imageViewDay6;
        this.imageViewDay7 = imageViewDay7;
    }
}
