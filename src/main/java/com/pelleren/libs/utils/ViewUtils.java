/*
 * Static view helpers. They set visibility and read a TextView's text without null. They show or
 * hide the soft keyboard through InputMethodManager, hide it on a touch of a root view, and route
 * one IME action to a small callback.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Visibility, text and soft-keyboard helpers.
 */
public class ViewUtils {

    public interface OnEditorAction {
        void onAction(int actionId);
    }

    public static void visible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void gone(View v) {
        v.setVisibility(View.GONE);
    }

    public static void invisible(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public static String string(TextView view) {
        return ValidateUtils.value(view.getText());
    }

    public static int length(TextView view) {
        return string(view).length();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view stands in, and its window token still identifies
        // this activity's window.
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is passed, so any view attached to the same window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus is requested first, so the input method attaches to this view. SHOW_IMPLICIT marks
        // the request as implicit, and the system may ignore it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard when the user touches root outside a text field. */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideKeyboardWhenTouchOutSide(final Activity activity, View root) {
        root.setOnTouchListener((v, event) -> {
            // Runs only when root itself gets the down event, so a child that consumes the touch,
            // such as an EditText, keeps the keyboard open.
            if (event.getAction() == MotionEvent.ACTION_DOWN) hideKeyboard(activity, v);
            // Returning false leaves the event unconsumed, so root's own click and scroll handling
            // still runs.
            return false;
        });
    }

    /** Calls cb when the keyboard action imeAction is pressed in view. */
    public static void editorActionListener(EditText view, final int imeAction, final OnEditorAction cb) {
        view.setOnEditorActionListener((v, actionId, event) -> {
            // Other actions return false, so the EditText's default handling (for example moving
            // focus on Next) still happens; the matching action is consumed.
            if (actionId != imeAction) return false;
            cb.onAction(actionId);
            return true;
        });
    }

    public static View getInflater(Context ctx, int layoutRes) {
        // Inflated with no parent, so the layout root's layout_width and layout_height are dropped
        // until it is added to a parent.
        return LayoutInflater.from(ctx).inflate(layoutRes, null);
    }
}
