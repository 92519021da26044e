package com.galmevo.api.ui.component;

import com.galmevo.api.shape.Rectangle;

/**
 * The look of a component that was found on screen, and where.
 */
public class ComponentSearchResult<T> {

    private final ComponentImage<T> componentImage;
    private final Rectangle bounds;

    /**
     * This holds the matched look together with its bounds, so status and place come from one
     * search.
     */
    public ComponentSearchResult(ComponentImage<T> componentImage, Rectangle bounds) {
        this.componentImage = componentImage;
        this.bounds = bounds;
    }

    public ComponentImage<T> getComponentImage() {
        return componentImage;
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
