/*
 * Pairs a truncated int Point with its exact float coordinates for sub-pixel drawing.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme.Models;

import android.graphics.Point;

public class FloatPoint extends Point {
    float posY;

    float posX;

    public FloatPoint(float x, float y) {
        super((int) x, (int) y);
        this.posX = x;
        this.posY = y;
    }
}
