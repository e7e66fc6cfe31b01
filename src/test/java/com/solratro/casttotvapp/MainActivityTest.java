/*
 * Runs MainActivity under Robolectric and checks its step text, permission request, ads, Start
 * button, display-settings fallbacks, rate dialog and double-back exit. Most tests start it
 * through launch(). Before that, storeCounter seeds the 'counter' preference, and answer registers
 * an outside activity so an intent still resolves once checkActivities(true) makes unresolved
 * starts fail. The interstitial is read by reflection from the field interstitialAd. Its loaded
 * flag comes from the ads stub.
 */
package com.solratro.casttotvapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests switch Wi-Fi off through this manager before launching, then read it back to see
     * whether the app turned it on.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService("wifi");

    // With the camera granted, no permission request comes before the intents a test looks for.
    private MainActivity launch() {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void storeCounter(int count) {
        // commit() writes synchronously, so the count is stored before the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counter", count).commit();
    }

    // Adds an activity of another app that answers filter.
    private void answer(IntentFilter filter) {
        ComponentName other = new ComponentName("other.app", "other.app.Screen");
        // Implicit activity intents only match filters that carry the DEFAULT category, so without
        // it the added filter would never resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
    }

    @Test
    public void showsStepsStartButtonAndAds() {
        MainActivity main = launch();
        assertEquals("Steps :", ((TextView) main.findViewById(R.id.modelName)).getText().toString());
        assertEquals("3. Click 'Start' and make sure wireless display option is enabled",
                ((TextView) main.findViewById(R.id.versionSDKVersion)).getText().toString());
        assertNotNull(main.findViewById(R.id.widiBtn));
        assertNotNull(main.findViewById(R.id.adView));
        // The ads stub's loadAd sets the flag at once, so true shows that loadAd was called during
        // setup.
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(main, "interstitialAd")).isLoaded());
    }

    @Test
    public void asksForBothPermissionsOnlyWhenNeitherIsGranted() {
        // The activity is built directly, not through launch(), so neither permission is granted
        // and the request is expected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                request.requestedPermissions);
        main.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, 0});
        // launch() grants only the camera and leaves storage ungranted, yet no request follows, so
        // one granted permission is enough to skip asking.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void startShowsTheAdThenWifiOnSettingsAndAFreshAd() {
        wifi.setWifiEnabled(false);
        MainActivity main = launch();
        main.findViewById(R.id.widiBtn).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(MainActivity.ACTION_WIFI_DISPLAY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // The stub's show() clears the flag and fires onAdClosed at once, so after Start shows the
        // ad, true here means loadAd ran again.
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(main, "interstitialAd")).isLoaded());
    }

    @Test
    public void displaySettingsFallBackToCastSettingsThenToAToast() {
        // This is set before launch so every start is checked. With nothing answering either
        // settings action, both attempts fail and wifidisplay falls back to the toast.
        shadowOf(app).checkActivities(true);
        MainActivity main = launch();
        main.wifidisplay();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

        answer(new IntentFilter("android.settings.CAST_SETTINGS"));
        main.wifidisplay();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void rateDialogShowsOnAStoredFiveAndOpensTheStore() {
        // Each launch raises the stored count, and the dialog appears only when a launch finds 5.
        // From 4, the first launch shows nothing and leaves 5; the second shows the dialog and
        // leaves 6.
        storeCounter(4);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity main = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please rate", shadowOf(dialog).getTitle().toString());
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(app).getInt("counter", 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks arrive as a message on the main looper, so the looper must be idled
        // before the started intent exists.
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("market://details?id=com.solratro.casttotvapp"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void rateItOpensTheWebPageWithoutAStoreApp() {
        storeCounter(5);
        MainActivity main = launch();
        // This is turned on only after launch, so setup is not checked. With just an http viewer
        // registered, the market: URI cannot resolve and the button falls back to the web page.
        shadowOf(app).checkActivities(true);
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.solratro.casttotvapp");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        answer(filter);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceWithin2000msExits() {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing the clock 2000 ms lets the first press's window lapse. The second press then
        // only warns again, and the third, right after it, finishes.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
