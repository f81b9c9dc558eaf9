/*
 * Binds DevicePresenter as the device Presenter, one instance per activity-scoped component.
 */
package com.braralor.controller.device;

import com.braralor.controller.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceModule {

    @ActivityScope
    @Provides
    DeviceContract.Presenter providePresenter(DevicePresenter presenter) {
        return presenter;
    }

}
