/*
 * Checks SplashActivity's timed handoff. After setup, waiting past 2000 ms must find Wi-Fi on,
 * MainActivity started and the splash finishing. Pausing first must hold all of that back until
 * resume restarts the wait. Both tests depend on waitForTimer's real sleep, because the timer runs
 * off the main looper.
 */
package com.solratro.casttotvapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService("wifi");

    // Lets the splash's 2000 ms timer fire on its own thread, then runs what it posted.
    private static void waitForTimer() throws InterruptedException {
        // The extra 200 ms beyond the 2000 ms timer leaves room for that thread to be scheduled.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turnsWifiOnAndOpensMainAfter2000ms() throws Exception {
        wifi.setWifiEnabled(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.demoId));
        waitForTimer();
        assertTrue(wifi.isWifiEnabled());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingWithin2000msCancelsTheLaunchUntilResumed() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        waitForTimer();
        // With nothing started and no finishing after the full wait, the pause dropped the pending
        // launch rather than only delaying it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
        controller.resume(); // coming back starts the 2000 ms again
        waitForTimer();
        assertTrue(controller.get().isFinishing());
    }
}
