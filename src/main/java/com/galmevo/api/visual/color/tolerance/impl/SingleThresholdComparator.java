package com.galmevo.api.visual.color.tolerance.impl;

/**
 * Accepts two colours when each of red, green and blue differ by at most the threshold.
 */
public class SingleThresholdComparator {

    private final int threshold;

    public SingleThresholdComparator(int threshold) {
        this.threshold = threshold;
    }

    public boolean isWithinTolerance(int rgb, int otherRgb) {
        // Shifts 0, 8 and 16 read blue, green and red; alpha is ignored. With a threshold of 15,
        // red 0x10 against 0x1F passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (otherRgb >> shift & 0xFF)) > threshold) {
                return false;
            }
        }
        return true;
    }
}
