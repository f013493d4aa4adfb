/*
 * Thin wrappers over File: getFilePath gives the parent directory, or null when the path has none.
 */
package com.pelleren.libs.utils;

import java.io.File;

public class FileUtils {

    /** The directory that holds file. */
    public static String getFilePath(File file) {
        return file.getParent();
    }

    public static String getFileName(File file) {
        return file.getName();
    }
}
