/*
 * Lets an implementer switch between empty-state content and normal content.
 */
package com.pelleren.seg.interfaces;

public interface BackgroundEmptyActivity {

    void setEmptyOrNotEmptyContent(boolean isEmptyContent);
}
