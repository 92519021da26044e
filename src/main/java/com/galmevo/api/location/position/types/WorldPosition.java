/*
 * Holds one tile position: world x and y plus the plane, all fixed when the object is built.
 */
package com.galmevo.api.location.position.types;

/**
 * A tile of the game world.
 */
public class WorldPosition {

    private final int x, y, plane;

    public WorldPosition(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }
}
