/*
 * Talks to the device through DataService. takeView registers this presenter as the data callback,
 * shows loading and queues command 99 with argument 0; the reply to that command positions every
 * picker on the view. Each setter turns a picker string into a one-byte argument and queues a bean
 * with that setter's own command number. dropView clears both the callback and the view, so
 * replies after it are ignored.
 */
package com.braralor.controller.setting;

import android.support.annotation.NonNull;

import com.braralor.controller.data.service.Bean;
import com.braralor.controller.data.service.DataService;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter, DataService.DataCallback {


    private DataService dataService;


    /**
     * Non-null only between takeView and dropView; both callbacks check it before use.
     */
    private SettingContract.View view;

    @Inject
    public SettingPresenter(@NonNull DataService dataService) {
        this.dataService = dataService;
    }


    @Override
    public void onSucceed(Bean bean) {
        if (view != null) {
            // The status reply holds one byte per setting in fixed order: temperature, timing,
            // aromatherapy, sweep, fan, humidity, salt bath, lamp. Bytes 0 to 7 must be present.
            if (bean.getCmd() == 99) {
                byte[] returnBytes = bean.getReturnBytes();
                // The signed byte becomes its decimal string. For example, -20 becomes "-20", the
                // first temperature entry.
                view.showTemperature(returnBytes[0] + "");

                // -1 stands for the CH entry, the same value setTiming sends for CH.
                if (returnBytes[1] == -1) {
                    view.showTiming("CH");
                } else {
                    view.showTiming(returnBytes[1] + "");
                }

                // Values other than 0 or 1 leave the aromatherapy picker unchanged.
                switch (returnBytes[2]) {
                    case 0:
                        view.showAromatherapy("A");
                        break;
                    case 1:
                        view.showAromatherapy("B");
                        break;
                    default:
                        break;
                }

                view.showSweep(returnBytes[3] + "");

                // Fan uses 61 instead of -1 for CH, matching setFan.
                if (returnBytes[4] == 61) {
                    view.showFan("CH");
                } else {
                    view.showFan(returnBytes[4] + "");
                }

                view.showHumidity(returnBytes[5] + "");

                if (returnBytes[6] == -1) {
                    view.showSaltBath("CH");
                } else {
                    view.showSaltBath(returnBytes[6] + "");
                }

                switch (returnBytes[7]) {
                    case 0:
                        view.showLamp("Manual");
                        break;
                    case 1:
                        view.showLamp("Automatic");
                        break;
                    default:
                        break;
                }
                // The listeners are attached only after every picker is positioned, so any
                // selection events from that positioning happen while nothing is listening.
                view.cancelLoading();
                view.setListener();
            } if (bean.getCmd() == 60) {
                Bean bean1 = new Bean();
                bean1.prepare((byte) 30, (byte) 0);
                dataService.addBean(bean1);
            }
        }
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.cancelLoading();
            view.showMessage("Communication Failed");
            view.setListener();
        }
    }


    @Override
    public void takeView(SettingContract.View view) {
        this.view = view;
        // The callback is registered before the command is queued, so the reply has somewhere to
        // go.
        dataService.setDataCallback(this);
        this.view.showLoading();

        //初始化SettingActivity
        Bean bean = new Bean();
        bean.prepare((byte) 99, (byte) 0);
        dataService.addBean(bean);
    }

    @Override
    public void dropView() {
        // The callback is cleared first so the service stops delivering to this presenter before
        // the view is dropped.
        dataService.setDataCallback(null);
        this.view = null;
    }


    @Override
    public void setTemperature(String temperature) {
        try {
            // Byte.valueOf accepts "-128" to "127", and every temperature picker string fits. Any
            // other string is caught and logged, and nothing is sent. For example, "25" queues
            // command 4 with argument 25.
            byte temp = Byte.valueOf(temperature);
            Bean bean = new Bean();
            bean.prepare((byte) 4, temp);
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHumidity(String humidity) {
        try {
            byte temp = Byte.valueOf(humidity);
            Bean bean = new Bean();
            bean.prepare((byte) 38, temp);
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTiming(String timing) {
        try {
            Bean bean = new Bean();
            // "CH" becomes -1, which onSucceed maps back to CH. Numeric strings such as "60" are
            // parsed directly.
            if (timing.equals("CH")) {
                bean.prepare((byte) 8, (byte) -1);
            } else {
                byte temp = Byte.valueOf(timing);
                bean.prepare((byte) 8, temp);
            }
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSaltBath(String saltBath) {
        try {
            Bean bean = new Bean();
            if (saltBath.equals("CH")) {
                // Same CH encoding as timing, but under command 56.
                bean.prepare((byte) 56, (byte) -1);
            } else {
                byte temp = Byte.valueOf(saltBath);
                bean.prepare((byte) 56, temp);
            }
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAromatherapy(String aromatherapy) {
        // Strings other than "A" or "B" build a bean but never queue it.
        Bean bean = new Bean();
        if (aromatherapy.equals("A")) {
            bean.prepare((byte) 20, (byte) 0x00);
            dataService.addBean(bean);
        } else if (aromatherapy.equals("B")) {
            bean.prepare((byte) 20, (byte) 0x01);
            dataService.addBean(bean);
        }
    }

    @Override
    public void setSweep(String sweep) {
        try {
            byte temp = Byte.valueOf(sweep);
            Bean bean = new Bean();
            bean.prepare((byte) 28, temp);
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLamp(String lamp) {
        Bean bean = new Bean();
        // "Manual" sends 0 and "Automatic" sends 1 under command 60, the same mapping onSucceed
        // reads from byte 7.
        if (lamp.equals("Manual")) {
            bean.prepare((byte) 60, (byte) 0x00);
            dataService.addBean(bean);
        } else if (lamp.equals("Automatic")) {
            bean.prepare((byte) 60, (byte) 0x01);
            dataService.addBean(bean);
        }
    }

    @Override
    public void setFan(String fan) {
        try {
            Bean bean = new Bean();
            // "CH" sends 61, one past the largest numeric fan entry "60", and onSucceed turns 61
            // back into CH.
            if (fan.equals("CH")) {
                bean.prepare((byte) 36, (byte) 61);
            } else {
                byte temp = Byte.valueOf(fan);
                bean.prepare((byte) 36, temp);
            }
            dataService.addBean(bean);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
