/*
 * Wraps the color_picker_item_list layout, a RelativeLayout holding one child view, so callers get
 * that child as colorPickerView without their own lookup. inflate leads to bind, which builds the
 * binding or throws if the child is missing.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class ColorPickerItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class with the color_picker_view id.
     */
    @NonNull
    public final View colorPickerView;

    private ColorPickerItemListBinding(@NonNull RelativeLayout rootView,
            @NonNull View colorPickerView) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a given parent only contributes layout params. attachToParent true
        // with a null parent reaches addView on null.
        View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerItemListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.color_picker_view;
            View colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            // Runs only once the single child is found. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
