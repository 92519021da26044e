package com.galmevo.api.visual;

import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.visual.image.SearchableImage;

/**
 * Null means not seen; XPDropsComponent then tries its next look.
 */
public interface ImageAnalyzer {

    /**
     * @return where the image is seen inside bounds, or null
     */
    Rectangle findLocation(Rectangle bounds, SearchableImage image);
}
