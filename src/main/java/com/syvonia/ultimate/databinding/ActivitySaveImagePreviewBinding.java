/*
 * Holds the saved-picture screen's views as final fields: the image views for the final picture,
 * for home and for the sharing targets, and the set-wallpaper row. The subclass finds each view
 * once by its id when the binding is built, and the layout has no binding variables.
 */
package com.syvonia.ultimate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The saved picture screen's data binding (layout activity_save_image_preview). */
public abstract class ActivitySaveImagePreviewBinding extends ViewDataBinding {
    @NonNull public final ImageView ivFacebook;
    @NonNull public final ImageView ivFinalImage;
    @NonNull public final ImageView ivHome;
    @NonNull public final ImageView ivInstagram;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivWhatsApp;
    @NonNull public final LinearLayout llSetWallpaper;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0. The views arrive already cast from the subclass's bindings array.
     */
    protected ActivitySaveImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFacebook, ImageView ivFinalImage, ImageView ivHome, ImageView ivInstagram,
            ImageView ivShare, ImageView ivWhatsApp, LinearLayout llSetWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFacebook = ivFacebook;
        this.ivFinalImage = ivFinalImage;
        this.ivHome = ivHome;
        this.ivInstagram = ivInstagram;
        this.ivShare = ivShare;
        this.ivWhatsApp = ivWhatsApp;
        this.llSetWallpaper = llSetWallpaper;
    }
}
