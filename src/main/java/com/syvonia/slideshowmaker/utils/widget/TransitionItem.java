package com.syvonia.slideshowmaker.utils.widget;

import com.syvonia.slideshowmaker.utils.photomove.Movie;

/** A transition between the slideshow's photos, with its icon. */
public class TransitionItem {
    public int imgRes;
    public String name;
    /**
     * The transition the presenter sets on the movie when this row is chosen.
     */
    public final Movie.Transition transition;

    public TransitionItem(int imgRes, String name, Movie.Transition transition) {
        this.imgRes = imgRes;
        this.name = name;
        this.transition = transition;
    }
}
