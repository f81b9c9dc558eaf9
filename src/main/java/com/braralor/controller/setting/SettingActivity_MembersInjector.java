/*
 * Fills the activity's presenter field from a supplied provider. create wraps the constructor.
 * injectMembers rejects a null activity with a NullPointerException, while injectPresenter makes
 * the same assignment without that check.
 */
package com.braralor.controller.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingContract.Presenter> presenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingContract.Presenter> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so the instance received depends on how the
            // provider is scoped.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(SettingActivity instance, Provider<SettingContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
