/*
 * Holds the app's settings and drawing values in static fields, so picker screens, editor tabs,
 * the preview and the wallpaper engine share one copy without passing an instance around. The
 * class is abstract and only its statics are used. A Theme tab writes a 1-based choice here, calls
 * ClockPrefs.saveSettings and then raises settingsChanged. ClockPrefs.loadSettings writes stored
 * values back into the same fields.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme.Models;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.service.wallpaper.WallpaperService;

/**
 * The app's one static holder of settings and drawing state. The settings fields are the ones
 * ClockPrefs saves and loads; they start at the values loadSettings gives a missing key.
 */
public abstract class SelectionState {
    // Stored by ClockPrefs.
    public static int background = 0;
    /**
     * Choice fields are 1-based positions in their picker lists, so face 1 is the first entry of
     * ClockFaceFragment's list. Only background starts at 0, which matches no item, so
     * BackgroundsFragment checks nothing until one is tapped.
     */
    public static int face = 1;
    public static int needle = 1;
    public static int format = 1;
    public static int type = 1;
    public static int effectType = 1;
    /**
     * Scale of the clock view, with 1.0 as full size. The editor's bar stores (progress + 50) /
     * 100, so progress 40 gives 0.9 and progress 0 gives 0.5.
     */
    public static float size = 1.0f;
    public static boolean effectEnabled = true;
    public static boolean leafEffectEnabled = true;
    public static boolean clockEnabled = true;
    public static boolean dropEffectEnabled = false;
    public static int centerX = 0;
    public static int centerY = 0;
    public static int selectedLeaf = 1;
    public static int selectedFlower = 1;
    public static int leafSelectedSpeed = 3;
    public static int leafSelectedQuantity = 1;

    // Set by the screens and kept in memory only.
    public static boolean useAlternateBackgrounds;
    /**
     * The Theme tabs set this to true right after saving a pick.
     */
    public static boolean settingsChanged;
    /**
     * Stays 0 until a screen sets it, and the editor preview draws no sprites while the width is
     * 0, as EditWallpaperTest checks.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int backgroundStyle;
    public static int faceStyle;
    public static int clockStyle;
    public static int clockMode;
    public static float opacity;
    public static boolean handsEnabled;
    public static boolean tickEnabled;
    public static boolean bgEnabled;
    public static boolean clockViewsEnabled;
    public static int radioOption;
    public static boolean previewOpened;
    public static Bitmap previewBitmap;

    // Drawing state computed by WP_Clock and WP_Screen.
    public static WallpaperService.Engine engine;
    public static boolean portrait;
    public static int debugValue;
    public static int selectedClock;
    public static float translateX;
    public static float translateY;
    public static float scaleX;
    public static float scaleY;
    public static int faceOffsetX;
    public static int canvasPoint;
    public static Bitmap backgroundBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap frameBitmap;
    public static Bitmap faceBitmap;
    public static Bitmap dotBitmap;
    public static Bitmap capDotBitmap;
    public static Bitmap hourBitmap;
    public static Bitmap minuteBitmap;
    public static Bitmap secondBitmap;
    public static Bitmap centerBitmap;
    public static Bitmap decorBitmap;
    public static Bitmap accentBitmap;
    public static Bitmap seasonBitmap;
    public static Point dialPointA;
    public static Point dialPointB;
    public static Point dialPointC;
    public static Point dialPointD;
    public static Point dialPointE;
    public static Point dialPointF;
    public static Point dialPointG;
    public static Point dialPointH;
    public static Point dialPointI;
    public static float hourHandLength;
    public static float minuteHandLength;
    public static float secondHandLength;
    public static Point hourOrigin;
    public static Point minuteOrigin;
    public static Point secondOrigin;
    public static Point leftLabelOrigin;
    public static Point centerLabelOrigin;
    public static Point rightLabelOrigin;
    public static Point farRightLabelOrigin;
    public static Point farLeftLabelOrigin;
    public static Point lowerLabelOrigin;
    public static int timeTextSize;
    public static int amPmTextSize;
    public static int dayTextSize;
}
