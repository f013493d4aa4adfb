// Stand-in for Downloader 1.3.x's DLTaskListener (cn.aigestudio.downloader, not served): the download's
// callbacks, all called on the main thread. onConnect returning false stops the download.
package cn.aigestudio.downloader.interfaces;

import java.io.File;

public class DLTaskListener {

    /** The download has started: the file's name and the URL reached after redirects. */
    public void onStart(String fileName, String url) {
    }

    /** Connected: the size in bytes (-1 if unknown) and the file's name. Return false to stop. */
    public boolean onConnect(int total, String fileName) {
        return true;
    }

    /** Percent done, 0-100, when the size is known. */
    public void onProgress(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(String error) {
    }
}
