/*
 * Bundles a pixel array with its size; the pixel at (x, y) sits at index y * width + x.
 */
package com.galmevo.api.visual.image;

/**
 * ARGB pixels, row by row.
 */
public class Image {

    public final int[] pixels;
    public final int width;
    public final int height;

    public Image(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }
}
