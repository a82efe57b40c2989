/*
 * Opens SettingActivity the way a user does, from the home screen, and checks that its controls
 * and the picker screens it starts write both the static SelectionState fields and the stored
 * clock settings. SelectionState is static and outlives each test, so setup first resets the flags
 * and styles the screens read. stored() then blanks the in-memory fields and reloads them with
 * ClockPrefs.loadSettings, so a check after it shows that the value reached storage and was not
 * only set in memory. Each screen is built from the Intent the previous one started, and the main
 * looper is idled after each step so posted work and list layouts finish before views are read.
 * Fixed screen qualifiers give the position tests a known display size.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockPrefs;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: the settings screen and the pickers it opens store what the user picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PickerScreensTest {

    /**
     * Kept so a test can run the settings screen through pause, stop and destroy.
     */
    private ActivityController<SettingActivity> screen;
    private SettingActivity settings;

    @Before
    public void openSettingsFromHome() {
        // Static fields carry over from earlier tests, so each test starts with switches off,
        // styles at 0 and full opacity.
        SelectionState.handsEnabled = SelectionState.tickEnabled = SelectionState.bgEnabled = false;
        SelectionState.backgroundStyle = SelectionState.faceStyle = SelectionState.clockStyle = SelectionState.clockMode = 0;
        SelectionState.opacity = 1f;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.shareIcon.performClick();
        screen = open(home, SettingActivity.class);
        settings = screen.get();
    }

    /** Follows the screen the given one started, as the system would. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // Using the intent the caller actually started keeps any extras it set; setup runs the
        // lifecycle through resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        // Runs work the new screen posted during setup before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Clicks a card on the settings screen and returns the screen that the click started.
     */
    private <T extends Activity> T openFromSettings(int card, Class<T> cls) {
        settings.findViewById(card).performClick();
        return open(settings, cls).get();
    }

    private static View tile(RecyclerView list, int position) {
        // Scrolling first lays out and binds a far row; otherwise findViewHolderForAdapterPosition
        // returns null for it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a card's single-choice dialog, taps an item (none when negative) and presses OK. */
    static AlertDialog pick(View card, int item) {
        card.performClick();
        // The latest dialog is the one the card click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item >= 0) {
            // The view argument may be null; the click checks the item at that position in the
            // single-choice list.
            dialog.getListView().performItemClick(null, item, item);
        }
        // OK applies whichever entry is checked at that moment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Forgets the settings in memory and reads back the stored ones. */
    private static void stored() {
        // Fields are set to -1 first, so any value read afterwards came from loadSettings.
        SelectionState.background = SelectionState.face = SelectionState.needle = -1;
        SelectionState.type = SelectionState.format = SelectionState.centerX = SelectionState.centerY = -1;
        ClockPrefs.loadSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsScreenStoresEachControl() {
        // Dialog items are counted from 0 and stored counted from 1: clock type item 2 is stored
        // as 3 and format item 1 as 2, as the checks after destroy show.
        pick(settings.findViewById(R.id.cardClockType), 2);
        pick(settings.findViewById(R.id.cardFormat), 1);

        // A card click toggles its switch and static flag together. The label alpha is 1 when the
        // switch is on and 0.5 when it is off.
        settings.findViewById(R.id.cardHands).performClick();
        assertTrue(SelectionState.handsEnabled && settings.handSwitch.isChecked());
        assertEquals(1f, settings.binding.handsLabel.getAlpha(), 0f);
        settings.findViewById(R.id.cardHands).performClick();
        assertFalse(SelectionState.handsEnabled || settings.handSwitch.isChecked());
        assertEquals(0.5f, settings.binding.handsLabel.getAlpha(), 0f);
        settings.tickSwitch.performClick();
        assertTrue(SelectionState.tickEnabled && settings.tickSwitch.isChecked());
        settings.findViewById(R.id.cardBgEffect).performClick();
        assertTrue(SelectionState.bgEnabled && settings.bgSwitch.isChecked());
        assertEquals(1f, settings.binding.bgLabel.getAlpha(), 0f);
        // One click leaves the effect off, so it was on when the screen opened.
        settings.findViewById(R.id.cardEffect).performClick();
        assertFalse(SelectionState.effectEnabled || settings.effectSwitch.isChecked());
        assertEquals(0.5f, settings.binding.effectLabel1.getAlpha(), 0f);

        // bg4 and faceBtn2 set the style to their digit, the digital radio sets clockStyle 1, and
        // mode_b sets clockMode 2.
        settings.findViewById(R.id.bg4).performClick();
        settings.findViewById(R.id.faceBtn2).performClick();
        settings.clockStyleGroup.check(R.id.digitalRadioBtn);
        settings.binding.modeRadioGroup.check(R.id.mode_b);
        settings.binding.bgControl.setProgress(30);
        // setProgress alone stores nothing; the stop-tracking callback applies the value. Progress
        // 30 is shown as "80" and stored as 80 / 100 = 0.8.
        shadowOf(settings.binding.bgControl).getOnSeekBarChangeListener().onStopTrackingTouch(settings.binding.bgControl);
        assertEquals("80", ((TextView) settings.findViewById(R.id.value_opacity)).getText().toString());
        assertEquals(0.8f, SelectionState.opacity, 1e-6f);
        assertEquals(4, SelectionState.backgroundStyle);
        assertEquals(2, SelectionState.faceStyle);
        assertEquals(1, SelectionState.clockStyle);
        assertEquals(2, SelectionState.clockMode);

        // The screen is torn down before the values are read back, so they must already be in
        // storage.
        screen.pause().stop().destroy();
        stored();
        assertEquals(3, SelectionState.type);
        assertEquals(2, SelectionState.format);
        assertFalse(SelectionState.effectEnabled);
        // Checking "none" in the hour-format group stores format 0.
        settings.hourFormatGroup.check(R.id.noneRadioBtn);
        stored();
        assertEquals(0, SelectionState.format);
    }

    /** Each section opens as its own state, and toggling one leaves the others' stored flags. */
    @Test
    public void effectSectionsOpenAsTheirOwnStateAndToggleAlone() {
        // Per-effect flags live in their own preferences file. Leaf is set false first, so a later
        // true could only come from the toggles.
        SharedPreferences flags = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
        flags.edit().putBoolean("enable_leaf_effect", false).commit();
        SelectionState.effectEnabled = true;
        SelectionState.bgEnabled = true;
        SelectionState.handsEnabled = false;
        // A screen built directly takes its initial switch states and label alphas from the static
        // flags.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.effectSwitch.isChecked());
        assertEquals(1f, settings.binding.effectLabel1.getAlpha(), 0f);
        assertTrue(settings.bgSwitch.isChecked());
        assertEquals(0.5f, settings.binding.handsLabel.getAlpha(), 0f);

        // Turning the effect off writes enable_clock_effect true. The hands toggle after it
        // changes neither stored flag.
        settings.effectSwitch.performClick();
        assertFalse(SelectionState.effectEnabled || settings.effectSwitch.isChecked());
        assertTrue(flags.getBoolean("enable_clock_effect", false));
        settings.findViewById(R.id.cardHands).performClick();
        assertTrue(SelectionState.handsEnabled && settings.handSwitch.isChecked());
        assertFalse(flags.getBoolean("enable_leaf_effect", true));
        assertTrue(flags.getBoolean("enable_clock_effect", false));
    }

    @Test
    public void dialogsPreselectTheStoredValueAndOkKeepsIt() {
        // A stored value n preselects item n - 1, so type 2 and format 2 both check position 1. OK
        // with no tap stores them unchanged.
        SelectionState.type = 2;
        SelectionState.format = 2;
        assertEquals(1, pick(settings.findViewById(R.id.cardClockType), -1).getListView().getCheckedItemPosition());
        assertEquals(1, pick(settings.findViewById(R.id.cardFormat), -1).getListView().getCheckedItemPosition());
        stored();
        assertEquals(2, SelectionState.type);
        assertEquals(2, SelectionState.format);

        // The hour-format group's "none" stores 0: no entry is checked, and OK takes the first.
        settings.hourFormatGroup.check(R.id.noneRadioBtn);
        assertEquals(-1, pick(settings.findViewById(R.id.cardFormat), -1).getListView().getCheckedItemPosition());
        stored();
        assertEquals(1, SelectionState.format);
    }

    @Test
    public void resetAsksFirstThenRestoresDefaultsAndRedraws() {
        // space24 is checked first, so the reset's return to amRadioBtn can be seen.
        settings.hourFormatGroup.check(R.id.space24RadioBtn);
        SelectionState.background = 9;
        SelectionState.type = 3;
        // The reset card only opens a confirmation dialog; nothing changes until its OK is
        // pressed.
        settings.findViewById(R.id.cardReset).performClick();
        assertEquals(9, SelectionState.background);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.amRadioBtn, settings.hourFormatGroup.getCheckedRadioButtonId());
        stored();
        // After reset, background, type and format are 1 and the centre's x is half the screen
        // width.
        assertEquals(1, SelectionState.background);
        assertEquals(1, SelectionState.type);
        assertEquals(1, SelectionState.format);
        assertEquals(SelectionState.screenWidth / 2, SelectionState.centerX);
    }

    @Test
    public void backgroundPickIsStoredAndShownOnReopen() {
        // Tile 4 is stored as background 5: list positions count from 0 and stored values from 1.
        BackgroundActivity picker = openFromSettings(R.id.cardBackground, BackgroundActivity.class);
        // settingsChanged is cleared first, so the check after the tap shows that the tap set it.
        SelectionState.settingsChanged = false;
        tile(picker.findViewById(R.id.color_theme_list), 4).performClick();
        assertTrue(SelectionState.settingsChanged);
        picker.binding.backButton.performClick();
        assertTrue(picker.isFinishing());
        stored();
        assertEquals(5, SelectionState.background);

        // Reopening reads the stored value back: only tile 4's checkbox is checked.
        RecyclerView again = openFromSettings(R.id.cardBackground, BackgroundActivity.class).findViewById(R.id.color_theme_list);
        assertTrue(((CheckBox) tile(again, 4).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) tile(again, 0).findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void facePickIsStoredAndShownOnReopen() {
        Face2Activity picker = openFromSettings(R.id.faceCard, Face2Activity.class);
        SelectionState.settingsChanged = false;
        // Face tile 6 is stored as 7. On reopen only its check icon is visible, and the others are
        // INVISIBLE.
        tile(picker.binding.recyclerView, 6).performClick();
        assertTrue(SelectionState.settingsChanged);
        stored();
        assertEquals(7, SelectionState.face);

        RecyclerView again = openFromSettings(R.id.faceCard, Face2Activity.class).binding.recyclerView;
        assertEquals(View.VISIBLE, tile(again, 6).findViewById(R.id.check_icon).getVisibility());
        assertEquals(View.INVISIBLE, tile(again, 0).findViewById(R.id.check_icon).getVisibility());
    }

    @Test
    public void needlePickIsStoredClosesAndShownOnReopen() {
        NeedleActivity picker = openFromSettings(R.id.cardNeedle, NeedleActivity.class);
        SelectionState.settingsChanged = false;
        // The right-hand choice stores needle 3 and closes the picker. On reopen imageView_four is
        // shown and imageView_two is hidden.
        picker.findViewById(R.id.relativeLayout_right).performClick();
        assertTrue(picker.isFinishing() && SelectionState.settingsChanged);
        stored();
        assertEquals(3, SelectionState.needle);

        NeedleActivity again = openFromSettings(R.id.cardNeedle, NeedleActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.imageView_two).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.imageView_four).getVisibility());
    }

    /** Index bounds: the first and last choice, and what is marked when none is stored. */
    @Test
    public void firstAndLastChoicesAndNoneStored() {
        // Bounds: background tile 0 stores 1 and the last tile, 15, stores 16; face tile 38 stores
        // 39; the left needle stores 1.
        RecyclerView backgrounds = openFromSettings(R.id.cardBackground, BackgroundActivity.class).findViewById(R.id.color_theme_list);
        tile(backgrounds, 0).performClick();
        stored();
        assertEquals(1, SelectionState.background);
        tile(backgrounds, 15).performClick();
        stored();
        assertEquals(16, SelectionState.background);
        RecyclerView faces = openFromSettings(R.id.faceCard, Face2Activity.class).binding.recyclerView;
        tile(faces, 38).performClick();
        stored();
        assertEquals(39, SelectionState.face);
        openFromSettings(R.id.cardNeedle, NeedleActivity.class).findViewById(R.id.relativeLayout_left).performClick();
        stored();
        assertEquals(1, SelectionState.needle);

        // With the settings file cleared, loadSettings returns false. Each picker then opens with
        // its own default: no background checked, the first face marked, and imageView_two shown
        // for needles.
        RuntimeEnvironment.getApplication().getSharedPreferences(ClockPrefs.getPrefsName(), 0).edit().clear().commit();
        assertFalse(ClockPrefs.loadSettings(RuntimeEnvironment.getApplication()));
        backgrounds = openFromSettings(R.id.cardBackground, BackgroundActivity.class).findViewById(R.id.color_theme_list);
        // The 16 background tiles, positions 0 to 15.
        for (int i = 0; i < 16; i++) {
            assertFalse(((CheckBox) tile(backgrounds, i).findViewById(R.id.check_box)).isChecked());
        }
        faces = openFromSettings(R.id.faceCard, Face2Activity.class).binding.recyclerView;
        assertEquals(View.VISIBLE, tile(faces, 0).findViewById(R.id.check_icon).getVisibility());
        NeedleActivity needles = openFromSettings(R.id.cardNeedle, NeedleActivity.class);
        assertEquals(View.VISIBLE, needles.findViewById(R.id.imageView_two).getVisibility());
    }

    /**
     * A down, one move to the midpoint and an up, at event times 0, 10 and 20 ms, so the view
     * receives a complete gesture.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void positionDragSaveResetAndBack() {
        PositionActivity picker = openFromSettings(R.id.cardPosition, PositionActivity.class);
        int x = SelectionState.centerX, y = SelectionState.centerY;
        // A drag from (100, 100) to (160, 60) moves the centre by +60 in x and -40 in y; save
        // stores the new centre and closes the picker.
        drag(picker.findViewById(R.id.paint_view), 100, 100, 160, 60);
        SelectionState.settingsChanged = false;
        picker.findViewById(R.id.save_button).performClick();
        assertTrue(picker.isFinishing() && SelectionState.settingsChanged);
        stored();
        assertEquals(x + 60, SelectionState.centerX);
        assertEquals(y - 40, SelectionState.centerY);

        PositionActivity again = openFromSettings(R.id.cardPosition, PositionActivity.class);
        // Back leaves the drag unsaved: the in-memory centre x is still the saved value.
        drag(again.findViewById(R.id.paint_view), 100, 100, 50, 50);
        again.findViewById(R.id.backIcon).performClick();
        assertTrue(again.isFinishing());
        assertEquals(x + 60, SelectionState.centerX);

        PositionActivity third = openFromSettings(R.id.cardPosition, PositionActivity.class);
        // Reset stores the centre of the screen in each axis and keeps the picker open.
        third.findViewById(R.id.reset_button).performClick();
        assertFalse(third.isFinishing());
        stored();
        assertEquals(SelectionState.screenWidth / 2, SelectionState.centerX);
        assertEquals(SelectionState.screenHeight / 2, SelectionState.centerY);
    }

    /** The 800 px drawable at size 1 is 400 px: the centre stays 200 px inside each edge. */
    @Test
    public void dragStopsAtEachEdge() {
        // The size is set before the picker opens, since the drawable is sized when the screen
        // opens.
        SelectionState.size = 1f;
        View paint = openFromSettings(R.id.cardPosition, PositionActivity.class).findViewById(R.id.paint_view);
        // Each drag goes far past an edge, and the centre is clamped 200 px inside it. For
        // example, a drag to x = -2000 stops at 200, and one to the right stops at screenWidth -
        // 200.
        drag(paint, 500, 500, -2000, 500);
        assertEquals(200, SelectionState.centerX);
        drag(paint, 500, 500, 5000, 500);
        assertEquals(SelectionState.screenWidth - 200, SelectionState.centerX);
        drag(paint, 500, 500, 500, -5000);
        assertEquals(200, SelectionState.centerY);
        drag(paint, 500, 500, 500, 9000);
        assertEquals(SelectionState.screenHeight - 200, SelectionState.centerY);
    }
}
