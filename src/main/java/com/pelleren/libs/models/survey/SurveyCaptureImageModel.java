package com.pelleren.libs.models.survey;

/**
 * An image uploaded for a survey answer.
 */
public class SurveyCaptureImageModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
