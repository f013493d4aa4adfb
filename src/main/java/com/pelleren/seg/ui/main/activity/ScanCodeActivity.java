/*
 * Shows a barcode scanner and returns the decoded text to whichever screen started it.
 * createLayout sets up the toolbar, moves the info panel down by a clamped fraction of the screen
 * height and registers this activity as the scanner's result handler. The camera starts in
 * onResume and stops in onPause, so it runs only while the screen is in the foreground.
 * handleResult puts the text under SCAN_RESULT in the launching intent, sets RESULT_OK and
 * finishes.
 */
package com.pelleren.seg.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseActivity;
import com.pelleren.seg.control.scancode.ZXingScannerViewCustom;
import com.pelleren.seg.databinding.ActivityScanBarcodeBinding;
import com.pelleren.seg.databinding.ToolbarDetailBinding;
import com.pelleren.seg.di.component.ActivityComponent;
import com.pelleren.seg.ui.dialog.DialogApp;
import com.google.zxing.Result;

import javax.inject.Inject;

public class ScanCodeActivity extends BaseActivity implements ZXingScannerViewCustom.ResultHandler {

    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;
    /**
     * Set in getLayoutResource; createLayout, onResume and onPause all read it, so
     * getLayoutResource must have run before any of them.
     */
    private ActivityScanBarcodeBinding binding;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_barcode);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        ToolbarDetailBinding toolbarHeader = binding.toolbarHeader;
        setSupportActionBar(binding.toolbarHeader.toolbar);
        setToolbarShowHome();

        // Top offset is 37.5% of the screen height, kept within 240 to 720 pixels: a height of
        // 1280 gives 480, 480 gives 180 and is raised to 240, and 2400 gives 900 and is capped at
        // 720.
        int heightInfo = findDesiredDimensionInRange(0.375f, ScreenUtils.getScreenHeight(mActivity), 240, 720);
        // Fresh params replace whatever the layout file set; only the top margin is non-zero, and
        // the panel fills the rest of its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = heightInfo;
        params.bottomMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        binding.contentInfo.setLayoutParams(params);
        binding.qrDecoderView.setResultHandler(this);
    }

    @Override
    public void extra() {

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.qrDecoderView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.qrDecoderView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        Intent intent = getIntent();
        // The launching intent itself is reused as the result data, so its existing extras go back
        // to the caller along with SCAN_RESULT.
        intent.putExtra("SCAN_RESULT", result.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // scales the screen dimension by the ratio and clamps it to [dimensionMin, dimensionMax]
    private static int findDesiredDimensionInRange(float ratio, int screenDimension,
                                                   int dimensionMin, int dimensionMax) {
        // The cast truncates toward zero, e.g. 0.375 × 1001 = 375.375 becomes 375 before clamping;
        // the minimum is checked first, so the result is dimensionMin whenever the scaled value is
        // below it.
        int scaledDimension = (int) (ratio * screenDimension);
        return (scaledDimension < dimensionMin) ? dimensionMin :
                ((scaledDimension > dimensionMax) ? dimensionMax : scaledDimension);
    }

}
