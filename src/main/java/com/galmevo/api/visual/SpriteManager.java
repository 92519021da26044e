/*
 * Looks up a sprite's pixels by its numeric sprite id.
 */
package com.galmevo.api.visual;

import com.galmevo.api.visual.image.Image;

public interface SpriteManager {

    Image getSprite(int spriteId);
}
