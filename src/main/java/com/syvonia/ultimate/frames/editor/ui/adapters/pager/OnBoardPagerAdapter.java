/*
 * Supplies three fixed onboarding slides to a ViewPager. Each inflated page pairs the drawable in
 * slideImages with the string at the same index in slideDescriptions.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.syvonia.ultimate.frames.editor.R;

public class OnBoardPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;

    public OnBoardPagerAdapter(Context context) {
        this.context = context;
        // Field initializers run before this body, so slideDescriptions already holds an empty
        // three-element array to fill.
        slideDescriptions[0] = context.getString(R.string.unlimited_different_frame);
        slideDescriptions[1] = context.getString(R.string.everything_you_need_to_make);
        slideDescriptions[2] = context.getString(R.string.select_your_favorite);
    }

    public int[] slideImages = {
            R.drawable.on_boarding_1,
            R.drawable.on_boarding_2,
            R.drawable.on_boarding_3
    };

    public String[] slideDescriptions = new String[3];

    @Override
    public int getCount() {
        // The page count comes from slideImages, so an added image needs a matching entry in
        // slideDescriptions, or instantiateItem indexes past its end.
        return slideImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The casts here and in destroyItem need the slide layout's root to be a ConstraintLayout;
        // any other root throws ClassCastException.
        return view == (ConstraintLayout) o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_onboarding_slide, container, false);

        ImageView imageView = view.findViewById(R.id.img_view_pager);
        TextView textView = view.findViewById(R.id.tv_description_pager);

        imageView.setImageResource(slideImages[position]);
        textView.setText(slideDescriptions[position]);

        // This method must add the page to the container itself; ViewPager then matches the page
        // against the returned object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        container.removeView((ConstraintLayout) o);
    }
}
