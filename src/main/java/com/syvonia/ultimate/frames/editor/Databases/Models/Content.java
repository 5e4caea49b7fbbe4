/*
 * Holds one home-slider page with getters only and no setters or constructor, so its fields can
 * only be filled reflectively, for example by a JSON parser such as Gson; categoryId ties the page
 * to a category.
 */
package com.syvonia.ultimate.frames.editor.Databases.Models;

/**
 * A page of the home slider; the id "111" marks an ad page.
 */
public class Content {
    private String id;
    private String name;
    private String description;
    private String thumbnails;
    private String icon;
    private String categoryId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getIcon() {
        return icon;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
