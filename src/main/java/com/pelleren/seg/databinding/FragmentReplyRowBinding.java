/*
 * Holds four views of a reply row as public final fields: an image, a creation-time text, a
 * display text and a post text. The protected constructor initialises ViewDataBinding and then
 * stores the already-cast views passed by a subclass.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentReplyRowBinding extends ViewDataBinding {
    public final android.widget.ImageView imagePost;
    public final android.widget.TextView textCreateTime;
    public final android.widget.TextView textDisplay;
    public final android.widget.TextView textPost;

    protected FragmentReplyRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imagePost
        , android.widget.TextView textCreateTime
        , android.widget.TextView textDisplay
        , android.widget.TextView textPost
    ) {
        // Fields are assigned after the superclass constructor, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePost = imagePost;
        this.textCreateTime = textCreateTime;
        this.textDisplay = textDisplay;
        this.textPost = textPost;
    }
}
