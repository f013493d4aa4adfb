/*
 * Holds the two application objects handed in at construction and returns each unchanged, both
 * methods marked @Singleton, one typed as App and one as Application.
 */
package com.pelleren.seg.di.module;

import android.app.Application;

import com.pelleren.seg.App;

import javax.inject.Singleton;

public class AppModule {
    private final App application;
    private Application myApplication;

    public AppModule(App application,Application myApplication) {
        this.application = application;
        this.myApplication = myApplication;
    }

    @Singleton
    App provideApplicationContext() {
        return this.application;
    }

    @Singleton
    Application provideApplication() {
        return myApplication;
    }
}
