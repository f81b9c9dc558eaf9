/*
 * Supplies the main Presenter by getting a MainPresenter from its provider and passing it through
 * the module's binding method.
 */
package com.braralor.controller.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements Factory<MainContract.Presenter> {
    private final MainModule module;
    private final Provider<MainPresenter> presenterProvider;

    public MainModule_ProvidePresenterFactory(MainModule module, Provider<MainPresenter> presenterProvider) {
        // The asserts check only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Takes a MainPresenter from its provider on every get and returns it through
     * MainModule.providePresenter, which hands back the same object; this factory keeps none, so
     * the one-per-component presenter comes from the DoubleCheck wrapper in DaggerMainComponent.
     */
    @Override
    public MainContract.Presenter get() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by DaggerMainComponent.initialize, with the MainModule that build creates by default.
     */
    public static Factory<MainContract.Presenter> create(MainModule module, Provider<MainPresenter> presenterProvider) {
        return new MainModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
