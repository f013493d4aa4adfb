/*
 * Holds final references to the twelve named views of a stamp list row: five plain View
 * containers, two images, the CardView that wraps the item and four text views. They are set once
 * by the protected constructor, which a concrete subclass calls with views it has already found;
 * no data is bound here.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStampListRowBinding extends ViewDataBinding {
    /**
     * The five content fields are typed as View, so setVisibility and other View methods work on
     * them directly, while anything specific to their real class needs a cast.
     */
    public final View contentActivate;
    public final View contentActivateStamp;
    public final View contentBranch;
    public final View contentGetStamp;
    public final View contentInactivate;
    public final android.widget.ImageView imageViewCover;
    public final android.widget.ImageView imgStamp;
    public final androidx.cardview.widget.CardView layoutItem;
    public final android.widget.TextView textViewGetStamp;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvHaveStamp;
    public final android.widget.TextView tvTitle;

    protected FragmentStampListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentActivate
        , View contentActivateStamp
        , View contentBranch
        , View contentGetStamp
        , View contentInactivate
        , android.widget.ImageView imageViewCover
        , android.widget.ImageView imgStamp
        , androidx.cardview.widget.CardView layoutItem
        , android.widget.TextView textViewGetStamp
        , android.widget.TextView tvDetail
        , android.widget.TextView tvHaveStamp
        , android.widget.TextView tvTitle
    ) {
        // The base constructor runs first; the twelve arguments are then stored by position, so
        // their order must match the subclass's call.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentActivate = contentActivate;
        this.contentActivateStamp = contentActivateStamp;
        this.contentBranch = contentBranch;
        this.contentGetStamp = contentGetStamp;
        this.contentInactivate = contentInactivate;
        this.imageViewCover = imageViewCover;
        this.imgStamp = imgStamp;
        this.layoutItem = layoutItem;
        this.textViewGetStamp = textViewGetStamp;
        this.tvDetail = tvDetail;
        this.tvHaveStamp = tvHaveStamp;
        this.tvTitle = tvTitle;
    }
}
