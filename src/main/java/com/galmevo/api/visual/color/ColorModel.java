/*
 * Names the colour model a searchable image's pixels are compared in.
 */
package com.galmevo.api.visual.color;

public enum ColorModel {
    RGB
}
