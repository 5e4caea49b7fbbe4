package com.syvonia.ultimate.frames.editor.ui.activities.editor.tools;

/** One tool of an editor's tool strip: its name, icon and type, and whether it was just picked. */
public class ToolModel {
    private final String mToolName;
    private final int mToolIcon;
    private final ToolType mToolType;
    /**
     * This starts false. Only setSelected changes it, while the other fields are fixed by the
     * constructor.
     */
    private boolean selected;

    public ToolModel(String toolName, int toolIcon, ToolType toolType) {
        mToolName = toolName;
        mToolIcon = toolIcon;
        mToolType = toolType;
    }

    public String getmToolName() {
        return mToolName;
    }

    public int getmToolIcon() {
        return mToolIcon;
    }

    public ToolType getmToolType() {
        return mToolType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
