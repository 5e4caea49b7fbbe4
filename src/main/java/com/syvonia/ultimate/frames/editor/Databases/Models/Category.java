package com.syvonia.ultimate.frames.editor.Databases.Models;

/**
 * A category of bundles; the effects list uses the same shape for its pictures.
 */
public class Category {
    /**
     * There are no setters, so a Category's values never change once it is built.
     */
    private String id;
    private String name;
    private String image;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
