/*
 * A mutable holder for a text's settings, Serializable so a whole Text can travel as one Intent or
 * Bundle extra.
 */
package com.syvonia.ultimate.frames.editor.utils;

import android.graphics.Color;

import java.io.Serializable;

/**
 * A text the user composes for a frame: its words, colour, size, font (a file under
 * assets/Text_Fonts) and shadow.
 */
public class Text implements Serializable {
    /**
     * Defaults for a new text: empty words, black, size 30, the DejaVuSerif font, and a shadow
     * size of 0 in grey.
     */
    private String text = "";
    private int textColor = Color.BLACK;
    private float textSize = 30;
    private String font = "DejaVuSerif";
    private float shadowSize = 0;
    private int shadowColor = Color.GRAY;

    public String getText() {
        return text;
    }

    /**
     * Setters do no checks, so null or negative values are stored as given.
     */
    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public void setShadowSize(float shadowSize) {
        this.shadowSize = shadowSize;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }
}
