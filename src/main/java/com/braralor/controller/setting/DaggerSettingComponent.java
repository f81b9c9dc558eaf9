/*
 * Builds the settings screen's object graph on a required AppComponent, in the form of
 * DaggerDeviceComponent: DataService, then SettingPresenter, then the memoized Presenter.
 */
package com.braralor.controller.setting;

import com.braralor.controller.app.AppComponent;
import com.braralor.controller.data.service.DataService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The whole graph is wired once in the constructor; inject only hands the activity to the stored
 * members injector.
 */
public final class DaggerSettingComponent implements SettingComponent {
    /**
     * Set once by initialize, which runs in the only constructor, so inject never sees it unset.
     */
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, after build has checked that
     * appComponent is set.
     */
    private DaggerSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in dependency order: the DataService provider, then the presenter factory on
     * top of it, then the memoizing wrapper, then the members injector that uses that wrapper.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Asks the AppComponent on every call; checkNotNull turns a null from it into a
        // NullPointerException carrying the message below.
        Provider<DataService> provideDataServiceProvider = new Provider<DataService>() {
            @Override
            public DataService get() {
                return Preconditions.checkNotNull(
                        appComponent.provideDataService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck.provider memoizes: the first get builds the presenter through the module,
        // and later gets return that same instance, so every injection from one component shares
        // one presenter.
        Provider<SettingContract.Presenter> providePresenterProvider =
                DoubleCheck.provider(
                        SettingModule_ProvidePresenterFactory.create(
                                builder.settingModule,
                                SettingPresenter_Factory.create(provideDataServiceProvider)));
        this.settingActivityMembersInjector =
                SettingActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
    }

    public static final class Builder {
        private SettingModule settingModule;
        private AppComponent appComponent;

        private Builder() {}

        public SettingComponent build() {
            // A SettingModule is made here when none has been set.
            if (settingModule == null) {
                this.settingModule = new SettingModule();
            }
            // appComponent is required; without it build throws IllegalStateException naming the
            // AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }


        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects null here, so build's null check only catches a builder whose
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
