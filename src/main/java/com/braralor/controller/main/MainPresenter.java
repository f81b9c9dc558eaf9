/*
 * Shows the device's status on the main screen. takeView registers this as the data callback,
 * shows loading and asks for the status (command 100), and asks again every POLL_INTERVAL while
 * the view is attached. The device answers 100 and each switch and lamp colour command (101 to
 * 107) with its status, which is drawn through the View; a switch click sends the opposite of the
 * state last shown. dropView stops asking and clears the callback.
 */
package com.braralor.controller.main;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.braralor.controller.R;
import com.braralor.controller.data.service.Bean;
import com.braralor.controller.data.service.DataService;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public class MainPresenter implements MainContract.Presenter, DataService.DataCallback {
    private static final byte STATUS = 100;
    /** Fan, aromatherapy, lamp, sweep, salt bath and power are switched by 101 to 106. */
    private static final byte FAN = 101;
    private static final byte LAMP_COLOR = 107;
    private static final long POLL_INTERVAL = 3000;

    private final DataService dataService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            send(STATUS, 0);
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };
    /** The switch states of the last status, in the order of their commands. */
    private final boolean[] switches = new boolean[6];
    private MainContract.View view;

    @Inject
    public MainPresenter(@NonNull DataService dataService) {
        this.dataService = dataService;
    }

    /**
     * The status: temperature, tank temperature, humidity, steam timer, salt spray, descaling, fan
     * timer, aromatherapy (-1: CH), heating (0/1), water level (0 to 2), inflow, outflow, lamp
     * automatic, the six switch states (0/1), then the model's name.
     */
    @Override
    public void onSucceed(Bean bean) {
        if (view == null || bean.getCmd() < STATUS) {
            return;
        }
        byte[] status = bean.getReturnBytes();
        view.cancelLoading();
        view.showTemperature(reading(status[0]));
        view.showTankTemperature(reading(status[1]));
        view.showHumidity(reading(status[2]));
        view.showSteamTimer(reading(status[3]));
        view.showSaltSpray(reading(status[4]));
        view.showDescaling(reading(status[5]));
        view.showFanTimer(reading(status[6]));
        view.showAromatherapy(reading(status[7]));
        view.showCalefactionState(status[8] == 1 ? R.drawable.ic_calefaction : -1);
        view.setWaterLevelResources(status[9] == 0 ? -1 : status[9] == 1 ? R.drawable.ic_water_low : R.drawable.ic_water_high);
        view.showInflow(status[10] == 1);
        view.showOutflow(status[11] == 1);
        view.showLampModel(status[12] == 1);
        for (int i = 0; i < switches.length; i++) {
            switches[i] = status[13 + i] == 1;
        }
        view.showFanBtnState(switches[0]);
        view.showAromatherapyBtnState(switches[1]);
        view.showLampBtnState(switches[2]);
        view.showSweepBtnState(switches[3]);
        view.showSaltBathBtnState(switches[4]);
        view.showPowerState(switches[5] ? "ON" : "OFF");
        view.showModel(new String(status, 19, status.length - 19, StandardCharsets.US_ASCII));
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.cancelLoading();
            view.showMessage("Communication Failed");
        }
    }

    @Override
    public void takeView(MainContract.View view) {
        this.view = view;
        dataService.setDataCallback(this);
        view.showLoading();
        poll.run();
    }

    @Override
    public void dropView() {
        handler.removeCallbacks(poll);
        dataService.setDataCallback(null);
        this.view = null;
    }

    @Override
    public void onFanClick() {
        toggle(0);
    }

    @Override
    public void onAromatherapyClick() {
        toggle(1);
    }

    @Override
    public void onLampClick() {
        toggle(2);
    }

    @Override
    public void onSweepClick() {
        toggle(3);
    }

    @Override
    public void onSaltBathClick() {
        toggle(4);
    }

    @Override
    public void onPowerClick() {
        toggle(5);
    }

    @Override
    public void changeLampColor() {
        send(LAMP_COLOR, 0);
    }

    private void toggle(int index) {
        send((byte) (FAN + index), switches[index] ? 0 : 1);
    }

    private void send(byte cmd, int arg) {
        Bean bean = new Bean();
        bean.prepare(cmd, (byte) arg);
        dataService.addBean(bean);
    }

    private static String reading(byte value) {
        return value == -1 ? "CH" : String.valueOf(value);
    }
}
