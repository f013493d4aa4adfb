package com.pelleren.libs.redeem;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;

public class ErrorAction {

    /**
     * Parses an error body {"error": {"id", "code", "message"}}; null when the text is no such JSON.
     */
    public static ErrorDialogModel getError(String resultJson) {
        try {
            return new Gson().fromJson(resultJson, ErrorDialogModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The server's error message, or a general error text when the body carries none.
     */
    public static String build(Activity activity, String resultJson) {
        ErrorDialogModel model = getError(resultJson);
        if (model != null && model.getError() != null && ValidateUtils.notEmptyOrNull(model.getError().getMessage())) {
            return model.getError().getMessage();
        }
        return activity.getString(R.string.text_alert_general_error);
    }

    /**
     * As build(activity, resultJson); status 0 (no reply from the server) gives the connection alert.
     */
    public static String build(Activity activity, String resultJson, int code) {
        return code == 0 ? activity.getString(R.string.alert_internet) : build(activity, resultJson);
    }
}
