/*
 * Runs a live wallpaper that repeatedly draws, on a Handler loop, a stretched background, an
 * optional analog and digital clock, falling leaf and flower sprites, and sparkle particles
 * spawned by touch. Settings and every drawing resource live in static fields of SelectionState,
 * which ClockPrefs loads and saves; the service fills in a default clock center from the display
 * size. The engine's loadResources decodes and scales the bitmaps, computes clock positions and
 * text sizes from ClockConstants, and rebuilds the falling-sprite trails; it runs on each surface
 * change and on the next frame after settingsChanged is set. Each frame locks the canvas, shifts
 * it by the translate offset, draws the layers in a fixed order, then posts itself again while
 * visible. Touch callbacks only record the latest event and whether a finger is down, and the draw
 * loop does the spawning.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme.Models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import app.clock.ClockConstants;
import app.clock.ClockPrefs;

/**
 * Wallpaper service that keeps settings in step with SelectionState and hands out ClockEngine
 * instances.
 */
public class WP_Clock extends WallpaperService {

	@Override
	public void onCreate() {
		super.onCreate();
        // Settings are loaded before the center check so a saved center is kept. Only a coordinate
        // that is still 0 after loading is replaced by half the display size and saved at once.
        // Example: a 1080 × 1920 display gives (540, 960).
        ClockPrefs.loadSettings(this);
        if(SelectionState.centerX == 0 ) {
            SelectionState.centerX = getResources().getDisplayMetrics().widthPixels / 2;
            ClockPrefs.saveSettings(this);
        }
        if (SelectionState.centerY == 0){
            SelectionState.centerY = getResources().getDisplayMetrics().heightPixels / 2;
            ClockPrefs.saveSettings(this);
        }
	}

