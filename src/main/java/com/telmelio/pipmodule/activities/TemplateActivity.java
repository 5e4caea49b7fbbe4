/*
 * Shows a three-column grid of the asset templates for the frame type given in the intent, with a
 * banner ad below it. A tap remembers the template's position and opens the photo picker for as
 * many photos as that template has photo items. The picker's result is turned into file URIs and
 * sent to TemplateDetailActivity along with the frame type and the remembered position.
 */
package com.telmelio.pipmodule.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.adaptors.TemplateAdapter;
import com.telmelio.pipmodule.adaptors.TemplateViewHolder;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.models.TemplateItem;

import java.io.File;
import java.util.ArrayList;

import photopicker.PhotoPicker;

/**
 * The templates of one frame type ("frame_type": 1, 2 or 3 photo windows); a tap asks for that
 * many photos, then opens the template editor with them.
 */
public class TemplateActivity extends AppCompatActivity implements TemplateViewHolder.OnTemplateItemClickListener {

    private ArrayList<TemplateItem> templates;
    private int frameType;
    /**
     * Written in onTemplateItemClick and read in onActivityResult, which links a tap to the photos
     * picked for it.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        // A missing extra falls back to frame type 1.
        frameType = getIntent().getIntExtra("frame_type", 1);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.select_frame_);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        templates = TemplateImageUtils.loadTemplates(this, frameType);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        TemplateAdapter adapter = new TemplateAdapter(this, getResources().getInteger(R.integer.default_header_display),
                templates, this, 0, frameType);
        adapter.setMarginsFixed(getResources().getBoolean(R.bool.default_margins_fixed));
        list.setAdapter(adapter);
        FrameLayout adFrame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(this, adFrame, shimmer);
    }

    @Override
    public void onTemplateItemClick(TemplateItem templateItem, boolean actionMenu) {
        // indexOf returns -1 when the item is not in the list; the detail screen clamps that to 0.
        selectedIndex = templates.indexOf(templateItem);
        // The number of photos requested comes from the template's photo items, not from
        // frameType.
        PhotoPicker.start(this, templateItem.getPhotoItemList().size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PhotoPicker.REQUEST_CODE || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> picked = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (picked == null || picked.isEmpty()) return;
        ArrayList<String> imagePaths = new ArrayList<>();
        for (String path : picked) imagePaths.add(Uri.fromFile(new File(path)).toString());
        // The detail screen uses type to call the same loadTemplates, so selectedTemplateIndex
        // points into a list built the same way as this one.
        startActivity(new Intent(this, TemplateDetailActivity.class)
                .putExtra("type", frameType)
                .putExtra("imageInTemplateCount", frameType)
                .putExtra("selectedTemplateIndex", selectedIndex)
                .putStringArrayListExtra("imagePaths", imagePaths));
    }
}
