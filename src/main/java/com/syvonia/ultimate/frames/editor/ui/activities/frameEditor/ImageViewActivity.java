/*
 * Shows one image, given as a Uri string in the "obj" extra, full screen with a blank title and a
 * back button.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.R;

public class ImageViewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ImageViewActivity.class.getName();
    private ImageView img_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

        img_frame = findViewById(R.id.img_frame);

        Intent intent = getIntent();
        // Expects "obj" to hold a Uri string. Glide loads it asynchronously into img_frame.
        Uri uri = Uri.parse(intent.getStringExtra("obj"));
        Glide.with(ImageViewActivity.this).load(uri).into(img_frame);
        TextView tv_image = findViewById(R.id.tv_title);
        // The shared toolbar title is cleared, so only the image shows.
        tv_image.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "img_back_" + TAG);
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the close event before the framework teardown, unlike the other screens here.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
        super.onDestroy();
    }
}
