/*
 * Room type converters that turn a list of EFrame into JSON text and back with one shared Gson, so
 * the list fits a single text column; null passes through as null both ways.
 */
package com.syvonia.ultimate.frames.editor.Databases.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EFrame;

import java.lang.reflect.Type;
import java.util.List;

/** Stores a bundle's frames as JSON text in the framesList column. */
public class EFrameConverter {

    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type EFrame, so parsing yields EFrame objects.
     */
    private static final Type FRAMES = new TypeToken<List<EFrame>>() {}.getType();

    @TypeConverter
    public String fromEFrameToString(List<EFrame> frames) {
        return frames == null ? null : GSON.toJson(frames, FRAMES);
    }

    @TypeConverter
    public List<EFrame> fromStringToEFrame(String json) {
        return json == null ? null : GSON.fromJson(json, FRAMES);
    }
}
