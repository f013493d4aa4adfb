/*
 * Both handler overloads build a Handler on a main looper and pass it to post, which turns seconds
 * into milliseconds.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Runs a callback on the main thread after a delay given in seconds. */
public class DeleyUtils {

    public interface CallbackThread {
        void onHandler();
    }

    public static void handler(CallbackThread cb, double seconds) {
        post(new Handler(Looper.getMainLooper()), cb, seconds);
    }

    public static void handler(Context ctx, CallbackThread cb, double seconds) {
        post(new Handler(ctx.getMainLooper()), cb, seconds);
    }

    private static void post(Handler handler, CallbackThread cb, double seconds) {
        // The cast truncates: 1.5 s gives 1500 ms and 0.0005 s gives 0 ms.
        handler.postDelayed(cb::onHandler, (long) (seconds * 1000));
    }
}
