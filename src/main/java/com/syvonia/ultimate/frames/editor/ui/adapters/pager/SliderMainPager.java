/*
 * Builds the main top-slider pages for a ViewPager from a list of Content items. An item whose id
 * equals appId becomes an ad page: its image area is hidden and its frame is passed to AdsManager.
 * Every other item shows its name and description and loads its thumbnail and icon with Glide. The
 * loading animation is hidden once the thumbnail load ends, and the button opens
 * CategoryDetailActivity with the category id and name. Each page is added to the container as it
 * is built and removed again in destroyItem.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Content;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.CategoryDetailActivity;

import java.util.List;

public class SliderMainPager extends PagerAdapter {
    private static final String TAG = "TopSliderMain";
    private List<Content> list;
    /**
     * Compared with each item's getId to pick ad pages; every item needs a non-null id, because
     * equals is called on it.
     */
    private String appId = "111";
    private final AppCompatActivity activity;

    public SliderMainPager(AppCompatActivity activity, List<Content> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_slider_main, container, false);

        // The view is attached before its children are filled in; destroyItem later removes the
        // same object returned below.
        container.addView(view);

        ConstraintLayout imageLayout = view.findViewById(R.id.imageCL);
        ImageView imageView = view.findViewById(R.id.img_slider);
        ImageView imageViewSmall = view.findViewById(R.id.img_slider_small);
        TextView textViewTitle = view.findViewById(R.id.tv_title_slider);
        TextView textViewDes = view.findViewById(R.id.tv_des_slider);
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.animationView);
        AppCompatButton button = view.findViewById(R.id.btnSelect);
        FrameLayout adFrame = view.findViewById(R.id.adFrame);

        // Each page checks only its own item, so ad pages can sit anywhere in the list; an item
        // with id 111 at position 2 becomes the third page.
        if (!list.get(position).getId().equals(appId)) {
            //normal slider
            adFrame.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);
            Content content = list.get(position);

            textViewTitle.setText(content.getName());
            textViewDes.setText(content.getDescription());

            Glide.with(activity).load(content.getThumbnails())
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    lottieAnimationView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    lottieAnimationView.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);

            Glide.with(activity).load(content.getIcon())
                    .centerCrop().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageViewSmall);


            button.setOnClickListener(v -> {
                // Reads the list again at click time with the captured position, so it acts on
                // whatever item then sits at that index.
                if(!list.get(position).getId().equals(appId)){
                    AnalyticsManager.getInstance().sendAnalytics(TAG, "top_slider_clicked");
                    Intent intent = new Intent(activity, CategoryDetailActivity.class);
                    intent.putExtra("category_id", list.get(position).getCategoryId());
                    intent.putExtra("category_name", list.get(position).getName());
                    activity.startActivity(intent);
                }
            });

        } else {
            adFrame.setVisibility(View.VISIBLE);

            // The animation is hidden at once, because no thumbnail load runs on this page to hide
            // it.
            lottieAnimationView.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            AdsManager.getInstance().showNativeAd(adFrame, activity.getLayoutInflater(), R.layout.ad_app_media_large_video);

        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Needs the slider layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        container.removeView((ConstraintLayout) object);
        Log.d(TAG, "destroyItem");
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check works because instantiateItem returns the inflated view itself.
        return view == object;
    }
}
