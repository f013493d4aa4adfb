/*
 * Holds direct references to the eleven named views of a review row layout, so callers reach each
 * view without looking it up by id. The fields are final and set once by the protected
 * constructor, which a concrete subclass calls after it has found the views; nothing here binds
 * data to them.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentReviewRowBinding extends ViewDataBinding {
    public final android.widget.ImageView imagePost;
    public final android.widget.ImageView imageProfile;
    public final android.widget.ImageView imageSticker;
    public final android.widget.ImageView imgLike;
    /**
     * layoutComment and layoutLike are typed as plain View, so only View methods work on them
     * without a cast.
     */
    public final View layoutComment;
    public final View layoutLike;
    public final android.widget.TextView textCreateTime;
    public final android.widget.TextView textDisplay;
    public final android.widget.TextView textPost;
    public final android.widget.TextView textViewComment;
    public final android.widget.TextView textViewLike;

    /**
     * Passes the component, root and field count to ViewDataBinding first, then stores each view
     * argument by position, so the argument order must match the subclass's call.
     */
    protected FragmentReviewRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imagePost
        , android.widget.ImageView imageProfile
        , android.widget.ImageView imageSticker
        , android.widget.ImageView imgLike
        , View layoutComment
        , View layoutLike
        , android.widget.TextView textCreateTime
        , android.widget.TextView textDisplay
        , android.widget.TextView textPost
        , android.widget.TextView textViewComment
        , android.widget.TextView textViewLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePost = imagePost;
        this.imageProfile = imageProfile;
        this.imageSticker = imageSticker;
        this.imgLike = imgLike;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.textCreateTime = textCreateTime;
        this.textDisplay = textDisplay;
        this.textPost = textPost;
        this.textViewComment = textViewComment;
        this.textViewLike = textViewLike;
    }
}
