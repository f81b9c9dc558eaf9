/*
 * Pairs the settings view and presenter interfaces. The presenter has one setter per device
 * setting, taking the picker's string. The view has a matching show method for each setting, plus
 * setListener, which the presenter calls once user picks should be accepted.
 */
package com.braralor.controller.setting;

import com.braralor.controller.BasePresenter;
import com.braralor.controller.BaseView;

public interface SettingContract {

    interface View extends BaseView<Presenter> {

        void showTemperature(String temperature);

        void showHumidity(String humidity);

        void showTiming(String timing);

        void showSaltBath(String saltBath);

        void showAromatherapy(String aromatherapy);

        void showSweep(String sweep);

        void showLamp(String lamp);

        void showFan(String fan);

        void setListener();
    }

    interface Presenter extends BasePresenter<View> {

        void setTemperature(String temperature);

        void setHumidity(String humidity);

        void setTiming(String timing);

        void setSaltBath(String saltBath);

        void setAromatherapy(String aromatherapy);

        void setSweep(String sweep);

        void setLamp(String lamp);

        void setFan(String fan);
    }
}
