/*
 * start() takes the app's launcher intent and passes it to show(), which builds the named activity
 * and runs it through Robolectric's full setup lifecycle before printing its window through
 * print(). start() then waits out the splash's timer, drains the main looper so the handoff runs,
 * and shows whatever the splash started. The output goes to standard out, and nothing is asserted.
 */
package com.solratro.casttotvapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher intent opens the splash, which hands over to the main screen, as on a
 * phone. Prints what each screen shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 2200 ms clears the splash's 2000 ms timer, which runs on its own thread, so idling the
        // looper alone would not fire it.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // The TextView check comes first, so buttons print their text. A described view prints
        // only its description, so a described ViewGroup hides its children. A view matching none
        // of the three branches prints nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
