/*
 * Pairs an image that an analyzer searches the screen for with the status value T that finding it
 * stands for; XPDropsComponent uses Integer statuses, 0 for off and 1 for on.
 */
package com.galmevo.api.ui.component;

import com.galmevo.api.visual.image.SearchableImage;

/**
 * One look of a component, and the status that look shows.
 */
public class ComponentImage<T> {

    private final SearchableImage searchableImage;
    private final T gameFrameStatusType;

    public ComponentImage(SearchableImage image, T gameFrameStatusType) {
        this.searchableImage = image;
        this.gameFrameStatusType = gameFrameStatusType;
    }

    public SearchableImage getSearchableImage() {
        return searchableImage;
    }

    public T getGameFrameStatusType() {
        return gameFrameStatusType;
    }
}
