/*
 * Declares the device screen's injector, drawing shared services from AppComponent and the
 * activity-scoped presenter from DeviceModule.
 */
package com.braralor.controller.device;

import com.braralor.controller.ActivityScope;
import com.braralor.controller.app.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = DeviceModule.class)
@ActivityScope
public interface DeviceComponent {
    void inject(DeviceActivity activity);
}
