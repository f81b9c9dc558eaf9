/*
 * Binds the presenter interface to SettingPresenter, with one instance per activity scope.
 */
package com.braralor.controller.setting;

import com.braralor.controller.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SettingModule {

    @ActivityScope
    @Provides
    SettingContract.Presenter providePresenter(SettingPresenter mPresenter) {
        return mPresenter;
    }

}
