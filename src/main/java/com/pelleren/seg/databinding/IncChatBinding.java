/*
 * Abstract base that exposes four views of a comment-entry layout as public final fields. Each
 * field is assigned once in the constructor from views that the implementing subclass has already
 * located.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncChatBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentImagePost;
    @NonNull
    public final EditText edtTextComment;
    @NonNull
    public final ImageView imagePost;
    @NonNull
    public final View line;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields from it. IncChatBindingImpl passes 0.
     */
    protected IncChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnImagePicker
        , TextView btnPost
        , LinearLayout contentCancel
        , RelativeLayout contentImagePost
        , LinearLayout contentPost
        , EditText edtTextComment
        , ImageView imagePost
        , View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImagePost = contentImagePost;
        this.edtTextComment = edtTextComment;
        this.imagePost = imagePost;
        this.line = line;
    }
}
