/*
 * Binds the write-text screen's layout, exposing eighteen required children: an EditText, a
 * preview TextView, six font RadioButtons in a RadioGroup, two ColorSeekBar pickers, three
 * SeekBars, two ScrollView panels, a button row and an ad view. Inflation feeds bind, which
 * resolves each id in a fixed sequence and builds the instance only if all are present. The first
 * missing child throws a NullPointerException carrying its resource name. Every field is final and
 * non-null after construction, so code using the binding never has to null-check a view.
 */
package com.syvonia.ultimate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.syvonia.ultimate.R;

public final class ActivityWriteTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ScrollView colorLayout;

  /**
   * Six font RadioButtons are held, each found under its own id. bind requires all of them, so
   * removing any one from the layout makes bind throw.
   */
  @NonNull
  public final RadioButton font1;

  @NonNull
  public final RadioButton font2;

  @NonNull
  public final RadioButton font3;

  @NonNull
  public final RadioButton font5;

  @NonNull
  public final RadioButton font6;

  @NonNull
  public final RadioButton font7;

  @NonNull
  public final ScrollView fontLayout;

  @NonNull
  public final RadioGroup groupFont;

  /**
   * Typed as plain View, so whatever view type the layout places under includeAd is accepted
   * without a cast failure.
   */
  @NonNull
  public final View includeAd;

  /**
   * The view bound from picker_shadow_color is a ColorSeekBar, not a plain SeekBar. The view under
   * that id must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorSeekBar pickerShadowColor;

  @NonNull
  public final ColorSeekBar pickerTextColor;

  @NonNull
  public final TextView preview;

  @NonNull
  public final SeekBar shadowColorSeekbar;

  /**
   * Named text but typed EditText, so the view under R.id.text must be an EditText or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final EditText text;

  @NonNull
  public final SeekBar textColorSeekbar;

  @NonNull
  public final SeekBar textSizeSeekbar;

  /**
   * Parameters arrive in bind's lookup order, and the constructor only stores them. Because it is
   * private, inflate and bind are the only ways to get an instance.
   */
  private ActivityWriteTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ScrollView colorLayout, @NonNull RadioButton font1,
      @NonNull RadioButton font2, @NonNull RadioButton font3, @NonNull RadioButton font5,
      @NonNull RadioButton font6, @NonNull RadioButton font7, @NonNull ScrollView fontLayout,
      @NonNull RadioGroup groupFont, @NonNull View includeAd, @NonNull ColorSeekBar pickerShadowColor,
      @NonNull ColorSeekBar pickerTextColor, @NonNull TextView preview,
      @NonNull SeekBar shadowColorSeekbar, @NonNull EditText text,
      @NonNull SeekBar textColorSeekbar, @NonNull SeekBar textSizeSeekbar) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.colorLayout = colorLayout;
    this.font1 = font1;
    this.font2 = font2;
    this.font3 = font3;
    this.font5 = font5;
    this.font6 = font6;
    this.font7 = font7;
    this.fontLayout = fontLayout;
    this.groupFont = groupFont;
    this.includeAd = includeAd;
    this.pickerShadowColor = pickerShadowColor;
    this.pickerTextColor = pickerTextColor;
    this.preview = preview;
    this.shadowColorSeekbar = shadowColorSeekbar;
    this.text = text;
    this.textColorSeekbar = textColorSeekbar;
    this.textSizeSeekbar = textSizeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityWriteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Attaching happens below and only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // missing.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      ScrollView colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.font1;
      RadioButton font1 = ViewBindings.findChildViewById(rootView, id);
      if (font1 == null) {
        break missingId;
      }

      id = R.id.font2;
      RadioButton font2 = ViewBindings.findChildViewById(rootView, id);
      if (font2 == null) {
        break missingId;
      }

      id = R.id.font3;
      RadioButton font3 = ViewBindings.findChildViewById(rootView, id);
      if (font3 == null) {
        break missingId;
      }

      id = R.id.font5;
      RadioButton font5 = ViewBindings.findChildViewById(rootView, id);
      if (font5 == null) {
        break missingId;
      }

      id = R.id.font6;
      RadioButton font6 = ViewBindings.findChildViewById(rootView, id);
      if (font6 == null) {
        break missingId;
      }

      id = R.id.font7;
      RadioButton font7 = ViewBindings.findChildViewById(rootView, id);
      if (font7 == null) {
        break missingId;
      }

      id = R.id.fontLayout;
      ScrollView fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.group_font;
      RadioGroup groupFont = ViewBindings.findChildViewById(rootView, id);
      if (groupFont == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }

      id = R.id.picker_shadow_color;
      ColorSeekBar pickerShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (pickerShadowColor == null) {
        break missingId;
      }

      id = R.id.picker_text_color;
      ColorSeekBar pickerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (pickerTextColor == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.shadow_color_seekbar;
      SeekBar shadowColorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (shadowColorSeekbar == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_color_seekbar;
      SeekBar textColorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textColorSeekbar == null) {
        break missingId;
      }

      id = R.id.text_size_seekbar;
      SeekBar textSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekbar == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found. The root is cast to ConstraintLayout
      // to match getRoot, and another root type fails with ClassCastException.
      return new ActivityWriteTextBinding((ConstraintLayout) rootView, buttons, colorLayout, font1,
          font2, font3, font5, font6, font7, fontLayout, groupFont, includeAd, pickerShadowColor,
          pickerTextColor, preview, shadowColorSeekbar, text, textColorSeekbar, textSizeSeekbar);
    }
    // Example: if buttons and colorLayout exist but font1 is absent, id holds R.id.font1. The
    // thrown message then ends in id/font1, even if later views such as text are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
