/*
 * Lists Music entries as rows with a name and a check mark, where row 0 is an entry for picking a
 * track from the device rather than a normal choice. Tapping row 0 starts the system content
 * picker for audio through the hosting Activity, and the result comes back to that Activity under
 * REQUEST_MUSIC. Tapping any other row records it as checked, reports the item and index to
 * MusicCallback if one is set, and rebinds all rows. Icons are chosen by position, not by the
 * Music item.
 */
package com.syvonia.slideshowmaker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.widget.Music;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {
    private List<Music> mMusic = new ArrayList<>();
    /**
     * Starts at 0, so the picker row shows the check mark until another row is tapped; taps on row
     * 0 never change it.
     */
    private int mCheckIndex = 0;
    /**
     * Request code that the hosting Activity's result handler matches the picker result against.
     */
    private static final int REQUEST_MUSIC = 234;


    private Context context;

    /**
     * context must be an Activity, because tapping row 0 casts it to one to start the picker.
     */
    public MusicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MusicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_music_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicAdapter.ViewHolder holder, final int position) {
        final Music item = mMusic.get(position);
        holder.txt.setText(item.getMusicName());

        holder.checkImg.setVisibility(mCheckIndex == position ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first entry opens the system picker for a custom track
                if (position == 0) {
                    Intent songIntent = new Intent();
                    songIntent.setType("audio/*");
                    songIntent.setAction(Intent.ACTION_GET_CONTENT);
                    ((Activity) context).startActivityForResult(songIntent, REQUEST_MUSIC);
                } else {
                    mCheckIndex = position;
                    if (mCallback != null) {
                        mCallback.onMusicSelect(item, position);

                    }
                    notifyDataSetChanged();

                }


            }
        });


        // Row 0 gets the add-music icon and rows 1 to 5 the ringtone icon. Rows past index 5 set
        // no icon here and show whatever the reused view held.
        if (position == 0) {
            holder.img.setImageResource(R.drawable.add_music);

        }
        if (position == 1) {
            holder.img.setImageResource(R.drawable.ringtone_img);

        }
        if (position == 2) {
            holder.img.setImageResource(R.drawable.ringtone_img);

        }
        if (position == 3) {
            holder.img.setImageResource(R.drawable.ringtone_img);

        }
        if (position == 4) {
            holder.img.setImageResource(R.drawable.ringtone_img);

        }
        if (position == 5) {
            holder.img.setImageResource(R.drawable.ringtone_img);

        }
    }

    public void setMusicList(List<Music> list) {
        // A null list is ignored. The list given should keep its picker entry at index 0, since
        // whatever sits at that position is treated as the picker.
        if (list == null) {
            return;
        }
        mMusic.clear();
        mMusic.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMusic.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt;
        AppCompatImageView checkImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.music_icon);
            txt = itemView.findViewById(R.id.ringtone_txt);
            checkImg = itemView.findViewById(R.id.transfer_check);

        }
    }

    private MusicCallback mCallback;

    public void setMusicCallback(MusicCallback callback) {
        mCallback = callback;
    }

    public interface MusicCallback {
        void onMusicSelect(Music item, int pos);
    }
}
