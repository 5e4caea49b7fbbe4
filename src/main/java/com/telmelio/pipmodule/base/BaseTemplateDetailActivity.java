/*
 * In onCreate it loads the template list, from intent lists for effects and from assets otherwise,
 * and decodes every photo path into a bitmap once. Choosing a template marks it selected and loads
 * its picture with Glide. That choice is first the clamped selectedTemplateIndex, then any tap in
 * the horizontal strip. The picture is composed with render into rendered, which the preview
 * shows. next copies rendered to Constant.FinalImage before starting the next screen, and does
 * nothing until a first render has finished.
 */
package com.telmelio.pipmodule.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvonia.ultimate.frames.editor.ui.activities.editor.EditImageActivity;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.utils.BitmapUtils;
import com.taldafen.gms.ads.AdsManager;
import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.activities.SaveImageActivity;
import com.telmelio.pipmodule.adaptors.HorizontalPreviewTemplateAdapter;
import com.telmelio.pipmodule.databinding.ActivityTemplateDetailBinding;
import com.telmelio.pipmodule.helper.Constant;
import com.telmelio.pipmodule.helper.utils.TemplateImageUtils;
import com.telmelio.pipmodule.models.TemplateItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The template editor: the chosen template with the user's photos in its windows, a strip to
 * switch templates, and next, which renders the picture into Constant.FinalImage and hands it on:
 * an effect (type 4, from the frame editor) to the image editor, a picture-in-picture template
 * (types 1 to 3) to the save screen.
 */
public abstract class BaseTemplateDetailActivity extends AppCompatActivity
        implements HorizontalPreviewTemplateAdapter.OnPreviewTemplateClickListener {

    public static final int TYPE_EFFECT = 4;
    private static final String TAG = "TemplateDetail";

    protected ActivityTemplateDetailBinding binding;
    /**
     * Decoded once in onCreate; a photo that fails to decode is left out, so this list can be
     * shorter than imagePaths.
     */
    private final List<Bitmap> photos = new ArrayList<>();
    private ArrayList<TemplateItem> templates = new ArrayList<>();
    private HorizontalPreviewTemplateAdapter previewAdapter;
    private ImageView preview;
    /**
     * Null until the first Glide load finishes, and replaced on each later choice of template.
     */
    private Bitmap rendered;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemplateDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        // The preview ImageView is created in code and fills the container layout.
        binding.containerLayout.addView(preview, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.toolbarLayout.toolbarTitle.setText(R.string.edit_frame);
        binding.toolbarLayout.imgBack.setOnClickListener(v -> finish());
        binding.toolbarLayout.llNext.setVisibility(View.VISIBLE);
        binding.toolbarLayout.llNext.setOnClickListener(v -> next());

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        // Effects take their template and thumbnail URLs from the intent's lists; every other type
        // reloads assets/templates/<type>/.
        templates = type == TYPE_EFFECT
                ? TemplateImageUtils.loadSplurgeTemplates(list(intent, "template_list"), list(intent, "thumbnail_list"))
                : TemplateImageUtils.loadTemplates(this, type);
        for (String path : list(intent, "imagePaths")) {
            try {
                // A failed decode is logged and skipped, so the other photos still load.
                photos.add(BitmapUtils.handleSamplingGalleryBitmap(this, Uri.parse(path)));
            } catch (IOException e) {
                Log.e(TAG, "photo " + path, e);
            }
        }
        previewAdapter = new HorizontalPreviewTemplateAdapter(this, templates, this, type);
        binding.templateView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.templateView.setAdapter(previewAdapter);
        int index = intent.getIntExtra("selectedTemplateIndex", 0);
        // The index is clamped into range: -1 becomes 0, and 7 becomes 4 when there are 5
        // templates. An empty list selects nothing, so rendered stays null and next does nothing.
        if (!templates.isEmpty()) onPreviewTemplateClick(templates.get(Math.max(0, Math.min(index, templates.size() - 1))));

        FrameLayout adFrame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(this, adFrame, shimmer);
    }

    private static ArrayList<String> list(Intent intent, String key) {
        ArrayList<String> list = intent.getStringArrayListExtra(key);
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public void onPreviewTemplateClick(TemplateItem templateItem) {
        // The comparison is by identity, so only the tapped instance ends up selected.
        for (TemplateItem item : templates) item.setSelected(item == templateItem);
        previewAdapter.notifyDataSetChanged();
        // Glide delivers the bitmap on the main thread, where it is composed and shown.
        Glide.with(this).asBitmap().load(TemplateImageUtils.toUrl(templateItem.getTemplate())).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap template, @Nullable Transition<? super Bitmap> transition) {
                rendered = render(template, photos);
                preview.setImageBitmap(rendered);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The photos, each cropped to fill its window in turn, under the template picture. */
    public static Bitmap render(Bitmap template, List<Bitmap> photos) {
        // The output has the template's size; the photos are drawn first and the template last, so
        // the photos show only through its transparent areas.
        Bitmap out = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        List<Rect> windows = TemplateImageUtils.findWindows(template);
        // With no photos, only the template is drawn. With fewer photos than windows the photos
        // repeat: 2 photos and 3 windows use photos 0, 1, 0.
        for (int i = 0; i < windows.size() && !photos.isEmpty(); i++) {
            Bitmap photo = photos.get(i % photos.size());
            Rect window = windows.get(i);
            // A centre crop: the larger of the two scales makes the photo cover the whole window.
            // Example: a 300x200 window and a 600x600 photo give scale max(0.5, 0.333) = 0.5, so
            // the source crop is 600x400 at left 0, top 100.
            float scale = Math.max(window.width() / (float) photo.getWidth(), window.height() / (float) photo.getHeight());
            int w = Math.round(window.width() / scale), h = Math.round(window.height() / scale);
            int left = (photo.getWidth() - w) / 2, top = (photo.getHeight() - h) / 2;
            canvas.drawBitmap(photo, new Rect(left, top, left + w, top + h), window, null);
        }
        canvas.drawBitmap(template, 0, 0, null);
        return out;
    }

    private void next() {
        // Nothing happens until a render has finished.
        if (rendered == null) return;
        // The bitmap is handed over only through this static field; neither intent below carries
        // it.
        Constant.FinalImage = rendered;
        if (type == TYPE_EFFECT) {
            startActivity(new Intent(this, EditImageActivity.class)
                    .putExtra(AppConstants.FROM_SCREEN, BaseTemplateDetailActivity.class.getName()));
        } else {
            startActivity(new Intent(this, SaveImageActivity.class));
        }
    }
}
