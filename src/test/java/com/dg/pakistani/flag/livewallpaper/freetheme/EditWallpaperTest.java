/*
 * Robolectric tests of the wallpaper editor, opened as a user would from the preview screen's edit
 * button on a fixed 360×780 dp xhdpi screen. Tests tap tabs, grid items, switches, buttons and the
 * size bar, then call stored(). stored() overwrites settings with -1 and reloads them, so the
 * assertions after it read what ClockPrefs saved rather than what is left in memory. Other tests
 * count the bitmaps the preview draws, watch the bubble log while a finger is down, and check that
 * the frame loop stops when the editor closes.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockPrefs;
import app.databinding.ScreenBinding;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Screen;

import fragments.BackgroundsFragment;
import fragments.ClockFaceFragment;
import fragments.NeedlesFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the wallpaper editor stores what the user changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class EditWallpaperTest {

    private ActivityController<EditWallpaper> controller;
    private EditWallpaper editor;
    private ScreenBinding ui;

    @Before
    public void openEditorFromPreview() {
        // Gives a screen size before the editor opens, since the preview draws nothing at width 0.
        // It also resets and saves defaults, so each test starts from the same stored state.
        SelectionState.screenWidth = 720;
        SelectionState.screenHeight = 1560;
        SelectionState.clockViewsEnabled = false;
        SelectionState.radioOption = 0;
        ClockPrefs.resetSettings();
        ClockPrefs.saveSettings(RuntimeEnvironment.getApplication());
        Intent show = new Intent(RuntimeEnvironment.getApplication(), PreviewWallpaper.class).putExtra("imageRes", 2131231031);
        PreviewWallpaper preview = Robolectric.buildActivity(PreviewWallpaper.class, show).setup().get();
        preview.binding.imageThree.performClick();
        // The edit button only starts an intent, and the editor is built from that intent so it
        // gets the same extras.
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(EditWallpaper.class.getName(), edit.getComponent().getClassName());
        controller = Robolectric.buildActivity(EditWallpaper.class, edit).setup();
        editor = controller.get();
        idle();
        ui = editor.binding;
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms and runs the callbacks due in that time, such
        // as RecyclerView layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // has not been laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private RecyclerView tab(int index, Class<?> cls) {
        ui.tabLayout.getTabAt(index).select();
        idle();
        // The pager can keep several Theme fragments attached at once, so the wanted one is
        // matched by class and must have a view.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && fragment.getView() != null) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    private static void stored() {
        // The -1 values make a load that skips a field fail the next assertion, instead of passing
        // on the value still in memory.
        SelectionState.background = SelectionState.face = SelectionState.needle = -1;
        SelectionState.type = SelectionState.format = SelectionState.selectedLeaf = -1;
        SelectionState.size = -1f;
        ClockPrefs.loadSettings(RuntimeEnvironment.getApplication());
    }

    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress fires only onProgressChanged, and the size is saved on onStopTrackingTouch,
        // which is called here as a lifting finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void picksInEveryTabAndPanelAreStored() {
        Class<?>[] tabs = {BackgroundsFragment.class, ClockFaceFragment.class, NeedlesFragment.class};
        // Tapping 6 − 2i hits indexes 6, 4 and 2 in the three tabs, so the stored values are 7, 5
        // and 3.
        int[] counts = {16, 39, 3};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = tab(i, tabs[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            // Cleared before each tap, so the assertion proves that this tap raised it.
            SelectionState.settingsChanged = false;
            tap(list, 6 - 2 * i);
            assertTrue(SelectionState.settingsChanged);
        }
        stored();
        assertEquals(7, SelectionState.background);
        assertEquals(5, SelectionState.face);
        assertEquals(3, SelectionState.needle);

        assertTrue(ui.secondSwitch.isChecked() && ui.thirdSwitch.isChecked() && ui.fourthSwitch.isChecked() && ui.fifthSwitch.isChecked());
        // Item 1 of the side list shows the clock settings row in place of the Theme pager.
        tap(ui.recyclerView, 1);
        assertEquals(View.VISIBLE, ui.settingsRow.getVisibility());
        assertEquals(View.GONE, ui.viewPager.getVisibility());
        ui.firstSwitch.performClick();
        assertTrue(SelectionState.clockViewsEnabled);
        assertEquals(View.VISIBLE, ui.firstIcon.getVisibility());
        ui.thirdSwitch.performClick();
        assertFalse(SelectionState.clockEnabled);
        assertEquals(View.GONE, ui.wallpaperScreen.getVisibility());
        ui.secondRadio.performClick();
        assertEquals(2, SelectionState.radioOption);
        // Picks index 1 in the type and format dialogs, which is stored 1-based as 2.
        PickerScreensTest.pick(ui.cardEight, 1);
        PickerScreensTest.pick(ui.cardFive, 1);
        assertTrue(ui.titleText.getText().toString().matches("\\d\\d:\\d\\d"));
        // Progress 40 stores (40 + 50) / 100 = 0.9, which is checked at the end.
        release(ui.seekBar, 40);

        tap(ui.recyclerView, 2);
        assertEquals(View.VISIBLE, ui.rowFour.getVisibility());
        assertEquals(View.GONE, ui.settingsRow.getVisibility());
        ui.fourthSwitch.performClick();
        assertFalse(SelectionState.effectEnabled);
        // thirdButton is the third background button, so background ends as 3 and replaces the 7
        // picked in the first tab.
        ui.thirdButton.performClick();

        tap(ui.recyclerView, 3);
        assertEquals(View.VISIBLE, ui.rowSix.getVisibility());
        assertEquals(View.GONE, ui.rowFour.getVisibility());
        ui.secondSwitch.performClick();
        assertFalse(SelectionState.leafEffectEnabled);
        assertEquals(View.GONE, ui.fourthIcon.getVisibility());
        // eleventhButton is the fifth button of the leaf row, stored as selectedLeaf 5.
        ui.eleventhButton.performClick();

        tap(ui.recyclerView, 4);
        assertEquals(View.VISIBLE, ui.rowFive.getVisibility());
        assertEquals(View.GONE, ui.rowSix.getVisibility());
        // The switch started checked, so two clicks leave it checked, and effectEnabled ends true
        // even though the effects panel turned it off.
        ui.fifthSwitch.performClick();
        ui.fifthSwitch.performClick();
        assertTrue(SelectionState.effectEnabled);
        assertEquals(View.VISIBLE, ui.wallpaperScreen.getVisibility());

        tap(ui.recyclerView, 0);
        assertEquals(View.VISIBLE, ui.viewPager.getVisibility());
        assertEquals(View.GONE, ui.scrollView.getVisibility());

        // sixthIcon finishes the editor, and the reload after it shows that every pick was saved.
        ui.sixthIcon.performClick();
        assertTrue(editor.isFinishing());
        stored();
        assertEquals(3, SelectionState.background);
        assertEquals(5, SelectionState.face);
        assertEquals(3, SelectionState.needle);
        assertEquals(2, SelectionState.type);
        assertEquals(2, SelectionState.format);
        assertEquals(0.9f, SelectionState.size, 1e-6f);
        assertFalse(SelectionState.clockEnabled);
        assertEquals(5, SelectionState.selectedLeaf);
        assertFalse(SelectionState.leafEffectEnabled);
        assertTrue(SelectionState.effectEnabled);
    }

    @Test
    public void onlyThePickedButtonIsHighlighted() {
        // A button has a background only while it is the picked one, so clicking through all six
        // checks that the highlight moves and exactly one stays lit.
        ImageButton[] backgrounds = {ui.firstButton, ui.secondButton, ui.thirdButton, ui.fourthButton, ui.fifthButton, ui.sixthButton};
        ImageButton[] leaves = {ui.seventhButton, ui.eighthButton, ui.ninthButton, ui.tenthButton, ui.eleventhButton, ui.twelfthButton};
        for (ImageButton[] row : new ImageButton[][] {backgrounds, leaves}) {
            for (int picked = 0; picked < 6; picked++) {
                row[picked].performClick();
                for (int i = 0; i < 6; i++) {
                    assertEquals(i == picked, row[i].getBackground() != null);
                }
            }
        }
        stored();
        // The last click in each row is the sixth button, so both rows store 6.
        assertEquals(6, SelectionState.background);
        assertEquals(6, SelectionState.selectedLeaf);
    }

    @Test
    public void sizeBarMapsFiftyToHundredAndSavesOnRelease() {
        // Full clock view size in pixels: progress 50 shows "100" at this size, and progress 0
        // shows "50" at half of it.
        int full = editor.getResources().getDimensionPixelSize(R.dimen.clock_view_size);
        ui.seekBar.setProgress(50);
        assertEquals("100", ui.textEight.getText().toString());
        assertEquals(full, ui.firstIcon.getLayoutParams().height);
        release(ui.seekBar, 0);
        assertEquals("50", ui.textEight.getText().toString());
        assertEquals(full / 2, ui.firstIcon.getLayoutParams().width);
        assertEquals(0.5f, storedSize(), 0f);
        // Moving the bar without lifting stores nothing; only the release saves 1.0.
        ui.seekBar.setProgress(50);
        assertEquals(0.5f, storedSize(), 0f);
        shadowOf(ui.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(ui.seekBar);
        assertEquals(1f, storedSize(), 0f);
    }

    private static float storedSize() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ClockPrefs.getPrefsName(), 0).getFloat("size", -1);
    }

    @Test
    public void dialogOkWithoutANewChoiceKeepsThePreselected() {
        // Type 3 and format 2 preselect list positions 2 and 1, and pressing OK with no new choice
        // (-1) must store them unchanged.
        SelectionState.type = 3;
        SelectionState.format = 2;
        assertEquals(2, PickerScreensTest.pick(ui.cardEight, -1).getListView().getCheckedItemPosition());
        assertEquals(1, PickerScreensTest.pick(ui.cardFive, -1).getListView().getCheckedItemPosition());
        stored();
        assertEquals(3, SelectionState.type);
        assertEquals(2, SelectionState.format);
    }

    /** Counts the bitmaps one frame of the preview draws. */
    private int frame() {
        int[] drawn = {0};
        // A Canvas subclass counts calls to the Matrix overload of drawBitmap instead of drawing;
        // other overloads are not counted.
        ui.wallpaperScreen.draw(new Canvas(Bitmap.createBitmap(72, 156, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawn[0]++;
            }
        });
        return drawn[0];
    }

    @Test
    public void previewDrawsTheStoredNumberOfSprites() {
        // With the defaults the preview draws 20 sprites, and turning the leaf switch off draws
        // none.
        assertEquals(20, frame());
        ui.secondSwitch.performClick();
        assertEquals(0, frame());

        SelectionState.leafEffectEnabled = true;
        SelectionState.leafSelectedQuantity = 2;
        ClockPrefs.saveSettings(RuntimeEnvironment.getApplication());
        // Zeroed in memory after saving, so the 30 sprites can only come from the new editor
        // loading the stored quantity 2.
        SelectionState.leafSelectedQuantity = 0;
        ui = Robolectric.buildActivity(EditWallpaper.class).setup().get().binding;
        assertEquals(30, frame());

        // Opened before the screen size is known (the home screen sets it): no paths, no sprites.
        SelectionState.screenWidth = 0;
        ui = Robolectric.buildActivity(EditWallpaper.class).setup().get().binding;
        assertEquals(0, frame());
    }

    /** The bubble loop measures wall-clock time, so the test lets some pass between ticks. */
    private static void hold() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            // A real sleep moves the wall clock the bubble loop reads, and idleFor then runs the
            // looper ticks due in that span.
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    @Test
    public void previewSpawnsBubblesWhileAFingerIsDown() throws InterruptedException {
        ShadowLog.clear();
        ui.wallpaperScreen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 300, 0));
        hold();
        int spawned = ShadowLog.getLogsForTag("WP_Screen").size();
        assertTrue(spawned > 0);
        assertEquals("Bubble produced at: (120, 300)", ShadowLog.getLogsForTag("WP_Screen").get(0).msg);
        ui.wallpaperScreen.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 120, 300, 0));
        hold();
        // After ACTION_UP the bubble count must stop growing.
        assertEquals(spawned, ShadowLog.getLogsForTag("WP_Screen").size());

        // A gesture the system cancels stops them too.
        ui.wallpaperScreen.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_DOWN, 120, 300, 0));
        hold();
        ui.wallpaperScreen.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_CANCEL, 120, 300, 0));
        // Counted after the cancel, so bubbles logged before it are not compared.
        spawned = ShadowLog.getLogsForTag("WP_Screen").size();
        hold();
        assertEquals(spawned, ShadowLog.getLogsForTag("WP_Screen").size());
    }

    /** Once the editor is gone, its preview's frame loop no longer runs. */
    @Test
    public void closingTheEditorEndsThePreviewLoop() throws Exception {
        // The handler and frameTask fields are private and are read by reflection, so renaming
        // either field breaks this test.
        Field handler = WP_Screen.class.getDeclaredField("handler");
        Field frameTask = WP_Screen.class.getDeclaredField("frameTask");
        handler.setAccessible(true);
        frameTask.setAccessible(true);
        WP_Screen preview = ui.wallpaperScreen;
        assertTrue(((Handler) handler.get(preview)).hasCallbacks((Runnable) frameTask.get(preview)));
        ui.sixthIcon.performClick();
        controller.pause().stop().destroy();
        assertFalse(((Handler) handler.get(preview)).hasCallbacks((Runnable) frameTask.get(preview)));
    }

    @Test
    public void hideAndShowSlideThePanel() {
        // thirdIcon hides the content panel and shows seventhIcon, which brings the panel back.
        ui.thirdIcon.performClick();
        assertEquals(View.GONE, ui.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, ui.seventhIcon.getVisibility());
        ui.seventhIcon.performClick();
        assertEquals(View.VISIBLE, ui.contentLayout.getVisibility());
        assertEquals(View.GONE, ui.seventhIcon.getVisibility());
    }

    @Test
    public void footerStoresDefaultsAndAsksForThePicker() {
        // Clears the stored prefs so that loadSettings can return true only if the footer saved
        // defaults.
        RuntimeEnvironment.getApplication().getSharedPreferences(ClockPrefs.getPrefsName(), 0).edit().clear().commit();
        ui.footerLayout.performClick();
        assertTrue(ClockPrefs.loadSettings(RuntimeEnvironment.getApplication()));
        Intent picker = shadowOf(editor).getNextStartedActivity();
        // The footer asks the system live wallpaper picker to preselect WP_Clock.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(WP_Clock.class.getName(), ((android.content.ComponentName) picker.getParcelableExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        assertNull(ShadowToast.getLatestToast());

        // checkActivities(true) makes starting an activity that nothing handles throw, and the
        // footer reports this with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ui.footerLayout.performClick();
        assertEquals("Error: Device No Compatible", ShadowToast.getTextOfLatestToast());
    }
}
