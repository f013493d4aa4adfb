/*
 * Base activity that supplies a lazily created progress dialog, font wrapping of the base context,
 * toolbar home handling, fragment swapping into R.id.container and status-bar translucency.
 * showProgress and hideProgress both create the dialog on first use and log failures instead of
 * throwing. useBinding and onResultCallbackListener are only held here for subclasses to set and
 * read.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BzbsBase extends AppCompatActivity {
    /**
     * Created on the first getDialog call and reused afterwards.
     */
    public Dialog dialog;
    protected int useBinding = -99;
    protected onActivityResultCallback onResultCallbackListener;

    public Dialog getDialog() {
        if (dialog == null) {
            dialog = DialogUtils.getDialogProgress(this);
        }
        return dialog;
    }

    public void showProgress() {
        try {
            getDialog().show();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    public void hideProgress() {
        try {
            getDialog().dismiss();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From API 29 (Q) the base context is wrapped with ViewPump; below that, with Calligraphy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }


    protected void setToolbarShowHome() {
        // The activity must have a support action bar, since getSupportActionBar is dereferenced
        // directly.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button acts like back, but the event still goes to super and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(R.id.container, fragment, addToBackStack);
    }

    private void replaceFragment(int layoutHolderId, Fragment fragment, boolean addToBackStack) {
        // The simple class name is both the fragment tag and the back stack entry name, so two
        // fragments of one class share a tag.
        String tag = fragment.getClass().getSimpleName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutHolderId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // This commit is allowed even after the activity state has been saved, though the change
        // can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void setTranslucentStatusFlag(boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19; on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                // Only that bit is set or cleared; the other window flags are left as they were.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

}
