package com.syvonia.ultimate.frames.editor.Databases.Models;

import java.util.List;

/**
 * A home row: one category with its bundles. A row with no categoryId is an ad row.
 */
public class CategoryDetailContent {
    private String categoryId;
    private String categoryName;
    /**
     * Keep the name getBundle, because the getter getGetBundle follows from it. The list stays
     * null until it is filled.
     */
    private List<Bundle> getBundle;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Bundle> getGetBundle() {
        return getBundle;
    }
}
