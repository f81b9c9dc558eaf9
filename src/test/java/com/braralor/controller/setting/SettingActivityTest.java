/*
 * Runs Robolectric checks of the settings screen against a local SteamBathDevice. open saves the
 * device's address and waits for the loading dialog to close, after which the pickers should show
 * the device's settings. pick moves a picker with a simulated tap, which fires its listener. The
 * checks cover picks reaching the device and persisting across a reopening, picks still going out
 * after an earlier connection failure, and the back button finishing the screen.
 */
package com.braralor.controller.setting;

import static com.braralor.controller.Screens.await;
import static com.braralor.controller.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import cn.forward.androids.views.StringScrollPicker;

import com.braralor.controller.app.App;
import com.braralor.controller.data.service.DataService;

import device.SteamBathDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Replaced in the failure check, so stop closes whichever device is current.
     */
    private SteamBathDevice device;
    private DataService dataService;

    @Before
    public void start() throws Exception {
        device = new SteamBathDevice(0, "127.0.0.1");
        // The app component's DataService; open and the failure check set the address on it.
        dataService = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideDataService();
    }

    @After
    public void stop() throws Exception {
        device.close();
    }

    private SettingActivity open() throws Exception {
        // The address must be set before the activity is built, so the initial load goes to this
        // device.
        dataService.setAddress("127.0.0.1", device.getPort());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The latest dialog closes once the load reply or its failure has been handled, for up to
        // five seconds.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Places the picker just before the position and taps its lower half, as a user moves it on. */
    private static void pick(StringScrollPicker picker, int position) {
        // Sets the picker one short of the target so the lower-half tap steps forward by exactly
        // one and the listener fires with the target; for example, pick(timing, 60) sets 59 and
        // the tap moves it to 60, clamped to the last item.
        picker.setSelectedPosition(position - 1);
        long now = SystemClock.uptimeMillis();
        // ACTION_UP is the only action the picker handles; y 1000 lies at or below the middle for
        // any height up to 2000, so the step is +1.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 1000, 0));
    }

    @Test
    public void loadPlacesThePickers() throws Exception {
        SettingActivity activity = open();
        // Expected positions for the device's initial settings {40, 30, 0, 3, 20, 80, -1, 0}, read
        // by the screen on load.
        assertEquals(60, activity.temperature.getSelectedPosition());
        assertEquals(29, activity.timing.getSelectedPosition());
        assertEquals(0, activity.aromatherapy.getSelectedPosition());
        assertEquals(3, activity.sweep.getSelectedPosition());
        assertEquals(19, activity.fan.getSelectedPosition());
        assertEquals(20, activity.humidity.getSelectedPosition());
        assertEquals(60, activity.saltBath.getSelectedPosition());
        assertEquals(0, activity.lamp.getSelectedPosition());
    }

    @Test
    public void picksReachTheDeviceAndStay() throws Exception {
        SettingActivity activity = open();
        // Command 107 would give (3 + 1) % 7 = 4, so seeing 0 proves command 30 with argument 0
        // arrived from the lamp pick, the last one.
        device.lampColor = 3;
        pick(activity.temperature, 1);
        pick(activity.timing, 60);
        pick(activity.humidity, 39);
        pick(activity.aromatherapy, 1);
        pick(activity.sweep, 8);
        pick(activity.fan, 60);
        pick(activity.saltBath, 1);
        pick(activity.lamp, 1);
        await(() -> device.lampColor == 0);
        assertEquals(0, device.lampColor);

        // Reopening loads again from the device, so matching positions show the picked values went
        // to the device and came back.
        SettingActivity reopened = open();
        assertEquals(1, reopened.temperature.getSelectedPosition());
        assertEquals(60, reopened.timing.getSelectedPosition());
        assertEquals(39, reopened.humidity.getSelectedPosition());
        assertEquals(1, reopened.aromatherapy.getSelectedPosition());
        assertEquals(8, reopened.sweep.getSelectedPosition());
        assertEquals(60, reopened.fan.getSelectedPosition());
        assertEquals(1, reopened.saltBath.getSelectedPosition());
        assertEquals(1, reopened.lamp.getSelectedPosition());
    }

    @Test
    public void failureShowsMessageAndPicksStillGo() throws Exception {
        // Closing the device first makes the load fail, which shows the failure toast.
        device.close();
        SettingActivity activity = open();
        assertEquals("Communication Failed", ShadowToast.getTextOfLatestToast());
        // A new device on a new port; the saved address is updated so the next pick reaches it.
        device = new SteamBathDevice(0, "127.0.0.1");
        dataService.setAddress("127.0.0.1", device.getPort());
        pick(activity.sweep, 5);
        // The pick opens a new connection even after the earlier failure.
        await(() -> device.connections == 1);
        assertEquals(1, device.connections);
    }

    @Test
    public void backButtonReturns() throws Exception {
        SettingActivity activity = open();
        // btnOne acts as the back button: it finishes the screen, and no dialog is left showing.
        click(activity.btnOne);
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
