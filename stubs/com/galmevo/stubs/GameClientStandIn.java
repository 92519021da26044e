package com.galmevo.stubs;

import com.galmevo.api.ScriptCore;
import com.galmevo.api.screen.Screen;
import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.visual.ImageAnalyzer;
import com.galmevo.api.visual.SpriteManager;
import com.galmevo.api.visual.drawing.Canvas;
import com.galmevo.api.visual.image.Image;
import com.galmevo.api.visual.image.SearchableImage;
import com.galmevo.api.visual.ocr.OCR;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Stand-in for the game client that hands a script its ScriptCore; the real client is not
 * rebuilt. It keeps a 765x503 game frame that a test or the example paints sprites onto, game text
 * placed by anchor for its OCR, an image analyzer that scans the frame, and a separate transparent
 * overlay that is the drawable canvas. Sprites are made from their id: 20x20 opaque pixels drawn
 * from new Random(spriteId).
 */
public class GameClientStandIn implements ScriptCore, Screen {

    public static final int WIDTH = 765, HEIGHT = 503, SPRITE_SIZE = 20;

    private final BufferedImage frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    private final BufferedImage overlay = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private final Canvas overlayCanvas = new Canvas(overlay);
    private final Map<Point, String> texts = new HashMap<>();

    public void showSprite(int spriteId, int x, int y) {
        frame.setRGB(x, y, SPRITE_SIZE, SPRITE_SIZE, sprite(spriteId).pixels, 0, SPRITE_SIZE);
    }

    /**
     * Shows a line of game text anchored at (x, y), replacing what was shown there. It is not
     * painted.
     */
    public void showText(String text, int x, int y) {
        texts.put(new Point(x, y), text);
    }

    /**
     * @return the frame with the overlay drawn on top
     */
    public BufferedImage screenshot() {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.drawImage(frame, 0, 0, null);
        graphics.drawImage(overlay, 0, 0, null);
        return image;
    }

    private static Image sprite(int spriteId) {
        Random random = new Random(spriteId);
        int[] pixels = new int[SPRITE_SIZE * SPRITE_SIZE];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        return new Image(pixels, SPRITE_SIZE, SPRITE_SIZE);
    }

    @Override
    public void log(Class<?> source, String message) {
        System.out.println(source.getSimpleName() + ": " + message);
    }

    @Override
    public Screen getScreen() {
        return this;
    }

    @Override
    public OCR getOCR() {
        return (font, bounds, textColor) -> texts.entrySet().stream()
                .filter(text -> inside(text.getKey().x, text.getKey().y, bounds))
                .sorted(Comparator.comparingInt(text -> text.getKey().x))
                .map(Map.Entry::getValue)
                .collect(Collectors.joining(" "));
    }

    private static boolean inside(int x, int y, Rectangle bounds) {
        return x >= bounds.x && x < bounds.x + bounds.width && y >= bounds.y && y < bounds.y + bounds.height;
    }

    @Override
    public ImageAnalyzer getImageAnalyzer() {
        return (bounds, image) -> {
            int minX = Math.max(bounds.x, 0), maxX = Math.min(bounds.x + bounds.width, WIDTH) - image.width;
            int minY = Math.max(bounds.y, 0), maxY = Math.min(bounds.y + bounds.height, HEIGHT) - image.height;
            for (int y = minY; y <= maxY; y++) {
                for (int x = minX; x <= maxX; x++) {
                    if (matches(image, x, y)) {
                        return new Rectangle(x, y, image.width, image.height);
                    }
                }
            }
            return null;
        };
    }

    private boolean matches(SearchableImage image, int x, int y) {
        for (int i = 0; i < image.pixels.length; i++) {
            if (!image.getComparator().isWithinTolerance(frame.getRGB(x + i % image.width, y + i / image.width), image.pixels[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public SpriteManager getSpriteManager() {
        return GameClientStandIn::sprite;
    }

    @Override
    public Canvas getDrawableCanvas() {
        return overlayCanvas;
    }

    @Override
    public Rectangle getBounds() {
        return new Rectangle(0, 0, WIDTH, HEIGHT);
    }
}
