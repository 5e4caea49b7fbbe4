package com.syvonia.ultimate.frames.editor.utils;

/**
 * Interface to Delete Clicks
 */
public interface DeletedClickListener {
    /**
     * Called when the image at the given position is deleted
     */
    void imageDeleted(int position);
}
