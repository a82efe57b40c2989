package com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition;

import ads.BannerRequest;
import ads.BannerView;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.dg.pakistani.flag.livewallpaper.freetheme.AppOpenManager;

/**
 * The application: holds the flags the screens share, shows banners, and starts the app-open ad
 * manager.
 */
public class AppControllerClock extends Application {
    private static AppControllerClock instance;

    /** The SharedPreferences file ClockPrefs saves the settings in. */
    public static String prefsName = "clock_settings";

    /** Set once the ad-free purchase is acknowledged; no ad shows after that. */
    public static boolean isPurchased = false;

    /** Raised before an outside screen opens and cleared in onResume, so no app-open ad follows. */
    public static boolean isLeavingScreen = false;

    public AppOpenManager appOpenManager;

    public static AppControllerClock getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager();
    }

    /**
     * Puts a banner into the container unless the purchase was made. The two flags ask for
     * banner variants that the ad stand-in doesn't have.
     */
    public void loadAd(BannerRequest request, FrameLayout container, Activity activity, boolean first, boolean second) {
        if (isPurchased) {
            return;
        }
        BannerView banner = new BannerView(activity);
        banner.loadAd(request);
        container.removeAllViews();
        container.addView(banner);
    }
}
