package com.pelleren.libs.v2.common;

/**
 * Base of every MVP presenter. Kept in Java: Kotlin presenters override it with both nullable and
 * non-null parameters.
 */
public interface BasePresenter<V> {
    void initView(V view);

    void destroy();

    void deviceAppId(String deviceAppId);
}
