/*
 * Carries one frame's data with a getter and setter for each field. Being Serializable, a whole
 * Frame can go into an Intent extra and be read back, as StoryDetailActivity does with "obj"
 * before passing it on to SingleFrameActivity. The coordinates list travels with it, which needs
 * each Coordinates to be Serializable as well, and it is.
 */
package com.syvonia.ultimate.frames.editor.Databases.Models;

import java.io.Serializable;
import java.util.List;

/**
 * A frame picture of a bundle, as the content server sends it; its slots for the user's photos
 * are the coordinates, in pixels of the frame picture. reward is set on the client.
 */
public class Frame implements Serializable {
    private String id;
    private String name;
    private String image;
    private String thumbnail;
    private List<Coordinates> coordinates;
    private String bundleId;
    private String categoryId;
    /**
     * Integer rather than int, so it is null when the data leaves it out; String.valueOf on it
     * then gives the text "null", as in StoryDetailActivity.
     */
    private Integer downloads;
    /**
     * A primitive, so it is false when the data leaves it out and stays false until setReward
     * changes it.
     */
    private boolean reward;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<Coordinates> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Coordinates> coordinates) {
        this.coordinates = coordinates;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public boolean getReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
