package com.syvonia.ultimate.frames.editor.Databases.Models;

import android.view.View;

/**
 * Where the frame editor puts a photo slot: its left and top in percent of the frame picture,
 * and the slot's view once it is added.
 */
public class FramePoints {
    /**
     * Percent of the frame picture, not pixels. A slot at x 250 of a 1000-pixel-wide frame is
     * point 25.
     */
    private final int pointX;
    private final int pointY;
    private View view;

    public FramePoints(int x, int y) {
        this.pointX = x;
        this.pointY = y;
    }

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
