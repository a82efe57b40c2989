package com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen.
 */
public class AdsActivity extends AppCompatActivity {
    /** Hands the screen to the app-open ad manager as the one an app-open ad shows over. */
    public void setupActivity(Activity activity) {
        AppControllerClock.getInstance().appOpenManager.currentActivity = activity;
    }
}
