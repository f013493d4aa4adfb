package com.pelleren.libs.listener;

import android.content.Intent;

/**
 * An activity result handed on by a base activity or fragment.
 */
public interface onActivityResultCallback {
    void onResult(int requestCode, int resultCode, Intent data);
}
