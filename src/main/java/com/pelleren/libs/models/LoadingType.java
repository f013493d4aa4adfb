package com.pelleren.libs.models;

public class LoadingType {
    /**
     * Whether a loaded page replaces the list (Refresh) or is added to its end (LoadMore).
     */
    public enum enumLoading {
        Refresh,
        LoadMore
    }
}
