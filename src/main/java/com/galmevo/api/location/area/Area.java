/*
 * Describes a set of tiles on one plane through membership tests, a random tile, its centre, its
 * bounds and its distance to a tile.
 */
package com.galmevo.api.location.area;

import com.galmevo.api.location.position.types.WorldPosition;
import com.galmevo.api.shape.Rectangle;

import java.awt.Point;

/**
 * A set of tiles on one plane.
 */
public interface Area {

    int getPlane();

    boolean contains(int x, int y, int plane);

    boolean contains(WorldPosition position);

    WorldPosition getRandomPosition();

    Point getCenter();

    Rectangle getBounds();

    double distanceTo(WorldPosition position);
}
