/*
 * Collects device strings from DataService callbacks into a de-duplicated list for the attached
 * view; takeView registers this as the device callback and starts a fetch, and dropView
 * unregisters it.
 */
package com.braralor.controller.device;

import android.support.annotation.NonNull;

import com.braralor.controller.data.service.DataService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DevicePresenter implements DeviceContract.Presenter, DataService.DeviceCallback {
    private DeviceContract.View view;
    private DataService dataService;
    private List<String> devices;

    @Inject
    public DevicePresenter(@NonNull DataService dataService) {
        this.dataService = dataService;
        devices = new ArrayList<>();
    }

    @Override
    public void onSucceed(String device) {
        // Results that arrive with no view attached are dropped.
        if (view != null) {
            view.cancelLoading();
            // A repeated device still ends loading but causes no redraw.
            if (!devices.contains(device)) {
                devices.add(device);
                view.showDevices(devices);
            }
        }
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.cancelLoading();
            view.showMessage("Communication Failed");
        }
    }

    @Override
    public void takeView(DeviceContract.View view) {
        this.view = view;
        dataService.setDeviceCallback(this);
        getDevices();
    }

    @Override
    public void dropView() {
        dataService.setDeviceCallback(null);
        this.view = null;
    }

    @Override
    public void getDevices() {
        if (view != null) {
            // Showing the emptied list first clears stale entries before the new fetch begins.
            this.devices.clear();
            view.showDevices(devices);
            view.showLoading();
            dataService.getDevices();
        }
    }

    @Override
    public void selectDevice(String address) {
        try {
            // Line one minus its first character is the host and line two is the port, e.g.
            // "#host\n5000" gives "host" and 5000; a non-numeric port is only printed.
            String[] addr = address.split("\n");
            dataService.setAddress(addr[0].substring(1), Integer.valueOf(addr[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLastDevice() {
        dataService.setLastAddress();
    }
}
