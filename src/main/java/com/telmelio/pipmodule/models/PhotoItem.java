package com.telmelio.pipmodule.models;

/** One photo window of a template, with the photo the user put in it. */
public class PhotoItem {
    /**
     * Stays null until a photo is put in this window.
     */
    public String imagePath;
}
