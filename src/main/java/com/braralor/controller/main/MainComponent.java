/*
 * Declares the main screen's injector, drawing DataService from AppComponent and the
 * activity-scoped presenter from MainModule.
 */
package com.braralor.controller.main;

import com.braralor.controller.ActivityScope;
import com.braralor.controller.app.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MainModule.class)
@ActivityScope
public interface MainComponent {
    void inject(MainActivity activity);
}
