/*
 * Checks a rectangular area given by corner, width, height and plane: edges included on both
 * sides, the ring of tiles around it, distances that come out as whole numbers, and random tiles.
 * Negative widths and heights are expected to extend the area toward smaller coordinates from the
 * corner.
 */
package com.galmevo.api.location.area.impl;

import com.galmevo.api.location.position.types.WorldPosition;
import org.junit.jupiter.api.Test;

import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RectangleAreaTest {

    /**
     * Covers x 10 to 15 and y 20 to 23 on plane 0, both ends included, so 6 by 4 tiles.
     */
    private final RectangleArea area = new RectangleArea(10, 20, 5, 3, 0);

    @Test
    void containsBothEdgesOnItsPlaneOnly() {
        assertTrue(area.contains(new WorldPosition(10, 20, 0)));
        assertTrue(area.contains(new WorldPosition(15, 23, 0)));
        // One tile past the far x edge is outside.
        assertFalse(area.contains(new WorldPosition(16, 23, 0)));
        // Inside the x and y range but on plane 1, so not contained.
        assertFalse(area.contains(new WorldPosition(12, 21, 1)));
    }

    @Test
    void surroundingPositionsOfASingleTile() {
        RectangleArea tile = new RectangleArea(5, 5, 0, 0, 0);
        Set<String> around = tile.getSurroundingPositions(1).stream()
                .map(p -> p.getX() + "," + p.getY()).collect(Collectors.toSet());
        // Radius 1 around a single tile gives its 8 neighbours and leaves out the tile itself.
        assertEquals(Set.of("4,4", "5,4", "6,4", "4,5", "6,5", "4,6", "5,6", "6,6"), around);
        assertTrue(tile.getSurroundingPositions(0).isEmpty());
        // Columns 3 to 5 of row 5, ringed by 12 tiles.
        assertEquals(12, new RectangleArea(5, 5, -2, 0, 0).getSurroundingPositions(1).size());
    }

    @Test
    void distanceIsZeroOnTheFarEdgeAndTruncated() {
        assertEquals(0, area.distanceTo(new WorldPosition(15, 23, 0)));
        // Offsets of 1 and 2 on both axes are expected to give exactly 1 and 2, consistent with
        // 1.41 and 2.83 cut down to whole numbers.
        assertEquals(1, area.distanceTo(new WorldPosition(16, 24, 0)));
        assertEquals(2, area.distanceTo(new WorldPosition(17, 25, 0)));
        // Width -4 and height -3 span x 6 to 10 and y 17 to 20, so (8, 18) lies inside at distance
        // 0.
        assertEquals(0, new RectangleArea(10, 20, -4, -3, 0).distanceTo(new WorldPosition(8, 18, 0)));
    }

    @Test
    void randomPositionWithNegativeWidth() {
        RectangleArea inverted = new RectangleArea(10, 20, -4, 0, 0);
        // Fifty draws make it likely that an x out of range would show up.
        for (int i = 0; i < 50; i++) {
            WorldPosition position = inverted.getRandomPosition();
            // Width -4 from x 10 must give x from 6 to 9; 10 itself is expected never to be drawn.
            assertTrue(position.getX() >= 6 && position.getX() < 10, "x " + position.getX());
            assertEquals(20, position.getY());
            assertTrue(inverted.contains(position));
        }
    }
}
