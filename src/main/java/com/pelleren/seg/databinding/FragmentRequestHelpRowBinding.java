/*
 * Holds the views of a help-request row as public final fields: a post image, texts for time,
 * display name and post body, two comment layouts with their comment texts, and a see-more view.
 * The protected constructor sets up ViewDataBinding first, then stores each view a subclass passes
 * in.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRequestHelpRowBinding extends ViewDataBinding {
    public final android.widget.ImageView imagePost;
    /**
     * The two comment containers and the see-more view are typed only as View, so a caller has to
     * cast to reach methods of a more specific class.
     */
    public final View layoutComment;
    public final View layoutComment2;
    public final android.widget.TextView textCreateTime;
    public final android.widget.TextView textDisplay;
    public final android.widget.TextView textPost;
    public final View textSeeMore;
    public final android.widget.TextView textViewComment;
    public final android.widget.TextView textViewComment2;

    protected FragmentRequestHelpRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imagePost
        , View layoutComment
        , View layoutComment2
        , android.widget.TextView textCreateTime
        , android.widget.TextView textDisplay
        , android.widget.TextView textPost
        , View textSeeMore
        , android.widget.TextView textViewComment
        , android.widget.TextView textViewComment2
    ) {
        // The superclass runs first, then the nine views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePost = imagePost;
        this.layoutComment = layoutComment;
        this.layoutComment2 = layoutComment2;
        this.textCreateTime = textCreateTime;
        this.textDisplay = textDisplay;
        this.textPost = textPost;
        this.textSeeMore = textSeeMore;
        this.textViewComment = textViewComment;
        this.textViewComment2 = textViewComment2;
    }
}
