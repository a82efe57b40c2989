/*
 * Acts as a View that animates two particle systems and, on each settings reload, prepares the
 * clock bitmaps and pixel layout that other code reads from SelectionState. The constructor
 * creates two Runnables before calling initResources, because initResources posts the frame task.
 * That task nudges the bubbles and invalidates, and each onDraw then advances the bubbles and the
 * falling spinners by one step. A touch down starts a spawning task that adds bubbles at the last
 * touch point until up or cancel. Bubble state lives in five parallel lists, and spinner state
 * lives in four lists sized by spinnerCount.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import app.clock.ClockConstants;
import app.clock.ClockPrefs;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

/**
 * Draws touch-spawned bubbles and particles falling down vertical paths. It also computes the
 * clock layout shared through SelectionState. A 30 ms handler loop drives redraws.
 */
public class WP_Screen extends View {
    /**
     * Decoded height of bubbleBitmap, used with bitmapWidth to offset each bubble so it is drawn
     * around its point rather than from its top-left corner.
     */
    int bitmapHeight;
    /**
     * Eight animation frames, picked by frame % 8 in styles other than 1. Slots 4 to 7 repeat
     * slots 3 to 0, so the cycle plays forward and then back.
     */
    Bitmap[] bubbleBitmaps;
    private Bitmap bubbleBitmap;
    /**
     * Per-bubble Boolean choosing the sideways drift. drawBubbles and moveBubbles each read it and
     * push the bubble in opposite directions.
     */
    ArrayList bubbleDirections;
    /**
     * Per-bubble Integer frame cap. Only style 1 reads it; a bubble whose frame reaches it is
     * removed.
     */
    ArrayList bubbleFrameLimits;
    /**
     * Per-bubble Integer count of draws so far. It indexes scales in style 1 and bubbleBitmaps
     * (mod 8) in other styles.
     */
    ArrayList bubbleFrames;
    /**
     * Per-bubble Point, or FloatPoint when added in drawBubbles. Movement changes only the
     * inherited int x and y.
     */
    ArrayList bubblePositions;
    private final int bubbleLimit = 5;
    Calendar calendar;
    private boolean ready;
    private SurfaceHolder holder;
    /**
     * One Matrix per bubble, overwritten with setScale and postTranslate on every draw, so no
     * transform carries over between frames.
     */
    ArrayList matrices;
    MotionEvent lastEvent;
    /**
     * One FloatPoint array per spinner, produced by samplePath. An empty array means that spinner
     * is never drawn.
     */
    ArrayList particlePaths;
    int bitmapWidth;
    /**
     * Per-spinner Integer position in its particlePaths array. It is advanced once per draw and
     * reset to 0 at the end of the path.
     */
    ArrayList pathIndices;
    private Handler handler;
    /**
     * Growth table for style-1 bubbles, with 40 steps of 0.0175. For example, index 39 gives
     * 0.6825.
     */
    float[] scales;
    private float bitmapScale;
    private float unit;
    Random random;
    Matrix scratchMatrix;
    String message = "";
    /**
     * Slot 0 holds the leaf drawable and slot 1 the flower drawable. Spinners alternate between
     * them by index parity.
     */
    Bitmap[] spinnerBitmaps;
    ArrayList spinnerMatrices;
    /**
     * Per-spinner rotation in degrees. It grows by 5 each draw and is never wrapped, so 72 draws
     * give 360.
     */
    ArrayList spinnerAngles;
    ArrayList spareList;
    private long lastBubbleTime;
    /**
     * Set only by onTouchEvent. It keeps bubbleTask re-posting and makes drawBubbles add bubbles
     * while the finger is down.
     */
    boolean touchDown = false;
    private Runnable bubbleTask;
    private Runnable frameTask;
    /**
     * Both spinner bitmaps are scaled to this square size, and spinnerCenter (70 here) is the
     * pivot that postRotate turns them around.
     */
    int spinnerSize = 140;
    int spinnerCenter = this.spinnerSize / 2;
    Matrix tempMatrix;
    /**
     * initResources replaces this value according to leafSelectedQuantity.
     */
    private int spinnerCount = 20;

