package com.pelleren.libs.v2.http;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Response bodies kept for HttpRequest.Builder.cache(): one file per URL in the app's cache
 * directory. Nothing is kept before initCaching.
 */
public class CacheLibs {

    private static File dir;

    public static void initCaching(Context ctx) {
        dir = new File(ctx.getCacheDir(), "http-responses");
        dir.mkdirs();
    }

    /** Empties the cache on a background thread. */
    public static void clearAsynchronous() {
        final File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        new Thread(() -> {
            for (File f : files) f.delete();
        }).start();
    }

    /** The body stored for url, or null. */
    public static String get(String url) {
        File file = file(url);
        if (file == null || !file.exists()) return null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    public static void put(String url, String body) {
        File file = file(url);
        if (file == null) return;
        // written beside it and renamed, so a read running at the same time never sees a part
        File part = new File(file.getPath() + "." + Thread.currentThread().getId());
        try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
            sink.writeUtf8(body);
        } catch (IOException ignored) {
            return;
        }
        part.renameTo(file);
    }

    private static File file(String url) {
        return dir == null ? null : new File(dir, ByteString.encodeUtf8(url).md5().hex());
    }
}
