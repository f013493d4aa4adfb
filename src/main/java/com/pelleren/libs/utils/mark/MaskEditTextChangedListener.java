/*
 * A TextWatcher that rewrites its view's text into the mask after each edit. Events reach the
 * optional CallbackTextWatcher only once the text already matches the mask. afterTextChanged
 * compares the masked form with the current text. On a mismatch it sets the masked text, which
 * fires the watcher again, and that nested pass, now matching, is the one forwarded. The instance
 * must be added to the view as a watcher to see its edits.
 */
package com.pelleren.libs.utils.mark;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps the digits of a text view in a mask where '#' stands for one digit, e.g. "###-###-####"
 * turns 0812345678 into 081-234-5678. The CallbackTextWatcher sees the masked text.
 */
public class MaskEditTextChangedListener implements TextWatcher {
    private final String mask;
    private final TextView view;
    private CallbackTextWatcher callback;

    public interface CallbackTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public MaskEditTextChangedListener(String mask, TextView view) {
        this.mask = mask;
        this.view = view;
    }

    public void setOnTextWatcher(CallbackTextWatcher callback) {
        this.callback = callback;
    }

    public static String mask(String mask, String value) {
        // Non-digits are dropped before masking, so typed dashes or letters disappear.
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        StringBuilder out = new StringBuilder();
        int i = 0;
        // Stops at the first '#' with no digit left. With "###-###", the digits 0812 give "081-2",
        // and "081" stays "081" with no trailing dash. Digits beyond the last '#' are dropped.
        for (int m = 0; m < mask.length() && i < digits.length(); m++) {
            out.append(mask.charAt(m) == '#' ? digits.charAt(i++) : mask.charAt(m));
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (callback != null) callback.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards only when the text is already in masked form, so the raw edit that the mask is
        // about to rewrite is not passed on.
        if (callback != null && mask(mask, s.toString()).contentEquals(s)) callback.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String masked = mask(mask, s.toString());
        // Equal text means this is the pass after setText, or an edit that already fits, so the
        // loop ends here.
        if (!masked.contentEquals(s)) {
            // The nested change events carry the masked text to the callback.
            view.setText(masked);
            // Moves the cursor to the end after setText, so an edit in the middle also leaves the
            // cursor at the end.
            if (view instanceof EditText) ((EditText) view).setSelection(masked.length());
        } else if (callback != null) {
            callback.afterTextChanged(s);
        }
    }
}
