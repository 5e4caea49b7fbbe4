/*
 * Shows a screen for choosing a frame count and displays a native ad. Each of the three choice
 * buttons logs a click event and opens TemplateActivity with "frame_type" set to 1, 2 or 3.
 * Analytics open and close events bracket the screen's lifetime, and the back button just finishes
 * it.
 */
package com.telmelio.pipmodule.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.databinding.ActivityTemplateTypeBinding;

public class TemplateTypeActivity extends AppCompatActivity {

    ActivityTemplateTypeBinding binding;
    /**
     * Holds the runtime class name, so a subclass would report its own name in every analytics
     * event sent here.
     */
    public String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemplateTypeBinding.inflate(getLayoutInflater());
        // binding must be set before init and initListeners run, since both read views from it.
        setContentView(binding.getRoot());

        init();
        initListeners();

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

    }

    private void init() {
        // The ad goes into the adFrame found inside the included ad view, using the large video ad
        // layout.
        AdsManager.getInstance().showNativeAd((FrameLayout) binding.ad.findViewById(R.id.adFrame), getLayoutInflater(),
                R.layout.ad_app_media_large_video);
    }

    private void initListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llSingleFrameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name is the button label joined to TAG, for example "btnSingleFrame"
                // followed by the class name.
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnSingleFrame" + TAG);
                goToNextScreen(1);
            }
        });
        binding.llDualFrameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnDualFrame" + TAG);
                goToNextScreen(2);

            }
        });
        binding.llTripleFrameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btnTripleFrame" + TAG);
                goToNextScreen(3);

            }
        });
    }

    /**
     * type is passed on unchecked under the "frame_type" key; in this class only 1, 2 or 3 are
     * passed.
     */
    private void goToNextScreen(int type){
        Intent i = new Intent(TemplateTypeActivity.this, TemplateActivity.class);
        i.putExtra("frame_type", type);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the OPENED event sent in onCreate.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
