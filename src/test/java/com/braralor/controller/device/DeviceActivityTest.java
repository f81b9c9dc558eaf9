/*
 * Runs Robolectric checks of the device screen against local SteamBathDevice instances. Discovery
 * lists each answering device once, and a new search clears the list and fills it again. No answer
 * shows a failure toast, and the chosen or remembered device is the one MainActivity then connects
 * to. Devices are created on port 0 so the OS picks free TCP ports, and they all bind UDP 48899
 * with address reuse. stop closes whichever devices a test opened.
 */
package com.braralor.controller.device;

import static com.braralor.controller.Screens.await;
import static com.braralor.controller.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braralor.controller.R;
import com.braralor.controller.Screens;
import com.braralor.controller.data.service.DataService;
import com.braralor.controller.main.MainActivity;

import device.SteamBathDevice;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    /**
     * Both stay null unless a test creates them; stop skips the nulls.
     */
    private SteamBathDevice first;
    private SteamBathDevice second;

    @After
    public void stop() throws Exception {
        for (SteamBathDevice device : new SteamBathDevice[]{first, second}) {
            if (device != null) {
                device.close();
            }
        }
    }

    /**
     * Starts two devices, then runs the looper for up to five seconds until both discovery answers
     * are listed; if the count never reaches 2, the caller's assertions fail instead.
     */
    private DeviceActivity searchTwo() throws Exception {
        first = new SteamBathDevice(0, "127.0.0.1");
        second = new SteamBathDevice(0, "127.0.0.1");
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        await(() -> activity.list.getCount() == 2);
        return activity;
    }

    @Test
    public void listsEachDeviceOnceAndSearchesAfresh() throws Exception {
        DeviceActivity activity = searchTwo();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new HashSet<>(Arrays.asList("#127.0.0.1\n" + first.getPort(), "#127.0.0.1\n" + second.getPort())),
                new HashSet<>(Arrays.asList(activity.list.getItemAtPosition(0), activity.list.getItemAtPosition(1))));
        // A bare performClick with no looper idle, so the list must already be empty before any
        // new reply is processed.
        activity.findViewById(R.id.search).performClick();
        assertEquals(0, activity.list.getCount());
        await(() -> activity.list.getCount() == 2);
        // Waiting again after reaching 2 checks that late or duplicate answers do not push the
        // count past 2.
        Screens.settle();
        assertEquals(2, activity.list.getCount());
    }

    @Test
    public void noAnswerShowsFailure() throws Exception {
        Robolectric.buildActivity(DeviceActivity.class).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Communication Failed", ShadowToast.getTextOfLatestToast());
        // The progress dialog must also be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chosenDeviceGetsTheCommands() throws Exception {
        DeviceActivity activity = searchTwo();
        // Finds the second device's row: if row 0 ends with its port, pick 0, otherwise 1.
        int position = activity.list.getItemAtPosition(0).toString().endsWith("\n" + second.getPort()) ? 0 : 1;
        // Only the position matters here; the view is null and the id is 0.
        activity.list.performItemClick(null, position, 0);
        assertTrue(activity.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity connects to the address the pick saved, so the second device counts one
        // connection and the first counts none.
        await(() -> second.connections == 1);
        assertEquals(1, second.connections);
        assertEquals(0, first.connections);
    }

    @Test
    public void lastDeviceIsRememberedAcrossStarts() throws Exception {
        first = new SteamBathDevice(0, "127.0.0.1");
        // Saves the address through a separate DataService on the application, before the screen
        // starts.
        new DataService(RuntimeEnvironment.getApplication()).setAddress("127.0.0.1", first.getPort());
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // click idles the looper after the click, so the screen's response runs before isFinishing
        // is checked.
        click(activity.findViewById(R.id.last_device));
        assertTrue(activity.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> first.connections == 1);
        assertEquals(1, first.connections);
    }
}