    /**
     * The handler and both Runnables must exist before initResources runs, since initResources
     * posts frameTask on the handler.
     */
    public WP_Screen(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        this.lastBubbleTime = 0L;

        // Runs only while touchDown is true. Once the flag is cleared, the next run neither spawns
        // nor re-posts, so the loop ends by itself.
        this.bubbleTask = new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                if (touchDown) {
                    // A bubble is spawned only when strictly more than 30 ms have passed since the
                    // last one. This caps spawning at about one bubble per run.
                    if (currentTime - lastBubbleTime > 30) {
                        spawnBubble();
                        lastBubbleTime = currentTime;
                    }
                    handler.postDelayed(this, 30); // Check every 30 milliseconds
                }
            }
        };

        // Moves bubbles and requests a redraw about 33 times per second. It re-posts itself until
        // the view is detached.
        this.frameTask = new Runnable() {
            @Override
            public void run() {
                moveBubbles();
                invalidate();
                handler.postDelayed(this, 30);
            }
        };
        initResources();
    }

    /**
     * Redraws through the SurfaceHolder canvas, but only when ready is true. A pending settings
     * change is applied first, so the lists drawn below are already rebuilt.
     */
    private void drawFrame() {
        if (this.ready) {
            if (SelectionState.settingsChanged) {
                initResources();
                // The flag is cleared only after the reload, so a reload that throws is retried on
                // the next frame.
                SelectionState.settingsChanged = false;
            }
            try {
                Canvas canvas = this.holder.lockCanvas();
                // save/restore keeps the SelectionState translation from carrying over into later
                // drawing on this canvas.
                canvas.save();
                canvas.translate(SelectionState.translateX, SelectionState.translateY);
                drawSpinners(canvas);
                drawBubbles(canvas);
                canvas.restore();
                this.holder.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                // Any failure while locking, drawing or posting is logged and the frame is
                // skipped.
                Log.i("Salman", "Exception: " + e.toString());
            }
        }
    }


    /**
     * The bubble lists are parallel: index i in positions, frames, frameLimits, matrices and
     * directions describes one bubble, so every add, removal or clear must touch all five.
     */
    private void drawBubbles(Canvas canvas) {
        if (SelectionState.effectEnabled) {
            // While the finger is down, each draw may add a bubble at the last touch point: every
            // draw in style 1, and with a 1-in-6 chance (nextInt(6) == 5) in other styles.
            if (this.touchDown) {
                try {
                    if (SelectionState.effectType == 1) {
                        FloatPoint floatPoint = new FloatPoint(lastEvent.getX(), lastEvent.getY());
                        this.bubblePositions.add(floatPoint);
                        this.bubbleFrames.add(0);
                        // The limit is 0 to 39, one below the length of scales, so any frame below
                        // the limit is a valid index into scales.
                        this.bubbleFrameLimits.add(this.random.nextInt(this.scales.length));
                        this.matrices.add(new Matrix());
                        this.bubbleDirections.add(this.random.nextBoolean());
                    } else if (this.random.nextInt(6) == 5) {
                        FloatPoint floatPoint = new FloatPoint(lastEvent.getX(), lastEvent.getY());
                        this.bubblePositions.add(floatPoint);
                        this.bubbleFrames.add(0);
                        this.bubbleFrameLimits.add(this.random.nextInt(this.scales.length));
                        this.matrices.add(new Matrix());
                        this.bubbleDirections.add(this.random.nextBoolean());
                    }
                } catch (Exception ignored) {

                }
            }
            // A finished bubble is removed from all five lists.
            // Style 1 grows each bubble through scales[frame]. The translation subtracts the
            // scaled half size so the bubble stays centred on its point. For example, frame 20
            // gives scale 0.35.
            if (SelectionState.effectType == 1) {
                try {
                    int index = 0;
                    while (index < this.bubblePositions.size()) {
                        // A bubble with limit 0 fails this test on its first draw and is removed
                        // without ever being shown.
                        if (((Integer) this.bubbleFrames.get(index)) < ((Integer) this.bubbleFrameLimits.get(index))) {
                            ((Matrix) this.matrices.get(index)).setScale(this.scales[((Integer) this.bubbleFrames.get(index))], this.scales[((Integer) this.bubbleFrames.get(index))]);
                            ((Matrix) this.matrices.get(index)).postTranslate(((float) ((Point) this.bubblePositions.get(index)).x) - (((float) (this.bitmapWidth / 2)) * this.scales[((Integer) this.bubbleFrames.get(index))]), ((float) ((Point) this.bubblePositions.get(index)).y) - (((float) (this.bitmapHeight / 2)) * this.scales[((Integer) this.bubbleFrames.get(index))]));
                            // With a 200 px wide bitmap at frame 10 (scale 0.175) and a point x of
                            // 500, the left edge lands at 500 - 100 × 0.175 = 482.5.
                            canvas.drawBitmap(this.bubbleBitmap, (Matrix) this.matrices.get(index), null);
                            // After drawing, the bubble rises 20 px and drifts 1 px, to the left
                            // when its direction is true and to the right when it is false.
                            this.bubbleFrames.set(index, ((Integer) this.bubbleFrames.get(index)) + 1);
                            ((Point) this.bubblePositions.get(index)).y -= 20;
                            if (((Boolean) this.bubbleDirections.get(index)).booleanValue()) {
                                ((Point) this.bubblePositions.get(index)).x--;
                            } else {
                                ((Point) this.bubblePositions.get(index)).x++;
                            }
                        } else {
                            this.bubblePositions.remove(index);
                            this.bubbleFrames.remove(index);
                            this.bubbleFrameLimits.remove(index);
                            this.matrices.remove(index);
                            this.bubbleDirections.remove(index);
                            // The removal shifts the next bubble into this slot, so stepping back
                            // keeps the loop from skipping it.
                            index--;
                        }
                        index++;
                    }
                } catch (Exception e2) {
                    Log.i("Salman", "1: " + e2.toString());
                }
            } else {
                // Styles other than 1 ignore the frame limit: each bubble is drawn for frames 0 to
                // 99 and removed on its hundredth draw.
                int index2 = 0;
                while (index2 < this.bubblePositions.size()) {
                    if (((Integer) this.bubbleFrames.get(index2)) < 100) {
                        ((Matrix) this.matrices.get(index2)).setScale(0.4f, 0.4f);
                        ((Matrix) this.matrices.get(index2)).postTranslate((float) (((Point) this.bubblePositions.get(index2)).x - (this.bitmapWidth / 2)), (float) (((Point) this.bubblePositions.get(index2)).y - (this.bitmapHeight / 2)));
                        // The frame cycles through the eight bitmaps. For example, frame 13 uses
                        // slot 5.
                        canvas.drawBitmap(this.bubbleBitmaps[((Integer) this.bubbleFrames.get(index2)) % 8], (Matrix) this.matrices.get(index2), null);
                        this.bubbleFrames.set(index2, ((Integer) this.bubbleFrames.get(index2)) + 1);
                        ((Point) this.bubblePositions.get(index2)).y -= 20;
                        // True moves 2 px left and false moves 3 px right on each draw, so the two
                        // directions drift at different speeds.
                        if (((Boolean) this.bubbleDirections.get(index2)).booleanValue()) {
                            ((Point) this.bubblePositions.get(index2)).x -= 2;
                        } else {
                            ((Point) this.bubblePositions.get(index2)).x += 3;
                        }
                    } else {
                        this.bubblePositions.remove(index2);
                        this.bubbleFrames.remove(index2);
                        this.bubbleFrameLimits.remove(index2);
                        this.matrices.remove(index2);
                        this.bubbleDirections.remove(index2);
                        index2--;
                    }
                    index2++;
                }
            }
        }
    }

    /**
     * Loops over spinnerCount, which must equal the size of all four spinner lists. initResources
     * fills each list with exactly that many entries.
     */
    private void drawSpinners(Canvas canvas) {
        if (SelectionState.leafEffectEnabled) {
            int index = 0;
            while (index < spinnerCount) {
                // At the end of a path the index resets to 0 and nothing is drawn for that spinner
                // on this pass. It restarts from the top on the next draw, and its angle keeps
                // growing.
                if (((Integer) this.pathIndices.get(index)) < ((FloatPoint[]) this.particlePaths.get(index)).length) {
                    ((Matrix) this.spinnerMatrices.get(index)).setScale(1.0f, 1.0f);
                    ((Matrix) this.spinnerMatrices.get(index)).postRotate(((Float) this.spinnerAngles.get(index)).floatValue(), this.spinnerCenter, this.spinnerCenter);
                    ((Matrix) this.spinnerMatrices.get(index)).postTranslate(((FloatPoint[]) this.particlePaths.get(index))[(Integer) this.pathIndices.get(index)].posX, ((FloatPoint[]) this.particlePaths.get(index))[(Integer) this.pathIndices.get(index)].posY);
                    // The matrix rotates the bitmap about its own centre and then places its
                    // top-left corner at the path point's float coordinates.
                    canvas.drawBitmap(this.spinnerBitmaps[index % 2], (Matrix) this.spinnerMatrices.get(index), null);
                    this.pathIndices.set(index, ((Integer) this.pathIndices.get(index)) + 1);
                    this.spinnerAngles.set(index, ((Float) this.spinnerAngles.get(index)) + 5f);
                } else {
                    this.pathIndices.set(index, 0);
                }
                index++;
            }
        }
    }


    /**
     * Adds a plain Point at the last touch position. All five bubble lists grow together, so the
     * lists stay parallel.
     */
    private void spawnBubble() {
        if (SelectionState.effectEnabled) {
            // lastEvent stays null until the first touch, so spawning before then only logs.
            if (lastEvent != null) {
                int xPosition = (int) lastEvent.getX();
                int yPosition = (int) lastEvent.getY();
                bubblePositions.add(new Point(xPosition, yPosition));
                bubbleFrames.add(0);
                // The limit is 0 to 9 and only matters for effectType 1. Other styles run 100
                // frames regardless.
                bubbleFrameLimits.add(random.nextInt(10));
                matrices.add(new Matrix());
                bubbleDirections.add(random.nextBoolean());
                Log.d("WP_Screen", "Bubble produced at: (" + xPosition + ", " + yPosition + ")");
                invalidate();
            } else {
                Log.d("WP_Screen", "Event is null, cannot produce bubble.");
            }
        } else {
            Log.d("WP_Screen", "Bubble effect is disabled.");
        }
    }


    /**
     * Builds a vertical line at a random x that starts a random distance above the screen and ends
     * at its bottom edge. For example, height 2000 and y 700 give a 2700 px path from -700. With a
     * zero screen size the path stays empty.
     */
    private Path createPath() {
        Path path = new Path();
        if (SelectionState.screenWidth > 0 && SelectionState.screenHeight > 0) {
            int x = random.nextInt(SelectionState.screenWidth);
            int y = random.nextInt(SelectionState.screenHeight);
            path.moveTo(x, y * -1);
            path.lineTo(x, SelectionState.screenHeight);
        }
        return path;
    }

    // Splits the path into evenly spaced points
    private FloatPoint[] samplePath(Path path) {
        int pathPointLength;
        // More points over the same length give smaller steps per draw, so the particle falls more
        // slowly. Speed 0 picks 550 to 1399 points; other speeds pick 450 to 799.
        if (SelectionState.leafSelectedSpeed == 0) {
            pathPointLength = this.random.nextInt(850) + 550;
        } else {
            pathPointLength = this.random.nextInt(350) + 450;
        }
        FloatPoint[] floatPoints = new FloatPoint[pathPointLength];
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float travelLength = pathMeasure.getLength();
        // A 2700 px path sampled into 900 points gives 3 px between points, and so 3 px of fall
        // per draw.
        float step = travelLength / pathPointLength;
        float distance = 0.0f;
        float[] position = new float[2]; // This pos array will only ever hold two float values
        int pointIndex = 0;
        // Either bound can end the loop. Float rounding may stop it a point early, and an empty
        // path stops it at once.
        while (distance < travelLength && pointIndex < pathPointLength) {
            pathMeasure.getPosTan(distance, position, null);
            floatPoints[pointIndex] = new FloatPoint(position[0], position[1]);
            pointIndex++;
            distance += step;
        }
        // An empty path gives no points, and a short count leaves no empty slots.
        return Arrays.copyOf(floatPoints, pointIndex);
    }

    /**
     * Rebuilds every bitmap, list and layout value. It runs from the constructor and again
     * whenever SelectionState.settingsChanged is set. The layout reads screen size and clock
     * centre from SelectionState, so those must be set first.
     */
    private void initResources() {

        try {
            // frameTask already exists at this point, because the constructor creates it before
            // calling here.
            this.handler.post(this.frameTask);
            this.bubbleBitmap = BitmapFactory.decodeResource(getResources(), 2131231055);
            this.bitmapWidth = this.bubbleBitmap.getWidth();
            this.bitmapHeight = this.bubbleBitmap.getHeight();
            this.random = new Random();
            // The lists are replaced with new ones, so every bubble and spinner from a previous
            // load is dropped.
            this.particlePaths = new ArrayList();
            this.bubblePositions = new ArrayList();
            this.matrices = new ArrayList();
            this.spinnerMatrices = new ArrayList();
            this.bubbleDirections = new ArrayList();
            this.pathIndices = new ArrayList();
            this.bubbleFrames = new ArrayList();
            this.bubbleFrameLimits = new ArrayList();
            this.spinnerAngles = new ArrayList();
            this.spareList = new ArrayList();
            this.bubbleBitmaps = new Bitmap[8];
            this.bubbleBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble1);
            this.bubbleBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble2);
            this.bubbleBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble3);
            this.bubbleBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble4);
            this.bubbleBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble4);
            this.bubbleBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble3);
            this.bubbleBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble2);
            this.bubbleBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.bubble1);
            this.spinnerBitmaps = new Bitmap[2];

            Log.i("Salman","Created");

            // Preferences are loaded before the ClockPrefs drawable getters below are called.
            ClockPrefs.loadSettings(getContext());

            this.calendar = Calendar.getInstance();
            this.tempMatrix = new Matrix();
            this.scales = new float[40];
            for (int i = 0; i < this.scales.length; i++) {
                this.scales[i] = ((float) i) * 0.0175f;
            }
            this.matrices.add(new Matrix());
            this.scratchMatrix = new Matrix();
            if (SelectionState.leafSelectedQuantity == 0) {
                this.spinnerCount = 5;
            } else if (SelectionState.leafSelectedQuantity == 1) {
                this.spinnerCount = 15;
            } else if (SelectionState.leafSelectedQuantity == 2) {
                this.spinnerCount = 25;
            }
            SelectionState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getBackgroundDrawable());
            SelectionState.seasonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.season_winter1);
            SelectionState.overlayBitmap = BitmapFactory.decodeResource(getResources(), 2131231100);
            SelectionState.faceBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getFaceDrawable());
            // Screen size over background size per axis. For example, a 1080 px wide screen and a
            // 720 px background give scaleX 1.5.
            SelectionState.scaleX = ((float) SelectionState.screenWidth) / ((float) SelectionState.backgroundBitmap.getWidth());
            SelectionState.scaleY = ((float) SelectionState.screenHeight) / ((float) SelectionState.backgroundBitmap.getHeight());
            Toast.makeText(getContext(), Integer.toString(SelectionState.selectedClock), Toast.LENGTH_LONG);
            // Pixels per ClockConstants unit. This uses the face width as decoded, before the
            // rescale below, so the order matters. For example, a 600 px face, a pivot x of 150
            // and size 1.5 give 3.0.
            this.unit = (((float) SelectionState.faceBitmap.getWidth()) / ClockConstants.hourHandPivot.x) / 2.0f;
            this.unit *= SelectionState.size;
            SelectionState.decorBitmap = BitmapFactory.decodeResource(getResources(), 2131231283);
            SelectionState.accentBitmap = BitmapFactory.decodeResource(getResources(), 2131231276);
            SelectionState.minuteBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getMinuteHandDrawable());
            SelectionState.hourBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getHourHandDrawable());
            SelectionState.secondBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getSecondHandDrawable());
            SelectionState.centerBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getCenterCapDrawable());
            if (SelectionState.scaleX < SelectionState.scaleY) {
                this.bitmapScale = SelectionState.scaleX;
            } else {
                this.bitmapScale = SelectionState.scaleY;
            }
            this.bitmapScale = SelectionState.size * 0.5f;
            // All clock bitmaps use the same factor, half of size, matching PaintView.
            SelectionState.faceBitmap = Bitmap.createScaledBitmap(SelectionState.faceBitmap, (int) (SelectionState.faceBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.faceBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.overlayBitmap = Bitmap.createScaledBitmap(SelectionState.overlayBitmap, (int) (SelectionState.overlayBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.overlayBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.decorBitmap = Bitmap.createScaledBitmap(SelectionState.decorBitmap, (int) (SelectionState.decorBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.decorBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.accentBitmap = Bitmap.createScaledBitmap(SelectionState.accentBitmap, (int) (SelectionState.accentBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.accentBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.minuteBitmap = Bitmap.createScaledBitmap(SelectionState.minuteBitmap, (int) (SelectionState.minuteBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.minuteBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.hourBitmap = Bitmap.createScaledBitmap(SelectionState.hourBitmap, (int) (SelectionState.hourBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.hourBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.secondBitmap = Bitmap.createScaledBitmap(SelectionState.secondBitmap, (int) (SelectionState.secondBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.secondBitmap.getHeight() * this.bitmapScale), false);
            SelectionState.centerBitmap = Bitmap.createScaledBitmap(SelectionState.centerBitmap, (int) (SelectionState.centerBitmap.getWidth() * this.bitmapScale), (int) (SelectionState.centerBitmap.getHeight() * this.bitmapScale), false);
            // Horizontal offset that centres the scaled face. For example, a 1080 px screen and a
            // 600 px face give 240.
            SelectionState.faceOffsetX = (int) ((((float) SelectionState.screenWidth) - ((float) SelectionState.faceBitmap.getWidth())) / 2.0f);
            // The portrait versus landscape test decides which ClockConstants point canvasPoint
            // takes.
            if (SelectionState.screenWidth < SelectionState.screenHeight) {
                SelectionState.canvasPoint = ClockConstants.canvasSize;
            } else {
                SelectionState.canvasPoint = ClockConstants.canvasMargin;
            }
            // Each position is the clock centre plus a constant times unit, computed once per call. A
            // later move of the centre is reflected only after the next reload.
            SelectionState.dialPointA = new Point((int) (SelectionState.centerX + ClockConstants.quarterTickPoint.x * this.unit), (int) (SelectionState.centerY + ClockConstants.quarterTickPoint.y * this.unit));
            // For example, a centreX of 540, a constant x of -20 and a unit of 3 give 480.
            SelectionState.dialPointB = new Point((int) (SelectionState.centerX + ClockConstants.numeralPoint.x * this.unit), (int) (SelectionState.centerY + ClockConstants.numeralPoint.y * this.unit));
            SelectionState.dialPointI = new Point((int) (SelectionState.centerX + ClockConstants.numeralOffset.x * this.unit), (int) (SelectionState.centerY + ClockConstants.numeralOffset.y * this.unit));
            SelectionState.dialPointC = new Point((int) (SelectionState.centerX + ClockConstants.dialPoint.x * this.unit), (int) (SelectionState.centerY + ClockConstants.dialPoint.y * this.unit));
            SelectionState.dialPointD = new Point((int) (SelectionState.centerX + ClockConstants.handPivotSmall.x * this.unit), (int) (SelectionState.centerY + ClockConstants.handPivotSmall.y * this.unit));
            SelectionState.dialPointE = new Point((int) (SelectionState.centerX + ClockConstants.handPivotMedium.x * this.unit), (int) (SelectionState.centerY + ClockConstants.handPivotMedium.y * this.unit));
            SelectionState.dialPointF = new Point((int) (SelectionState.centerX + ClockConstants.handPivotLarge.x * this.unit), (int) (SelectionState.centerY + ClockConstants.handPivotLarge.y * this.unit));
            SelectionState.dialPointG = new Point((int) (SelectionState.centerX + ClockConstants.shadowPoint.x * this.unit), (int) (SelectionState.centerY + ClockConstants.shadowPoint.y * this.unit));
            SelectionState.dialPointH = new Point((int) (SelectionState.centerX + ClockConstants.shadowOffset.x * this.unit), (int) (SelectionState.centerY + ClockConstants.shadowOffset.y * this.unit));
            // Types 1 to 3 pick a set of hand lengths scaled by unit. Any other type leaves the
            // previous lengths in SelectionState.
            if (SelectionState.type == 1) {
                SelectionState.hourHandLength = ClockConstants.faceWidth * this.unit;
                SelectionState.minuteHandLength = ClockConstants.faceHeight * this.unit;
                SelectionState.secondHandLength = ClockConstants.faceRadius * this.unit;
            } else if (SelectionState.type == 2) {
                SelectionState.hourHandLength = ClockConstants.faceWidthLarge * this.unit;
                SelectionState.minuteHandLength = ClockConstants.faceHeightLarge * this.unit;
                SelectionState.secondHandLength = ClockConstants.faceRadiusLarge * this.unit;
            } else if (SelectionState.type == 3) {
                SelectionState.hourHandLength = ClockConstants.needleWidth * this.unit;
                SelectionState.minuteHandLength = ClockConstants.needleHeight * this.unit;
                SelectionState.secondHandLength = ClockConstants.needleRadius * this.unit;
            }
            SelectionState.hourOrigin = new Point((int) (SelectionState.centerX + ClockConstants.hourHandOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.hourHandOrigin.y * this.unit));
            SelectionState.minuteOrigin = new Point((int) (SelectionState.centerX + ClockConstants.minuteHandOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.minuteHandOrigin.y * this.unit));
            SelectionState.secondOrigin = new Point((int) (SelectionState.centerX + ClockConstants.secondHandOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.secondHandOrigin.y * this.unit));
            SelectionState.leftLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.leftLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.leftLabelOrigin.y * this.unit));
            SelectionState.centerLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.centerLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.centerLabelOrigin.y * this.unit));
            SelectionState.rightLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.rightLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.rightLabelOrigin.y * this.unit));
            SelectionState.farRightLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.farRightLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.farRightLabelOrigin.y * this.unit));
            SelectionState.farLeftLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.farLeftLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.farLeftLabelOrigin.y * this.unit));
            SelectionState.lowerLabelOrigin = new Point((int) (SelectionState.centerX + ClockConstants.lowerLabelOrigin.x * this.unit), (int) (SelectionState.centerY + ClockConstants.lowerLabelOrigin.y * this.unit));
            // Text sizes are truncated to whole pixels. For example, a constant of 12 with a unit
            // of 3 gives 36.
            SelectionState.timeTextSize = (int) (ClockConstants.tickLength * this.unit);
            SelectionState.amPmTextSize = (int) (ClockConstants.numeralSize * this.unit);
            SelectionState.dayTextSize = (int) (ClockConstants.dialMargin * this.unit);
        } catch (Error error) {
        }
        // The spinner setup runs outside the try block, so it runs even when an Error was caught
        // above.
        this.particlePaths.clear();
        this.pathIndices.clear();
        this.spinnerMatrices.clear();
        this.spinnerAngles.clear();
        // These counts override the ones chosen inside the try block and set the size of all four
        // spinner lists. Any other quantity keeps the previous count.
        if (SelectionState.leafSelectedQuantity == 0) {
            this.spinnerCount = 10;
        } else if (SelectionState.leafSelectedQuantity == 1) {
            this.spinnerCount = 20;
        } else if (SelectionState.leafSelectedQuantity == 2) {
            this.spinnerCount = 30;
        }
        // Each spinner restarts at index 0 and angle 0 on a newly sampled random path.
        for (int i = 0; i < this.spinnerCount; i++) {
            this.pathIndices.add(0);
            this.spinnerMatrices.add(new Matrix());
            this.spinnerAngles.add(0.0f);
            this.particlePaths.add(samplePath(createPath()));
        }
        // Any selection other than 2 to 6 keeps the default resource set here. The flower switch
        // below follows the same rule.
        int leafDrawable = 2131231178;
        switch (SelectionState.selectedLeaf) {
            case 2:
                leafDrawable = R.drawable.particle_balloon;
                break;
            case 3:
                leafDrawable = R.drawable.particle_rhombus;
                break;
            case 4:
                leafDrawable = R.drawable.particle_star;
                break;
            case 5:
                leafDrawable = R.drawable.particle_rings;
                break;
            case 6:
                leafDrawable = R.drawable.particle_iris;
                break;
        }
        int flowerDrawable = 2131231137;
        switch (SelectionState.selectedFlower) {
            case 2:
                flowerDrawable = R.drawable.particle_balloon_small;
                break;
            case 3:
                flowerDrawable = R.drawable.particle_rhombus_small;
                break;
            case 4:
                flowerDrawable = R.drawable.particle_star_small;
                break;
            case 5:
                flowerDrawable = R.drawable.particle_ring_small;
                break;
            case 6:
                flowerDrawable = R.drawable.particle_iris_small;
                break;
        }
        // Both drawables are forced to 140 × 140 whatever their aspect ratio, so the rotation
        // pivot at spinnerCenter is their true centre.
        this.spinnerBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), leafDrawable), this.spinnerSize, this.spinnerSize, false);
        this.spinnerBitmaps[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), flowerDrawable), this.spinnerSize, this.spinnerSize, false);
        // The five bubble lists are cleared together, leaving them all empty and still parallel.
        this.bubblePositions.clear();
        this.bubbleFrames.clear();
        this.bubbleFrameLimits.clear();
        this.matrices.clear();
        this.bubbleDirections.clear();
    }

    /**
     * Called from frameTask about every 30 ms. It shifts each bubble 2 px sideways, the opposite
     * way from drawBubbles, and 2 px down. When one draw follows each tick, a true-direction
     * bubble in a non-1 style nets 0 px sideways and rises 18 px.
     */
    private void moveBubbles() {
        float[] values = new float[9];
        for (int i = 0; i < this.bubblePositions.size(); i++) {
            Point point = (Point) this.bubblePositions.get(i);
            ((Matrix) this.matrices.get(i)).getValues(values);
            if (((Boolean) this.bubbleDirections.get(i)).booleanValue()) {
                point.x += 2;
            } else {
                point.x -= 2;
            }
            point.y += 2;
        }
    }

    /**
     * Rebuilds each spinner's matrix at its current path point without drawing it or moving it
     * forward, and requests a redraw. A spinner at the end of its path is sent back to index 0.
     */
    public void updateSpinners() {
        for (int i = 0; i < spinnerCount; i++) {
            if ((Integer) pathIndices.get(i) < ((FloatPoint[]) particlePaths.get(i)).length) {
                ((Matrix) spinnerMatrices.get(i)).setScale(1f, 1f);
                ((Matrix) spinnerMatrices.get(i)).postRotate((Float) spinnerAngles.get(i), spinnerCenter, spinnerCenter);
                ((Matrix) spinnerMatrices.get(i)).postTranslate(((FloatPoint[]) particlePaths.get(i))[(Integer) pathIndices.get(i)].posX, ((FloatPoint[]) particlePaths.get(i))[(Integer) pathIndices.get(i)].posY);
                invalidate();
            } else {
                pathIndices.set(i, 0);
            }
        }
    }


    /**
     * Every onDraw advances the bubble frames and spinner path indices by one, so the animation
     * speed follows the redraw rate. Spinners are drawn after bubbles and so appear on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubbles(canvas);
        drawSpinners(canvas);
        drawFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loops end with the view, so they no longer hold it and its bitmaps.
        handler.removeCallbacks(frameTask);
        handler.removeCallbacks(bubbleTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events are not handled below, but storing them here lets new bubbles follow the
        // finger.
        // The framework recycles the event after dispatch, so a copy is kept.
        this.lastEvent = MotionEvent.obtain(event);
        // getAction is compared without masking, so only DOWN, UP and CANCEL change state. Any
        // other action only refreshes lastEvent and redraws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                // The timer starts at the moment of touch, so the first run of bubbleTask, posted
                // just below, spawns nothing. The first bubble comes on a later run.
                lastBubbleTime = System.currentTimeMillis();
                handler.post(bubbleTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                // Removing the callback drops a pending run, and the cleared flag stops a run
                // already in progress from re-posting itself.
                handler.removeCallbacks(bubbleTask);
                break;
        }

        invalidate();
        return true;
    }

}
