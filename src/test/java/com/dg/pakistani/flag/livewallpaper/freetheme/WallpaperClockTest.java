/*
 * Runs WP_Clock's engine the way the system does, on a 360x640 BitmapSurfaceHolder, and advances
 * the main looper to draw frames. It then reads pixels to check the background, face, cap, hands,
 * time text and touch particles. All settings live in static SelectionState fields. A test sets
 * them with save, starts the engine, and later changes them and raises settingsChanged so the next
 * frame reloads. It also checks ClockPrefs' id mapping and its save, load and reset rules without
 * a surface. Because the static fields survive from one test to the next, screenState clears the
 * ones the tests rely on first.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import app.clock.ClockPrefs;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper as the system runs it, on a 360x640 surface, and the settings rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperClockTest {
    // The placeholders' colours (res/drawable-nodpi).
    static final int BG_2 = Color.rgb(140, 83, 49), BG_3 = Color.rgb(107, 89, 37), BG_4 = Color.rgb(128, 140, 49);
    /**
     * These are the face colours for faces 2, 3 and 4, checked by assertClock at 88 px from the
     * centre.
     */
    static final int FACE_2 = Color.rgb(51, 95, 204), FACE_3 = Color.rgb(148, 255, 0), FACE_4 = Color.rgb(204, 112, 192);
    /**
     * CAP_1 is the cap with the needle that resetSettings leaves, and CAP_2 the cap after needle 2
     * is chosen.
     */
    static final int CAP_1 = Color.rgb(33, 33, 33), CAP_2 = Color.rgb(13, 71, 161);
    /**
     * SPARKLE is counted for effect type 1 and ORIG_PARTICLE for type 2.
     */
    static final int SPARKLE = Color.rgb(255, 253, 231), ORIG_PARTICLE = Color.rgb(255, 245, 157);

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These fields are set by start and replaced on each call to it.
     */
    private WP_Clock service;
    private WallpaperService.Engine engine;
    private BitmapSurfaceHolder surface;

    @Before
    public void screenState() {
        // Clears the static fields that the tests read, so a settingsChanged left true by an
        // earlier test cannot force an extra reload.
        SelectionState.translateX = SelectionState.translateY = 0;
        SelectionState.clockMode = 0;
        SelectionState.settingsChanged = false;
        SelectionState.useAlternateBackgrounds = false;
    }

    /** What a screen does: sets the settings and saves them (a 200 px face, no sprites, no touch effect). */
    private void save(int background, int face, int x, int y) {
        // Resets first so every field not set here takes its default before the save.
        ClockPrefs.resetSettings();
        SelectionState.background = background;
        SelectionState.face = face;
        SelectionState.centerX = x;
        SelectionState.centerY = y;
        // Size 0.5 gives a 200 px face and 0.8 a 320 px one, so the face diameter is 400 px times
        // the size.
        SelectionState.size = 0.5f;
        SelectionState.leafEffectEnabled = false;
        SelectionState.effectEnabled = false;
        // Saves to preferences so that the engine, which loads its settings on start, sees these
        // values.
        ClockPrefs.saveSettings(app);
    }

    /** As the system runs a live wallpaper: the service, its engine, a surface, then visible. */
    private void start() {
        service = Robolectric.setupService(WP_Clock.class);
        engine = service.onCreateEngine();
        surface = new BitmapSurfaceHolder(360, 640);
        engine.onCreate(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 360, 640);
        engine.onVisibilityChanged(true);
        // Five milliseconds of looper time are enough for the first frame to be drawn before any
        // pixel is read.
        idle(5);
    }

    private void idle(long millis) {
        // idleFor runs every task posted to the main looper that falls due within the given time,
        // so frames are counted in this simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int pixel(int x, int y) {
        // Forces the alpha to opaque so the surface's alpha cannot break comparisons with the
        // opaque Color.rgb constants.
        return surface.bitmap.getPixel(x, y) | 0xFF000000;
    }

    private int count(int color) {
        int n = 0;
        // Scans the whole surface, all 360 times 640 pixels.
        for (int y = 0; y < 640; y++) for (int x = 0; x < 360; x++) n += pixel(x, y) == color ? 1 : 0;
        return n;
    }

    /** Background in the corner, the face's colour 88 px right of the centre (radius 100), the cap on it. */
    private void assertClock(int background, int face, int cap, int x, int y) {
        // The pixel at (5, 5) sits far from any dial used here, so it shows the bare background.
        assertEquals(background, pixel(5, 5));
        assertEquals(face, pixel(x + 88, y));
        // At 110 px the point lies past the 100 px radius, back on the background. With a centre
        // of 120 that is x = 230, still inside the 360 px width.
        assertEquals(background, pixel(x + 110, y));
        assertEquals(cap, pixel(x, y));
    }

    @Test
    public void framesDrawTheSavedBackgroundAndFaceAtTheSavedCentreWhileVisible() {
        save(2, 2, 120, 200);
        start();
        assertClock(BG_2, FACE_2, CAP_1, 120, 200);
        int frames = surface.frames;
        idle(100);
        // At least 10 new frames in 100 ms shows that drawing keeps going while the wallpaper is
        // visible.
        assertTrue(surface.frames >= frames + 10);
        engine.onVisibilityChanged(false);
        frames = surface.frames;
        idle(100);
        // Once hidden, no frame is drawn at all.
        assertEquals(frames, surface.frames);
        engine.onDestroy();
        // Destroying the engine and service and then starting anew proves the second saved
        // settings are read on a fresh start.
        service.onDestroy();

        save(3, 3, 240, 440);
        start();
        assertClock(BG_3, FACE_3, CAP_1, 240, 440);
    }

    /** Nothing stored yet, in a fresh process: the first frame puts the dial in the middle and stores it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aWallpaperStartedBeforeTheAppDrawsTheDialInTheMiddle() {
        // A zero screen size means nothing has been measured yet, as in a fresh process.
        SelectionState.screenWidth = SelectionState.screenHeight = 0;
        start();
        // (180, 320) is the middle of the 360x640 surface.
        assertEquals(CAP_1, pixel(180, 320));
        // The first frame also stores the centre it chose in preferences.
        assertEquals(180, HomeScreenTest.prefs().getInt("center_x", 0));
        assertEquals(320, HomeScreenTest.prefs().getInt("center_y", 0));
    }

    /** WP_Clock turns hourBitmap 6° a minute at the longer length: it must be the long, thin hand. */
    @Test
    public void theLongThinHandFollowsTheMinutes() {
        save(1, 1, 180, 320);
        start();
        for (int needle = 1; needle <= 3; needle++) {
            SelectionState.needle = needle;
            // Raising settingsChanged makes the next frame load the bitmaps for this needle.
            SelectionState.settingsChanged = true;
            idle(5);
            assertTrue(SelectionState.hourHandLength > SelectionState.minuteHandLength);
            // Taller and narrower than minuteBitmap means the long, thin one.
            assertTrue(SelectionState.hourBitmap.getHeight() > SelectionState.minuteBitmap.getHeight());
            assertTrue(SelectionState.hourBitmap.getWidth() < SelectionState.minuteBitmap.getWidth());
        }
    }

    @Test
    public void theFrameAfterSettingsChangedShowsTheNewSettings() {
        save(2, 2, 120, 200);
        start();
        SelectionState.background = 4;
        SelectionState.face = 4;
        SelectionState.needle = 2;
        SelectionState.centerX = 200;
        SelectionState.centerY = 440;
        // The new settings are saved before the flag is raised, so the reload triggered by the
        // flag reads them.
        ClockPrefs.saveSettings(app);
        SelectionState.settingsChanged = true;
        idle(5);
        // The engine lowers the flag once it has applied the new settings.
        assertFalse(SelectionState.settingsChanged);
        assertClock(BG_4, FACE_4, CAP_2, 200, 440);

        SelectionState.size = 0.8f; // a 320 px face
        SelectionState.settingsChanged = true;
        idle(5);
        // At 150 px the point is inside the new 160 px radius but would have been outside the old
        // 100 px one.
        assertEquals(FACE_4, pixel(200 + 150, 440));

        SelectionState.clockEnabled = false;
        SelectionState.dropEffectEnabled = true;
        SelectionState.settingsChanged = true;
        idle(5);
        // With the clock off, no cap is drawn, so the centre matches the corner.
        assertEquals(pixel(5, 5), pixel(200, 440));
        // With the drop effect on, the corner no longer shows the plain BG_4 colour.
        assertNotEquals(BG_4, pixel(5, 5));
    }

    @Test
    public void formatOneDrawsTwelveHourTimeWithAmPmAndFormatTwoTwentyFourHour() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
        // Shifts the default zone so that local time reads 2 pm. With a UTC hour of 9 the offset
        // is 14 − 9 = 5, giving "GMT+05:00". With 20 it is −6, giving "GMT-06:00". If the hour
        // rolls over before drawing, the result is 3 pm, which still passes both assertions.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour))); // 2 pm
        try {
            save(1, 1, 180, 320);
            start();
            // timeText is private, so it is read through reflection.
            Field time = WP_Clock.ClockEngine.class.getDeclaredField("timeText");
            time.setAccessible(true);
            assertTrue(hour(time.get(engine)) <= 12);
            assertTrue(amPmPixels() > 0);

            SelectionState.format = 2;
            // The format change shows in the next frame without settingsChanged being raised.
            idle(5);
            assertTrue(hour(time.get(engine)) >= 13);
            assertEquals(0, amPmPixels());
        } finally {
            // Restores the zone so that later tests do not run with the shifted clock.
            TimeZone.setDefault(zone);
        }
    }

    private static int hour(Object timeText) {
        // Expects a two-digit hour at the start of the text once spaces are removed, so "14:05"
        // gives 14.
        return Integer.parseInt(timeText.toString().replace(" ", "").substring(0, 2));
    }

    /** Text pixels (darker than the hands' grey) where the AM/PM marker goes. */
    private int amPmPixels() {
        int n = 0;
        // The box runs from amPmTextSize px above minuteOrigin down to it, and 41 px wide around
        // it.
        for (int y = SelectionState.minuteOrigin.y - SelectionState.amPmTextSize; y <= SelectionState.minuteOrigin.y; y++) {
            for (int x = SelectionState.minuteOrigin.x - 20; x <= SelectionState.minuteOrigin.x + 20; x++) {
                int c = pixel(x, y);
                // A channel maximum below 33 is required, so CAP_1 at (33, 33, 33) is not counted.
                n += Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) < 33 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void aTouchSpawnsParticlesOnlyWhileTheEffectIsOn() throws Exception {
        save(1, 1, 180, 320);
        // The clock is off so the dial cannot cover the particles, and effect type 1 is saved
        // before the start.
        SelectionState.clockEnabled = false;
        SelectionState.effectType = 1;
        ClockPrefs.saveSettings(app);
        start();
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180, 600, 0));
        idle(100);
        // save left effectEnabled false, so the touch spawns nothing.
        assertEquals(0, count(SPARKLE));

        SelectionState.effectEnabled = true;
        idle(100);
        // Turning the effect on while the finger is still down spawns sparkles with no new touch
        // event.
        assertTrue(count(SPARKLE) > 0);

        SelectionState.effectType = 2;
        idle(5);
        assertEquals(0, count(SPARKLE));
        // Switching the type changes the colour of the particles drawn in the next frame.
        assertTrue(count(ORIG_PARTICLE) > 0);

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, 600, 0));
        SelectionState.effectType = 1;
        idle(300);
        // After the finger lifts, 300 ms is enough for every particle to be gone, even with the
        // type switched back to 1.
        assertEquals(0, count(SPARKLE));
        assertEquals(0, particles());

        // A gesture the system cancels ends the same way.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 180, 600, 0));
        idle(100);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 180, 600, 0));
        idle(300);
        assertEquals(0, count(SPARKLE));
        assertEquals(0, particles());
    }

    /** Touch particles still held by the engine. */
    private int particles() throws Exception {
        // Reads the engine's private particle list through reflection.
        Field particles = WP_Clock.ClockEngine.class.getDeclaredField("particles");
        particles.setAccessible(true);
        return ((java.util.List<?>) particles.get(engine)).size();
    }

    /** A frame that throws after locking still posts its canvas, so drawing resumes once shown again. */
    @Test
    public void aFrameThatThrowsDoesNotKeepTheSurfaceLocked() {
        save(2, 2, 120, 200);
        start();
        // With faceBitmap removed, the next frame throws after locking the canvas.
        SelectionState.faceBitmap = null;
        idle(5);
        // The canvas was posted despite the exception.
        assertFalse(surface.locked);
        // Raising settingsChanged before hiding and showing again lets the restarted frames reload
        // the face, so the clock draws as before.
        SelectionState.settingsChanged = true;
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        int frames = surface.frames;
        idle(100);
        assertTrue(surface.frames >= frames + 10);
        assertClock(BG_2, FACE_2, CAP_1, 120, 200);
    }

    @Test
    public void drawableMappingGivesEachValueItsArtAndTheFallbackOutsideTheRange() {
        for (boolean alternate : new boolean[] {false, true}) {
            // The same ids are expected whether or not alternate backgrounds are on.
            SelectionState.useAlternateBackgrounds = alternate;
            int[][] backgrounds = {{2, R.drawable.bg_2}, {9, R.drawable.bg_9}, {10, R.drawable.bg_10},
                    {16, R.drawable.bg_16}, {1, R.drawable.bg_1}, {0, R.drawable.bg_1}, {17, R.drawable.bg_1}};
            for (int[] b : backgrounds) {
                SelectionState.background = b[0];
                assertEquals("background " + b[0], b[1], ClockPrefs.getBackgroundDrawable());
            }
        }
        int[][] faces = {{1, R.drawable.face_1}, {14, R.drawable.face_14}, {39, R.drawable.face_39},
                {0, R.drawable.face_default}, {40, R.drawable.face_default}};
        for (int[] f : faces) {
            SelectionState.face = f[0];
            assertEquals("face " + f[0], f[1], ClockPrefs.getFaceDrawable());
        }
        // needle: hour, minute, second, centre cap
        int[][] needles = {
                {1, R.drawable.needle1_hour, R.drawable.hand_default, R.drawable.needle1_second, R.drawable.needle1_cap},
                {3, R.drawable.needle3_hour, R.drawable.needle3_minute, R.drawable.needle3_second, R.drawable.needle3_cap},
                {4, R.drawable.hand_default, R.drawable.hand_default, R.drawable.hand_default, R.drawable.hand_default}};
        for (int[] n : needles) {
            SelectionState.needle = n[0];
            assertEquals(n[1], ClockPrefs.getHourHandDrawable());
            assertEquals(n[2], ClockPrefs.getMinuteHandDrawable());
            assertEquals(n[3], ClockPrefs.getSecondHandDrawable());
            assertEquals(n[4], ClockPrefs.getCenterCapDrawable());
        }
    }

    @Test
    public void savedSettingsLoadBackFirstRunLoadsFalseAndResetCentresOnTheScreen() {
        // When nothing has been saved, loading returns false and background reads 0.
        assertFalse(ClockPrefs.loadSettings(app));
        assertEquals(0, SelectionState.background);

        // Every field is set to a value other than its default, so a field missing from the save
        // or load would show in the final string.
        ClockPrefs.resetSettings();
        SelectionState.background = 7;
        SelectionState.face = 23;
        SelectionState.needle = 3;
        SelectionState.format = 2;
        SelectionState.type = 3;
        SelectionState.effectType = 2;
        SelectionState.size = 0.75f;
        SelectionState.effectEnabled = false;
        SelectionState.leafEffectEnabled = false;
        SelectionState.clockEnabled = false;
        SelectionState.dropEffectEnabled = true;
        SelectionState.centerX = 11;
        SelectionState.centerY = 22;
        SelectionState.selectedLeaf = 4;
        SelectionState.selectedFlower = 5;
        SelectionState.leafSelectedSpeed = 2;
        SelectionState.leafSelectedQuantity = 2;
        ClockPrefs.saveSettings(app);

        SelectionState.screenWidth = 1081;
        SelectionState.screenHeight = 1921;
        // Reset centres on half the screen with integer division: 1081 / 2 = 540 and 1921 / 2 =
        // 960.
        ClockPrefs.resetSettings();
        assertEquals(540, SelectionState.centerX);
        assertEquals(960, SelectionState.centerY);

        // Loading returns true and replaces the reset centre of 540 and 960 with the saved 11 and
        // 22, along with all 17 values.
        assertTrue(ClockPrefs.loadSettings(app));
        assertEquals("7 23 3 2 3 2 0.75 false false false true 11 22 4 5 2 2", SelectionState.background + " "
                + SelectionState.face + " " + SelectionState.needle + " " + SelectionState.format + " "
                + SelectionState.type + " " + SelectionState.effectType + " " + SelectionState.size + " "
                + SelectionState.effectEnabled + " " + SelectionState.leafEffectEnabled + " "
                + SelectionState.clockEnabled + " " + SelectionState.dropEffectEnabled + " "
                + SelectionState.centerX + " " + SelectionState.centerY + " " + SelectionState.selectedLeaf + " "
                + SelectionState.selectedFlower + " " + SelectionState.leafSelectedSpeed + " "
                + SelectionState.leafSelectedQuantity);
    }
}
