/*
 * Wraps the add_text_dialog layout in an object holding typed, final references to its root
 * RelativeLayout, a color-picker RecyclerView, the RelativeLayout around it, a done TextView and
 * an EditText. Both inflate overloads end in bind, which can also be given a view inflated some
 * other way. bind either returns a binding with every field set or throws, so a caller never sees
 * a partly filled one.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonia.ultimate.R;

public final class AddTextDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView addTextColorPickerRecyclerView;

    @NonNull
    public final RelativeLayout addTextColorPickerRelativeLayout;

    @NonNull
    public final TextView addTextDoneTv;

    @NonNull
    public final EditText addTextEditText;

    private AddTextDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView addTextColorPickerRecyclerView,
            @NonNull RelativeLayout addTextColorPickerRelativeLayout,
            @NonNull TextView addTextDoneTv, @NonNull EditText addTextEditText) {
        this.rootView = rootView;
        this.addTextColorPickerRecyclerView = addTextColorPickerRecyclerView;
        this.addTextColorPickerRelativeLayout = addTextColorPickerRelativeLayout;
        this.addTextDoneTv = addTextDoneTv;
        this.addTextEditText = addTextEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. A non-null parent only supplies layout params, and
        // attaching happens in the addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddTextDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so leaving the block early keeps the first missing
        // id. If add_text_done_tv is absent, add_text_edit_text is never searched for and the
        // message names add_text_done_tv.
        missingId: {
            id = R.id.add_text_color_picker_recycler_view;
            RecyclerView addTextColorPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (addTextColorPickerRecyclerView == null) {
                break missingId;
            }

            id = R.id.add_text_color_picker_relative_layout;
            RelativeLayout addTextColorPickerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (addTextColorPickerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.add_text_done_tv;
            TextView addTextDoneTv = ViewBindings.findChildViewById(rootView, id);
            if (addTextDoneTv == null) {
                break missingId;
            }

            id = R.id.add_text_edit_text;
            EditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
            if (addTextEditText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast fails with ClassCastException
            // if the view given to bind is not a RelativeLayout.
            return new AddTextDialogBinding((RelativeLayout) rootView, addTextColorPickerRecyclerView,
                    addTextColorPickerRelativeLayout, addTextDoneTv, addTextEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
