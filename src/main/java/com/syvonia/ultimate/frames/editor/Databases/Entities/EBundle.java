/*
 * One row of bundle_frames: the bundle's and its category's ids and names, the frames it holds, a
 * generated id and a favourite flag. Room reads and writes the private fields through the getters
 * and setters, and EFrameConverter stores the frame list in one text column.
 */
package com.syvonia.ultimate.frames.editor.Databases.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.syvonia.ultimate.frames.editor.Databases.converters.EFrameConverter;

import java.util.List;

/** A downloaded bundle with its frames, and whether it is among the device's favourites. */
@Entity(tableName = "bundle_frames")
@TypeConverters(EFrameConverter.class)
public class EBundle {
    @ColumnInfo(name = "category_id")
    private String category_id;
    @ColumnInfo(name = "bundle_id")
    private String bundle_id;
    @ColumnInfo(name = "category_name")
    private String category_name;
    @ColumnInfo(name = "bundle_name")
    private String bundle_name;
    /**
     * Kept in a single TEXT column, so every update rewrites the whole list.
     */
    @ColumnInfo(name = "framesList")
    private List<EFrame> framesList;
    /**
     * 0 means not yet stored: Room generates the id on insert, and update and delete match rows on
     * this value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    /**
     * Boxed so the column can hold NULL as well as true and false.
     */
    @ColumnInfo(name = "fav")
    private Boolean fav;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getBundle_name() {
        return bundle_name;
    }

    public void setBundle_name(String bundle_name) {
        this.bundle_name = bundle_name;
    }

    /**
     * Returns the held list itself, so changes to it show up in this object.
     */
    public List<EFrame> getFramesList() {
        return framesList;
    }

    public void setFramesList(List<EFrame> framesList) {
        this.framesList = framesList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getFav() {
        return fav;
    }

    /**
     * Passing null leaves the flag unset, which is stored as NULL rather than false.
     */
    public void setFav(Boolean fav) {
        this.fav = fav;
    }
}
