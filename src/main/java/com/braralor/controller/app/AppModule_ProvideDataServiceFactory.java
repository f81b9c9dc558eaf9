/*
 * Supplies the DataService through the module's binding method.
 */
package com.braralor.controller.app;

import com.braralor.controller.data.service.DataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataServiceFactory implements Factory<DataService> {
    private final AppModule module;

    public AppModule_ProvideDataServiceFactory(AppModule module) {
        // The assert checks only when assertions are enabled; otherwise a null module first fails
        // in get.
        assert module != null;
        this.module = module;
    }

    /**
     * Calls the module on every get, and so would make a new DataService each time;
     * DaggerAppComponent wraps this factory in DoubleCheck, so only the first call runs. A null
     * result throws NullPointerException with this message.
     */
    @Override
    public DataService get() {
        return Preconditions.checkNotNull(module.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataService> create(AppModule module) {
        return new AppModule_ProvideDataServiceFactory(module);
    }
}
