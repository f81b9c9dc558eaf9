/*
 * Runs Robolectric checks of the main screen while it is connected to a local SteamBathDevice.
 * Each check saves the device's address in the app component's DataService, starts MainActivity,
 * and waits for the model text, which fills in once a status reply has been shown. The checks
 * cover the readings taken from the device's initial state, switches and the lamp button whose
 * replies change icons, the page dots, the header buttons' navigation, and the connection closing
 * when the activity is destroyed.
 */
package com.braralor.controller.main;

import static com.braralor.controller.Screens.await;
import static com.braralor.controller.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.braralor.controller.R;
import com.braralor.controller.app.App;
import com.braralor.controller.data.service.Bean;
import com.braralor.controller.data.service.DataService;
import com.braralor.controller.device.DeviceActivity;
import com.braralor.controller.setting.SettingActivity;

import device.SteamBathDevice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SteamBathDevice device;
    private DataService dataService;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        device = new SteamBathDevice(0, "127.0.0.1");
        // Takes the DataService from the app component rather than making a new one, so the
        // address is set on the instance the app itself hands out.
        dataService = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideDataService();
        dataService.setAddress("127.0.0.1", device.getPort());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // setup returns before the network reply, so wait (at most five seconds) until the model
        // text shows a status has been applied.
        await(() -> main.model.getText().length() > 0);
    }

    @After
    public void stop() throws Exception {
        device.close();
    }

    /**
     * Returns the resource id the drawable was created from, so icons are compared by resource,
     * not by pixels.
     */
    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startBindsInjectsAndOpensDeviceScreen() {
        assertNotNull(main.presenter);
        // Creating the main screen starts DeviceActivity, which is the first started intent.
        assertEquals(DeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsReadingsAndHidesUnitsBesideCh() {
        // These come from the device's status: temperature 40, tank 85, humidity 80, timing 30,
        // salt bath -1 shown as CH, and fan timer 20, since fan setting 20 is not 61.
        assertEquals("40", main.temperature.getText().toString());
        assertEquals("85", main.tankTemperature.getText().toString());
        assertEquals("80", main.humidity.getText().toString());
        assertEquals("30", main.steamTimer.getText().toString());
        assertEquals("CH", main.saltSpray.getText().toString());
        assertEquals("20", main.fanTimer.getText().toString());
        assertEquals(View.VISIBLE, main.steamTimerUtils.getVisibility());
        // The unit beside a CH reading is hidden, while the one beside a number stays visible.
        assertEquals(View.INVISIBLE, main.saltSprayUtils.getVisibility());
        assertEquals("SB-100", main.model.getText().toString());
        // All switches start at 0, so power is off and the heating indicator is hidden.
        assertEquals(View.INVISIBLE, main.calefaction.getVisibility());
        // The device reports water level 2, inflow 1, outflow 0, lamp auto 0 and fan 0, which map
        // to these icons and visibilities.
        assertEquals(R.drawable.ic_water_high, image(main.waterLevel));
        assertEquals(View.VISIBLE, main.inflow.getVisibility());
        assertEquals(View.INVISIBLE, main.outflow.getVisibility());
        assertEquals(R.mipmap.ic_manual, image(main.lampModel));
        assertEquals(R.mipmap.ic_fan_off, image(main.findViewById(R.id.fan)));
    }

    @Test
    public void switchesSendTheOppositeStateAndShowIt() throws Exception {
        View fan = main.findViewById(R.id.fan);
        // Each click sends the opposite of the state shown; the device echoes its status and the
        // icon follows, so two clicks return to off.
        fan.performClick();
        await(() -> image(fan) == R.mipmap.ic_fan_on);
        assertEquals(R.mipmap.ic_fan_on, image(fan));
        fan.performClick();
        await(() -> image(fan) == R.mipmap.ic_fan_off);
        assertEquals(R.mipmap.ic_fan_off, image(fan));
        // The power button lives on the second page of the ViewPager.
        View power = main.vp.getChildAt(1).findViewById(R.id.power);
        power.performClick();
        await(() -> main.calefaction.getVisibility() == View.VISIBLE);
        assertEquals("ON", ((android.widget.TextView) main.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void lampColorChangesInManualModeOnly() throws Exception {
        assertTrue(main.lampModel.isClickable());
        // In manual mode the lamp button sends command 107, which the device turns into colour (0
        // + 1) % 7 = 1.
        click(main.lampModel);
        await(() -> device.lampColor == 1);
        assertEquals(1, device.lampColor);

        // The bytes match the device's lamp-mode command 60 with argument 1, which sets the
        // device's lamp auto byte to 1.
        Bean automatic = new Bean();
        automatic.prepare((byte) 60, (byte) 1);
        dataService.addBean(automatic);
        await(() -> {
            // Each round advances the main looper's clock three seconds, so delayed tasks posted
            // by the screen run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return image(main.lampModel) == R.mipmap.ic_automatic;
        });
        // In automatic mode the lamp button is no longer clickable.
        assertFalse(main.lampModel.isClickable());
    }

    @Test
    public void darkDotFollowsThePage() {
        // tipsContent holds one dot per page; the first page's dot starts dark.
        ImageView first = (ImageView) main.tipsContent.getChildAt(0);
        ImageView second = (ImageView) main.tipsContent.getChildAt(1);
        assertEquals(R.drawable.ic_tip_dark, image(first));
        main.vp.setCurrentItem(1);
        // The dot has no background; only its image changes with the page.
        assertNull(first.getBackground());
        assertEquals(R.drawable.ic_tip_light, image(first));
        assertEquals(R.drawable.ic_tip_dark, image(second));
        main.vp.setCurrentItem(0);
        assertEquals(R.drawable.ic_tip_dark, image(first));
        assertEquals(R.drawable.ic_tip_light, image(second));
    }

    @Test
    public void headerButtonsOpenDeviceAndSettingScreens() throws Exception {
        // Drains the DeviceActivity intent started on creation, so the next reads return the
        // buttons' intents.
        shadowOf(main).getNextStartedActivity();
        // click idles the looper between the two clicks, letting ButterKnife's click debouncing
        // reset.
        click(main.btnOne);
        assertEquals(DeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.btnTwo);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyClosesTheConnection() throws Exception {
        // Exactly one connection is open after start.
        assertEquals(1, device.connections);
        controller.pause().stop().destroy();
        // Destroying the activity closes its socket; the device's serve loop then hits an
        // IOException and decrements the count.
        await(() -> device.connections == 0);
        assertEquals(0, device.connections);
    }
}
