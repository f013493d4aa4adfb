/*
 * Captures List<SurveyCaptureImageModel> as a runtime type so Gson can parse image upload
 * responses.
 */
package com.pelleren.seg.ui.web_view.activity;

import com.pelleren.libs.models.survey.SurveyCaptureImageModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CaptureImageListType extends TypeToken<List<SurveyCaptureImageModel>> {
}
