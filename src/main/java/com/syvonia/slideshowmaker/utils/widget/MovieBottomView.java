package com.syvonia.slideshowmaker.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The slideshow editor's bottom bar; its callback is what the editor answers. */
public class MovieBottomView extends LinearLayout {

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implemented by the editor; each method answers one of the bar's clicks.
     */
    public interface MovieBottomCallback {
        void onNextClick();

        void onMusicClick();

        void onTransferClick();

        void onFilterClick();
    }
}
