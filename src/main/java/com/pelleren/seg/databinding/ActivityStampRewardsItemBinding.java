/*
 * Declares the typed holder for a layout with four mapped views: one ImageView and three plain
 * Views. Each view is passed in once by a subclass and kept in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampRewardsItemBinding extends ViewDataBinding {
    @NonNull
    public final View contentStamp;
    @NonNull
    public final ImageView imgStampPage;
    @NonNull
    public final View imgStampPageLock;
    @NonNull
    public final View imgStampPageLockLogo;

    /**
     * The four view arguments arrive in the order the implementing class reads slots 1 to 4 of its
     * bindings array.
     */
    protected ActivityStampRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentStamp,
            ImageView imgStampPage,
            View imgStampPageLock,
            View imgStampPageLockLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStamp = contentStamp;
        this.imgStampPage = imgStampPage;
        this.imgStampPageLock = imgStampPageLock;
        this.imgStampPageLockLogo = imgStampPageLockLogo;
    }
}
