/*
 * Splash screen that waits 2000 ms after each resume, then turns Wi-Fi on if it is off, opens
 * MainActivity and finishes itself.
 */
package com.solratro.casttotvapp;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    private Timer timer;
    WifiManager wifiManager;

    /**
     * Both branches build the same intent; the only difference is enabling Wi-Fi first. finish
     * removes the splash, so back from MainActivity does not return here.
     */
    private void startMainActivity() {
        Intent intent;
        if (this.wifiManager.isWifiEnabled()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            this.wifiManager.setWifiEnabled(true);
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        // Set in onCreate, which runs before onResume schedules the task that reads it.
        this.wifiManager = (WifiManager) getSystemService("wifi");
        TextView textView = findViewById(R.id.demoId);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the activity switch is posted to the
                // UI thread.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.startMainActivity();
                    }
                });
            }
        }, 2000L);
    }

    @Override
    public void onPause() {
        // Leaving within 2000 ms cancels the pending launch. A cancelled Timer accepts no new
        // tasks, so onResume schedules the launch again on a new one.
        this.timer.cancel();
        super.onPause();
    }
}
