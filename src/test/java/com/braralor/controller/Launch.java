/*
 * The start: runs a stand-in device, then the app under Robolectric as a phone does: App, then the
 * launcher activity MainActivity, then the device screen that it opens. Prints what each screen
 * shows and writes it to target/screens. Run: mvn -q test -Dtest=Launch (the suite skips it).
 */
package com.braralor.controller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.braralor.controller.device.DeviceActivity;
import com.braralor.controller.main.MainActivity;

import device.SteamBathDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        SteamBathDevice device = new SteamBathDevice(7001, "127.0.0.1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        Screens.show(main.get(), "main");
        System.out.println("  message: " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, next).setup().get();
        Screens.await(() -> ((ListView) devices.findViewById(R.id.list)).getCount() > 0);
        Screens.show(devices, "device");
        device.close();
    }
}
