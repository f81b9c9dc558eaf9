/*
 * Assigns MainActivity's presenter field from the supplied provider at each injection.
 */
package com.braralor.controller.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainContract.Presenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainContract.Presenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    /**
     * Reads the provider on each injection; with the DoubleCheck provider from
     * DaggerMainComponent, repeated injections from one component give the same presenter. A null
     * activity throws NullPointerException.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned directly, so MainActivity's presenter field must not be private.
        instance.presenter = presenterProvider.get();
    }
}