	@Override
	public Engine onCreateEngine() {
        // Each new engine replaces the one held in SelectionState.engine, so the static field only
        // ever points at the latest engine.
        SelectionState.engine = new ClockEngine();
		return SelectionState.engine;		 
	}	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Persists SelectionState, including any center filled in by onCreate, when the service is
		// torn down.
		ClockPrefs.saveSettings(this);
	}
	

    
	/**
	 * One wallpaper instance. It owns the draw loop, the particle and trail lists and the touch
	 * state. The five touch-particle lists (particles, frameCounts, limits, matrices, directions)
	 * are parallel and must always grow, shrink and be cleared together.
	 */
	public class ClockEngine extends Engine {

        /**
         * Handler bound to the looper of the thread that built the engine; drawLoop is posted to
         * it, so every frame runs on that thread.
         */
        private Handler handler;
        /**
         * Mirrors the last onVisibilityChanged value; drawFrame draws and reschedules only while
         * it is true.
         */
        private boolean visible;
        private Runnable drawLoop;

        /**
         * Falling-sprite state, one entry per sprite index: trails holds each sprite's sampled
         * points, trailIndexes its current sample, rotations its reused matrix and angles its spin
         * in degrees. loadResources rebuilds all four lists together with particleCount entries.
         */
        ArrayList<FloatPoint[]> trails;
        ArrayList trailIndexes;
        ArrayList<Matrix> rotations;
        ArrayList angles;
        private SurfaceHolder holder;

        Matrix matrix;
        Matrix scratch;

        /**
         * Ratio from ClockConstants coordinates to screen pixels, set in loadResources. Every
         * clock point, hand length and text size is a constant multiplied by it.
         */
        private float scaleFactor;
        private float scale;

        /**
         * Size of the sparkle bitmap loaded in onCreate; drawParticles offsets by half of it to
         * place particles.
         */
        int spriteWidth;
        int spriteHeight;

        /**
         * Per-frame scale for effect type 1, indexed by a particle's age in frames; onCreate fills
         * it as 0.0175 × index.
         */
        float[] scales;

        Random random;

        ArrayList particles;
        ArrayList matrices;
        ArrayList directions;

        /**
         * frameCounts holds each touch particle's age in frames. limits holds its lifetime, which
         * only effect type 1 reads; the other types use a fixed 100 frames.
         */
        ArrayList frameCounts;
        ArrayList limits;
        ArrayList spare;

        /**
         * Number of falling sprites drawSparkles walks. It must not exceed the size of the four
         * trail lists, which loadResources builds with this same count.
         */
        private int particleCount = 20;

        private Bitmap sprite;
        /**
         * Eight animation frames for particles that are not type 1, picked by age modulo 8.
         */
        Bitmap[] frames;
        /**
         * Index 0 holds the leaf image and index 1 the flower image; sprite i in drawSparkles uses
         * sprites[i % 2].
         */
        Bitmap[] sprites;

        /**
         * Copy of the most recent touch event; while touching, new particles spawn at its
         * position.
         */
        MotionEvent lastTouch;

        Calendar calendar;
        final private int spacing = 5;
        String timeText = "";

        /**
         * True from ACTION_DOWN until ACTION_UP, ACTION_CANCEL or any visibility change.
         */
        boolean touching = false;

        /**
         * Edge length in px of both falling sprites. spriteCenter, 70, is the pivot of their
         * rotation.
         */
        int spriteSize = 140;
        int spriteCenter = spriteSize / 2;


		public ClockEngine() {
			handler = new Handler();
            // Runnable that drawFrame posts again itself, so a single post starts a loop that
            // keeps going on its own.
            drawLoop = new Runnable() {
                @Override
				public void run()
				{	
					drawFrame();					  
				}
			};
			
		}
		
		/**
		 * Draws one frame and schedules the next. While the wallpaper is hidden it neither draws
		 * nor posts, which ends the loop until onVisibilityChanged posts it again.
		 */
		private void drawFrame() {					
			if (visible) {
	        	// A pending settings change is applied on the draw thread before drawing, so
	        	// resources are not swapped in the middle of a frame. The flag is cleared only
	        	// after the reload.
	        	if(SelectionState.settingsChanged)
	        	{
                    loadResources();
	         		SelectionState.settingsChanged = false;
	        	}
		        Canvas c = null;
		        try {
		            // If lockCanvas returns null, ct.save throws and the catch logs it. Because
		            // the reschedule sits later in the try, no next frame is posted from this run.
		            c = holder.lockCanvas();
		            final Canvas ct = c;
		            // save and restore bracket the translate by translateX and translateY, which
		            // shifts every layer drawn in between by the same offset.
		            ct.save();
		            ct.translate(SelectionState.translateX, SelectionState.translateY);
		            // Call order sets the layering: background first, then dial, text and hands,
		            // then falling sprites, with touch particles on top.
		            drawBackground(ct);
 		            if(SelectionState.clockEnabled){
 		            	drawDial(ct);
 		            	drawText(ct);		            	
 			            drawHands(ct);
 		            }
	
 		            drawSparkles(ct);
 		            drawParticles(ct);
 		            
		            ct.restore();
		            
		            // Removing pending callbacks before posting leaves only one queued drawLoop,
		            // even when onVisibilityChanged has also posted one. The 5 ms delay starts
		            // after this frame, so the real frame rate also depends on drawing time.
		            handler.removeCallbacks(drawLoop);
		            handler.postDelayed(drawLoop, 5);	                
				}
		        catch (Exception e) {
		        	Log.i("Alex", "Exception: " +e.toString());
		        }
		        finally {
		            // A canvas that was locked is posted even when drawing threw, so the next lock
		            // succeeds.
		            if (c != null) holder.unlockCanvasAndPost(c);
		        }
			}
		}

        /**
         * Stretches the whole background bitmap to the screen size, ignoring its aspect ratio.
         * When dropEffectEnabled is set, the overlay goes into a rectangle 50 px wider than the
         * screen on each side, e.g. x from −50 to 1130 on a 1080 px screen.
         */
        private void drawBackground(Canvas canvas) {

            Paint p = new Paint();
            canvas.drawBitmap(SelectionState.backgroundBitmap, new Rect(0,0,SelectionState.backgroundBitmap.getWidth(), SelectionState.backgroundBitmap.getHeight())
                    ,new Rect(0,0,SelectionState.screenWidth, SelectionState.screenHeight), p);

            if(SelectionState.dropEffectEnabled) {
                canvas.drawBitmap(SelectionState.overlayBitmap, new Rect(0, 0, SelectionState.backgroundBitmap.getWidth(), SelectionState.backgroundBitmap.getHeight())
                        , new Rect(-50, 0, SelectionState.screenWidth + 50, SelectionState.screenHeight), p);
            }

        }

        /**
         * Builds a vertical line at a random x in [0, screenWidth). It starts y px above the top
         * edge, with y random in [0, screenHeight), and ends at the bottom edge, so sprites enter
         * the screen at staggered times. Example: a height of 1920 and y = 600 give a line from
         * −600 to 1920. With no screen size yet, the path stays empty.
         */
        private Path randomPath() {

            Path path = new Path();

            if (SelectionState.screenWidth > 0 && SelectionState.screenHeight > 0) {
                int x = random.nextInt(SelectionState.screenWidth);
                int y = random.nextInt(SelectionState.screenHeight);
                path.moveTo(x, y * -1);
                path.lineTo(x, SelectionState.screenHeight);
            }

            return path;

        }

        /**
         * Samples evenly spaced points along the path. The sample count is random: 550–1399 when
         * leafSelectedSpeed is 0, otherwise 450–799. Example: a length of 2520 with 630 samples
         * gives a step of 4 px.
         */
        private FloatPoint[] samplePath(Path path) {

            int sampleSize;

            // A leafSelectedSpeed other than 0 gives fewer samples for the same path, hence larger
            // steps and a faster fall, because drawSparkles advances one sample per frame.
            if(SelectionState.leafSelectedSpeed == 0)
            {
                sampleSize = random.nextInt(850) + 550;
            }
            else
            {
                sampleSize = random.nextInt(350) + 450;
            }

            FloatPoint[] samples = new FloatPoint[sampleSize];
            PathMeasure measure = new PathMeasure(path, false);
            float pathLength = measure.getLength();
            float sampleStep = pathLength / sampleSize;
            float sampleCount = 0;
            int i = 0;
            float[] coords = new float[2];

            // Both bounds are checked: i stops writes past the array end, and sampleCount stops
            // sampling past the path end.
            while (sampleCount < pathLength && i < sampleSize) {
                // Only the position is needed; passing null for the tangent skips computing it.
                measure.getPosTan(sampleCount, coords, null);
                samples[i] = new FloatPoint(coords[0], coords[1]);
                sampleCount += sampleStep;
                i++;
            }

            return samples;

        }

        /**
         * Spawns particles at the last touch point while a finger is down, then draws and advances
         * every live particle. A particle past its lifetime is removed from all five lists.
         */
        private void drawParticles(Canvas canvas) {

            // While effectEnabled is false, nothing is spawned, drawn or aged. Existing particles
            // stay in the lists until the effect is enabled again or loadResources clears them.
            if(SelectionState.effectEnabled)
            {

                if(touching)
                {
                    try {
                        // In effectType 1, one particle spawns per frame while touching.
                        // Otherwise nextInt(6) == 5 spawns on about one frame in six.
                        if(SelectionState.effectType == 1) {
                            particles.add(new FloatPoint(lastTouch.getX(), lastTouch.getY()));
                            frameCounts.add(0);
                            // Lifetime in frames is 0–39. It is always below scales.length, so it
                            // can be used as an index into scales below.
                            limits.add(random.nextInt(scales.length));
                            matrices.add(new Matrix());
                            directions.add(random.nextBoolean());
                        }
                        else
                        {
                            int spawn = random.nextInt(6);
                            if (spawn == 5) {
                                particles.add(new FloatPoint(lastTouch.getX(), lastTouch.getY()));
                                frameCounts.add(0);
                                limits.add(random.nextInt(scales.length));
                                matrices.add(new Matrix());
                                directions.add(random.nextBoolean());
                            }
                        }
                    }
                    catch (Exception x)
                    {}
                }

                // Draw all of the particles.
                if(SelectionState.effectType == 1) {
                    try {
                        int scaleIndex;
                        for (int i = 0; i < particles.size(); i++) {
                            // Particles past their limit are removed.
                            if((int) frameCounts.get(i) < (int) limits.get(i)) {
                                // setScale replaces the whole matrix, so last frame's translate
                                // does not pile up. Example with a 100 px sprite at frame 20:
                                // scale 0.35 draws a 35 px image whose top-left sits 17.5 px up
                                // and left of the particle, which centers it.
                                scaleIndex = (int) frameCounts.get(i);
                                ((Matrix) matrices.get(i))
                                        .setScale(scales[scaleIndex], scales[scaleIndex]);
                                ((Matrix) matrices.get(i)).postTranslate(
                                        ((FloatPoint) particles.get(i)).posX
                                                - ((float) (spriteWidth / 2))
                                                * scales[scaleIndex],
                                        ((FloatPoint) particles.get(i)).posY
                                                - ((float) (spriteHeight / 2))
                                                * scales[scaleIndex]);
                                canvas.drawBitmap(sprite, (Matrix) matrices.get(i), null);
                                // After drawing, the particle ages one frame and moves 20 px up
                                // and 1 px sideways in the direction fixed at spawn. Next frame it
                                // uses the next, larger scale.
                                frameCounts.set(i, (int) frameCounts.get(i) + 1);
                                ((FloatPoint) particles.get(i)).posY -= 20;
                                if ((Boolean) directions.get(i))
                                    ((FloatPoint) particles.get(i)).posX -= 1;
                                else
                                    ((FloatPoint) particles.get(i)).posX += 1;
                            } else {
                                // Removing index i from all five lists keeps them aligned. The i--
                                // makes the loop revisit the element that shifted into slot i.
                                particles.remove(i);
                                frameCounts.remove(i);
                                limits.remove(i);
                                matrices.remove(i);
                                directions.remove(i);
                                i--;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Alex", "1: " + e.toString());
                    }
                }
                else
                {
                    // Other effect types ignore limits: each particle lives exactly 100 frames at
                    // a fixed 0.4 scale.
                    for (int i = 0; i < particles.size(); i++) {
                        if((int) frameCounts.get(i) < 100) {
                            ((Matrix) matrices.get(i)).setScale(
                                    0.4f,
                                    0.4f);
                            ((Matrix) matrices.get(i)).postTranslate(
                                    ((FloatPoint) particles.get(i)).posX - (float) (spriteWidth / 2),
                                    ((FloatPoint) particles.get(i)).posY - (float) (spriteHeight / 2));
                            // Frame count modulo 8 cycles through the eight entries, so the
                            // animation repeats every 8 frames.
                            canvas.drawBitmap(frames[(int) frameCounts.get(i) % 8],
                                    (Matrix) matrices.get(i), null);
                            frameCounts.set(i, (int) frameCounts.get(i) + 1);
                            ((FloatPoint) particles.get(i)).posY -= 20;
                            // Drift is uneven: 2 px left or 3 px right per frame, chosen once at
                            // spawn.
                            if ((Boolean) directions.get(i))
                                ((FloatPoint) particles.get(i)).posX -= 2;
                            else
                                ((FloatPoint) particles.get(i)).posX += 3;
                        } else {
                            particles.remove(i);
                            frameCounts.remove(i);
                            limits.remove(i);
                            matrices.remove(i);
                            directions.remove(i);
                            i--;
                        }
                    }
                }
            }
        }


		/**
		 * Draws the face bitmap at its own size, already scaled in loadResources, centered on
		 * centerX and centerY. Integer halving drops a pixel on odd sizes, e.g. a 401 px face
		 * lands in a 400 px rectangle.
		 */
		private void drawDial(Canvas canvas) {
	        Paint clockPaint = new Paint();
	        canvas.drawBitmap(SelectionState.faceBitmap, new Rect(0,0,SelectionState.faceBitmap.getWidth(),SelectionState.faceBitmap.getHeight()),
	        	            new Rect(SelectionState.centerX - SelectionState.faceBitmap.getWidth()/2,SelectionState.centerY - SelectionState.faceBitmap.getHeight()/2,SelectionState.centerX + SelectionState.faceBitmap.getWidth()/2,SelectionState.centerY + SelectionState.faceBitmap.getHeight()/2), clockPaint);
		}
		
		
		/**
		 * Draws up to four labels from one clock reading: AM/PM (12-hour format only), the time,
		 * the weekday and the date. Positions and sizes come from the points and text sizes
		 * loadResources computed, so it depends on that having run.
		 */
		private void drawText(Canvas canvas) {

            Typeface font = Typeface.createFromAsset(getAssets(), "ds_digi.ttf");
            Paint textPaint = new Paint();

            textPaint.setTypeface(font);
            textPaint.setColor(Color.BLACK);
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            DateFormat formatter;
            String formattedDate;
            SimpleDateFormat dateFormat;

            textPaint.setTextSize(SelectionState.amPmTextSize);
            // Pattern "aa" gives the AM/PM marker in the default locale; it is uppercased and
            // centered horizontally on minuteOrigin.x.
            formatter = new SimpleDateFormat("aa");

            if(SelectionState.format == 1)
            {
                canvas.drawText(formatter.format(date).toUpperCase(), SelectionState.minuteOrigin.x - textPaint.measureText(formatter.format(date).toUpperCase())/2, SelectionState.minuteOrigin.y, textPaint);
            }

            textPaint.setTextSize(SelectionState.timeTextSize);

            // format 1 selects the 12-hour hh pattern; any other value selects the 24-hour HH
            // pattern.
            if(SelectionState.format == 1)
            {
                formatter = new SimpleDateFormat("hh : mm : ss");
            }
            else
            {
                formatter = new SimpleDateFormat("HH : mm : ss");
            }
            formattedDate = formatter.format(date);
            // Every '1' gains a leading space, e.g. "11 : 05 : 31" becomes " 1 1 : 05 : 3 1". The
            // string is measured after this, so the centering below still holds.
            formattedDate = formattedDate.replace("1", " 1");
            timeText = formattedDate;

            // The time string is centered on centerX; only its baseline y comes from secondOrigin.
            canvas.drawText(timeText, SelectionState.centerX - textPaint.measureText(timeText)/2, SelectionState.secondOrigin.y, textPaint);

            textPaint.setTextSize(SelectionState.dayTextSize);
            // EEE uses the default locale. The lowercase comparisons below only match English
            // abbreviations, and any other result is drawn as its own uppercased abbreviation.
            dateFormat = new SimpleDateFormat("EEE");
            formattedDate = dateFormat.format(date).toLowerCase();

            if(formattedDate.equals("mon")){
                formattedDate = "MONDAY";
            }
            else if(formattedDate.equals("tue")){
                formattedDate = "TUESDAY";
            }
            else if(formattedDate.equals("wed")){
                formattedDate = "WEDNESDAY";
            }
            else if(formattedDate.equals("thu")){
                formattedDate = "THURSDAY";
            }
            else if(formattedDate.equals("fri")){
                formattedDate = "FRIDAY";
            }
            else if(formattedDate.equals("sat")){
                formattedDate = "SATURDAY";
            }
            else if(formattedDate.equals("sun")){
                formattedDate = "SUNDAY";
            }
            // The weekday is drawn left-aligned from farLeftLabelOrigin at dayTextSize.
            canvas.drawText(formattedDate.toUpperCase(), SelectionState.farLeftLabelOrigin.x, SelectionState.farLeftLabelOrigin.y, textPaint);

            // Day, abbreviated month and four-digit year, uppercased and drawn at lowerLabelOrigin
            // in the same dayTextSize.
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            formattedDate = dateFormat.format(date).toUpperCase();

            canvas.drawText(formattedDate.toUpperCase(), SelectionState.lowerLabelOrigin.x, SelectionState.lowerLabelOrigin.y, textPaint);

		}

        /**
         * Moves each falling sprite one sample along its trail per frame and spins it 5° further
         * each frame. A sprite at the end of its trail is not drawn that frame and restarts at
         * sample 0 on the same path the next frame, while its angle keeps growing. Example: 72
         * frames turn a sprite a full 360°.
         */
        private void drawSparkles(Canvas canvas) {
            if(SelectionState.leafEffectEnabled) {
                for (int i = 0; i < particleCount; i++) {
                    if ((int) trailIndexes.get(i) < trails.get(i).length) {
                        // setScale(1, 1) resets the reused matrix, so the rotate and translate
                        // below do not stack with last frame's.
                        rotations.get(i).setScale(1.0F, 1.0F);
                        // Rotation is about (spriteCenter, spriteCenter), the middle of the square
                        // sprite, before the translate moves its top-left corner to the sample
                        // point.
                        rotations.get(i).postRotate(((Float) angles.get(i)),
                                spriteCenter, spriteCenter);
                        rotations.get(i).postTranslate(
                                trails.get(i)[(int) trailIndexes.get(i)].posX,
                                trails.get(i)[(int) trailIndexes.get(i)].posY);
                        // Even indexes draw the leaf and odd indexes draw the flower.
                        canvas.drawBitmap(sprites[i % 2], rotations.get(i), null);
                        trailIndexes.set(i, (int) trailIndexes.get(i) + 1);
                        angles.set(i, (Float) angles.get(i) + 5.0F);
                    } else {
                        trailIndexes.set(i, 0);
                    }
                }
            }
        }


		// Each hand is placed by the quadrant of its angle, with its bitmap centered on the computed tip offset.
		private void drawHands(Canvas canvas) {
			// All three hands read the same now, so they agree with each other within a frame.
			long now = System.currentTimeMillis();
	        Date date = new Date(now);
	        float x = 0;
            float y = 0;
            float angle = 0;
            float rotation = 0;
            Matrix matrix;
            
            // Angle clockwise from 12 o'clock: 6° per minute plus 0.1° per second, e.g. 20 min 30
            // s gives 123°. This angle places and rotates hourBitmap at hourHandLength.
            rotation = date.getMinutes() * 6 + date.getSeconds() * .1F;
            angle = rotation % 360.0F;

            // In (0,90) and (180,270), sin of the angle within its quadrant gives the horizontal
            // offset and cos gives the vertical one. Example: 30° with length 200 gives x = 100
            // and y = 173, so the point is 100 right of and 173 above center.
            if ((angle > 0.0F && angle < 90.0F || angle > 180.0F
                    && angle < 270.0F)) {
                x = (int) (SelectionState.hourHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                // Past 180° both signs flip, which puts the point below and left of center.
                if (angle > 180.0F) {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY - y;
                }
            } else if ((angle > 90.0F && angle < 180.0F || angle > 270.0F
                    && angle < 360.0F)) {
                // In (90,180) and (270,360) the roles swap: cos of the in-quadrant angle is
                // horizontal and sin is vertical. Example: 123° with length 200 is 33° into its
                // quadrant, giving x = 167 and y = 108, to the right of and below center.
                x = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.hourHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));

                // Below 270° the point is lower right; otherwise it is upper left.
                if (angle < 270.0F) {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY - y;
                }
            }
            else if (angle == 0.0F || angle == 360.0F) {
                y = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY - y;

            } else if (angle == 90.0F) {
                x = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX + x;
                y = SelectionState.centerY;

            } else if (angle == 180.0F) {
                y = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY + y;

            } else if (angle == 270.0F) {
                x = (int) (SelectionState.hourHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX - x;
                y = SelectionState.centerY;

            }
            
            // The bitmap is rotated by the same angle into a new bitmap whose bounding box grows
            // with the rotation. It is then drawn centered on the computed point, not pivoted at
            // the dial center.
            matrix = new Matrix();
            matrix.postRotate(angle);
            
            // With filter set to true the rotated pixels are smoothed; a new bitmap is created for
            // each hand on every frame.
            Bitmap rotatedBitmap = Bitmap.createBitmap(SelectionState.hourBitmap, 0, 0, SelectionState.hourBitmap.getWidth(), SelectionState.hourBitmap.getHeight(), matrix, true);
            Paint clockPaint = new Paint();
            canvas.drawBitmap(rotatedBitmap, new Rect(0,0,rotatedBitmap.getWidth(), rotatedBitmap.getHeight())
                    ,new Rect((int)x - rotatedBitmap.getWidth()/2,(int)y - rotatedBitmap.getHeight()/2,((int)x + rotatedBitmap.getWidth()/2), ((int)y + rotatedBitmap.getHeight()/2)), clockPaint);

            // 30° per hour plus 0.5° per minute, e.g. 3:30 gives 105°. This angle drives
            // minuteBitmap at minuteHandLength through the same quadrant logic.
            rotation = date.getHours() % 12 * 30 + date.getMinutes() * .5f;
            angle = rotation % 360.0F;

            if ((angle > 0.0F && angle < 90.0F || angle > 180.0F
                    && angle < 270.0F)) {
                x = (int) (SelectionState.minuteHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                if (angle > 180.0F) {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY - y;
                }
            } else if ((angle > 90.0F && angle < 180.0F || angle > 270.0F
                    && angle < 360.0F)) {
                x = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.minuteHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));

                if (angle < 270.0F) {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY - y;
                }
            }
            else if (angle == 0.0F || angle == 360.0F) {
                y = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY - y;

            } else if (angle == 90.0F) {
                x = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX + x;
                y = SelectionState.centerY;

            } else if (angle == 180.0F) {
                y = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY + y;

            } else if (angle == 270.0F) {
                x = (int) (SelectionState.minuteHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX - x;
                y = SelectionState.centerY;

            }
            
            matrix = new Matrix();
            matrix.postRotate(angle);
            
            rotatedBitmap = Bitmap.createBitmap(SelectionState.minuteBitmap, 0, 0, SelectionState.minuteBitmap.getWidth(), SelectionState.minuteBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(rotatedBitmap, new Rect(0,0,rotatedBitmap.getWidth(), rotatedBitmap.getHeight())
                    ,new Rect((int)x - rotatedBitmap.getWidth()/2,(int)y - rotatedBitmap.getHeight()/2,((int)x + rotatedBitmap.getWidth()/2), ((int)y + rotatedBitmap.getHeight()/2)), clockPaint);

            // 6° per second. With clockMode == 2, the milliseconds add up to 5.994°. Example:
            // 500 ms adds 3°, so the hand sweeps instead of ticking.
            rotation = date.getSeconds() * 6;
            if(SelectionState.clockMode == 2)
                rotation += (now % 1000) * .006;
            
            angle = rotation % 360.0F;

            if ((angle > 0.0F && angle < 90.0F || angle > 180.0F
                    && angle < 270.0F)) {
                x = (int) (SelectionState.secondHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                if (angle > 180.0F) {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY - y;
                }
            } else if ((angle > 90.0F && angle < 180.0F || angle > 270.0F
                    && angle < 360.0F)) {
                x = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));
                y = (int) (SelectionState.secondHandLength * Math
                        .sin((angle % 90.0F) * Math.PI / 180.0F));

                if (angle < 270.0F) {
                    x = SelectionState.centerX + x;
                    y = SelectionState.centerY + y;
                } else {
                    x = SelectionState.centerX - x;
                    y = SelectionState.centerY - y;
                }
            }
            else if (angle == 0.0F || angle == 360.0F) {
                y = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY - y;

            } else if (angle == 90.0F) {
                x = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX + x;
                y = SelectionState.centerY;

            } else if (angle == 180.0F) {
                y = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX;
                y = SelectionState.centerY + y;

            } else if (angle == 270.0F) {
                x = (int) (SelectionState.secondHandLength * Math
                        .cos((angle % 90.0F) * Math.PI / 180.0F));

                x = SelectionState.centerX - x;
                y = SelectionState.centerY;

            }
            
            matrix = new Matrix();
            matrix.postRotate(angle);
            
            rotatedBitmap = Bitmap.createBitmap(SelectionState.secondBitmap, 0, 0, SelectionState.secondBitmap.getWidth(), SelectionState.secondBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(rotatedBitmap, new Rect(0,0,rotatedBitmap.getWidth(), rotatedBitmap.getHeight())
                    ,new Rect((int)x - rotatedBitmap.getWidth()/2,(int)y - rotatedBitmap.getHeight()/2,((int)x + rotatedBitmap.getWidth()/2), ((int)y + rotatedBitmap.getHeight()/2)), clockPaint);

            // The center cap is drawn last, on top of all three hands, centered on centerX and
            // centerY.
            canvas.drawBitmap(SelectionState.centerBitmap, new Rect(0,0,SelectionState.centerBitmap.getWidth(),SelectionState.centerBitmap.getHeight()),
                    new Rect(SelectionState.centerX - SelectionState.centerBitmap.getWidth()/2,SelectionState.centerY - SelectionState.centerBitmap.getHeight()/2,SelectionState.centerX + SelectionState.centerBitmap.getWidth()/2,SelectionState.centerY + SelectionState.centerBitmap.getHeight()/2), clockPaint);

		}

        /**
         * Rebuilds everything derived from settings and screen size: bitmaps, clock geometry,
         * falling-sprite trails and sprite images, and it empties the touch-particle lists. It
         * reads screenWidth, screenHeight, centerX and centerY, so onSurfaceChanged sets the size
         * before calling it.
         */
        private void loadResources() {
            try {

                // Bitmaps are decoded from the drawables ClockPrefs picks for the current
                // settings; each call replaces the previous ones in SelectionState.
                SelectionState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getBackgroundDrawable());
                SelectionState.overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b1_overlay);
                SelectionState.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_frame);
                SelectionState.faceBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getFaceDrawable());

                // scaleX and scaleY are the per-axis ratios from background size to screen size.
                SelectionState.scaleX = ((float) SelectionState.screenWidth) / (float)SelectionState.backgroundBitmap.getWidth();
                SelectionState.scaleY = ((float) SelectionState.screenHeight) / (float)SelectionState.backgroundBitmap.getHeight();

                Toast.makeText(getBaseContext(), Integer.toString(SelectionState.debugValue), Toast.LENGTH_LONG);

                // scaleFactor uses the face width from before the face is scaled below. Example:
                // an 800 px face, a pivot x of 200 and size 1.0 give (800 / 200) / 2 × 1.0 = 2.
                scaleFactor = (((float) SelectionState.faceBitmap.getWidth()) / (float)ClockConstants.hourHandPivot.x) / 2;

                scaleFactor *= SelectionState.size;

                SelectionState.dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_small);
                SelectionState.capDotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_med);

                SelectionState.hourBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getHourHandDrawable());
                SelectionState.minuteBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getMinuteHandDrawable());
                SelectionState.secondBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getSecondHandDrawable());
                SelectionState.centerBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getCenterCapDrawable());

                if(SelectionState.scaleX < SelectionState.scaleY)
                {
                    scale = (float)SelectionState.scaleX;
                }
                else
                {
                    scale = (float)SelectionState.scaleY;
                }

                // Every clock bitmap is scaled by half of size. Example: a size of 1.0
                // turns an 800 px face into 400 px.
                scale = SelectionState.size * .5f;

                // New sizes are truncated to whole pixels, and scaling uses no filtering.
                SelectionState.faceBitmap = Bitmap.createScaledBitmap(SelectionState.faceBitmap, (int)(SelectionState.faceBitmap.getWidth() * (scale)), (int)(SelectionState.faceBitmap.getHeight() * (scale)), false);
                SelectionState.frameBitmap = Bitmap.createScaledBitmap(SelectionState.frameBitmap, (int)(SelectionState.frameBitmap.getWidth() * (scale)), (int)(SelectionState.frameBitmap.getHeight() * (scale)), false);
                SelectionState.dotBitmap = Bitmap.createScaledBitmap(SelectionState.dotBitmap, (int)(SelectionState.dotBitmap.getWidth() * (scale)), (int)(SelectionState.dotBitmap.getHeight() * (scale)), false);
                SelectionState.capDotBitmap = Bitmap.createScaledBitmap(SelectionState.capDotBitmap, (int)(SelectionState.capDotBitmap.getWidth() * (scale)), (int)(SelectionState.capDotBitmap.getHeight() * (scale)), false);

                SelectionState.hourBitmap = Bitmap.createScaledBitmap(SelectionState.hourBitmap, (int)(SelectionState.hourBitmap.getWidth() * (scale)), (int)(SelectionState.hourBitmap.getHeight() * (scale)), false);
                SelectionState.minuteBitmap = Bitmap.createScaledBitmap(SelectionState.minuteBitmap, (int)(SelectionState.minuteBitmap.getWidth() * (scale)), (int)(SelectionState.minuteBitmap.getHeight() * (scale)), false);
                SelectionState.secondBitmap = Bitmap.createScaledBitmap(SelectionState.secondBitmap, (int)(SelectionState.secondBitmap.getWidth() * (scale)), (int)(SelectionState.secondBitmap.getHeight() * (scale)), false);
                SelectionState.centerBitmap = Bitmap.createScaledBitmap(SelectionState.centerBitmap, (int)(SelectionState.centerBitmap.getWidth() * (scale)), (int)(SelectionState.centerBitmap.getHeight() * (scale)), false);

                // Left inset that centers the scaled face horizontally, e.g. (1080 − 400) / 2 =
                // 340.
                SelectionState.faceOffsetX = (int) ((float) (SelectionState.screenWidth - SelectionState.faceBitmap.getWidth()) / 2);

                // canvasPoint takes one of two constants depending on orientation; portrait means
                // width < height.
                if (SelectionState.screenWidth < SelectionState.screenHeight) {
                    SelectionState.canvasPoint = ClockConstants.canvasSize;
                } else {
                    SelectionState.canvasPoint = ClockConstants.canvasMargin;
                }

                // Each point is centerX and centerY plus a ClockConstants offset times
                // scaleFactor, truncated to int. Example: an offset of (−40, 60) with scaleFactor
                // 2 and center (540, 960) gives (460, 1080).
                SelectionState.dialPointA = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.quarterTickPoint.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.quarterTickPoint.y)));
                SelectionState.dialPointB = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.numeralPoint.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.numeralPoint.y)));
                SelectionState.dialPointC = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.dialPoint.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.dialPoint.y)));
                SelectionState.dialPointD = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.handPivotSmall.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.handPivotSmall.y)));
                SelectionState.dialPointE = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.handPivotMedium.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.handPivotMedium.y)));
                SelectionState.dialPointF = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.handPivotLarge.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.handPivotLarge.y)));
                SelectionState.dialPointG = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.shadowPoint.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.shadowPoint.y)));
                SelectionState.dialPointH = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.shadowOffset.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.shadowOffset.y)));
                SelectionState.dialPointI = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.numeralOffset.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.numeralOffset.y)));

                // A type outside 1–3 leaves the previous hand lengths in place.
                if (SelectionState.type == 1) {
                    // Each hand length is the distance from center at which drawHands centers that
                    // hand's bitmap.
                    SelectionState.hourHandLength = ClockConstants.faceWidth * scaleFactor;
                    SelectionState.minuteHandLength = ClockConstants.faceHeight * scaleFactor;
                    SelectionState.secondHandLength = ClockConstants.faceRadius * scaleFactor;
                } else if (SelectionState.type == 2) {
                    SelectionState.hourHandLength = ClockConstants.faceWidthLarge * scaleFactor;
                    SelectionState.minuteHandLength = ClockConstants.faceHeightLarge * scaleFactor;
                    SelectionState.secondHandLength = ClockConstants.faceRadiusLarge * scaleFactor;
                } else if (SelectionState.type == 3) {
                    SelectionState.hourHandLength = ClockConstants.needleWidth * scaleFactor;
                    SelectionState.minuteHandLength = ClockConstants.needleHeight * scaleFactor;
                    SelectionState.secondHandLength = ClockConstants.needleRadius * scaleFactor;
                }

                // These origins anchor drawText: minuteOrigin holds the AM/PM label,
                // secondOrigin's y is the time baseline, farLeftLabelOrigin holds the weekday and
                // lowerLabelOrigin holds the date.
                SelectionState.hourOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.hourHandOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.hourHandOrigin.y)));
                SelectionState.minuteOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.minuteHandOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.minuteHandOrigin.y)));
                SelectionState.secondOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.secondHandOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.secondHandOrigin.y)));
                SelectionState.leftLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.leftLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.leftLabelOrigin.y)));
                SelectionState.centerLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.centerLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.centerLabelOrigin.y)));
                SelectionState.rightLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.rightLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.rightLabelOrigin.y)));
                SelectionState.farRightLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.farRightLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.farRightLabelOrigin.y)));
                SelectionState.farLeftLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.farLeftLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.farLeftLabelOrigin.y)));
                SelectionState.lowerLabelOrigin = new Point((int) (SelectionState.centerX + (scaleFactor * (float) ClockConstants.lowerLabelOrigin.x)), (int) (SelectionState.centerY + (scaleFactor * (float) ClockConstants.lowerLabelOrigin.y)));

                // Text sizes scale the same way and are truncated to int, e.g. a constant of 30 at
                // scaleFactor 2 gives 60 px.
                SelectionState.timeTextSize = (int) (scaleFactor * (float) ClockConstants.tickLength);
                SelectionState.amPmTextSize = (int) (scaleFactor * (float) ClockConstants.numeralSize);
                SelectionState.dayTextSize = (int) (scaleFactor * (float) ClockConstants.dialMargin);

            }
            catch (Error e)
            {

            }

            // The trail lists are emptied before refilling so their size matches the new
            // particleCount, since drawSparkles indexes all four up to that count.
            trails.clear();
            trailIndexes.clear();
            rotations.clear();
            angles.clear();

            // Add the paths and samples and initialize the arrays.
            if(SelectionState.leafSelectedQuantity == 0)
                particleCount = 10;
            else if(SelectionState.leafSelectedQuantity == 1)
                particleCount = 20;
            else if(SelectionState.leafSelectedQuantity == 2)
                particleCount = 30;

            // Each slot gets a fresh random path and sample set, so positions and fall speeds
            // change on every reload.
            for (int i = 0; i < particleCount; i++) {
                trailIndexes.add(0);
                rotations.add(new Matrix());
                angles.add(0.0F);
                trails.add(samplePath(randomPath()));
            }

            // Default images are used for selectedLeaf or selectedFlower values outside 2–6.
            int leafDrawable = R.drawable.a1_h1;
            int flowerDrawable = R.drawable.m1;

            switch (SelectionState.selectedLeaf) {
                case 2:
                    leafDrawable = R.drawable.a1_h2;
                    break;
                case 3:
                    leafDrawable = R.drawable.a1_h3;
                    break;
                case 4:
                    leafDrawable = R.drawable.a1_h4;
                    break;
                case 5:
                    leafDrawable = R.drawable.a1_h5;
                    break;
                case 6:
                    leafDrawable = R.drawable.a1_h6;
                    break;
                default:
                    break;
            }

            switch (SelectionState.selectedFlower) {
                case 2:
                    flowerDrawable = R.drawable.m2;
                    break;
                case 3:
                    flowerDrawable = R.drawable.m3;
                    break;
                case 4:
                    flowerDrawable = R.drawable.m4;
                    break;
                case 5:
                    flowerDrawable = R.drawable.m5;
                    break;
                case 6:
                    flowerDrawable = R.drawable.m6;
                    break;
                default:
                    break;
            }


            // Both sprites are forced to spriteSize × spriteSize whatever the source aspect ratio is.
            // This keeps spriteCenter the true rotation center in drawSparkles.
            sprites[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                    getResources(),
                    leafDrawable),
                    spriteSize, spriteSize, false);

            sprites[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                    getResources(),
                    flowerDrawable),
                    spriteSize, spriteSize, false);

            // Live touch particles are dropped on every reload, which leaves the five lists empty
            // and aligned.
            particles.clear();
            frameCounts.clear();
            limits.clear();
            matrices.clear();
            directions.clear();
        }

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
            // Per-engine setup: touch events are turned on, the sparkle sprite, particle frames
            // and scale table are loaded, and the lists are created before onSurfaceChanged calls
            // loadResources, which fills and clears them.
            super.onCreate(surfaceHolder);
            holder = surfaceHolder;
            setTouchEventsEnabled(true);

			sprite = BitmapFactory.decodeResource(getResources(), R.drawable.sparkle8);
            spriteWidth = sprite.getWidth();
            spriteHeight = sprite.getHeight();

			random = new Random();

            trails = new ArrayList<FloatPoint[]>();
            particles = new ArrayList<FloatPoint>();
            matrices = new ArrayList<Matrix>();
            rotations = new ArrayList<Matrix>();
            directions = new ArrayList<Boolean>();
            trailIndexes = new ArrayList();
            frameCounts = new ArrayList();
            limits = new ArrayList();
            angles = new ArrayList();
            spare = new ArrayList();

			frames = new Bitmap[8];
	        frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_0);
	        frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_1);
	        frames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_2);
	        frames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_3);
	        frames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_3);
	        frames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_2);
	        frames[6] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_1);
	        frames[7] = BitmapFactory.decodeResource(getResources(), R.drawable.orig_particle_0);

            sprites = new Bitmap[2];

        	Log.i("Alex", "Created");
        	// Settings are loaded again here, with the service as context, before the values below
        	// are read from SelectionState.
        	ClockPrefs.loadSettings(WP_Clock.this);
	        
            calendar = Calendar.getInstance();
            
            scratch = new Matrix();
            
            scales = new float[40];

            // scales[i] = 0.0175 × i: index 0 is 0, index 20 is 0.35 and index 39 is 0.6825.
            for(int i=0;i<scales.length;i++)
            {
                scales[i] = (float)(0.0175f * i);
            }
            
            matrices.add(new Matrix());

            matrix = new Matrix();
            
			// These counts hold only until loadResources runs, which sets 10, 20 or 30 for the
			// same setting.
			if(SelectionState.leafSelectedQuantity == 0)
				particleCount = 5;
			else if(SelectionState.leafSelectedQuantity == 1)
				particleCount = 15;
			else if(SelectionState.leafSelectedQuantity == 2)
				particleCount = 25;
        }
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops the draw loop so no frame is posted for a destroyed engine.
			handler.removeCallbacks(drawLoop);
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
	    	// The size is stored before loadResources because trails, scale ratios and the face
	    	// inset depend on it.
	    	SelectionState.screenWidth = width;
	    	SelectionState.screenHeight = height;

	        if(SelectionState.screenWidth < SelectionState.screenHeight)
	        {
	        	SelectionState.portrait = true;
	        }
	        else
	        {
	        	SelectionState.portrait = false;
	        }

	        // Every surface change reloads all resources and restarts all trails.
	        loadResources();
		}

        @Override
        public void onTouchEvent(MotionEvent event) {

            final int action;

            // Actions other than DOWN, UP and CANCEL, such as MOVE, only update lastTouch, so
            // spawning follows the finger.
            action = event.getAction();
            // The framework recycles the event after this call, so a copy is kept.
            lastTouch = MotionEvent.obtain(event);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    break;
            }
        }

		@Override
		public void onVisibilityChanged(boolean visible) {
			// touching is reset so particles do not keep spawning at the old point once the
			// wallpaper shows again.
			this.visible = visible;
            touching = false;
			if (visible) {
				// Posting drawLoop starts the loop, and drawFrame keeps it going while visible.
				handler.post(drawLoop);							
			} else {
				Log.i("WP_Clock", "background change");
				handler.removeCallbacks(drawLoop);	
			}
		}
	}

}
