package com.pelleren.seg.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardStatus {

    /**
     * Hides the soft keyboard; with no focused view the window's decor view supplies the token.
     */
    public static void hideKeyboard(View focus, Activity activity) {
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
