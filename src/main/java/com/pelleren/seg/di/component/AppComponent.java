/*
 * Exposes a Gson that DaggerActivityComponent injects into activities.
 */
package com.pelleren.seg.di.component;

import com.google.gson.Gson;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    Gson getGson();

}
