package com.galmevo.api.ui.component.minimap.xpcounter;

import com.galmevo.api.ScriptCore;
import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.ui.component.ComponentImage;
import com.galmevo.api.ui.component.ComponentSearchResult;
import com.galmevo.api.visual.color.ColorModel;
import com.galmevo.api.visual.color.tolerance.impl.SingleThresholdComparator;
import com.galmevo.api.visual.image.SearchableImage;

import java.util.List;

/**
 * The XP drops button by the minimap. Its status is 0 when XP drops are off and 1 when they are
 * shown.
 */
public class XPDropsComponent {

    private static final int XP_DROPS_OFF_SPRITE = 1196;
    private static final int XP_DROPS_ON_SPRITE = 1197;

    private final ScriptCore core;
    private final List<ComponentImage<Integer>> componentImages;
    private ComponentSearchResult<Integer> result;

    public XPDropsComponent(ScriptCore core) {
        this.core = core;
        // Off is tried first, and the first look found wins. Both looks allow a difference of 15
        // per colour channel.
        this.componentImages = List.of(
                new ComponentImage<>(new SearchableImage(XP_DROPS_OFF_SPRITE, core, new SingleThresholdComparator(15), ColorModel.RGB), 0),
                new ComponentImage<>(new SearchableImage(XP_DROPS_ON_SPRITE, core, new SingleThresholdComparator(15), ColorModel.RGB), 1));
    }

    /**
     * Searches the whole screen for the button and keeps the result.
     *
     * @return the button's bounds, or null when it is not seen
     */
    public Rectangle getBounds() {
        // This is cleared first so that a failed search leaves null, not the previous result.
        result = null;
        for (ComponentImage<Integer> componentImage : componentImages) {
            // Each call scans the whole screen, once per look.
            Rectangle bounds = core.getImageAnalyzer().findLocation(core.getScreen().getBounds(), componentImage.getSearchableImage());
            if (bounds != null) {
                result = new ComponentSearchResult<>(componentImage, bounds);
                return bounds;
            }
        }
        return null;
    }

    /**
     * @return the result of the last search, or null when the button was not seen
     */
    public ComponentSearchResult<Integer> getResult() {
        // This is null until getBounds has run, and only as current as that call.
        return result;
    }
}
