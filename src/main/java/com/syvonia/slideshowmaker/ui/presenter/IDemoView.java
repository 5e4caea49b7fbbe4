/*
 * The editor screen's side of the presenter contract. The presenter fills the screen's pickers
 * with filters, transitions, templates and music, reaches its GL view to show and redraw the
 * movie, and asks it to open the preview of a recorded file.
 */
package com.syvonia.slideshowmaker.ui.presenter;

import android.app.Activity;

import com.syvonia.slideshowmaker.utils.photomove.render.GLTextureView;
import com.syvonia.slideshowmaker.utils.widget.FilterItem;
import com.syvonia.slideshowmaker.utils.widget.Music;
import com.syvonia.slideshowmaker.utils.widget.Template;
import com.syvonia.slideshowmaker.utils.widget.TransitionItem;

import java.util.List;

/** The slideshow editor as its presenter sees it. */
public interface IDemoView {
    /**
     * The presenter hands the movie to this view after photos are picked and asks it to refresh
     * after each later change.
     */
    GLTextureView getGLView();

    void setFilters(List<FilterItem> filters);

    void setTransfers(List<TransitionItem> transitions);

    void setTemplates(List<Template> templates);

    void setMusic(List<Music> music);

    Activity getActivity();

    /**
     * Called with the absolute path of a recording once it has succeeded.
     */
    void startVideoPreviewActivity(String path);
}
