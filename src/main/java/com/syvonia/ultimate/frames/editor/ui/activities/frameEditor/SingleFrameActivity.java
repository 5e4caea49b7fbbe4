/*
 * Previews one Frame, passed as a serializable "obj" extra, and leads to FrameEditorActivity.
 * getIntentData must set frame first, because initComponents' click handler, setData and
 * loadRewardAd all read it. A frame marked as a reward frame, for a user without the no-ads
 * purchase, gets a pro badge, a "watch to use" label and a preloaded rewarded ad. While that ad
 * loads, the use button is grayed behind a shimmer. Tapping the button on a reward frame shows the
 * rewarded ad, and the editor opens only once the ad reports a reward. Non-reward frames open the
 * editor directly, with the interstitial flag set.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.taldafen.gms.utils.SharedPrefHelper;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;

public class SingleFrameActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SingleFrameActivity";
    private Frame frame;
    /**
     * Both fields hold this activity and are used interchangeably as the context for Glide,
     * intents, toasts and resources.
     */
    private Context context = this;
    private Activity activity = this;
    private ImageView img_frame, img_frame_pro;
    /**
     * Replaced by the "category_name" extra when present, then forwarded unchanged to
     * FrameEditorActivity.
     */
    private String categoryName = AppConstants.DEFAULT_CATEGORY_NAME;
    private CustomLoader customLoader;
    private LinearLayout ll_use_this_frame;
    private TextView tv_download_counts, tv_title;
    private TextView tvUseFrame;
    /**
     * Found in onCreate before loadRewardAd runs, because loadRewardAd uses it straight away.
     */
    private ShimmerFrameLayout shimmerLoadingAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_frame);

        getIntentData();
        initComponents();
        setData();
        FrameLayout loading_ad_frame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFbAd = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, loading_ad_frame, shimmerFbAd);

        shimmerLoadingAd = findViewById(R.id.shimmerLoadingAd);
        loadRewardAd();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);
    }

    /**
     * Preloads only for a reward frame when no-ads was not bought. The callback restores the
     * primary background and hides the shimmer whatever isLoadSuccess reports. In every other case
     * the button is shown enabled at once.
     */
    public void loadRewardAd() {
        boolean isPurchased = SharedPrefHelper.readBoolean(AppConstants.IS_NO_ADS_ENABLED);
        if (!isPurchased && frame.getReward()) {
            shimmerLoadingAd.showShimmer(true);
            ll_use_this_frame.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_round));
            shimmerLoadingAd.setVisibility(View.VISIBLE);
            AdsManager.getInstance().loadRewardedAd(SingleFrameActivity.this, isLoadSuccess -> {
                shimmerLoadingAd.showShimmer(false);
                ll_use_this_frame.setBackground(activity.getResources().getDrawable(R.drawable.bg_primary_round));
                shimmerLoadingAd.setVisibility(View.GONE);
            });
        } else {
            shimmerLoadingAd.showShimmer(false);
            ll_use_this_frame.setBackground(activity.getResources().getDrawable(R.drawable.bg_primary_round));
            shimmerLoadingAd.setVisibility(View.GONE);
        }
    }

    private void setData() {
        customLoader.showIndicator();
        tv_title.setText("FRAME");
        boolean isPurchased = SharedPrefHelper.readBoolean(AppConstants.IS_NO_ADS_ENABLED);
        // Same condition as loadRewardAd, so the badge, the label and the ad preload agree.
        if (frame.getReward() && !isPurchased) {
            img_frame_pro.setVisibility(View.VISIBLE);
            tvUseFrame.setText(getString(R.string.watch_use_frame));
        } else {
            img_frame_pro.setVisibility(View.GONE);
            tvUseFrame.setText(R.string.use_frame);
        }
        // The loader shown above is hidden when the bitmap arrives or its load fails.
        Glide.with(context).asBitmap().load(frame.getImage()).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.drawable.ic_dummy).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Log.d("TAG", "onResourceReady: " + resource.getWidth() + resource.getHeight());
                img_frame.setImageBitmap(resource);
                customLoader.hideIndicator();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                customLoader.hideIndicator();
            }
        });
        // Runs right after the Glide request is queued, before the bitmap arrives, so these view
        // settings apply to the placeholder as well as the final bitmap.
        img_frame.setAdjustViewBounds(true);
        img_frame.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    private void initComponents() {
        customLoader = new CustomLoader(this, true);
        tv_title = findViewById(R.id.tv_title);
        tv_download_counts = findViewById(R.id.tv_download_counts);
        ll_use_this_frame = findViewById(R.id.ll_use_this_frame);
        tvUseFrame = findViewById(R.id.tvUseFrame);
        img_frame = findViewById(R.id.img_frame);
        img_frame_pro = findViewById(R.id.img_frame_pro);

        ll_use_this_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "ll_use_this_frame_" + TAG);
                // Only the frame's reward flag is read here, not the no-ads purchase.
                if (frame.getReward()) {
                    // Used both as the load callback and called directly. Its isLoaded argument is
                    // not read, so the video is requested either way. A reward opens the editor
                    // without an interstitial.
                    OnSuccessListener<Boolean> showAd = isLoaded -> AdsManager.getInstance().showRewardedVideo(SingleFrameActivity.this, isRewarded -> {
                        if (isRewarded) {
                            Log.e("JaneDoe", "Checking the add comletetion listener");
                            moveToFrameEditor(false);
                        }
                    });
                    // With no rewarded ad held yet (none loaded, or its load still running), one
                    // is loaded first and shown when that load ends.
                    if (AdsManager.getInstance().isRewardedAdNotLoaded() || AdsManager.getInstance().getMIsLoading()) {
                        Log.d(TAG, "The rewarded ad wasn't ready yet.");
                        AdsManager.getInstance().loadRewardedAd(SingleFrameActivity.this, showAd);
                    } else {
                        showAd.onSuccess(true);
                    }
                } else {
                    // Non-reward frames open the editor at once, with the interstitial flag set to
                    // true.
                    moveToFrameEditor(true);
                }

            }
        });

    }

    public void moveToFrameEditor(boolean isInterstitialAdShow) {
        // Opens the editor only when the frame has at least one coordinate and the first one's x
        // is not blank. For example, an empty coordinates list shows the coming-soon toast.
        if (frame.getCoordinates().size() > 0) {
            if (!"".equals(frame.getCoordinates().get(0).getX())) {
                Intent intent = new Intent(context, FrameEditorActivity.class);
                // CLEAR_TOP reuses an existing FrameEditorActivity in the task and removes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("obj", frame);
                intent.putExtra("isInterstitialAd", isInterstitialAdShow);
                intent.putExtra("category_name", categoryName);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Cast from the serializable extra. The other methods dereference frame without a null
        // check.
        frame = (Frame) intent.getSerializableExtra("obj");
        if (intent.hasExtra("category_name"))
            categoryName = intent.getStringExtra("category_name");

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back: {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_" + TAG);
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the loader first, so it is not left on screen when leaving.
        if (customLoader.isShowing())
            customLoader.hideIndicator();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the close event after the framework teardown.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }

}
