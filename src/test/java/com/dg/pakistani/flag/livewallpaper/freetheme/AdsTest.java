/*
 * Robolectric tests of ad behaviour. A screen's banner must sit first in its content frame. The
 * app-open ad is checked by pushing the process lifecycle through toForeground and seeing whether
 * AppOpenManager replaced its appOpenAd. A new, showing ad whose dialog wraps the expected
 * activity means one was shown, and the same instance as before means none was. open and close
 * replay the order in which the system pauses, stops, restarts and resumes activities when screens
 * start and finish.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenAd;
import ads.BannerView;

import com.android.billingclient.api.Purchase;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The banner each screen puts in its container and the app-open ad over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs both before and after each test because AppControllerClock's flags are static and would
     * otherwise carry into the next test and suppress the ad.
     */
    @Before
    @After
    public void clearFlags() {
        AppControllerClock.isPurchased = false;
        AppControllerClock.isLeavingScreen = false;
    }

    @Test
    public void aScreenShowsTheBannerAndComingToTheForegroundShowsTheAppOpenAdOverIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.binding.contentFrame.getChildAt(0);
        assertTrue(banner instanceof BannerView);
        assertTrue(banner.isShown());

        toForeground();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(appOpenAd().isShowing());
        assertTrue(ad.isShowing());
        // The dialog's context wraps an activity, so its base context shows which screen the ad
        // was shown over.
        assertSame(main, ((ContextWrapper) ad.getContext()).getBaseContext());
    }

    @Test
    public void onceAPurchaseIsAcknowledgedNoBannerOrAppOpenAdShows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers an acknowledged purchase through the test billing client. After that, a
        // foreground start must leave the previous ad instance in place.
        PurchaseFlowTest.billingClient(main).deliverPurchase(
                new Purchase(main.getString(R.string.product_id), "token", 1));
        AppOpenAd before = appOpenAd();
        toForeground();
        assertSame(before, appOpenAd());

        HomeScreenTest.tap(HomeScreenTest.pager(main), 0);
        PreviewWallpaper preview = HomeScreenTest.follow(main, PreviewWallpaper.class);
        // Once purchased, the preview's frame holds no banner.
        assertEquals(0, preview.binding.frameView.getChildCount());
    }

    @Test
    public void noAppOpenAdAfterLeavingForAnOutsideScreenUntilHomeResumes() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the privacy entry leaves for an outside screen before home stops.
        home.get().binding.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        home.pause().stop();
        AppOpenAd before = appOpenAd();
        toForeground();
        assertSame(before, appOpenAd());

        // Coming back to home clears isLeavingScreen, so the next foreground start builds and
        // shows a new ad.
        home.restart().start().resume();
        assertFalse(AppControllerClock.isLeavingScreen);
        toForeground();
        assertNotSame(before, appOpenAd());
        assertTrue(appOpenAd().isShowing());
    }

    @Test
    public void theAdShowsOverHomeAfterAPickerClosedAndNeverOverAFinishedScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().binding.shareIcon.performClick();
        ActivityController<SettingActivity> settings = open(home, SettingActivity.class);
        settings.get().findViewById(R.id.cardNeedle).performClick();
        ActivityController<NeedleActivity> needles = open(settings, NeedleActivity.class);
        needles.get().findViewById(R.id.relativeLayout_right).performClick();
        close(needles, settings);
        settings.get().onBackPressed();
        close(settings, home);
        // With every picker closed, home is the screen in front when the app leaves and comes
        // back.
        home.pause().stop();
        toForeground();
        assertTrue(appOpenAd().isShowing());
        assertSame(home.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());

        // After home is destroyed, a foreground start leaves the ad unchanged, so no ad goes over
        // a finished screen.
        home.destroy();
        AppOpenAd before = appOpenAd();
        toForeground();
        assertSame(before, appOpenAd());
    }

    @Test
    public void noAppOpenAdWhenComingBackToThePreview() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        HomeScreenTest.tap(HomeScreenTest.pager(home.get()), 0);
        // Leaving from the preview and coming back builds no new ad.
        open(home, PreviewWallpaper.class).pause().stop();
        AppOpenAd before = appOpenAd();
        toForeground();
        assertSame(before, appOpenAd());
    }

    /** As the system opens the screen the one in front started: that one pauses, the new one comes up, then it stops. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> front, Class<T> screen) {
        // Takes the intent the front screen started and checks its target before building the new
        // screen from that same intent.
        Intent intent = shadowOf(front.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        front.pause();
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        front.stop();
        return next;
    }

    /** As the system closes a finished screen: the one below comes back before it is destroyed. */
    private static void close(ActivityController<?> finished, ActivityController<?> below) {
        assertTrue(finished.get().isFinishing());
        finished.pause();
        // The screen below resumes before the finished one stops and is destroyed.
        below.restart().start().resume();
        finished.stop().destroy();
    }

    /** What ProcessLifecycleOwner dispatches when the app goes to the background and comes back. */
    private static void toForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP comes first because a registry already in STARTED dispatches nothing for a
        // second ON_START, so onStart would not run.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    private static AppOpenAd appOpenAd() {
        // The ad that the application's AppOpenManager last built; it stays null until onStart has
        // built one.
        return AppControllerClock.getInstance().appOpenManager.appOpenAd;
    }
}
