/*
 * Pairs the main screen, which draws the device's readings and switch states, with its presenter,
 * which takes the switch clicks.
 */
package com.braralor.controller.main;

import com.braralor.controller.BasePresenter;
import com.braralor.controller.BaseView;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes a drawable resource id; MainPresenter passes -1 when status byte 8 is not 1.
         */
        void showCalefactionState(int id);

        /**
         * Also a drawable id: -1 for level 0, otherwise the low or high water drawable.
         */
        void setWaterLevelResources(int id);

        void showInflow(boolean isShow);

        void showOutflow(boolean isShow);

        void showModel(String msg);

        /**
         * The reading texts are numbers, or "CH" where the status byte is -1.
         */
        void showTemperature(String msg);

        void showTankTemperature(String msg);

        void showHumidity(String msg);

        void showSteamTimer(String msg);

        void showSaltSpray(String msg);

        void showDescaling(String msg);

        void showFanTimer(String msg);

        void showAromatherapy(String msg);

        void showFanBtnState(boolean isOn);

        void showAromatherapyBtnState(boolean isOn);

        void showLampBtnState(boolean isOn);

        void showSweepBtnState(boolean isOn);

        void showSaltBathBtnState(boolean isOn);

        /**
         * Gets "ON" or "OFF" from the sixth switch state.
         */
        void showPowerState(String msg);

        void showLampModel(boolean isAuto);
    }

    /**
     * Each switch click sends the opposite of the state last shown; changeLampColor sends command
     * 107 with argument 0.
     */
    interface Presenter extends BasePresenter<View> {
        void onFanClick();

        void onAromatherapyClick();

        void onLampClick();

        void onSweepClick();

        void onSaltBathClick();

        void onPowerClick();

        void changeLampColor();
    }
}
