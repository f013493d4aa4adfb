/*
 * Covers two ways a code scan comes back. In the first, a web page's "scancode" call starts
 * zxing's CaptureActivity for a result, and the scanned text is handed back to the page as a
 * scanResult JavaScript call with its quote escaped. In the second, ScanCodeActivity receives a
 * decoded result and finishes with RESULT_OK, returning the code together with the purpose extra
 * it was started with.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.pelleren.seg.ui.main.activity.ScanCodeActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ScanTest extends AppTest {

    @Test
    public void pageAsksForAScanAndGetsTheCodeBack() throws Exception {
        WebViewActivity page = WebViewTest.page("https://api.example/modules/splus/main/get_master_consents");
        WebViewTest.js(page, "scancode");
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the scanner (camera) reads a code that holds a quote
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SEG-7'A"));
        // The single quote in "SEG-7'A" comes back as \' inside the quoted argument, so the text
        // cannot close the JavaScript string early.
        assertEquals("javascript:scanResult('SEG-7\\'A');", shadowOf(WebViewTest.web(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void scanScreenReturnsTheDecodedCode() {
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("purpose", "stamp");
        ScanCodeActivity scanner = start(ScanCodeActivity.class, asked);
        // the camera view decodes a code and hands it to the screen
        scanner.handleResult(new Result("4900123456789", null, null, BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("4900123456789", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
        // The purpose extra from the starting intent is copied into the result, so the caller can
        // tell which kind of scan came back.
        assertEquals("stamp", shadowOf(scanner).getResultIntent().getStringExtra("purpose"));
    }
}
