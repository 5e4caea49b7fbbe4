/*
 * One photo slot of a frame, with its position and size kept as four strings. It has no table of
 * its own and travels inside the frame list's text column.
 */
package com.syvonia.ultimate.frames.editor.Databases.Entities;

/** A stored frame's photo slot, in pixels of the frame picture. */
public class ECoordinates {
    private String X;
    private String Y;
    private String Width;
    private String Height;

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }
}
