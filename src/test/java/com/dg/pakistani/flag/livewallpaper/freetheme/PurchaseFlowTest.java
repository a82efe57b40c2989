/*
 * Drives the purchase dialog's buy button inside a Robolectric-built MainActivity and checks the
 * results in three places: messages logged under the "InApp_Purchasing" tag, the latest toast, and
 * the static AppControllerClock.isPurchased flag. The tests share three helpers and the static
 * flag, which is reset around every test. buy clicks the button, billingLog collects the tagged
 * messages, and billingClient reads the activity's private client so a test can hand purchases to
 * it directly.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import ads.BannerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The purchase dialog's buy button through the Play Billing stand-in, which answers unpaid and acknowledges only a paid purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    /**
     * This runs both before and after each test because the flag is static, so a value set by one
     * test would otherwise carry into the next one.
     */
    @Before
    @After
    public void unpaid() {
        AppControllerClock.isPurchased = false;
    }

    @Test
    public void buyingEndsUnpaidAndOnlyADeliveredPurchaseIsAcknowledged() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the network up, the buy click gets an answer other than OK, so only "Not Response
        // Ok" is logged and the flag stays false.
        buy();
        assertTrue(billingLog().contains("Not Response Ok"));
        assertFalse(AppControllerClock.isPurchased);

        // Uses state 2, a purchase named pending here. It must neither be acknowledged nor unlock
        // the app.
        Purchase pending = new Purchase(main.getString(R.string.product_id), "pending", 2);
        billingClient(main).deliverPurchase(pending);
        // One assertion covers both conditions, so it fails if either the purchase was
        // acknowledged or the flag was set.
        assertFalse(pending.isAcknowledged() || AppControllerClock.isPurchased);
        HomeScreenTest.tap(HomeScreenTest.pager(main), 0);
        PreviewWallpaper preview = HomeScreenTest.follow(main, PreviewWallpaper.class);
        // Ads are still on after the pending purchase, so the preview's frame holds a banner as
        // its first child.
        assertTrue(preview.binding.frameView.getChildAt(0) instanceof BannerView);

        Purchase purchase = new Purchase(main.getString(R.string.product_id), "token", 1);
        billingClient(main).deliverPurchase(purchase);
        // Only this state-1 purchase is acknowledged, and it sets the flag.
        assertTrue(purchase.isAcknowledged());
        assertTrue(AppControllerClock.isPurchased);
    }

    @Test
    public void offlineTheProductQueryFailsAndNoPurchaseFlowStarts() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device report no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        buy();
        assertEquals("No internet connection available", ShadowToast.getTextOfLatestToast());
        assertTrue(billingLog().contains("Query product details failed or list is empty."));
        // The product query fails before any purchase flow starts, so the "Not Response Ok" branch
        // is never logged.
        assertFalse(billingLog().contains("Not Response Ok"));
        assertFalse(AppControllerClock.isPurchased);
    }

    private static void buy() {
        List<android.app.Dialog> dialogs = HomeScreenTest.purchaseDialogs();
        // Clicks the purchase button on the most recently created purchase dialog, which is the
        // one shown by the activity just built.
        dialogs.get(dialogs.size() - 1).findViewById(R.id.purchase_button).performClick();
    }

    private static String billingLog() {
        StringBuilder log = new StringBuilder();
        // Each message ends with a newline so that contains can match a whole message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InApp_Purchasing")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    static BillingClient billingClient(MainActivity main) throws Exception {
        // Reads the private field through reflection. If the field is renamed, this throws
        // NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        return (BillingClient) field.get(main);
    }
}
