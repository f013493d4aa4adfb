/*
 * Writes debug messages under the tag "JD", each prefixed with the calling file name (without
 * ".java") and the method name in brackets, both read from the current thread's stack trace.
 */
package com.pelleren.bzbslibs.widget.youtube;

import android.util.Log;

public class JLog {
    public static void d(String message) {
        Log.d("JD", buildLogMsg(message));
    }

    private static String buildLogMsg(String message) {
        // Index 4 counts past the stack-capture frames, buildLogMsg and d, so it names the code
        // that called d.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(ste.getFileName().replace(".java", ""));
        sb.append("::");
        sb.append(ste.getMethodName());
        sb.append("]");
        sb.append(message);
        return sb.toString();
    }
}
