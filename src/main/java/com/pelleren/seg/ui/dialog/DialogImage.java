/*
 * Shows an image from a URL in a full-screen, cancelable dialog and closes the dialog by itself
 * three seconds after the image has loaded. Glide loads the picture at 400 by 400 pixels, with a
 * loading drawable as both placeholder and error image. A failed load leaves the dialog open until
 * the user cancels it.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.DialogImageBinding;

public final class DialogImage {
    private final Context context;
    private Dialog dialog;
    private DialogImageBinding binding;

    public DialogImage(final Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new dialog and binding, replacing the previous references without
     * dismissing an earlier dialog.
     */
    public final void showImage(final String imageUrl) {
        this.dialog = new Dialog(this.context, R.style.CustomDialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.bind(
                LayoutInflater.from(this.context)
                        .inflate(R.layout.dialog_image, null, false));
        this.dialog.setContentView(this.binding.getRoot());
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);

        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        this.dialog.getWindow().setAttributes(lp);

        try {
            DrawableRequestBuilder r = Glide.with(this.context).load(imageUrl);
            r.override(400, 400);
            r.placeholder(R.drawable.bg_loading_512x512);
            r.error(R.drawable.bg_loading_512x512);
            r.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                    // Returning false lets Glide go on and show the error drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The Handler is tied to the calling thread's Looper. The dismiss runs 3000 ms
                    // later even if the user has already closed the dialog, and returning false
                    // still lets Glide set the image.
                    new Handler().postDelayed(() -> dialog.dismiss(), 3000);
                    return false;
                }
            });
            r.into(this.binding.img);
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
