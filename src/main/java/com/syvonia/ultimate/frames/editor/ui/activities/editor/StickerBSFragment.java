/*
 * Lists the files in the assets folder category_stickers/<categoryName> once in onCreateView and
 * shows them in a four-column grid, decoding each with Utils.getBitmapFromAsset when its cell is
 * bound. A tap calls getBitmapFromAsset again for the same path, hands the bitmap to the listener
 * if one is set, and closes the sheet. The category name is given to the constructor.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvonia.ultimate.databinding.FragmentBottomStickerEmojiDialogBinding;
import com.syvonia.ultimate.databinding.RowStickerBinding;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.utils.Utils;

import java.io.IOException;

/** A sheet of the stickers of a category (assets/category_stickers/<category>); a tap hands one on. */
public class StickerBSFragment extends BottomSheetDialogFragment {

    private static final String FOLDER = "category_stickers/";
    private final String categoryName;
    private StickerListener stickerListener;

    public StickerBSFragment(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomStickerEmojiDialogBinding binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false);
        binding.titleTextView.setText(R.string.sticker);
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.txtDone.setOnClickListener(v -> dismiss());
        String[] stickers;
        try {
            // AssetManager.list returns file names only, not paths, so the folder is put in front
            // again when each cell is bound.
            stickers = requireContext().getAssets().list(FOLDER + categoryName);
        } catch (IOException e) {
            // A folder that can't be read falls back to no stickers instead of failing the sheet.
            stickers = new String[0];
        }
        // A separate local is needed because stickers is reassigned and the inline adapter can
        // only capture a variable that isn't; a null list becomes an empty array, so getItemCount
        // never throws.
        String[] names = stickers == null ? new String[0] : stickers;
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvEmoji.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(RowStickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // For category "x" and file "a.png" this gives "category_stickers/x/a.png".
                String path = FOLDER + categoryName + "/" + names[position];
                // Decoded on the main thread at each bind, with nothing kept between binds.
                RowStickerBinding.bind(holder.itemView).imgSticker.setImageBitmap(Utils.getBitmapFromAsset(requireContext(), path));
                holder.itemView.setOnClickListener(v -> {
                    // Reads the asset again instead of taking the bitmap from the image view.
                    if (stickerListener != null) stickerListener.onStickerClick(Utils.getBitmapFromAsset(requireContext(), path));
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // Zero for an empty or unreadable folder, which leaves the grid empty.
                return names.length;
            }
        });
        return binding.getRoot();
    }

    public interface StickerListener {
        void onStickerClick(Bitmap bitmap);
    }
}
