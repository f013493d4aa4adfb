package com.pelleren.seg.control.scancode;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Camera scanner view: startCamera opens the preview and reports the first decoded code to the
 * result handler; stopCamera releases the camera.
 */
public class ZXingScannerViewCustom extends BarcodeView {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler resultHandler;

    public ZXingScannerViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        resume();
        decodeSingle(result -> {
            if (resultHandler != null) {
                resultHandler.handleResult(result.getResult());
            }
        });
    }

    public void stopCamera() {
        pause();
    }
}
