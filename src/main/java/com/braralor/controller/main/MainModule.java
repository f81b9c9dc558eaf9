/*
 * Binds MainPresenter as the main Presenter, one instance per activity-scoped component.
 */
package com.braralor.controller.main;

import com.braralor.controller.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    @ActivityScope
    @Provides
    MainContract.Presenter providePresenter(MainPresenter presenter) {
        return presenter;
    }
}
