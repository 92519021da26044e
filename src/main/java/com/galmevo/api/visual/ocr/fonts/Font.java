/*
 * Names the game fonts an OCR call can read text in.
 */
package com.galmevo.api.visual.ocr.fonts;

public enum Font {
    SMALL_FONT
}
