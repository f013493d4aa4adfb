/*
 * Maps a failed response to a user-facing message. Only a JSON object body with HTTP 409 is
 * parsed. Its error message is lower-cased and searched for code markers in a fixed order, and the
 * first hit picks a string resource. Every other case yields an empty string.
 */
package com.pelleren.seg.utils;

import android.app.Activity;

import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.google.gson.Gson;

public class ErrorSEGAction {

    public static String execute(Activity activity, String jsonResponse, int httpCode)
    {
        ErrorDialogModel errorDialogModel;

        //error object
        if(ValidateUtils.isJSONValid(jsonResponse) == ValidateUtils.JSON_TYPE.Object)
        {
            errorDialogModel = new Gson().fromJson(jsonResponse,ErrorDialogModel.class);

            // Any other status falls through to the empty result, even with a parseable body.
            if(httpCode==409)
            {
                // Each level is checked so that a body without an error object or message gets no
                // marker scan and no null dereference.
                if(ValidateUtils.notEmptyOrNull(errorDialogModel)&&
                        ValidateUtils.notEmptyOrNull(errorDialogModel.getError()) &&
                        ValidateUtils.notEmptyOrNull(errorDialogModel.getError().getMessage()))
                {
                    // Order decides ties: contains matches anywhere, so a message holding both
                    // "002|" and "001|" returns text_error_001. Lower-casing leaves digits and
                    // pipes unchanged.
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("001|"))
                    {
                        return activity.getString(R.string.text_error_001);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("002|"))
                    {
                        return activity.getString(R.string.text_error_002);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("003|"))
                    {
                        return activity.getString(R.string.text_error_003);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("004|"))
                    {
                        return activity.getString(R.string.text_error_004);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("005|"))
                    {
                        return activity.getString(R.string.text_error_005);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("006|"))
                    {
                        return activity.getString(R.string.text_error_006);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("007|"))
                    {
                        return activity.getString(R.string.text_error_007);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("008|"))
                    {
                        return activity.getString(R.string.text_error_008);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("009|"))
                    {
                        // Codes 009 and 010 map to the registration and profile duplicate alerts
                        // rather than to the text_error series.
                        return activity.getString(R.string.register_alert_duplicated_contact);
                    }
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("010|"))
                    {
                        return activity.getString(R.string.profile_alert_duplicated_national_id);
                    }
                    // This marker has no pipe and is tested last, so it matches "500" anywhere,
                    // including inside "1500", but only after every coded marker has missed.
                    if(errorDialogModel.getError().getMessage().toLowerCase().contains("500"))
                    {
                        return activity.getString(R.string.text_error_500);
                    }
                }
            }
        }

        // Reached for non-object JSON, other status codes, a missing message, or a message with no
        // known marker.
        return "";
    }
}
