// Stand-in for Downloader 1.3.x's DLManager (cn.aigestudio.downloader, not served): dlStart downloads the
// URL over HTTP on a background thread into the given folder (named after the URL's last path segment)
// and reports to the listener on the main thread.
package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.aigestudio.downloader.interfaces.DLTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class DLManager {

    private static DLManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager();
        }
        return instance;
    }

    /**
     * In this stub each call downloads over one new thread and a single request, with no
     * multi-thread splitting and no resuming of a partial file, both of which the library
     * provides.
     */
    public void dlStart(String url, String dir, DLTaskListener listener) {
        new Thread(() -> download(url, dir, listener), "DLManager").start();
    }

    private void download(String url, String dir, DLTaskListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            String realUrl = connection.getURL().toString();
            String path = connection.getURL().getPath();
            String fileName = path.endsWith("/") ? "download" : path.substring(path.lastIndexOf('/') + 1);
            int total = connection.getContentLength();
            AtomicBoolean go = new AtomicBoolean(true);
            main.post(() -> {
                listener.onStart(fileName, realUrl);
                go.set(listener.onConnect(total, fileName));
            });
            new File(dir).mkdirs();
            File file = new File(dir, fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (!go.get()) {
                        out.close();
                        file.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent && total > 0) {
                        lastPercent = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            }
            main.post(() -> listener.onFinish(file));
        } catch (Exception e) {
            main.post(() -> listener.onError(String.valueOf(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
