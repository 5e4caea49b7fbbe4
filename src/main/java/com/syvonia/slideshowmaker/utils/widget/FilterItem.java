package com.syvonia.slideshowmaker.utils.widget;

import com.syvonia.slideshowmaker.utils.photomove.Movie;

/** A colour filter of the slideshow, with its icon. */
public class FilterItem {
    public int imgRes;
    public String name;
    /**
     * The filter the presenter sets on the movie when this row is chosen.
     */
    public final Movie.Filter filter;

    public FilterItem(int imgRes, String name, Movie.Filter filter) {
        this.imgRes = imgRes;
        this.name = name;
        this.filter = filter;
    }
}
