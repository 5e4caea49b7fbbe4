package com.telmelio.pipmodule.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture-in-picture template: its thumbnail (preview), its full picture with transparent
 * windows (template), and one photo item per window.
 */
public class TemplateItem {
    private final String preview;
    private final String template;
    private final List<PhotoItem> photoItemList = new ArrayList<>();
    private boolean selected;

    public TemplateItem(String preview, String template, int windows) {
        this.preview = preview;
        this.template = template;
        // Adds one empty PhotoItem per window. Zero or negative windows leave the list empty.
        for (int i = 0; i < windows; i++) photoItemList.add(new PhotoItem());
    }

    public String getPreview() {
        return preview;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Returns the live list, so callers that fill in photos change this template.
     */
    public List<PhotoItem> getPhotoItemList() {
        return photoItemList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Templates are listed as one section without headers. */
    public boolean isHeader() {
        return false;
    }

    /**
     * Every template reports section manager 1 and first position 0, matching the one section
     * without headers.
     */
    public int getSectionManager() {
        return 1;
    }

    public int getSectionFirstPosition() {
        return 0;
    }
}
