/*
 * Starts camera capture, gallery picking and barcode scanning for a chat screen, and turns the
 * picked images into ChatMVP.ActionView callbacks. Pickers are opened through EasyImage with one
 * of three integer codes (camera, gallery, document), which EasyImage hands back as its type. The
 * host must forward its activity results to onActivityResult, where that type chooses the
 * ActionType. The view is set in initView and may be null, in which case results are dropped
 * without notice. The Fragment entry points ask for permissions first, while the NoPermission
 * variants open straight from an Activity.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelleren.libs.utils.BitmapUtils
import com.pelleren.libs.utils.DeleyUtils
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.RxPermissionUtils
import com.pelleren.libs.v2.listener.AddOnPermissions
import com.journeyapps.barcodescanner.CaptureActivity
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import rx_activity_result.RxActivityResult
import java.io.File

class ChatActionPresenter(private val application: Application) : ChatMVP.ActionPresenter {

    private var view: ChatMVP.ActionView? = null

    /**
     * These are request codes that EasyImage passes back as the callback type. Both callbacks
     * compare the type against these same fields, so the values must stay distinct, and a type
     * that matches none of them gives no view callback.
     */
    val camera = 9909
    val gallery = 9908
    val document = 9907

    override fun initView(view: ChatMVP.ActionView?) {
        this.view = view
        RxActivityResult.register(application)
    }

    fun pickImageNoPermission(mActivity: Activity) {
        EasyImage.openGallery(mActivity, gallery)
    }

    fun openCameraNoPermission(mActivity: Activity) {
        EasyImage.openCamera(mActivity, camera)
    }

    /**
     * Request code for the scanner launch below, kept apart from the EasyImage codes above.
     */
    private val SCAN_CODE_REQUEST_CODE = 8
    fun scanNoPermission(mActivity: Activity) {
        // Opens the zxing CaptureActivity with the SCAN action, a fixed list of accepted formats
        // and history saving turned off. The result comes back to mActivity under
        // SCAN_CODE_REQUEST_CODE.
        val intent = Intent(mActivity, CaptureActivity::class.java)
        intent.action = "com.google.zxing.client.android.SCAN"
        intent.putExtra("SCAN_MODE", "SCAN_MODE")
        intent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
        intent.putExtra("SAVE_HISTORY", false)
        mActivity.startActivityForResult(intent, SCAN_CODE_REQUEST_CODE)
    }

    override fun pickImage(fragment: Fragment, mContext: Context) {
        // The gallery opens only inside the callback, when it reports granted for CAMERA and
        // WRITE_EXTERNAL_STORAGE. On denial nothing more happens and the view gets no callback.
        val builder = RxPermissionUtils.Builder()
        builder.with(mContext)
        builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        builder.callback(object : AddOnPermissions() {
            override fun isGranted(granted: Boolean) {
                super.isGranted(granted)
                if (granted) {
                    EasyImage.openGallery(fragment, gallery)
                }
            }
        })
        builder.build()
    }

    override fun openCamera(fragment: Fragment, mContext: Context) {
        // Uses the same permission flow as pickImage but opens the camera once granted. The
        // captured file arrives later through onActivityResult.
        val builder = RxPermissionUtils.Builder()
        builder.with(mContext)
        builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        builder.callback(object : AddOnPermissions() {
            override fun isGranted(granted: Boolean) {
                super.isGranted(granted)
                if (granted) {
                    EasyImage.openCamera(fragment, camera)
                }
            }
        })
        builder.build()
    }

    override fun init(mActivity: Activity) {
        // Tells EasyImage to save into the app's external files directory and to copy existing
        // pictures to a public location. Run this before opening a picker so the settings take
        // effect.
        val configuration = EasyImage.configuration(mActivity)
        configuration.saveInAppExternalFilesDir()
        configuration.setCopyExistingPicturesToPublicLocation(true)
    }

    override fun deviceAppId(appId: String?) {

    }

    override fun onActivityResult(mActivity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        Logg.i("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$intent]")
        // Every result goes to EasyImage, which reports through the callback with the type that
        // was given when the picker was opened.
        EasyImage.handleActivityResult(requestCode, resultCode, intent, mActivity, object : DefaultCallback() {
            // A failure maps the type to an ActionType and reports success false with a null
            // result. For example, a failed capture with type 9909 gives onActionResult(Camera,
            // false, null).
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                //Some error handling
                if (type == camera) {
                    view?.onActionResult(ChatMVP.ActionType.Camera, false, null)
                } else if (type == gallery) {
                    view?.onActionResult(ChatMVP.ActionType.PickImage, false, null)
                } else if (type == document) {
                    view?.onActionResult(ChatMVP.ActionType.Document, false, null)
                }
            }

            override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
                //Handle the image
                DeleyUtils.handler(object : DeleyUtils.CallbackThread {
                    override fun onHandler() {
                        if (type == camera) {
                            // Camera and gallery files are passed to BitmapUtils.resizeImageRotate
                            // with the path, the file name and 960, and the string form of its
                            // return value becomes the source. The uri is the result Intent's
                            // data, which is null when either is absent.
                            val s = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
                            view?.onActionResult(ChatMVP.ActionType.Camera, true, ChatMVP.ActionResult(s, intent?.data))
                        } else if (type == gallery) {
                            val s = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
                            view?.onActionResult(ChatMVP.ActionType.PickImage, true, ChatMVP.ActionResult(s, intent?.data))
                        } else if (type == document) {
                            // A document is not resized, and its original file path is passed as
                            // the source.
                            view?.onActionResult(ChatMVP.ActionType.PickImage, true, ChatMVP.ActionResult(imageFile.toString(), intent?.data))
                        }
                    }
                }, 0.2)

            }
        })
    }

    override fun destroy() {

    }
}
