/*
 * Exposes the one DataService of the app to the screens' components.
 */
package com.braralor.controller.app;

import com.braralor.controller.data.service.DataService;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    DataService provideDataService();
}
