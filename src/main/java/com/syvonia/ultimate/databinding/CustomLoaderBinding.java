/*
 * Wraps the custom_loader layout, a LinearLayout holding a Lottie animation view and a progress
 * TextView, in an object with final references to both. inflate leads to bind, which looks the two
 * children up in order and throws a NullPointerException naming whichever is missing first.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonia.ultimate.R;

public final class CustomLoaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvProgress;

    private CustomLoaderBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the addView below does that only when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.custom_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoaderBinding bind(@NonNull View rootView) {
        int id;
        // If animationView is absent, the block exits with id still on it and tv_progress is never
        // searched, so the message names animationView only.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the bound view is not a
            // LinearLayout.
            return new CustomLoaderBinding((LinearLayout) rootView, animationView, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
