/*
 * Shows a picture to be saved and, on a button press, writes it to storage and opens
 * ViewImageActivity on the result. The picture comes from a URI in the intent when the action
 * extra is 1, otherwise from the static Constant.FinalImage. saveBitmap picks the bitmap source,
 * saveImageToGallery writes a plain PNG to a DCIM/PipCamera folder, and saveImage then adds a
 * second copy through MediaStore, drawing the watermark on that copy when asked. The static
 * SavedImagePath carries the last saved location and is what the next screen receives.
 */
package com.telmelio.pipmodule.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldafen.gms.utils.AnalyticsManager;
import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.helper.AppPreferences;
import com.telmelio.pipmodule.helper.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveImageActivity extends AppCompatActivity {
    /**
     * Runtime class name, appended to analytics labels and sent as the opened and closed event
     * names.
     */
    public String TAG = getClass().getName();
    ImageView crossButton;
    RelativeLayout btnWithWaterMark;
    RelativeLayout btnRemoveWatermark;
    ProgressBar progressBar;
    private ImageView watermark;
    boolean clickedOnRewardedAd = false;
    AppPreferences appPreferences;
    boolean isRewardEarned = false;
    private Uri imageUri;
    private int action;
    private long timeRemaining;
    /**
     * Static, so it keeps the last saved location across activity instances; saveImage overwrites
     * the value set in saveImageToGallery before it is passed on.
     */
    public static String SavedImagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        appPreferences = new AppPreferences(this);
        watermark = findViewById(R.id.ivWatermark);
        crossButton = findViewById(R.id.ic_back);
        crossButton.setOnClickListener(v -> {
            finish();
        });

        progressBar = findViewById(R.id.progressBar);

        btnWithWaterMark = findViewById(R.id.btnWithWaterMark);
        // Hides both save buttons and shows progress so the save cannot be started twice;
        // saveBitmap brings the buttons back only when reading the URI fails.
        btnWithWaterMark.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "saveImgWatermark" + TAG);
            progressBar.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
            btnRemoveWatermark.setVisibility(View.GONE);

            saveBitmap(true);
        });

        btnRemoveWatermark = findViewById(R.id.btnRemoveWatermark);
        // Hides the on-screen watermark preview and saves without a watermark; the save buttons
        // stay visible during this save.
        btnRemoveWatermark.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "saveImgWithoutWatermark" + TAG);
            clickedOnRewardedAd = true;
            progressBar.setVisibility(View.VISIBLE);
            watermark.setVisibility(View.GONE);
            saveBitmap(false);
        });


        ImageView imageView = findViewById(R.id.imageView);

        Log.d("DevLog", "ViewImageActivity Setting image");

        // Action 1 means the intent carries a URI string under bitmapFile; any other value,
        // including a missing extra which defaults to 0, shows the shared Constant.FinalImage.
        action = this.getIntent().getIntExtra("action", 0);
        if (action == 1) {
            Bundle bundle = getIntent().getExtras();
            String bitmapFile = bundle.getString("bitmapFile");
            imageUri = Uri.parse(bitmapFile);
            if (imageUri != null) {
                imageView.setImageURI(imageUri);
            }
        } else {
            imageView.setImageBitmap(Constant.FinalImage);
        }
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

    }


    /**
     * For action 1 the bitmap is re-read from the URI; when that fails nothing is saved, the user
     * is told, and the save buttons come back.
     */
    public void saveBitmap(boolean isResponseWithWaterMark) {
        if (action == 1) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                saveImageToGallery(isResponseWithWaterMark, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.failed_saving_image), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                btnWithWaterMark.setVisibility(View.VISIBLE);
                btnRemoveWatermark.setVisibility(View.VISIBLE);
            }
        } else {
            saveImageToGallery(isResponseWithWaterMark, Constant.FinalImage);
        }


    }

    public void saveImageToGallery(boolean isResponseWithWaterMark, Bitmap bmp) {
        String path;
        // Above Q (API 29) the folder is the app-specific external DCIM directory; on Q and below
        // it is the public DCIM directory, each with a PipCamera subfolder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            path = this.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() + "/PipCamera";
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/PipCamera";
        }
        OutputStream fOutputStream = null;
        Date date = new Date();
        // Names are a two-digit year, month and day, two spaces, then hours, minutes and seconds,
        // plus .png, so two saves within the same second produce the same file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd  HH:mm:ss", Locale.US);
        String filename = dateFormat.format(date) + ".png";

        File newfile = new File(path);
        if (!newfile.exists()) {
            newfile.mkdirs();
        }
        File file = new File(path, filename);
        try {
            Log.d("DevLog", "saveImageToGallery: " + path);
            fOutputStream = new FileOutputStream(file);
            // A null bitmap leaves an empty file on disk.
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
            }

            fOutputStream.flush();
            fOutputStream.close();
            SavedImagePath = file.getAbsolutePath();
            // saveImage runs after this file is written and overwrites SavedImagePath with the
            // MediaStore or file URI, so the next screen gets that URI rather than this path.
            saveImage(bmp, filename, isResponseWithWaterMark);
            startActivity(new Intent(this, ViewImageActivity.class)
                    .putExtra(ViewImageActivity.IMAGE_FILE_KEY, SavedImagePath));
            finish();

            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();

            Log.d("<saving>", "Image Saved Successfully");
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.failed_saving_image), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            Log.d("<saving>", "Failed to save File");

            e.printStackTrace();
        }
    }

    /**
     * Only this copy gets the watermark; the file written by saveImageToGallery is always without
     * it.
     */
    private void saveImage(Bitmap bitmap, String filename, boolean isResponseWithWaterMark) throws IOException {
        OutputStream outputStream = null;

        // The watermark is sized to 8 percent of the image height.
        if (isResponseWithWaterMark) {
            bitmap = addWatermark(bitmap, BitmapFactory.decodeResource(getResources(), R.drawable.watermark), 0.08f);
        }

        // On Q and later a MediaStore row is inserted under DCIM/PipCamera with the same file name
        // and PNG type, and the PNG is streamed into the URI it returns.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/PipCamera");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
            SavedImagePath = imageUri.toString();
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/PipCamera").toString();
            // Before Q the given file name already ends in ".png".
            File file = new File(imagesDir, filename);
            // insertImage stores its own copy through MediaStore, and the same bitmap is then
            // written again to the file below.
            android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, filename, "");
            outputStream = new FileOutputStream(file);
            SavedImagePath = Uri.fromFile(file).toString();
        }

        // Both branches end by writing the possibly watermarked bitmap as lossless PNG; quality
        // 100 is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.flush();
        outputStream.close();
    }


    /**
     * Draws src onto a new ARGB_8888 bitmap of the same size, then draws the watermark scaled so
     * its height is ratio times the source height, placed 20 pixels from the right and 10 from the
     * bottom. For a 1000x800 source, ratio 0.08 and a 200x100 watermark: scale is 64/100 = 0.64,
     * the watermark becomes 128x64 and its top-left lands at (852, 726).
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap watermark, float ratio) {
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(src, 0, 0, paint);

        float scale = (h * ratio) / watermark.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        RectF wmbounds = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        // Mapping the unscaled bounds through the scale-only matrix gives the scaled size needed
        // for the offset; translating first would shift those bounds.
        matrix.mapRect(wmbounds);
        matrix.postTranslate(w - wmbounds.width() - 20, h - wmbounds.height() - 10); // Adjust these values to control the watermark position

        canvas.drawBitmap(watermark, matrix, paint);

        return output;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the opened event in onCreate, using the same class-name label.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);
    }
}
