package com.syvonia.ultimate.frames.editor.utils.Callbacks;

import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;

import java.util.List;

/** The server's answer with a list of bundles. */
public class CallbackGetBundles {
    /**
     * Nothing here sets this field. It stays null unless the answer fills it.
     */
    private List<Bundle> content;

    public List<Bundle> getContent() {
        return content;
    }
}
