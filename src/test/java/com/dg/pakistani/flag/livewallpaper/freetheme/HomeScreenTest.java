/*
 * Drives the home screen, the preview screen it starts and the favorites store under Robolectric,
 * and checks what each tap shows, starts and stores. Each test builds a fresh MainActivity, clicks
 * views through its binding, and uses follow to build the next screen from the Intent the previous
 * one started, so the preview gets exactly the extras the home screen sent. The helpers at the end
 * share one pattern: idle the main looper before reading a RecyclerView row, because rows are
 * bound only after layout runs, and poll for images that load off the main thread. Preferences and
 * the favorites database are read back from the application, where the screens store them.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ImageDatabaseHelper;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen, the preview it opens and the favorites they share, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void firstRunStoresDefaultsAndAPagerOrGridTapPreviewsThatWallpaper() throws Exception {
        // setup() runs create, start, resume and visible, so the first-run defaults are already
        // stored when the next lines read them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fallback 0 differs from the expected 1, so this fails if the key was never written.
        assertEquals(1, prefs().getInt("background", 0));
        assertTrue(prefs().contains("size"));

        // Waits for the first pager page's image to load before tapping that page.
        assertTrue(showsImage((ImageView) item(pager(main), 0)));
        tap(pager(main), 0);
        // follow checks that the started Intent names PreviewWallpaper and builds that screen from
        // it, extras included.
        PreviewWallpaper preview = follow(main, PreviewWallpaper.class);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from,
        // so the preview is checked against the id the pager sent.
        assertEquals(2131231023, shadowOf(preview.binding.imageTwo.getDrawable()).getCreatedFromResId());
        preview.binding.imageThree.performClick();
        // imageThree starts EditWallpaper and passes the same resource id on in the imageRes
        // extra.
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(EditWallpaper.class.getName(), edit.getComponent().getClassName());
        assertEquals(2131231023, edit.getIntExtra("imageRes", 0));

        // closeIcon hides the pager section (scrollView) and shows the grid (listView); avatarIcon
        // at the end of the test reverses this.
        main.binding.closeIcon.performClick();
        assertEquals(View.GONE, main.binding.scrollView.getVisibility());
        assertEquals(View.VISIBLE, main.binding.listView.getVisibility());
        assertTrue(showsImage((ImageView) item(main.binding.listView, 2)));
        // Tapping grid position 2 starts a preview with that item's resource and stores 3, the
        // position plus one, under background.
        tap(main.binding.listView, 2);
        assertEquals(2131231032, shadowOf(main).getNextStartedActivity().getIntExtra("imageRes", 0));
        assertEquals(3, prefs().getInt("background", 0));

        main.binding.avatarIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.scrollView.getVisibility());
        assertEquals(View.GONE, main.binding.listView.getVisibility());
    }

    @Test
    public void aFavoriteAddedInThePreviewIsListedAndItsRemoveButtonDeletesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no favorites yet, the menu icon shows the animationView placeholder, which must
        // have loaded its image, and keeps the list hidden.
        main.binding.menuIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.animationView.getVisibility());
        assertTrue(showsImage(main.binding.animationView));
        assertEquals(View.GONE, main.binding.recyclerView.getVisibility());

        main.binding.closeIcon.performClick();
        // Grid position 1 opens a preview. imageOne adds that preview's resource id to the
        // favorites database, and imageFour closes the preview.
        tap(main.binding.listView, 1);
        PreviewWallpaper preview = follow(main, PreviewWallpaper.class);
        preview.binding.imageOne.performClick();
        assertEquals(Collections.singletonList(2131231031), favorites());
        preview.binding.imageFour.performClick();
        assertTrue(preview.isFinishing());

        // Once a favorite exists, the same menu icon shows the list instead of the placeholder.
        main.binding.menuIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, main.binding.animationView.getVisibility());
        // The remove button on the only row empties both the adapter and the database.
        item(main.binding.recyclerView, 0).findViewById(R.id.removeButton).performClick();
        assertEquals(0, main.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(favorites().isEmpty());
    }

    @Test
    public void setWallpaperStoresMissingDefaultsAndAsksThePickerForTheClock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(pager(main), 1);
        PreviewWallpaper preview = follow(main, PreviewWallpaper.class);
        // Clearing the preferences after the preview is open shows that setting the wallpaper
        // writes the defaults again on its own.
        prefs().edit().clear().commit();

        // cardView starts the system live-wallpaper picker with WP_Clock as the preselected
        // component.
        preview.binding.cardView.performClick();
        Intent picker = shadowOf(preview).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(preview, WP_Clock.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(1, prefs().getInt("background", 0));

        // With checkActivities(true), Robolectric fails startActivity for any intent that no
        // activity resolves, so the second tap takes the error path and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        preview.binding.cardView.performClick();
        assertEquals("Error: Device No Compatible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsIconAndDrawerItemsOpenTheirScreensAndBackEndsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.shareIcon.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Drawer items are fired by id through the menu, without opening the drawer.
        Menu drawer = main.binding.navigationView.getMenu();
        int[] items = {R.id.nav_rate, R.id.nav_more_apps, R.id.nav_privacy};
        // With the store app its page alone opens; without it, a browser opens the web page.
        String[] store = {"market://search?q=pub:Example Studio", "market://search?q=pub: Example Studio",
                "https://examplelabs.example/privacy-policy/"};
        String[] pages = {"https://play.google.com/store/apps/details?id=com.dg.gorilla.livewallpaper.free",
                "https://play.google.com/store/apps/developer?id=Example+Labs",
                "https://examplelabs.example/privacy-policy/"};
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        // Two passes over the same three items. In the first pass activity checking is off, so
        // each item's first intent starts. In the second pass checking is on and a browser is
        // registered only for https VIEW intents, so each item falls back to the intent that
        // browser can resolve.
        for (String[] opened : new String[][] {store, pages}) {
            if (opened == pages) {
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
                IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
                web.addCategory(Intent.CATEGORY_DEFAULT);
                web.addDataScheme("https");
                shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
                shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
            }
            for (int i = 0; i < items.length; i++) {
                // The flag is cleared before each item, so the assertion shows that this item set
                // it.
                AppControllerClock.isLeavingScreen = false;
                drawer.performIdentifierAction(items[i], 0);
                assertTrue(AppControllerClock.isLeavingScreen);
                // Exactly one activity starts per item: the second poll returning null means no
                // extra intent was queued.
                assertEquals(opened[i], shadowOf(main).getNextStartedActivity().getDataString());
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
        // No browser either: the privacy item says so.
        shadowOf(main.getPackageManager()).removeActivity(browser);
        drawer.performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("Error occurred", ShadowToast.getTextOfLatestToast());
        // With checking off, startActivity accepts the share chooser intent whether or not
        // anything resolves it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        drawer.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        // ShadowDialog keeps every dialog shown during the test, so the count is taken first. The
        // remove-ads item must add exactly one purchase dialog.
        int dialogs = purchaseDialogs().size();
        drawer.performIdentifierAction(R.id.nav_remove_ads, 0);
        assertEquals(dialogs + 1, purchaseDialogs().size());

        // The drawer opens without animation. One back press must both close it and finish the
        // activity, as the last two assertions check.
        main.binding.drawerView.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Advancing the paused main looper by a second lets the drawer's close run its course.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.binding.drawerView.computeScroll(); // the next frame settles the drawer
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.binding.drawerView.isDrawerOpen(GravityCompat.START));
        assertTrue(main.isFinishing());
    }

    /** WRITE_EXTERNAL_STORAGE can be granted only before Android 13. */
    @Test
    public void storagePermissionIsAskedOnlyWhereItCanBeGranted() throws Exception {
        // At the test's default SDK level, building the home screen requests no permission.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so it is set by reflection and restored in finally, so a failed
        // assertion cannot leave it changed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(older).getLastRequestedPermission().requestedPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Opens the same preferences file the app writes, named by AppControllerClock.prefsName; mode
     * 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppControllerClock.prefsName, 0);
    }

    /**
     * Each call creates a new helper, so the list reflects the database at that moment, after any
     * adds and removals.
     */
    static List<?> favorites() {
        return new ImageDatabaseHelper(RuntimeEnvironment.getApplication()).getImageResources();
    }

    /**
     * The pager's first child is the RecyclerView that holds its pages, so pages are reached like
     * rows of any list.
     */
    static RecyclerView pager(MainActivity main) {
        return (RecyclerView) main.binding.viewPager.getChildAt(0);
    }

    static View item(RecyclerView list, int position) {
        // Idling first lets pending layout passes bind rows. findViewHolderForAdapterPosition
        // returns null for an unbound position, and reading itemView would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        item(list, position).performClick();
    }

    /** Glide and Lottie load on their own threads: waits up to five seconds for the image. */
    static boolean showsImage(ImageView view) throws InterruptedException {
        // At most 50 rounds of 100 ms, stopping as soon as a drawable is set. Idling each round
        // runs callbacks that the loaders post back to the main thread.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable() != null;
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last step started a different screen, and throws if it started none.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The purchase dialogs shown so far, latest last. */
    static List<Dialog> purchaseDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing drops dismissed dialogs, and the purchase_button lookup keeps only
            // purchase dialogs among any others shown.
            if (dialog.isShowing() && dialog.findViewById(R.id.purchase_button) != null) {
                found.add(dialog);
            }
        }
        return found;
    }
}
