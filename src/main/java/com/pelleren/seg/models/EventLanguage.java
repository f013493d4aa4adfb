/*
 * Immutable event carrying one flag, isUpdate, which is fixed at construction.
 */
package com.pelleren.seg.models;

public class EventLanguage {

    private boolean isUpdate;

    public EventLanguage(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
