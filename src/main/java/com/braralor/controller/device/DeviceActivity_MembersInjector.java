/*
 * Assigns DeviceActivity's presenter field from the supplied provider, asking the provider for a
 * value at each injection rather than when this injector is created.
 */
package com.braralor.controller.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
    private final Provider<DeviceContract.Presenter> presenterProvider;

    public DeviceActivity_MembersInjector(
            Provider<DeviceContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeviceActivity> create(
            Provider<DeviceContract.Presenter> presenterProvider) {
        return new DeviceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeviceActivity instance) {
        // A null activity fails before the provider is asked, so no presenter is obtained for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant that skips the null check and takes its provider per call.
     */
    public static void injectPresenter(
            DeviceActivity instance, Provider<DeviceContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
