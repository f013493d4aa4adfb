package com.pelleren.libs.listener;

/**
 * Result of a scan; source is the scanned text, null on failure.
 */
public interface ScannerListener {
    void result(boolean success, String source);
}
