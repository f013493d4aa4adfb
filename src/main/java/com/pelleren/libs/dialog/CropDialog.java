/*
 * Shows a full-screen crop view for an image file and reports the outcome through OnCropCallback.
 * The file is decoded into the CropImageView with the crop mode given at construction, and the
 * rotate buttons turn the image by 90 degrees either way. Done dismisses and sends the cropped
 * bitmap, while close or back cancels and sends a result with complete false.
 */
package com.pelleren.libs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.isseiaoki.simplecropview.CropImageView;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.databinding.DialogCropBinding;

import java.io.File;

/**
 * Full-screen crop dialog (layout dialog_crop): rotate, then done hands back the cropped bitmap;
 * close or back reports an incomplete result.
 */
public class CropDialog {
    private final Activity activity;
    private final CropImageView.CropMode cropMode;

    public interface OnCropCallback {
        void result(CropResult result);
    }

    /**
     * Immutable pair; this class builds it with a null bitmap whenever complete is false.
     */
    public static class CropResult {
        private final boolean complete;
        private final Bitmap bitmap;

        CropResult(boolean complete, Bitmap bitmap) {
            this.complete = complete;
            this.bitmap = bitmap;
        }

        public boolean isComplete() {
            return complete;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public CropDialog(Activity activity, CropImageView.CropMode cropMode) {
        this.activity = activity;
        this.cropMode = cropMode;
    }

    public void showAlertFullDialog(File source, OnCropCallback callback) {
        DialogCropBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop, null, false);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(binding.getRoot());
        CropImageView cropImageView = binding.cropImageView;
        cropImageView.setCropMode(cropMode);
        // Decoded at full size from the file path.
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(source.getPath()));
        binding.btnRotateLeft.setOnClickListener(v -> cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D));
        binding.btnRotateRight.setOnClickListener(v -> cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        // cancel, unlike dismiss, fires the cancel listener below, so close and back end the same
        // way.
        binding.btnClose.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> callback.result(new CropResult(false, null)));
        binding.btnDone.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so done yields only the complete result.
            dialog.dismiss();
            callback.result(new CropResult(true, cropImageView.getCroppedBitmap()));
        });
        dialog.show();
    }
}
