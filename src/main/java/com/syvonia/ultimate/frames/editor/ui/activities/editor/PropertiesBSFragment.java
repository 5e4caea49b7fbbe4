/*
 * Lets the user pick a brush colour from ColorPickerAdapter and set opacity and size with two seek
 * bars, reporting each change to the Properties listener as it happens. Picking a colour also
 * closes the sheet, while the seek bars report each progress step and leave it open.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvonia.ultimate.databinding.FragmentBottomPropertiesDialogBinding;
import com.syvonia.ultimate.frames.editor.R;

/** The brush's properties: its colour, opacity and size. */
public class PropertiesBSFragment extends BottomSheetDialogFragment {

    private Properties properties;

    /**
     * Each callback checks for null, so the sheet works before a listener is set and simply
     * reports nothing.
     */
    public void setPropertiesChangeListener(Properties properties) {
        this.properties = properties;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomPropertiesDialogBinding binding = FragmentBottomPropertiesDialogBinding.inflate(inflater, container, false);
        // Found by id under the root rather than through a binding field, so rvColors must exist
        // in the inflated layout.
        RecyclerView colors = binding.getRoot().findViewById(R.id.rvColors);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorPickerAdapter(color -> {
            if (properties != null) properties.onColorChanged(color);
            dismiss();
        }));
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.sbOpacity.setOnSeekBarChangeListener(new Changes() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress goes out raw, in the seek bar's own range, with no scaling here;
                // fromUser isn't checked, so a setProgress made in code reports too.
                if (properties != null) properties.onOpacityChanged(progress);
            }
        });
        binding.sbSize.setOnSeekBarChangeListener(new Changes() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same as opacity: the size is the raw seek bar progress.
                if (properties != null) properties.onBrushSizeChanged(progress);
            }
        });
        return binding.getRoot();
    }

    /**
     * Gives empty start and stop handlers, so each seek bar only overrides onProgressChanged.
     */
    private abstract static class Changes implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }
}
