/*
 * Robolectric tests of WebViewActivity that check how the activity reacts when a page is opened,
 * when its JavaScript bridge is called and when it follows links, asserting on the intents it
 * starts, its result code, whether it is finishing, and the dialogs, toasts and JavaScript it
 * shows. The static helpers come first: web() finds the WebView, js() calls the bridge by
 * reflection, follow() asks the page's WebViewClient about a URL, and photo() writes a small PNG
 * for pickers to return. page() and openSurvey() start the activity through
 * WebViewActivity.createIntent. survey() also signs in, grants camera, storage and location
 * permissions, and turns GPS on. It then waits for the first URL load, so tests that start from it
 * begin with the page loaded.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.NativeProtocol;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.market_detail.activity.MarketDetailActivity;
import com.pelleren.seg.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

public class WebViewTest extends AppTest {

    static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** Calls the page's JavaScript bridge as the page's script does. */
    static void js(Activity page, String name, Object... args) throws Exception {
        // Gets the object the activity registered under "WebViewJavaScriptInterface"; the shadow
        // keeps it, so the test can call it without running any script.
        Object bridge = shadowOf(web(page)).getJavascriptInterface("WebViewJavaScriptInterface");
        // Methods are matched only by name and argument count, not by parameter types, and the
        // first match in getMethods() order is used.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // getMethods() lists only public methods, but invoke from this package still fails
                // if the declaring class itself is not public, so access is forced.
                m.setAccessible(true);
                // Boxed arguments are unboxed for primitive parameters here; js(page,
                // "submitSurveySuccess", 1, 1550, "", "") passes Integer objects to the method's
                // own parameter types. An exception inside the bridge comes back wrapped in
                // InvocationTargetException and fails the test.
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The page follows a link (the WebView asks its client first). */
    static boolean follow(Activity page, String url) {
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calls the client directly, as the WebView does before loading a URL; true means the
        // activity handled the URL itself instead of loading it.
        return client.shouldOverrideUrlLoading(web, url);
    }

    /** A picture file, as the gallery or camera hands it over. */
    static File photo(String name) throws Exception {
        // Each name maps to one file in the cache dir, so calling it again with the same name
        // overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static WebViewActivity page(String url) {
        Context app = RuntimeEnvironment.getApplication();
        return start(WebViewActivity.class, WebViewActivity.createIntent(app, url, "Page"));
    }

    static WebViewActivity openSurvey() {
        Context app = RuntimeEnvironment.getApplication();
        MarketPlaceDetailModel market = new MarketPlaceDetailModel();
        // This ID matches the campaign=1009 query of the survey URL below.
        market.setID("1009");
        // "{token}" is a placeholder; the first test checks that the loaded URL has the signed-in
        // token in its place. Type8Survey is the type that, as the permission test shows, makes
        // the page check GPS and ask for permissions.
        return start(WebViewActivity.class, WebViewActivity.createIntent(app,
                "https://api.host.example/survey/visit.html?campaign=1009&token={token}", market, "Survey",
                PresenterUiMarketDetailImp.WebType.Type8Survey));
    }

    static void gps(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** A member opens the survey of campaign 1009 (as its redeem button does), with camera and location allowed. */
    static WebViewActivity survey() {
        PushTest.signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        WebViewActivity page = openSurvey();
        // Without this wait, the tests that follow could read getLastLoadedUrl() before any URL is
        // loaded.
        waitUntil(() -> shadowOf(web(page)).getLastLoadedUrl() != null);
        return page;
    }

    @Test
    public void surveyUploadsAPhotoAndItsResultUpdatesThePoints() throws Exception {
        WebViewActivity page = survey();
        assertEquals("https://api.host.example/survey/visit.html?campaign=1009&token=" + UserPref.Get.tokenBuzz(), shadowOf(web(page)).getLastLoadedUrl());

        // Asks the bridge for a gallery upload for question q3 of campaign 1009; the page must
        // answer by starting a picker for a result.
        js(page, "UploadImage", "gallery", "q3", "1009");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Hands back a file Uri as a gallery would, which makes the activity upload the picture to
        // the test backend.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("visit.png"))));
        // The backend's JSON may escape slashes as "\/", so these are undone before the prefix
        // check; String.valueOf turns a null, from before any script has run, into "null", so the
        // wait keeps polling.
        waitUntil(() -> String.valueOf(shadowOf(web(page)).getLastEvaluatedJavascript()).replace("\\/", "/")
                .startsWith("javascript:uploadImageResult('http://127.0.0.1:" + backend.port() + "/uploads/"));

        // A successful submit reporting 1550 points must show them with a thousands separator, as
        // "1,550".
        js(page, "submitSurveySuccess", 1, 1550, "", "");
        assertEquals("1,550", ((TextView) page.findViewById(R.id.txt_point)).getText().toString());
    }

    @Test
    public void pageLinksCloseThePageOrGoToTheirApps() {
        WebViewActivity page = page("https://api.example/faq.html");
        // tel:, mailto: and the LINE share link each start an outside app with the same URI, and
        // the page stays open.
        assertTrue(follow(page, "tel:021234567"));
        assertEquals(Uri.parse("tel:021234567"), nextStarted(page).getData());
        follow(page, "mailto:help@example.com");
        assertEquals("mailto", nextStarted(page).getData().getScheme());
        follow(page, "https://social-plugins.line.me/lineit/share?url=x");
        assertEquals("social-plugins.line.me", nextStarted(page).getData().getHost());
        assertFalse(page.isFinishing());

        // A link in the app's own splus-app scheme closes the page.
        follow(page, "splus-app://views/index?id=1001");
        assertTrue(page.isFinishing());

        // A fresh page is opened, because the previous one is already finishing.
        page = page("https://api.example/faq.html");
        // A link to another https site is handed to an outside app with the full URL, and the page
        // closes.
        follow(page, "https://partner.example/offer?tg=new");
        assertEquals("https://partner.example/offer?tg=new", nextStarted(page).getDataString());
        assertTrue(page.isFinishing());

        // On the cart page, following the payment return URL with result=success closes the page
        // with RESULT_OK for its caller.
        page = page("https://cart.rewards.example/payment/cart");
        follow(page, "https://cart.rewards.example/payment/bzbs_buy_return_url?result=success");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void viewIntentWithAnIdOpensThatCampaign() {
        Context app = RuntimeEnvironment.getApplication();
        // A VIEW intent whose data carries id=1002 makes the activity open that campaign's detail
        // screen instead of staying on the page URL.
        Intent view = WebViewActivity.createIntent(app, "https://api.example/faq.html", "Page")
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("splus-app://views/index?id=1002"));
        WebViewActivity page = start(WebViewActivity.class, view);
        Intent detail = nextStarted(page);
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", PushTest.campaignId(detail));
        assertTrue(page.isFinishing());
    }

    @Test
    public void surveyAsksForLocationAndCameraAndClosesWhenRefused() {
        // With GPS off, the survey shows the alert_open_gps dialog before anything else.
        gps(false);
        WebViewActivity page = openSurvey();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_header);
        assertEquals(page.getString(R.string.alert_open_gps), title.getText().toString());

        gps(true);
        page = openSurvey();
        assertFalse(page.isFinishing()); // waits for the person's answer
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Answers the last permission request by denying every permission it asked for, calling
        // the activity's callback directly.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // The finish and the toast are checked only after idleFor(0.1), not at once.
        idleFor(0.1);
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.txt_permission_deny), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedUploadShowsTheUploadError() throws Exception {
        WebViewActivity page = survey();
        // The camera upload is made for campaign 9999 instead of the survey's 1009.
        js(page, "UploadImage", "camera", "q3", "9999");
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("visit.png"))));
        // A refused upload must show survey_validate_error_upload as a toast.
        waitUntil(() -> page.getString(R.string.survey_validate_error_upload).equals(ShadowToast.getTextOfLatestToast()));
        // A refused upload must also run no JavaScript at all, so the page never receives an
        // uploadImageResult call.
        assertNull(shadowOf(web(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void facebookShareEarnsTheSharePoints() throws Exception {
        WebViewActivity page = survey();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        js(page, "shareFacebook");
        // shareFacebook must open the Facebook SDK's FacebookActivity for a result.
        ShadowActivity.IntentForResult facebook = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // Facebook's share dialog reports the post
        Bundle post = new Bundle();
        post.putString("post_id", "1234_5678");
        // Builds the result intent the SDK expects from a finished share dialog, carrying the
        // post_id, so the activity treats the share as done.
        shadowOf(page).receiveResult(facebook.intent, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(facebook.intent, post, null));
        // The points dialog appears only after the share is reported to the backend, so the test
        // waits for its tv_point view before reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_point) != null);
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());
    }
}
