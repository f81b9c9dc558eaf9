/*
 * Makes the app's DataService from the application's Context.
 */
package com.braralor.controller.app;

import android.content.Context;

import com.braralor.controller.data.service.DataService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * The App instance from App.onCreate, so the DataService it opens lives as long as the
     * application rather than any one screen.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    DataService provideDataService() {
        return new DataService(context);
    }
}
