/*
 * Shows one frame as a single five-second story. onCreate reads the frame from the intent, loads
 * its picture with Glide, shows its download count and a large native ad, then starts the progress
 * bar. onComplete closes the screen when the bar ends, and onDestroy releases the bar before the
 * activity goes.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.creations;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syvonia.ultimate.databinding.ActivityStoryDetailBinding;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.SingleFrameActivity;
import com.taldafen.gms.ads.AdsManager;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * A top frame shown as a story ("obj" Frame): its picture while the progress bar runs, closing at
 * its end; "use this frame" opens the frame.
 */
public class StoryDetailActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener {

    private static final long STORY_MILLIS = 5000;
    private ActivityStoryDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Precondition: the starting intent carries a Frame under "obj"; the lines below use frame
        // without a null check.
        Frame frame = (Frame) getIntent().getSerializableExtra("obj");
        Glide.with(this).load(frame.getImage()).placeholder(R.drawable.dummy_frame).into(binding.imgFrame);
        // A missing count shows as the text "null", since String.valueOf receives a null Integer.
        binding.tvDownloadCounts.setText(String.valueOf(frame.getDownloads()));
        binding.imgCancel.setOnClickListener(v -> finish());
        binding.llUseThisFrame.setOnClickListener(v -> {
            // The same Frame goes on under the same "obj" key, and this screen finishes so back
            // skips the story.
            startActivity(new Intent(this, SingleFrameActivity.class).putExtra("obj", frame));
            finish();
        });
        // One story of STORY_MILLIS: with a count of 1 there is nothing to step to, and after 5000
        // ms onComplete fires.
        binding.storiesView.setStoriesCount(1);
        binding.storiesView.setStoryDuration(STORY_MILLIS);
        binding.storiesView.setStoriesListener(this);
        binding.storiesView.startStories();
        AdsManager.getInstance().showNativeAd(binding.adFrame, getLayoutInflater(), R.layout.ad_app_media_large_video);
    }

    /**
     * Left empty because there is only one story to move between.
     */
    @Override
    public void onNext() {
    }

    @Override
    public void onPrev() {
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the bar before the activity's own teardown.
        binding.storiesView.destroy();
        super.onDestroy();
    }
}
