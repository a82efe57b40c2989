package com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dg.pakistani.flag.livewallpaper.freetheme.AppOpenManager;

/**
 * The base of every screen.
 */
public class AdsActivity extends AppCompatActivity {
    private boolean registered;

    /** Hands the screen to the app-open ad manager as the one an app-open ad shows over. */
    public void setupActivity(Activity activity) {
        registered = true;
        AppControllerClock.getInstance().appOpenManager.currentActivity = activity;
    }

    /** The screen in front is the one an app-open ad shows over, or none if it never registered. */
    @Override
    protected void onResume() {
        super.onResume();
        AppControllerClock.getInstance().appOpenManager.currentActivity = registered ? this : null;
    }

    @Override
    protected void onDestroy() {
        AppOpenManager manager = AppControllerClock.getInstance().appOpenManager;
        if (manager.currentActivity == this) {
            manager.currentActivity = null;
        }
        super.onDestroy();
    }
}
