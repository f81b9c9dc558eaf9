/*
 * Pairs the device list view with its presenter: the presenter fetches and selects devices, and
 * the view renders the device strings.
 */
package com.braralor.controller.device;

import com.braralor.controller.BasePresenter;
import com.braralor.controller.BaseView;

import java.util.List;

public interface DeviceContract {
    interface View extends BaseView<Presenter> {
        void showDevices(List<String> devices);
    }

    interface Presenter extends BasePresenter<View> {
        void getDevices();

        void selectDevice(String address);

        void setLastDevice();
    }
}
