/*
 * Receives the PhotoFilter that FilterViewAdapter reports when a row is tapped.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
