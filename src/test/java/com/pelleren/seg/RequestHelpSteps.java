package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Steps the request-help, review and reply tests share. */
final class RequestHelpSteps {
    private RequestHelpSteps() {
    }

    /**
     * Taps the picture button, picks the menu item (gallery or camera), answers the picker with a photo file as the
     * device would, and confirms the crop.
     */
    static void attachPhoto(Activity screen, int menuItem) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.btnImagePicker));
        ShadowDialog.getLatestDialog().findViewById(menuItem).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTest.idleFor(0.3);
        AppTest.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_done) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
    }

    /** A tap on a view whose click handler ignores taps until the main looper has run (ButterKnife's debouncing). */
    static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The message of the alert shown last. */
    static String alert() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }

    static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
