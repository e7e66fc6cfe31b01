/*
 * Main screen that lists three casting steps and a Start button which opens the device's wireless
 * display settings. A tap shows the interstitial ad when one has loaded, and the ad's close
 * handler then turns Wi-Fi on, opens the display settings and loads the next ad. With no loaded
 * ad, the tap goes straight to that settings path. onCreate also requests runtime permissions,
 * loads a banner and counts launches for a rating prompt.
 */
package com.solratro.casttotvapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    private Context context;
    private InterstitialAd interstitialAd;
    /**
     * Set by the first back press and cleared by a Runnable 2000 ms later, so only a second press
     * inside that window exits.
     */
    boolean backPressedOnce = false;
    private Activity activity;
    SharedPreferences preferences;
    TextView modelNameView;
    TextView productNameView;
    TextView osVersionView;
    TextView versionSdkView;
    WifiManager wifiManager;
    ImageView widiButton;
    /**
     * Settings action tried first by wifidisplay; if nothing handles it, ActivityNotFoundException
     * starts the fallback chain.
     */
    public static final String ACTION_WIFI_DISPLAY_SETTINGS = "android.settings.WIFI_DISPLAY_SETTINGS";

    /**
     * Called from onCreate and again from onAdClosed, so a fresh ad can be ready for the next
     * Start tap.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        this.interstitialAd.loadAd(builder.build());
    }

    // True when at least one of the two permissions is granted.
    private boolean hasPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA");
        return storagePermission == PackageManager.PERMISSION_GRANTED || cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Request code 1 is the only code that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
    }

    /**
     * Turns Wi-Fi on only when it is off; both branches then open the display settings through
     * wifidisplay.
     */
    public void enablingWiFiDisplay() {
        if (this.wifiManager.isWifiEnabled()) {
            wifidisplay();
            return;
        }
        this.wifiManager.setWifiEnabled(true);
        wifidisplay();
    }

    @Override
    public void onBackPressed() {
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Handler() binds to the main looper here, because onBackPressed runs on the UI thread, so
        // the reset runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.backPressedOnce = false;
            }
        }, 2000L);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Both fields point at this activity and are read by the permission helpers.
        this.context = this;
        this.activity = this;
        // The request runs only on API 22 and later, and only when neither permission is granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !hasPermissions()) {
            requestPermissions();
        }
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ads_admob_inter_id));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad continues to the settings the user tapped Start for, then
                // preloads another ad.
                MainActivity.this.enablingWiFiDisplay();
                MainActivity.this.loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must come after the preferences assignment, since rateMyApp reads this.preferences.
        rateMyApp();
        new DeviceInfo();
        this.modelNameView = findViewById(R.id.modelName);
        this.productNameView = findViewById(R.id.productName);
        this.osVersionView = findViewById(R.id.osVersionName);
        this.versionSdkView = findViewById(R.id.versionSDKVersion);
        this.widiButton = findViewById(R.id.widiBtn);
        this.modelNameView.setText("Steps :");
        this.productNameView.setText("1. Smart TV and Mobile should be on same wifi network");
        this.osVersionView.setText("2. MiracastDisplay should be enabled on your TV");
        this.versionSdkView.setText("3. Click 'Start' and make sure wireless display option is enabled");
        // Set before the click listener is attached, and enablingWiFiDisplay needs it on every
        // tap.
        this.wifiManager = (WifiManager) getSystemService("wifi");
        this.widiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.interstitialAd.isLoaded()) {
                    MainActivity.this.interstitialAd.show();
                } else {
                    MainActivity.this.enablingWiFiDisplay();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request can deliver empty results; the length check skips that case.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int cameraResult = grantResults[1];
        }
    }

    // Asks for a rating on every fifth launch.
    public void rateMyApp() {
        // The count is read before it is incremented: the first launch reads 0 and shows nothing,
        // and the sixth launch reads 5 and shows the dialog. The prompt therefore appears on
        // launches 6, 11, 16 and so on.
        int count = this.preferences.getInt("counter", 0);
        if (count != 0 && count % 5 == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Please rate");
            builder.setMessage("Thanks for using this app. Please take a moment to rate it.");
            builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            });
            // Opens the store app for this package; when no app handles the market URI, it falls
            // back to the web listing.
            builder.setNegativeButton("Rate it", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    String packageName = MainActivity.this.getApplicationContext().getPackageName();
                    try {
                        MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            });
            builder.show();
        }
        // Runs on every call, whether the dialog was shown or not; apply writes the value
        // asynchronously.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("counter", count + 1);
        edit.apply();
    }

    // Tries the wireless display settings, then a Samsung picker, then the cast settings.
    public void wifidisplay() {
        try {
            startActivity(new Intent(ACTION_WIFI_DISPLAY_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // The catch takes any Exception, not only ActivityNotFoundException, so any
                // failure here moves on to the cast settings.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (Exception e2) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e3) {
                    // Reached only when all three attempts fail.
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
