/*
 * Builds a six-column grid of emoji, one cell per code point from FIRST to LAST, with an adapter
 * made inline in onCreateView. A tap sends that emoji's string to the listener, if one is set, and
 * closes the sheet; close and done only dismiss it.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor;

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
import com.syvonia.ultimate.databinding.RowEmojiBinding;
import com.syvonia.ultimate.frames.editor.R;

/** A sheet of emoji (the Unicode emoticons block); a tap hands one on. */
public class EmojiBSFragment extends BottomSheetDialogFragment {

    /**
     * An inclusive range: 0x1F64F - 0x1F600 + 1 gives 80 cells.
     */
    private static final int FIRST = 0x1F600, LAST = 0x1F64F;
    private EmojiListener emojiListener;

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomStickerEmojiDialogBinding binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false);
        binding.titleTextView.setText(R.string.emoji);
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.txtDone.setOnClickListener(v -> dismiss());
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.rvEmoji.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous holder with no fields; the row's views are reached by binding again
                // in onBindViewHolder.
                return new RecyclerView.ViewHolder(RowEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // These code points lie above U+FFFF, so Character.toChars returns a surrogate
                // pair and the String has length 2; position 0 gives code point 0x1F600.
                String emoji = new String(Character.toChars(FIRST + position));
                // RowEmojiBinding.bind looks the views up on each bind instead of keeping a
                // binding in the holder.
                RowEmojiBinding.bind(holder.itemView).txtEmoji.setText(emoji);
                holder.itemView.setOnClickListener(v -> {
                    // With no listener set, the tap reports nothing, but the sheet still closes.
                    if (emojiListener != null) emojiListener.onEmojiClick(emoji);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return LAST - FIRST + 1;
            }
        });
        return binding.getRoot();
    }

    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);
    }
}
