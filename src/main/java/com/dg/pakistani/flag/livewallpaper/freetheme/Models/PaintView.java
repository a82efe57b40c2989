package com.dg.pakistani.flag.livewallpaper.freetheme.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

/**
 * Draws one scaled drawable centred on the shared clock centre in SelectionState, and lets a
 * single finger drag that centre around the screen.
 */
public class PaintView extends View {
    private Bitmap bitmap;
    private Point lastTouch;

    public PaintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ca2_boy2);
        // The factor is half of size, the same as bitmapScale in WP_Screen. For example,
        // size 2.0 gives 1.0, so the drawable keeps its decoded size.
        float zoom = SelectionState.size * 0.5f;
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * zoom), (int) (bitmap.getHeight() * zoom), false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The destination spans half the width and half the height on each side of the centre.
        // Integer halving drops a pixel on odd sizes: a width of 101 gives a 100-wide rect, so the
        // image is squeezed by one pixel.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(SelectionState.centerX - (bitmap.getWidth() / 2), SelectionState.centerY - (bitmap.getHeight() / 2), SelectionState.centerX + (bitmap.getWidth() / 2), SelectionState.centerY + (bitmap.getHeight() / 2)), new Paint());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch events are consumed without moving anything.
        if (event.getPointerCount() > 1) {
            return true;
        }
        // ACTION_DOWN only records the reference point for the next delta.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastTouch = new Point((int) event.getX(), (int) event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Point touch = new Point((int) event.getX(), (int) event.getY());
            float deltaX = touch.x - this.lastTouch.x;
            float deltaY = touch.y - this.lastTouch.y;
            // Each bound keeps the whole bitmap on screen. Each axis is clamped on its own, so while
            // one axis is pinned to an edge the other still follows the finger.
            if (SelectionState.centerX + deltaX < bitmap.getWidth() / 2) {
                SelectionState.centerX = bitmap.getWidth() / 2;
            } else if (SelectionState.centerX + deltaX > SelectionState.screenWidth - bitmap.getWidth() / 2) {
                SelectionState.centerX = SelectionState.screenWidth - (bitmap.getWidth() / 2);
            } else {
                SelectionState.centerX = (int) (SelectionState.centerX + deltaX);
            }
            if (SelectionState.centerY + deltaY < bitmap.getHeight() / 2) {
                SelectionState.centerY = bitmap.getHeight() / 2;
            } else if (SelectionState.centerY + deltaY > SelectionState.screenHeight - bitmap.getHeight() / 2) {
                SelectionState.centerY = SelectionState.screenHeight - (bitmap.getHeight() / 2);
            } else {
                SelectionState.centerY = (int) (SelectionState.centerY + deltaY);
            }
            // Advancing lastTouch makes every delta incremental, not measured from the down point.
            this.lastTouch = touch;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Point touch = new Point((int) event.getX(), (int) event.getY());
            float deltaX = touch.x - this.lastTouch.x;
            float deltaY = touch.y - this.lastTouch.y;
            if (SelectionState.centerX + deltaX < bitmap.getWidth() / 2) {
                SelectionState.centerX = bitmap.getWidth() / 2;
            } else if (SelectionState.centerX + deltaX > SelectionState.screenWidth - bitmap.getWidth() / 2) {
                SelectionState.centerX = SelectionState.screenWidth - (bitmap.getWidth() / 2);
            } else {
                SelectionState.centerX = (int) (SelectionState.centerX + deltaX);
            }
            if (SelectionState.centerY + deltaY < bitmap.getHeight() / 2) {
                SelectionState.centerY = bitmap.getHeight() / 2;
            } else if (SelectionState.centerY + deltaY > SelectionState.screenHeight - bitmap.getHeight() / 2) {
                SelectionState.centerY = SelectionState.screenHeight - (bitmap.getHeight() / 2);
            } else {
                SelectionState.centerY = (int) (SelectionState.centerY + deltaY);
            }
            this.lastTouch = touch;
        }
        // Redraws after every event, including the ignored multi-touch ones.
        invalidate();
        return true;
    }
}
