// Stand-in for EasyImage's DefaultCallback (com.github.jkwiecien:EasyImage 1.x, not served).
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
