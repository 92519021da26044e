package com.galmevo.api.location.area.impl;

import com.galmevo.api.location.area.Area;
import com.galmevo.api.location.position.types.WorldPosition;
import com.galmevo.api.shape.Rectangle;
import com.galmevo.api.utils.Utils;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Axis-aligned tile rectangle on one plane. Width and height may be negative, and then count
 * back from x and y.
 */
public class RectangleArea implements Area {

    private final int x, y, width, height, plane;

    public RectangleArea(int x, int y, int width, int height, int plane) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public int getHeight()
    {
        return height;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getWidth()
    {
        return width;
    }

    @Override
    public int getPlane() {
        return plane;
    }

    @Override
    public boolean contains(int x, int y, int plane) {
        // Both edges are inclusive, so x=10 with width=5 accepts columns 10 through 15, which is
        // six columns. A negative width counts back from x, so width=-5 accepts columns 5 to 10.
        return x >= Math.min(this.x, this.x + width) && x <= Math.max(this.x, this.x + width)
                && y >= Math.min(this.y, this.y + height) && y <= Math.max(this.y, this.y + height)
                && this.plane == plane;
    }

    @Override
    public WorldPosition getRandomPosition() {
        int x = this.x;
        int y = this.y;
        int w = Math.abs(width);
        int h = Math.abs(height);
        // A zero extent keeps the offset at 0 instead of calling Utils.random with 0.
        int randomX = w == 0 ? 0 : Utils.random(w);
        int randomY = h == 0 ? 0 : Utils.random(h);
        // negative width/height adjust to fill across inverted width/height
        if (width < 0) {
            // For example, x=10 with width=-4 moves the base to 6, and the random offset is added
            // from there.
            x += width;
        }
        if (height < 0) {
            y += height;
        }
        return new WorldPosition(x + randomX, y + randomY, plane);
    }

    @Override
    public boolean contains(WorldPosition position) {
        return contains(position.getX(), position.getY(), position.getPlane());
    }

    /**
     * @return The center point of the area.
     */
    @Override
    public Point getCenter() {
        // Integer division truncates toward zero: x=10, width=5 gives 12, and width=-5 gives 8.
        int centerX = x + width / 2;
        int centerY = y + height / 2;
        return new Point(centerX, centerY);
    }

    @Override
    public Rectangle getBounds() {
        // Width and height are passed through as stored, including negative values.
        return new Rectangle(x, y, width, height);
    }

    /**
     * Returns a list of positions outside the area that lie within the given
     * radius of its edges, corners included.
     */
    public List<WorldPosition> getSurroundingPositions(int radius) {
        List<WorldPosition> positions = new ArrayList<>();
        // A negative width or height counts back from x or y, as in contains.
        int x = Math.min(this.x, this.x + this.width), width = Math.abs(this.width);
        int y = Math.min(this.y, this.y + this.height), height = Math.abs(this.height);
        // The scan box is the area widened by radius on every side. Tiles inside the area are
        // dropped by the contains check below.
        int minX = x - radius;
        int maxX = x + width + radius;
        int minY = y - radius;
        int maxY = y + height + radius;
        for (int px = minX; px <= maxX; px++) {
            for (int py = minY; py <= maxY; py++) {
                if (!contains(px, py, plane)) {
                    boolean nearX = (px >= x - radius && px < x) || (px > x + width && px <= x + width + radius);
                    boolean nearY = (py >= y - radius && py < y) || (py > y + height && py <= y + height + radius);

                    boolean borderX = px >= x - radius && px <= x + width + radius;
                    boolean borderY = py >= y - radius && py <= y + height + radius;

                    // Inside the loop ranges, borderX and borderY always hold, so a tile is kept
                    // whenever it lies outside the area on either axis. A 0x0 area at (5,5) with
                    // radius 1 gives its 8 neighbours, and radius 0 gives an empty list.
                    if ((borderX && nearY) || (borderY && nearX)) {
                        positions.add(new WorldPosition(px, py, plane));
                    }
                }
            }
        }

        return positions;
    }

    @Override
    public double distanceTo(WorldPosition position)
    {
        int px = position.getX();
        int py = position.getY();
        int ax1 = Math.min(getX(), getX() + getWidth());
        int ay1 = Math.min(getY(), getY() + getHeight());
        // The far edge is x+width, as in contains, and a negative width counts back from x.
        int ax2 = ax1 + Math.abs(getWidth());
        int ay2 = ay1 + Math.abs(getHeight());

        // dx is 0 while px lies between ax1 and ax2, otherwise it is the gap to the nearer edge.
        int dx = Math.max(Math.max(ax1 - px, 0), px - ax2);
        int dy = Math.max(Math.max(ay1 - py, 0), py - ay2);

        // The result is truncated to a whole number: dx=1 and dy=1 give sqrt(2), which returns 1.
        return ((int) Math.sqrt(dx * dx + dy * dy));
    }

}
