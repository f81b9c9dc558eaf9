/*
 * Supplies the presenter interface by getting a SettingPresenter from its provider and passing it
 * through the module's binding method.
 */
package com.braralor.controller.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvidePresenterFactory implements Factory<SettingContract.Presenter> {
    private final SettingModule module;
    private final Provider<SettingPresenter> settingPresenterProvider;

    public SettingModule_ProvidePresenterFactory(SettingModule module, Provider<SettingPresenter> settingPresenterProvider) {
        assert module != null;
        this.module = module;
        assert settingPresenterProvider != null;
        this.settingPresenterProvider = settingPresenterProvider;
    }

    @Override
    public SettingContract.Presenter get() {
        // Asks the provider for a SettingPresenter on each get; any sharing comes from whatever
        // scoping wraps this factory. A null result fails with the quoted message.
        return Preconditions.checkNotNull(module.providePresenter(settingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingContract.Presenter> create(SettingModule module, Provider<SettingPresenter> settingPresenterProvider) {
        return new SettingModule_ProvidePresenterFactory(module, settingPresenterProvider);
    }

    /**
     * Proxies {@link SettingModule#providePresenter(SettingPresenter)}.
     */
    public static SettingContract.Presenter proxyProvidePresenter(SettingModule instance, SettingPresenter mPresenter) {
        // Calls the module method directly, without the null check that get applies.
        return instance.providePresenter(mPresenter);
    }
}
