package com.pelleren.seg.utils.zxing;

import android.content.Intent;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConvertBitmapCode {
    private static final List<BarcodeFormat> LINEAR = Arrays.asList(
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128);

    /**
     * Builds the ZXing encode intent for a format name (any case; unknown names give CODE_128).
     * Linear codes set CENTER_CROP on the target and QR codes FIT_CENTER; others keep its scale
     * type.
     */
    public static Intent genIntentForXZing(String type, String value, ImageView ivResult) {
        BarcodeFormat format = BarcodeFormat.CODE_128;
        try {
            format = BarcodeFormat.valueOf(type.toUpperCase(Locale.ROOT));
            if (LINEAR.contains(format)) {
                ivResult.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (format == BarcodeFormat.QR_CODE) {
                ivResult.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } catch (IllegalArgumentException ignored) {
        }
        Intent intent = new Intent();
        intent.setAction("com.google.zxing.client.android.ENCODE");
        intent.putExtra("ENCODE_FORMAT", format.toString());
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", value);
        return intent;
    }
}
