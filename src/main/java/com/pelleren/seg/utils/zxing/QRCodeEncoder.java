package com.pelleren.seg.utils.zxing;

import android.content.Context;
import android.content.Intent;

/**
 * Encodes the ENCODE_DATA of an intent made by ConvertBitmapCode, as the library encoder does.
 */
public class QRCodeEncoder extends com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder {
    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        super(context, intent, dimension, useVCard);
    }
}
