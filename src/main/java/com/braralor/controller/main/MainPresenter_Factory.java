/*
 * Builds a new MainPresenter on each get with the DataService its provider returns.
 */
package com.braralor.controller.main;

import com.braralor.controller.data.service.DataService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MainPresenter on every get and caches nothing, so each call yields a separate
 * presenter.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * Stored as a Provider, not a DataService, so the service is looked up again on each get.
     */
    private final Provider<DataService> dataServiceProvider;

    public MainPresenter_Factory(Provider<DataService> dataServiceProvider) {
        // This check runs only when the JVM enables assertions with -ea.
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public MainPresenter get() {
        return new MainPresenter(dataServiceProvider.get());
    }

    /**
     * Does the same as the constructor, for callers that hold only the Factory type.
     */
    public static Factory<MainPresenter> create(Provider<DataService> dataServiceProvider) {
        return new MainPresenter_Factory(dataServiceProvider);
    }
}
