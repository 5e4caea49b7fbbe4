/*
 * Enumerates the tool kinds that a tapped editor tool row reports to its selection listener.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.tools;

public enum ToolType {
  CHANGE_IMAGE,
  CHANGE_FRAME,
  EDIT_IMAGE,
  BRUSH,
  TEXT,
  ERASER,
  FILTER,
  FILTER2,
  EMOJI,
  STICKER,
  BRIGHTNESS,
  SATURATION,
  CONTRAST,
  HUE,
  CROP,
  ROTATE,
  FLIP_RIGHT,
  FLIP_LEFT,
  RESIZE
}
