/*
 * Supplies the device Presenter by getting a DevicePresenter from its provider and passing it
 * through the module's binding method.
 */
package com.braralor.controller.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvidePresenterFactory implements Factory<DeviceContract.Presenter> {
    private final DeviceModule module;
    private final Provider<DevicePresenter> presenterProvider;

    public DeviceModule_ProvidePresenterFactory(DeviceModule module, Provider<DevicePresenter> presenterProvider) {
        // The asserts check only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each get takes a fresh value from the DevicePresenter provider and passes it through
     * DeviceModule.providePresenter; this factory keeps nothing between calls. A null return
     * throws NullPointerException with the message below.
     */
    @Override
    public DeviceContract.Presenter get() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static Factory<DeviceContract.Presenter> create(DeviceModule module, Provider<DevicePresenter> presenterProvider) {
        return new DeviceModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
