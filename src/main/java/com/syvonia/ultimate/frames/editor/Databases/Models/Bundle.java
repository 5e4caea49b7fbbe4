package com.syvonia.ultimate.frames.editor.Databases.Models;

import java.util.List;

/**
 * A bundle of frames of one category.
 */
public class Bundle {
    private String id;
    private String name;
    private String image;
    private Integer downloads;
    private List<Frame> frames;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    /** The thumbnail of the frame at index, or null (a placeholder) when there is no such frame. */
    public String getFrameThumbnail(int index) {
        // Null both when the bundle has no frames list and when index is at or past its end. For
        // example, index 3 of three frames gives null.
        return frames != null && index < frames.size() ? frames.get(index).getThumbnail() : null;
    }
}
