/*
 * Builds a new SettingPresenter on every get, passing in the DataService from its provider; create
 * wraps the constructor. Any scoping is applied by whatever wraps this factory.
 */
package com.braralor.controller.setting;

import com.braralor.controller.data.service.DataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final Provider<DataService> dataServiceProvider;

    public SettingPresenter_Factory(Provider<DataService> dataServiceProvider) {
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public SettingPresenter get() {
        return new SettingPresenter(dataServiceProvider.get());
    }

    public static Factory<SettingPresenter> create(Provider<DataService> dataServiceProvider) {
        return new SettingPresenter_Factory(dataServiceProvider);
    }
}
