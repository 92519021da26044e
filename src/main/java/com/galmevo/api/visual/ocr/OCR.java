package com.galmevo.api.visual.ocr;

import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.visual.ocr.fonts.Font;

/**
 * When no counter text is found, XPDropsListenerTest expects no tracker to start.
 */
public interface OCR {

    /**
     * @return the text shown inside bounds in the given font and colour
     */
    String getText(Font font, Rectangle bounds, int textColor);
}
