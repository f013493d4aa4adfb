/*
 * Reads the text and the barcode format from the intent once, in the constructor. encodeAsBitmap
 * asks ZXing's MultiFormatWriter to encode that text as UTF-8 into a square BitMatrix with the
 * requested side, then copies each module into an ARGB pixel array. When no format extra is
 * present, a QR code is used.
 */
package com.pelleren.libs.widget.barcode.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders the text of an encode intent (extras ENCODE_FORMAT, a BarcodeFormat name, and
 * ENCODE_DATA) as a black-on-white barcode bitmap of the given size.
 */
public class QRCodeEncoder {
    private final String contents;
    private final BarcodeFormat format;
    private final int dimension;

    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.contents = intent.getStringExtra("ENCODE_DATA");
        String name = intent.getStringExtra("ENCODE_FORMAT");
        // valueOf needs an exact constant name and throws IllegalArgumentException otherwise; for
        // example, "qr_code" in lower case fails.
        this.format = name == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(name);
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        // With no ENCODE_DATA extra there is nothing to draw, so the caller gets null rather than
        // an exception.
        if (contents == null) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        // The matrix can differ from the requested dimension, so the bitmap takes its size from
        // the matrix.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixels are stored row by row; with a width of 200, the module at x=5, y=2
                // lands at index 2*200+5 = 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
