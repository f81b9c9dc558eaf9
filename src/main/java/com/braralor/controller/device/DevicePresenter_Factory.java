/*
 * Builds a new DevicePresenter on each get, passing the DataService its provider returns at that
 * moment; any reuse comes from the caller wrapping it, as the component does with DoubleCheck.
 */
package com.braralor.controller.device;

import com.braralor.controller.data.service.DataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
    private final Provider<DataService> dataServiceProvider;

    public DevicePresenter_Factory(Provider<DataService> dataServiceProvider) {
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public DevicePresenter get() {
        return new DevicePresenter(
                dataServiceProvider.get());
    }

    public static Factory<DevicePresenter> create(Provider<DataService> dataServiceProvider) {
        return new DevicePresenter_Factory(dataServiceProvider);
    }
}
