/*
 * Dagger component that injects SettingActivity, using SettingModule plus the bindings
 * AppComponent exposes.
 */
package com.braralor.controller.setting;

import com.braralor.controller.ActivityScope;
import com.braralor.controller.app.AppComponent;

import dagger.Component;

@ActivityScope
@Component(
        modules = {SettingModule.class},
        dependencies = {AppComponent.class}
)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
