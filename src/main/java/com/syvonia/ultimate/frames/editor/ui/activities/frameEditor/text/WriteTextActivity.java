/*
 * Lets the user compose a piece of text, shows it live in a preview, and returns the settings to
 * the calling screen in a model object. onCreate loads the layout and a banner ad, and
 * initComponents looks up the views and creates a fresh model. The preview then starts from the
 * model's defaults, and listeners are attached to the edit box, the two colour pickers, the size
 * and shadow seek bars and the font radio group. Each listener except the one on textColorSeekbar
 * writes to both the model and the preview, which keeps them matching. Done stores the model as an
 * extra under result code 111 and finishes.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.R;

@SuppressLint("NonConstantResourceId")
public class WriteTextActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Class name used as the suffix of every analytics label sent from this screen.
     */
    private static final String TAG = WriteTextActivity.class.getName();

    private EditText text;
    private TextView textPreview;
    /**
     * Holds the text, colours, size, shadow and font that are handed back on Done; it is recreated
     * on every onCreate.
     */
    private com.syvonia.ultimate.frames.editor.utils.Text textModel;
    private ColorSeekBar textColorPicker;
    private ColorSeekBar shadowColorPicker;
    private SeekBar textColorSeekbar;
    private SeekBar textSizeSeekbar;
    private SeekBar shadowColorSeekbar;
    private ScrollView colorLayout;
    private ScrollView fontLayout;
    private RadioGroup radioGroup;
    private ImageView img_done;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_text);

        // Banner Ad
        FrameLayout adFrame = findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerFbAd = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(WriteTextActivity.this, adFrame, shimmerFbAd);

        // Must run before the preview is seeded, because textModel and every view field stay null
        // until initComponents assigns them.
        initComponents();
        textPreview.setText(textModel.getText());
        textPreview.setTextColor(textModel.getTextColor());
        textPreview.setTextSize(textModel.getTextSize());
        // The font file is found by name under assets, so a model font "X" loads
        // "Text_Fonts/X.ttf"; this call sits outside the try block below.
        textPreview.setTypeface(Typeface.createFromAsset(getAssets(), "Text_Fonts/" + textModel.getFont() + ".ttf"));

        // Covers only the wiring of listeners; if one registration throws, the stack trace is
        // printed and the listeners after it are never attached.
        try {

            text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Reacts both to a hardware Enter key event and to the keyboard's Done action
                    // by hiding the soft keyboard; returning false leaves the event unconsumed, so
                    // the widget's default handling still runs.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return false;
                }
            });

            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Copies the whole current text on every change, so the model's text always
                    // equals what the edit box shows, including an empty string once everything is
                    // deleted.
                    textPreview.setText(charSequence);
                    textModel.setText(String.valueOf(charSequence));
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            textColorPicker.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorSeeds) {

                    // The event name carries the raw colour int, so each distinct colour picked
                    // produces its own event name.
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SEEK + "_" + colorSeeds, "seekbar_textColorPicker_" + TAG);

                    textPreview.setTextColor(colorSeeds);
                    textModel.setTextColor(colorSeeds);
                }
            });

            shadowColorPicker.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorSeeds) {

                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SEEK + "_" + colorSeeds, "seekbar_shadowColorPicker_" + TAG);
                    // The colour is stored first so the shadow layer below is rebuilt from the
                    // model and keeps the current shadow size.
                    textModel.setShadowColor(colorSeeds);
                    // The shadow offset equals the shadow size on both axes, so a size of 4 draws
                    // the shadow 4 px right and 4 px down; this blur of 1.75 differs from the 1.5
                    // used by the size bar, and whichever handler ran last sets it.
                    textPreview.setShadowLayer( 1.75f,  textModel.getShadowSize(),  textModel.getShadowSize() , textModel.getShadowColor());

                }
            });

            textSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The seek bar's progress is used directly as the text size, so progress 0
                    // gives size 0; the preview reads it back from the model so both hold the same
                    // value.
                    textModel.setTextSize(i);
                    textPreview.setTextSize(textModel.getTextSize());
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SEEK + "_" + i, "seekbar_textSize_" + TAG);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            textColorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            shadowColorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The progress becomes the shadow offset: progress 6 moves the shadow 6 px
                    // right and 6 px down with blur 1.5, still in the colour last chosen in the
                    // picker.
                    textModel.setShadowSize(i);
                    textPreview.setShadowLayer( 1.5f,  textModel.getShadowSize(),  textModel.getShadowSize() , textModel.getShadowColor());

                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.SEEK + "_" + i, "seekbar_shadowColor_" + TAG);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {


                    // The checked button's tag holds a font's base name, which is used both in the
                    // analytics label and in the asset path.
                    RadioButton checkedRadioButton = findViewById(i);
                    checkedRadioButton.getText();

                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CHECKED, "radio_button" + checkedRadioButton.getTag().toString() + "_" + TAG);

                    // The model's font is updated only after the typeface has loaded, so if the
                    // asset lookup throws, the model keeps its previous font.
                    try {
                        textPreview.setTypeface(Typeface.createFromAsset(getAssets(), "Text_Fonts/" + checkedRadioButton.getTag().toString() + ".ttf"));
                        textModel.setFont(checkedRadioButton.getTag().toString());
                    } catch (RuntimeException re) {
                        re.getStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the title, shows the done icon, builds a new model with its own defaults and caches
     * every view the listeners use.
     */
    private void initComponents() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.write_text));
        findViewById(R.id.img_done).setVisibility(View.VISIBLE);

        textModel = new com.syvonia.ultimate.frames.editor.utils.Text();
        text = findViewById(R.id.text);
        textPreview = findViewById(R.id.preview);
        textColorPicker = findViewById(R.id.picker_text_color);
        shadowColorPicker = findViewById(R.id.picker_shadow_color);
        textColorSeekbar = findViewById(R.id.text_color_seekbar);
        textSizeSeekbar = findViewById(R.id.text_size_seekbar);
        shadowColorSeekbar = findViewById(R.id.shadow_color_seekbar);
        colorLayout = findViewById(R.id.colorLayout);
        fontLayout = findViewById(R.id.fontLayout);
        radioGroup = findViewById(R.id.group_font);
    }

    /**
     * Shows the colour panel and hides the font panel, so only one of the two panels is visible at
     * a time.
     */
    public void onColorButtonClicked(View view) {
        colorLayout.setVisibility(View.VISIBLE);
        fontLayout.setVisibility(View.GONE);
    }

    public void onFontButtonClicked(View view) {
        colorLayout.setVisibility(View.GONE);
        fontLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The caller must read the extra under the same string resource key and check for result code
     * 111.
     */
    public void onTikButtonClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra(getResources().getString(R.string.text_view_model), textModel);
        setResult(111, intent);
        finish();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "img_back_" + TAG);
                onBackPressed();
                break;

            // Returns the same result as onTikButtonClicked; the analytics call after finish still
            // runs because finish only schedules the close.
            case R.id.img_done:
                Intent intent = new Intent();
                intent.putExtra(getResources().getString(R.string.text_view_model), textModel);
                setResult(111, intent);
                finish();
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, "img_done_" + TAG);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reports the close whenever the activity is destroyed, whichever way the screen was left.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);

    }

}
