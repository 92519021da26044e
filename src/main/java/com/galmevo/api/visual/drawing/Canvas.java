/*
 * Wraps one Graphics2D made from the image at construction, so every call paints straight into
 * that image. Each drawing method except drawPixels sets the colour first, and drawRect and
 * drawText also set the stroke or font; these settings stay on the shared graphics for later
 * calls.
 */
package com.galmevo.api.visual.drawing;

import com.galmevo.api.shape.Rectangle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws with Java2D onto the image it is given. Colours are RGB ints such as Color.getRGB().
 */
public class Canvas {

    private final Graphics2D graphics;

    public Canvas(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public void fillRect(int x, int y, int width, int height, int color) {
        // new Color(int) ignores the top byte, so this fill is always opaque even if color carries
        // alpha.
        graphics.setColor(new Color(color));
        graphics.fillRect(x, y, width, height);
    }

    public void fillRect(Rectangle bounds, int color, double opacity) {
        Color rgb = new Color(color);
        // Alpha is opacity scaled to 0..255: 0.5 gives round(127.5) = 128; opacity outside 0..1
        // gives an alpha Color rejects with an IllegalArgumentException.
        graphics.setColor(new Color(rgb.getRed(), rgb.getGreen(), rgb.getBlue(), (int) Math.round(opacity * 255)));
        graphics.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public void drawRect(int x, int y, int width, int height, int color) {
        // Passing a thickness of 1 also replaces any wider stroke left by an earlier call.
        drawRect(new Rectangle(x, y, width, height), color, 1);
    }

    public void drawRect(Rectangle bounds, int color, int thickness) {
        graphics.setColor(new Color(color));
        graphics.setStroke(new BasicStroke(thickness));
        // Graphics2D outlines width + 1 by height + 1 pixels, so the right and bottom edges land
        // on x + width and y + height.
        graphics.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public void drawText(String text, int x, int y, int color, Font font) {
        graphics.setColor(new Color(color));
        graphics.setFont(font);
        // The y coordinate is the text baseline, not the top of the text.
        graphics.drawString(text, x, y);
    }

    /**
     * Draws ARGB pixels, row by row, with their top left corner at (x, y).
     */
    public void drawPixels(int[] pixels, int x, int y, int width, int height) {
        // A temporary ARGB image keeps per-pixel alpha when drawn; pixels must hold at least width
        // * height values or setRGB throws.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        graphics.drawImage(image, x, y, null);
    }
}
