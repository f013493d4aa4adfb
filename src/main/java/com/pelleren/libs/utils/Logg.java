package com.pelleren.libs.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Logcat output under the app's package name, written only while UserPref's debug flag is on.
 * Toasts are always shown.
 */
public class Logg {

    private static String tag = "Logg";

    public static void init(Application app) {
        tag = app.getPackageName();
    }

    public static void d(String msg) {
        if (UserPref.Get.isDebug()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (UserPref.Get.isDebug()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (UserPref.Get.isDebug()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (UserPref.Get.isDebug()) Log.e(tag, String.valueOf(msg));
    }

    /** Logs json indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        try {
            d(new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json)));
        } catch (RuntimeException e) {
            d(json);
        }
    }

    /** Logs a URL-encoded message decoded, under its own tag. */
    public static void l(String tag, String msg) throws UnsupportedEncodingException {
        if (UserPref.Get.isDebug()) Log.d(tag, URLDecoder.decode(msg, "UTF-8"));
    }

    public static void toast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
