/*
 * Opens through the static show methods, which put the starting text and colour in the fragment's
 * arguments and show it as a dialog. onCreateView reads them back, lets ColorPickerAdapter change
 * the colour, and done reports the text and the chosen colour to the TextEditor. onStart stretches
 * the dialog window to full screen over a translucent black background.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvonia.ultimate.databinding.AddTextDialogBinding;

/** A full-screen dialog to write a text and pick its colour; done hands both on. */
public class TextEditorDialogFragment extends DialogFragment {

    private static final String EXTRA_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR = "extra_color_code";
    private TextEditor textEditor;

    /**
     * The text and colour go in arguments, which outlive re-creation of the fragment; the listener
     * is a plain field and is set separately.
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity activity, @NonNull String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TEXT, inputText);
        args.putInt(EXTRA_COLOR, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TextEditorDialogFragment.class.getSimpleName());
        return fragment;
    }

    public static TextEditorDialogFragment show(@NonNull AppCompatActivity activity) {
        // Opens with empty text in white.
        return show(activity, "", Color.WHITE);
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment isn't shown as a dialog, and the window can be null
        // too, so both are checked.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Alpha 160 of 255, about 63% opaque black.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(160, 0, 0, 0)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AddTextDialogBinding binding = AddTextDialogBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment has no arguments, so it must be made through
        // show.
        Bundle args = requireArguments();
        // A one-element array so the picker lambda below can change the colour, since a captured
        // local int can't be reassigned.
        int[] color = {args.getInt(EXTRA_COLOR)};
        binding.addTextEditText.setText(args.getString(EXTRA_TEXT));
        binding.addTextEditText.setTextColor(color[0]);
        binding.addTextColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.addTextColorPickerRecyclerView.setAdapter(new ColorPickerAdapter(picked -> {
            color[0] = picked;
            binding.addTextEditText.setTextColor(picked);
        }));
        binding.addTextDoneTv.setOnClickListener(v -> {
            String text = binding.addTextEditText.getText().toString();
            // Empty text reports nothing but still closes; text of spaces only isn't empty and is
            // reported.
            if (!text.isEmpty() && textEditor != null) textEditor.onDone(text, color[0]);
            dismiss();
        });
        return binding.getRoot();
    }

    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }
}
