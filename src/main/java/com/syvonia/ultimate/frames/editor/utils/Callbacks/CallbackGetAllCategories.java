package com.syvonia.ultimate.frames.editor.utils.Callbacks;

import com.syvonia.ultimate.frames.editor.Databases.Models.Category;

import java.util.List;

/** The server's answer with a list of categories (or of effect pictures). */
public class CallbackGetAllCategories {
    /**
     * Nothing here sets this field. It stays null unless the answer fills it, so check it before
     * use.
     */
    private List<Category> content;

    public List<Category> getContent() {
        return content;
    }
}
