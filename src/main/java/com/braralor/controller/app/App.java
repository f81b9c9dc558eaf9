/*
 * The application: builds the app-wide AppComponent once, which the screens' components depend on.
 */
package com.braralor.controller.app;

import android.app.Application;

public class App extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Closes the connection to the device.
     */
    public void release() {
        appComponent.provideDataService().release();
    }
}
