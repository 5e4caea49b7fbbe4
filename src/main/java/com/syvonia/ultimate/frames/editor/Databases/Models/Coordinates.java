package com.syvonia.ultimate.frames.editor.Databases.Models;

import java.io.Serializable;

/**
 * One photo slot of a frame, in pixels of the frame picture, as strings (blank when unset).
 */
public class Coordinates implements Serializable {
    /**
     * These are kept as strings, so callers must parse them. A blank value means unset, not zero,
     * and will not parse as a number.
     */
    private String x;
    private String y;
    private String width;
    private String height;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
