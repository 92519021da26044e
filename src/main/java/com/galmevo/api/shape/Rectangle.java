/*
 * A mutable box given by its top left corner, width and height.
 */
package com.galmevo.api.shape;

public class Rectangle {

    public int x, y, width, height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
