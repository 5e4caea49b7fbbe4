/*
 * Runs the slideshow editing screen. It takes the picked image paths from the launching intent and
 * hands them to a MainPresenter, which reaches the preview surface through getGLView. A bottom
 * toolbar swaps the adapter of one horizontal RecyclerView between templates, transitions,
 * filters, music and asset-backed sticker, frame and bokeh pickers. A text panel and five position
 * buttons place text or sticker watermarks through the presenter. Saving shows a blocking dialog
 * and asks the presenter for the video; startVideoPreviewActivity then opens the preview screen
 * and finishes this one, while pause and resume are forwarded to both the presenter and the GL
 * view.
 */
package com.syvonia.slideshowmaker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taldafen.gms.ads.AdsManager;
import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.ui.adapter.FilterAdapter;
import com.syvonia.slideshowmaker.ui.adapter.FrameAdapter;
import com.syvonia.slideshowmaker.ui.adapter.MusicAdapter;
import com.syvonia.slideshowmaker.ui.adapter.TemplateAdapter;
import com.syvonia.slideshowmaker.ui.adapter.TransitionAdapter;
import com.syvonia.slideshowmaker.ui.presenter.IDemoView;
import com.syvonia.slideshowmaker.ui.presenter.MainPresenter;
import com.syvonia.slideshowmaker.utils.photomove.render.GLTextureView;
import com.syvonia.slideshowmaker.utils.widget.FilterItem;
import com.syvonia.slideshowmaker.utils.widget.MovieBottomView;
import com.syvonia.slideshowmaker.utils.widget.Music;
import com.syvonia.slideshowmaker.utils.widget.Template;
import com.syvonia.slideshowmaker.utils.widget.TransitionItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideShowEditorActivity extends AppCompatActivity
        implements IDemoView, MovieBottomView.MovieBottomCallback, FrameAdapter.FrameCallback, View.OnClickListener
{

    /**
     * Request code sent with the audio picker in onMusicClick and checked again in
     * onActivityResult, so that result can be told apart from others.
     */
    private static final int REQUEST_MUSIC = 234;

    /**
     * Created in onCreate and attached before the intent data is read. Every edit, placement and
     * save goes through it, and it is detached in onDestroy.
     */
    private MainPresenter mDemoPresenter;

    private GLTextureView mGLTextureView;
    RecyclerView recyclerView;
    ConstraintLayout textContainer;
    EditText editText;
    TextView addTextButton;
    TemplateAdapter templateAdapter;
    ImageView btnback;
    AppCompatButton save;
    /**
     * Toolbar icons. Each tab handler sets its own icon to the on drawable and all eight others to
     * off, so a new tab means touching every handler.
     */
    ImageView layoutTemplates,transition,effects,stickers,frames,bokeh,addText,music;
    /**
     * Image paths read from the launching intent's extras; it stays null when the intent carries
     * no extras.
     */
    ArrayList<String> imagesArray;
    /**
     * File names listed from the Frames asset folder. onFrameSelect indexes it by the position of
     * the tapped IconFrames thumbnail, so both folders must list matching files in the same order.
     */
    ArrayList<String> framesImages;
    /**
     * File names from the Bokeh asset folder, indexed by the position of the tapped IconBokeh
     * thumbnail in the same way as framesImages.
     */
    ArrayList<String> bokehImages;
    FilterAdapter filterAdapter;
    TransitionAdapter transitionAdapter;
    FrameAdapter frameAdapter;
    MusicAdapter musicAdapter;

    /**
     * Filled by the presenter through the IDemoView setters below. initAdapters reads these fields
     * once, so a list replaced through a setter later does not reach an adapter by way of this
     * class.
     */
    private List<Template> mTemplateList;
    private List<TransitionItem> mTransitions;
    private List<FilterItem> mFilters;
    private List<Music> musicList;
    TextView topRight,topLeft,center,bottomRight,bottomLeft;
    HorizontalScrollView horizontalScrollView;
    public static AlertDialog savingDialog;
    /**
     * Becomes true when a sticker is picked and false when the text tab is opened. While it is
     * true and stickerDrawable is set, the position buttons and the add-text button place the
     * sticker instead of text.
     */
    boolean isSticker = false;
    boolean isStatusMaker = false;
    FrameLayout ad;
    /**
     * Last sticker picked in onFrameSelect, reused for every later placement until another sticker
     * replaces it.
     */
    Drawable stickerDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getSupportActionBar can return null when the theme has no action bar; any exception here
        // is ignored so that setup continues.
        try {
            getSupportActionBar().hide();
        }catch (Exception e){

        }
        mGLTextureView = findViewById(R.id.gl_texture);
        mDemoPresenter = new MainPresenter();
        recyclerView = findViewById(R.id.recyclerView);
        textContainer = findViewById(R.id.textInfo);
        editText = findViewById(R.id.editText);
        addTextButton = findViewById(R.id.textAdded);
        btnback = findViewById(R.id.btn_back);
        save = findViewById(R.id.btn_save);
        layoutTemplates = findViewById(R.id.layout_templates);
        transition = findViewById(R.id.transition);
        effects = findViewById(R.id.effects);
        stickers = findViewById(R.id.stickers);
        frames = findViewById(R.id.frames);
        bokeh = findViewById(R.id.bokeh);
        addText = findViewById(R.id.add_text);
        music = findViewById(R.id.add_music);
        topRight = findViewById(R.id.topRight);
        topLeft = findViewById(R.id.topLeft);
        center = findViewById(R.id.center);
        bottomRight = findViewById(R.id.bottomRight);
        bottomLeft = findViewById(R.id.bottomLeft);
        horizontalScrollView = findViewById(R.id.horizontalScrool);

        ad = findViewById(R.id.nativeAd);


        topRight.setOnClickListener(this);
        topLeft.setOnClickListener(this);
        center.setOnClickListener(this);
        bottomRight.setOnClickListener(this);
        bottomLeft.setOnClickListener(this);



        AdsManager.getInstance().showNativeAd(ad,getLayoutInflater(), R.layout.ad_app_media_large);

        AdsManager.getInstance().showInterstitialAd(this);
        // One horizontal list serves every picker tab, and only its adapter changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The presenter must be attached before onPhotoPick and before initAdapters, which reads
        // the lists stored through the setter callbacks.
        mDemoPresenter.attachView(this, getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            // Unchecked cast of the serializable extra. If the key is missing, getSerializable
            // returns null and that null goes to onPhotoPick.
            imagesArray = (ArrayList<String>) bundle.getSerializable("imagesArray");
            mDemoPresenter.onPhotoPick(imagesArray);
        }
        // Adapters are built only after the photos are handed over, and the template list is what
        // the screen shows first.
        initAdapters();
        recyclerView.setAdapter(templateAdapter);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before saveVideo so the screen is covered while the video is
                // made. It cannot be cancelled, so it stays until it is dismissed or onDestroy
                // runs.
                prepareSavingDialog();
                mDemoPresenter.saveVideo();
            }
        });

        // Each tab handler follows the same steps: show the list, hide the text panel and position
        // bar, swap the adapter, then reset the toolbar icons so only its own is on.
        layoutTemplates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);

                    recyclerView.setAdapter(templateAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_on);
                    transition.setImageResource(R.drawable.edit_transition_off);
                    effects.setImageResource(R.drawable.edit_effects_off);
                    music.setImageResource(R.drawable.edit_music_off);
                    stickers.setImageResource(R.drawable.edit_stickers_off);
                    frames.setImageResource(R.drawable.edit_frames_off);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });

        transition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);

                    recyclerView.setAdapter(transitionAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_off);
                    transition.setImageResource(R.drawable.edit_transition_on);
                    effects.setImageResource(R.drawable.edit_effects_off);
                    music.setImageResource(R.drawable.edit_music_off);
                    stickers.setImageResource(R.drawable.edit_stickers_off);
                    frames.setImageResource(R.drawable.edit_frames_off);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });

        effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);

                    recyclerView.setAdapter(filterAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_off);
                    transition.setImageResource(R.drawable.edit_transition_off);
                    effects.setImageResource(R.drawable.edit_effects_on);
                    music.setImageResource(R.drawable.edit_music_off);
                    stickers.setImageResource(R.drawable.edit_stickers_off);
                    frames.setImageResource(R.drawable.edit_frames_off);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);

                    recyclerView.setAdapter(musicAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_off);
                    transition.setImageResource(R.drawable.edit_transition_off);
                    effects.setImageResource(R.drawable.edit_effects_off);
                    music.setImageResource(R.drawable.edit_music_on);
                    stickers.setImageResource(R.drawable.edit_stickers_off);
                    frames.setImageResource(R.drawable.edit_frames_off);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);
                    // Reloads the shared frameAdapter with the Stickers folder before attaching
                    // it, because the frames and bokeh tabs refill that same adapter with other
                    // folders.
                    setStickers();

                    recyclerView.setAdapter(frameAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_off);
                    transition.setImageResource(R.drawable.edit_transition_off);
                    effects.setImageResource(R.drawable.edit_effects_off);
                    music.setImageResource(R.drawable.edit_music_off);
                    stickers.setImageResource(R.drawable.edit_stickers_on);
                    frames.setImageResource(R.drawable.edit_frames_off);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });
        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    recyclerView.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);
                    horizontalScrollView.setVisibility(View.GONE);
                    // Same shared adapter, now filled with IconFrames thumbnails; the full image
                    // is read from Frames only when one is tapped.
                    setFrames();

                    recyclerView.setAdapter(frameAdapter);
                    layoutTemplates.setImageResource(R.drawable.template_off);
                    transition.setImageResource(R.drawable.edit_transition_off);
                    effects.setImageResource(R.drawable.edit_effects_off);
                    music.setImageResource(R.drawable.edit_music_off);
                    stickers.setImageResource(R.drawable.edit_stickers_off);
                    frames.setImageResource(R.drawable.edit_frames_on);
                    bokeh.setImageResource(R.drawable.edit_bokeh_off);
                    addText.setImageResource(R.drawable.edit_text_off);

            }
        });
        bokeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recyclerView.setVisibility(View.VISIBLE);
                textContainer.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.GONE);
                // Fills the shared adapter with IconBokeh thumbnails; the full image comes from
                // Bokeh on a tap.
                setBokeh();

                recyclerView.setAdapter(frameAdapter);
                layoutTemplates.setImageResource(R.drawable.template_off);
                transition.setImageResource(R.drawable.edit_transition_off);
                effects.setImageResource(R.drawable.edit_effects_off);
                music.setImageResource(R.drawable.edit_music_off);
                stickers.setImageResource(R.drawable.edit_stickers_off);
                frames.setImageResource(R.drawable.edit_frames_off);
                bokeh.setImageResource(R.drawable.edit_bokeh_on);
                addText.setImageResource(R.drawable.edit_text_off);

            }
        });
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the text panel stays visible; the position bar comes back after text is
                // added.
                recyclerView.setVisibility(View.GONE);
                textContainer.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                // Opening the text tab turns sticker mode off, so later position taps place text
                // until a new sticker is picked.
                isSticker = false;

                layoutTemplates.setImageResource(R.drawable.template_off);
                transition.setImageResource(R.drawable.edit_transition_off);
                effects.setImageResource(R.drawable.edit_effects_off);
                music.setImageResource(R.drawable.edit_music_off);
                frames.setImageResource(R.drawable.edit_frames_off);
                stickers.setImageResource(R.drawable.edit_stickers_off);
                bokeh.setImageResource(R.drawable.edit_bokeh_off);
                addText.setImageResource(R.drawable.edit_text_on);

            }
        });

        // The position bar only appears for non-empty text. The watermark call places the
        // remembered sticker when sticker mode is on, otherwise the current text unless it is
        // empty.
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();

                if(!text.equals("")) {
                    horizontalScrollView.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(SlideShowEditorActivity.this, "Please Enter Valid Text!", Toast.LENGTH_LONG).show();
                }
                if(isSticker && stickerDrawable!=null)
                    mDemoPresenter.addStickerWaterMarkCenter(stickerDrawable,mGLTextureView);
                else if (!text.equals(""))
                    mDemoPresenter.addTextWaterMarkCenter(text, mGLTextureView);

            }
        });
    }
    /**
     * Builds the non-cancellable "generating movie" dialog with its two Lottie animations. The
     * dialog is kept in the static savingDialog field so it can be reached from outside this
     * instance.
     */
    private void prepareSavingDialog(){
        // Inflated without a parent because the dialog provides the window, so the root's layout
        // params are not applied.
        View savingDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_generating_movie, null);

        final LottieAnimationView generatingAnimation = savingDialogView.findViewById(R.id.lottie);
        final LottieAnimationView progressAnimation = savingDialogView.findViewById(R.id.lottie_2);

        generatingAnimation.setAnimation(R.raw.generating_movie);
        progressAnimation.setAnimation(R.raw.progress_bar);

        FrameLayout nativeAdContainer = savingDialogView.findViewById(R.id.ad_container);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        // setView is called after create, which AlertDialog accepts as long as it happens before
        // show.
        savingDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savingDialog.setView(savingDialogView);
        savingDialog.setCancelable(false);
        savingDialog.show();


    }

    /**
     * Public with a single View parameter, the signature Android needs for click handlers named in
     * a layout. It opens the same audio picker as onMusicClick.
     */
    public void music(View view) {
        onMusicClick();
    }



    /**
     * Builds every picker adapter once. The presenter is the callback for templates, filters,
     * transitions and music, and this activity handles frame-style picks. An IOException stops the
     * remaining listings, leaving frameAdapter, framesImages or bokehImages unset from that point
     * on.
     */
    private void initAdapters()
    {
        templateAdapter = new TemplateAdapter();
        templateAdapter.setTemplateCallback(mDemoPresenter);
        templateAdapter.setTemplateList(mTemplateList);
        filterAdapter = new FilterAdapter();
        filterAdapter.setFilterCallback(mDemoPresenter);
        filterAdapter.setItemList(mFilters);
        transitionAdapter = new TransitionAdapter();
        transitionAdapter.setTransferCallback(mDemoPresenter);
        transitionAdapter.setItemList(mTransitions);
        musicAdapter  = new MusicAdapter(this);
        musicAdapter.setMusicCallback(mDemoPresenter);
        musicAdapter.setMusicList(musicList);
        String[] files = new String[0];
        try {
            files = getAssets().list("Stickers");

            // Stickers are listed first, so frameAdapter starts on sticker thumbnails until a
            // frame or bokeh tab reloads it.
            ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
            frameAdapter = new FrameAdapter(this,paths,"Stickers");
            frameAdapter.setFrameCallback(this);

            // The full-size frame and bokeh names are kept only for index lookup in onFrameSelect
            // and are never shown in a list.
            files = getAssets().list("Frames");
            framesImages = new ArrayList<String>(Arrays.asList(files));
            files = getAssets().list("Bokeh");
            bokehImages = new ArrayList<String>(Arrays.asList(files));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists the IconFrames thumbnails into the shared frameAdapter and tags them with the folder
     * name, which onFrameSelect receives later as its type. If the listing fails, the adapter is
     * not called and keeps its earlier items.
     */
    public void setFrames(){
        String[] files = new String[0];
        try {
            files = getAssets().list("IconFrames");
            ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
            frameAdapter.setItemList(paths,"IconFrames");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void setTemplates(){
        String[] files = new String[0];
        try {
            files = getAssets().list("IconFrames");
            ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
            frameAdapter.setItemList(paths,"IconFrames");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like setFrames but with IconBokeh thumbnails, whose full images come from Bokeh.
     */
    public void setBokeh(){
        String[] files = new String[0];
        try {
            files = getAssets().list("IconBokeh");
            ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
            frameAdapter.setItemList(paths,"IconBokeh");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Restores the Stickers listing that the frames and bokeh tabs replace. Sticker thumbnails are
     * used directly as watermarks, with no second folder.
     */
    public void setStickers(){
        String[] files = new String[0];
        try {
            files = getAssets().list("Stickers");
            ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
            frameAdapter.setItemList(paths,"Stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public GLTextureView getGLView() {
        return mGLTextureView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field would otherwise keep this finished screen's dialog and window.
        if (savingDialog != null) savingDialog.dismiss();
        savingDialog = null;
        mDemoPresenter.detachView();
    }


    /**
     * Bottom view callback. It saves without the saving dialog that the save button shows.
     */
    @Override
    public void onNextClick()
    {
        mDemoPresenter.saveVideo();
    }

    /**
     * Asks any app that can supply audio content for a pick. The chosen URI comes back in
     * onActivityResult under REQUEST_MUSIC.
     */
    @Override
    public void onMusicClick()
    {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_MUSIC);
    }

    @Override
    public void onTransferClick()
    {

    }

    @Override
    public void onFilterClick()
    {

    }

    /**
     * Only a successful audio pick is passed on. Cancelled picks and other request codes make no
     * presenter call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_MUSIC) {
                Uri selectMusic = data.getData();
                mDemoPresenter.setMusic(selectMusic);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private boolean checkInArea(View area, MotionEvent event){
        int[] location = new int[2];
        area.getLocationInWindow(location); // location = [area.left, area.top]
        return event.getRawY() > location[1];
    }

    @Override
    public void setFilters(List<FilterItem> filterItems)
    {
        mFilters = filterItems;
    }

    @Override
    public void setTransfers(List<TransitionItem> transitionItems)
    {
        mTransitions = transitionItems;
    }

    @Override
    public void setTemplates(List<Template> templateList)
    {
        mTemplateList = templateList;
    }

    @Override
    public void setMusic(List<Music> musicList) {
        this.musicList = musicList;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    /**
     * Opens the preview screen with the given path under the extra key path, then finishes this
     * editor. Finishing leads to onDestroy, which dismisses the saving dialog.
     */
    @Override
    public void startVideoPreviewActivity(String path)
    {
        Intent intent = new Intent(this,SlideShowPreviewActivity.class);
        intent.putExtra("path",path);
        startActivity(intent);
        finish();
    }

    /**
     * The presenter is paused before the GL view, and onResume resumes them in the same order.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        mDemoPresenter.onPause();
        mGLTextureView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mDemoPresenter.onResume();
        mGLTextureView.onResume();
    }

    /**
     * Handles a tap in the shared frameAdapter, and the type tag it reports picks the branch. A
     * sticker is placed top-left at once and remembered for the position buttons. A frame or bokeh
     * tap loads the full image at the same position from Frames or Bokeh and adds it as an image
     * watermark without changing sticker mode. Example: tapping the third IconBokeh thumbnail
     * opens Bokeh/ followed by bokehImages.get(2).
     */
    @Override
    public void onFrameSelect(Drawable serverWatermark, int position,String type) {
        if(type=="Stickers")
        {
            mDemoPresenter.addStickerWaterMarkTopLeft(serverWatermark);
            horizontalScrollView.setVisibility(View.VISIBLE);
            isSticker = true;
            stickerDrawable = serverWatermark;
        }
        else if(type=="IconFrames")
        {
            // try-with-resources closes the asset stream once the drawable is decoded; an
            // unreadable file is only logged.
            try (InputStream asset = getAssets().open("Frames/" + framesImages.get(position))) {
                serverWatermark = Drawable.createFromStream(asset, null);
                mDemoPresenter.addImageWaterMark(serverWatermark,mGLTextureView);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        else if(type=="IconBokeh")
        {
            try (InputStream asset = getAssets().open("Bokeh/" + bokehImages.get(position))) {
                serverWatermark = Drawable.createFromStream(asset, null);
                mDemoPresenter.addImageWaterMark(serverWatermark,mGLTextureView);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Handles the five position buttons and reads the text again on each tap. With sticker mode
     * off, an empty string is still passed to the presenter, whereas the add-text button skips
     * empty text.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        String text = editText.getText().toString();

        // Example: after a sticker pick, tapping topRight places that sticker. After the text tab
        // is opened and text typed, the same tap places the text instead.
        if(id==R.id.topRight)
        {
            if(isSticker && stickerDrawable!=null)
                mDemoPresenter.addStickerWaterMarkTopRight(stickerDrawable);
            else
                mDemoPresenter.addTextWaterMarkTopRight(text, mGLTextureView);
        }
        else if(id==R.id.topLeft)
        {
            if(isSticker && stickerDrawable!=null)
                mDemoPresenter.addStickerWaterMarkTopLeft(stickerDrawable);
            else
                mDemoPresenter.addTextWaterMarkTopLeft(text, mGLTextureView);
        }
        else if(id==R.id.center)
        {
            if(isSticker && stickerDrawable!=null)
                mDemoPresenter.addStickerWaterMarkCenter(stickerDrawable,mGLTextureView);
            else
                mDemoPresenter.addTextWaterMarkCenter(text, mGLTextureView);
        }
        else if(id==R.id.bottomRight)
        {
            if(isSticker && stickerDrawable!=null)
                mDemoPresenter.addStickerWaterMarkBottomRight(stickerDrawable,mGLTextureView);
            else
                mDemoPresenter.addTextWaterMarkBottomRight(text, mGLTextureView);
        }
        else if(id==R.id.bottomLeft)
        {
            if(isSticker && stickerDrawable!=null)
                mDemoPresenter.addStickerWaterMarkBottomLeft(stickerDrawable,mGLTextureView);
            else
                mDemoPresenter.addTextWaterMarkBottomLeft(text, mGLTextureView);
        }
    }
}
