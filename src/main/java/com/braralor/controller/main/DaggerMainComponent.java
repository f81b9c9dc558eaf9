/*
 * Builds the main screen's object graph on a required AppComponent, in the form of
 * DaggerDeviceComponent: DataService, then MainPresenter, then the memoized Presenter.
 */
package com.braralor.controller.main;

import com.braralor.controller.app.AppComponent;
import com.braralor.controller.data.service.DataService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
    /**
     * The only state kept: the injector that fills MainActivity's presenter, holding the whole
     * provider chain built in initialize.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private DaggerMainComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The graph is built from the bottom up: DataService from the app, then MainPresenter_Factory
     * with it, then the module's binding, then the injector.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Defers to AppComponent on every get, so the main screen uses the app's single
        // DataService rather than making its own; a null from the app throws NullPointerException.
        Provider<DataService> provideDataServiceProvider = new Provider<DataService>() {
            @Override
            public DataService get() {
                return Preconditions.checkNotNull(
                        appComponent.provideDataService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck makes the presenter one per DaggerMainComponent: the first injection builds
        // it and later ones reuse it, as @ActivityScope on MainComponent asks.
        Provider<MainContract.Presenter> providePresenterProvider =
                DoubleCheck.provider(
                        MainModule_ProvidePresenterFactory.create(
                                builder.mainModule, MainPresenter_Factory.create(provideDataServiceProvider)));
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * MainModule has no state, so a default one is made; AppComponent has no default and must
         * be set with appComponent, or build throws IllegalStateException.
         */
        public MainComponent build() {
            if (mainModule == null) {
                this.mainModule = new MainModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }


        /**
         * Null is rejected here at once with NullPointerException.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
