package com.syvonia.ultimate.frames.editor.utils.Callbacks;

import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;

import java.util.List;

/** The frames of a bundle, whether this device has it among its favourites, and its category's name. */
public class CallbackGetFrames {
    private List<Frame> content;
    /**
     * This is a boxed Boolean, so it may be null. Unboxing it straight into a boolean would throw.
     */
    private Boolean fvt;
    private String category;

    public List<Frame> getContent() {
        return content;
    }

    public Boolean getFvt() {
        return fvt;
    }

    public String getCategory() {
        return category;
    }
}
