/*
 * Supplies app-wide SharedPreferences and Gson, both marked @Singleton; the preferences come from
 * the default file of the App given at construction.
 */
package com.pelleren.seg.di.module;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelleren.seg.App;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

public class UtilAppModule {
    private final App application;

    public UtilAppModule(App application) {
        this.application = application;
    }


    @Singleton
    SharedPreferences providesSharedPreferences() {
        // Reads the application's default preferences file, the same one any other code using the
        // default preferences sees.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.setPrettyPrinting();
        return new Gson();
    }
}
