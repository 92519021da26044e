package com.galmevo.api.screen;

import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.visual.drawing.Canvas;

/**
 * XPDropsComponent passes getBounds to each search, so its search covers the whole screen.
 */
public interface Screen {

    /**
     * @return the overlay that scripts draw on
     */
    Canvas getDrawableCanvas();

    /**
     * @return the bounds of the whole game screen
     */
    Rectangle getBounds();
}
