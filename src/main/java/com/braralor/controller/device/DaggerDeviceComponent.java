/*
 * Builds the device screen's object graph: the builder takes a required AppComponent and an
 * optional DeviceModule, initialize chains providers from DataService through DevicePresenter to
 * the memoized Presenter, and inject assigns that presenter to a DeviceActivity. All data access
 * goes through the parent AppComponent, so no device object can be built without it.
 */
package com.braralor.controller.device;

import com.braralor.controller.app.AppComponent;
import com.braralor.controller.data.service.DataService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceComponent implements DeviceComponent {

    private Provider<DataService> provideDataServiceProvider;
    private Provider<DevicePresenter> devicePresenterProvider;
    private Provider<DeviceContract.Presenter> providePresenterProvider;
    private MembersInjector<DeviceActivity> deviceActivityMembersInjector;

    private DaggerDeviceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider wraps the one built just before it, so these assignments must stay in this
     * order.
     */
    private void initialize(final Builder builder) {
        this.provideDataServiceProvider = new DataServiceProvider(
                builder.appComponent);
        this.devicePresenterProvider =
                DevicePresenter_Factory.create(provideDataServiceProvider);
        // DoubleCheck memoizes the module's result, so every injection through one component
        // receives the same presenter instance.
        this.providePresenterProvider =
                DoubleCheck.provider(
                        DeviceModule_ProvidePresenterFactory.create(
                                builder.deviceModule, devicePresenterProvider));
        this.deviceActivityMembersInjector =
                DeviceActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(DeviceActivity activity) {
        deviceActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DeviceModule deviceModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing module is replaced by a default one, but a missing AppComponent throws
         * IllegalStateException, since nothing else can supply DataService.
         */
        public DeviceComponent build() {
            if (deviceModule == null) {
                this.deviceModule = new DeviceModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceComponent(this);
        }

        /**
         * checkNotNull rejects null at once with a NullPointerException instead of waiting for
         * build.
         */
        public Builder deviceModule(DeviceModule deviceModule) {
            this.deviceModule = Preconditions.checkNotNull(deviceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class DataServiceProvider implements Provider<DataService> {
        private final AppComponent appComponent;

        DataServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataService get() {
            // Asks the AppComponent on every get and throws NullPointerException with this message
            // if it returns null.
            return Preconditions.checkNotNull(
                    appComponent.provideDataService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
