/*
 * Stand-in for the photofilters library (not served here): a chain of adjustments applied in
 * order to a mutable bitmap.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap bitmap) {
        // A null bitmap fails here, while the library's processFilter returns null unchanged.
        for (SubFilter subFilter : subFilters) bitmap = subFilter.process(bitmap);
        return bitmap;
    }
}
