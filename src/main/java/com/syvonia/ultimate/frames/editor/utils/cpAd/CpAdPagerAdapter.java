/*
 * Builds each page in code as a full TextView, with a title and background colour picked by
 * position from two parallel arrays. The page view itself serves as the pager's key object.
 */
package com.syvonia.ultimate.frames.editor.utils.cpAd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.syvonia.ultimate.frames.editor.R;

/** The drawer's three promotion pages: premium, the slideshow and picture in picture. */
public class CpAdPagerAdapter extends PagerAdapter {

    /**
     * Same order as COLORS; the count comes from TITLES, so COLORS needs at least as many entries.
     */
    private static final int[] TITLES = {R.string.go_premium, R.string.slide_show, R.string.picture_in_picture};
    private static final int[] COLORS = {R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark};
    private final Context context;

    public CpAdPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(TITLES[position]);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        page.setBackgroundColor(ContextCompat.getColor(context, COLORS[position]));
        // The view must be added to the container here; destroyItem removes the same object when
        // the page leaves.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view as its key.
        return view == object;
    }
}
