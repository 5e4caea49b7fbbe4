/*
 * One frame in a bundle's frame list: its id, its name, the saved picture's uri as a string, and
 * its photo slots. It has no table of its own; EBundle keeps the whole list in one text column
 * through EFrameConverter.
 */
package com.syvonia.ultimate.frames.editor.Databases.Entities;

import java.util.List;

/** A downloaded frame: its id and name, the saved picture's uri, and its photo slots. */
public class EFrame {
    private String Frame_id;
    private String Frame_name;
    private String Frame_uri;
    /**
     * One ECoordinates per photo slot of the frame, or null when no slots have been set.
     */
    private List<ECoordinates> Coodinates;

    public String getFrame_id() {
        return Frame_id;
    }

    public void setFrame_id(String frame_id) {
        Frame_id = frame_id;
    }

    public String getFrame_name() {
        return Frame_name;
    }

    public void setFrame_name(String frame_name) {
        Frame_name = frame_name;
    }

    public String getFrame_uri() {
        return Frame_uri;
    }

    public void setFrame_uri(String frame_uri) {
        Frame_uri = frame_uri;
    }

    public List<ECoordinates> getCoodinates() {
        return Coodinates;
    }

    public void setCoodinates(List<ECoordinates> coodinates) {
        Coodinates = coodinates;
    }
}
