/*
 * Reads named query parameters out of a URI, either from a string or from the data of an
 * ACTION_VIEW intent, and pairs each key with its value as SchemeModel entries in the order the
 * keys were given. Each call replaces the shared static list with a new one and logs it as JSON.
 * The intent path passes the list and the URI text to the listener instead of returning them.
 */
package com.pelleren.libs.utils.scheme;

import android.content.Intent;
import android.net.Uri;

import com.pelleren.libs.utils.Logg;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SchemeUtils {

    private static ArrayList<SchemeModel> list = null;

    public static ArrayList<SchemeModel> getParams(String uri, String... keys) {
        list = new ArrayList<>();
        Uri data = Uri.parse(uri);
        if (keys != null) {
            for (String key : keys) {
                list.add(new SchemeModel(key, data.getQueryParameter(key)));
            }
        }
        Logg.i(new Gson().toJson(list));
        return list;
    }

    public static void schemeIntent(Intent intent, OnSchemesListener listener, String... keys) {
        list = new ArrayList<>();
        String action = intent.getAction();
        // An intent with any other action builds no list and makes no listener call.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            for (String key : keys) {
                list.add(new SchemeModel(key, data.getQueryParameter(key)));
            }
            Logg.i(new Gson().toJson(list));
            listener.onValue(String.valueOf(data), list);
        }
    }

    public static abstract class OnSchemesListener {

        protected abstract void onFailed(int code, String message, String other);

        protected abstract void onValue(String uri, ArrayList<SchemeModel> list);
    }
}
