/*
 * Builds the app's object graph from a required AppModule; DoubleCheck keeps one DataService.
 */
package com.braralor.controller.app;

import com.braralor.controller.data.service.DataService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<DataService> provideDataServiceProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        // DoubleCheck memoizes the factory: the first get builds the DataService and every later
        // get returns that same one, so App.release and all the screens share one connection.
        this.provideDataServiceProvider =
                DoubleCheck.provider(AppModule_ProvideDataServiceFactory.create(builder.appModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call returns the same DataService, the one that screen components reach through
     * AppComponent.
     */
    @Override
    public DataService provideDataService() {
        return provideDataServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {}

        /**
         * An AppModule is required because it holds the Context the DataService is made from;
         * building without one throws IllegalStateException naming AppModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build's check only catches a module
         * that was never set.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
