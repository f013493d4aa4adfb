/*
 * Decodes a photo, then scales it down and turns it upright with one matrix in a single
 * createBitmap call. The result is written as JPEG at quality 90 to a new file. resizeImageRotate
 * is resizeImageToPath with the source's own directory, and rotation turns the EXIF orientation
 * into degrees for the matrix.
 */
package com.pelleren.libs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks photos for upload: longest side at most maxSize px, EXIF rotation applied, JPEG. */
public class BitmapUtils {

    /** Writes the result beside the source, under fileName. */
    public static File resizeImageRotate(String path, String fileName, int maxSize) {
        return resizeImageToPath(path, maxSize, new File(path).getParent(), fileName);
    }

    /** Writes the result to dirPath/fileName; the source itself is returned if it can't be read or written. */
    public static File resizeImageToPath(String path, int maxSize, String dirPath, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return new File(path);
        Matrix matrix = new Matrix();
        // The scale is capped at 1, so small images are never enlarged. A 4000x3000 photo with
        // maxSize 1000 gets 0.25 and becomes 1000x750, while an 800x600 one stays at 1.
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        // Rotating after scaling does not change which side is longest, so maxSize bounds the
        // result either way. 90 or 270 swap the output's width and height.
        matrix.postRotate(rotation(path));
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(dirPath, fileName);
        // A file already at dirPath/fileName is overwritten, and try-with-resources closes the
        // stream even when writing fails.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return new File(path);
        }
        return file;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped and transposed orientations, and a missing tag, are left unrotated.
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block also means no rotation.
            return 0;
        }
    }
}
