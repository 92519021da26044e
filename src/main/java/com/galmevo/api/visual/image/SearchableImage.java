package com.galmevo.api.visual.image;

import com.galmevo.api.ScriptCore;
import com.galmevo.api.visual.color.ColorModel;
import com.galmevo.api.visual.color.tolerance.impl.SingleThresholdComparator;

/**
 * An image that an image analyzer looks for, with the comparator and colour model it compares
 * pixels with.
 */
public class SearchableImage extends Image {

    private final SingleThresholdComparator comparator;
    private final ColorModel colorModel;

    public SearchableImage(int spriteId, ScriptCore core, SingleThresholdComparator comparator, ColorModel colorModel) {
        // The image is built from the sprite's Image, and that pixel array is shared, not copied.
        this(core.getSpriteManager().getSprite(spriteId), comparator, colorModel);
    }

    private SearchableImage(Image image, SingleThresholdComparator comparator, ColorModel colorModel) {
        super(image.pixels, image.width, image.height);
        this.comparator = comparator;
        this.colorModel = colorModel;
    }

    public SingleThresholdComparator getComparator() {
        return comparator;
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    /**
     * @return a copy of the region, with the same comparator and colour model
     */
    public SearchableImage subImage(int x, int y, int width, int height) {
        int[] region = new int[width * height];
        for (int row = 0; row < height; row++) {
            // The region must lie inside the image. For example, subImage(2, 1, 3, 2) on width 20
            // copies from indexes 22 and 42.
            System.arraycopy(pixels, (y + row) * this.width + x, region, row * width, width);
        }
        return new SearchableImage(new Image(region, width, height), comparator, colorModel);
    }
}
