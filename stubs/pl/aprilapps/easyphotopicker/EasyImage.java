// Stand-in for EasyImage (com.github.jkwiecien:EasyImage 1.x, not served). The picker itself (a device)
// is not rebuilt: openGallery/openCamera start a plain ACTION_GET_CONTENT / ACTION_IMAGE_CAPTURE intent
// for result, and handleActivityResult hands back the file named by the result intent's data (a file
// path or a file: URI), with the type given when the picker was opened.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;

public class EasyImage {

    public enum ImageSource { GALLERY, CAMERA_IMAGE }

    private static final int REQ_GALLERY = 0x3479;
    private static final int REQ_CAMERA = 0x347a;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";

    public static void openGallery(Activity activity, int type) {
        activity.startActivityForResult(galleryIntent(activity, type), REQ_GALLERY);
    }

    public static void openGallery(Fragment fragment, int type) {
        fragment.startActivityForResult(galleryIntent(fragment.requireContext(), type), REQ_GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        activity.startActivityForResult(cameraIntent(activity, type), REQ_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQ_CAMERA);
    }

    public static Configuration configuration(Context context) {
        return new Configuration();
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if ((requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) || resultCode != Activity.RESULT_OK) {
            return;
        }
        ImageSource source = requestCode == REQ_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA_IMAGE;
        int type = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
        Uri uri = data == null ? null : data.getData();
        String path = uri == null ? null : uri.getScheme() == null ? uri.toString() : "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path != null && new File(path).isFile()) {
            callback.onImagePicked(new File(path), source, type);
        } else {
            callback.onImagePickerError(new FileNotFoundException("No picked file in " + uri), source, type);
        }
    }

    private static Intent galleryIntent(Context context, int type) {
        return pickerIntent(context, type, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    private static Intent cameraIntent(Context context, int type) {
        return pickerIntent(context, type, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The type is kept in preferences, as the activity may be recreated before the result comes. */
    private static Intent pickerIntent(Context context, int type, Intent intent) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
        return intent;
    }

    public static class Configuration {

        public Configuration saveInAppExternalFilesDir() {
            return this;
        }

        public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
            return this;
        }
    }
}
