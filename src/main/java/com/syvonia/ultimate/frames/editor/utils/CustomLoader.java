/*
 * Wraps one Dialog, built at construction with the custom_loader layout and a transparent window
 * background, so only the layout's own drawing covers the activity. Show and hide may be called
 * repeatedly, as each checks the dialog's state first.
 */
package com.syvonia.ultimate.frames.editor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.syvonia.ultimate.databinding.CustomLoaderBinding;

/** A modal loading indicator (layout custom_loader) over an activity. */
public class CustomLoader {

    private final Activity activity;
    private final Dialog dialog;

    public CustomLoader(Activity activity, boolean cancelable) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(CustomLoaderBinding.inflate(activity.getLayoutInflater()).getRoot());
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showIndicator() {
        // Skipped when the activity is finishing or the dialog is already showing.
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    public void hideIndicator() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
