package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.AppOpenAd;
import ads.BannerRequest;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;

/**
 * Shows an app-open ad over the current screen each time the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver {
    public Activity currentActivity;
    public AppOpenAd appOpenAd;

    public AppOpenManager() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Nothing shows once purchased, or when the user only went to an outside screen and came back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AppControllerClock.isPurchased || AppControllerClock.isLeavingScreen || currentActivity == null) {
            return;
        }
        appOpenAd = new AppOpenAd(new BannerRequest.Builder().build());
        appOpenAd.show(currentActivity);
    }
}
