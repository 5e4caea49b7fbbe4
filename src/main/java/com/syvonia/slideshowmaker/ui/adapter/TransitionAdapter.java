/*
 * Shows TransitionItem entries as rows with an image and a name, and keeps track of one checked
 * row. A tap stores the index and passes the item to the TransferCallback, if one is set. It then
 * rebinds all rows so the check mark moves to the tapped row. setItemList replaces the list and
 * rebinds.
 */
package com.syvonia.slideshowmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.widget.TransitionItem;

import java.util.ArrayList;
import java.util.List;

public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.ViewHolder> {
    private List<TransitionItem> mItemList = new ArrayList<>();
    /**
     * Starts at 0, so the first transition is marked before any tap, and it stays as is when the
     * list is replaced.
     */
    private int mCheckIndex = 0;

    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_transfer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TransitionItem item = mItemList.get(position);
        // Setting unchecked rows to INVISIBLE keeps the space for the mark and clears it from
        // reused holders.
        holder.checkImg.setVisibility(mCheckIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.img.setImageResource(item.imgRes);
        holder.txt.setText(item.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckIndex = position;
                if (mCallback != null) {
                    mCallback.onTransferSelect(item);

                }
                // Rebinding every row is what removes the mark from the row that was checked
                // before.
                notifyDataSetChanged();
            }
        });

    }

    public void setItemList(List<TransitionItem> list) {
        // Null is ignored. Otherwise the contents are copied into this adapter's own list, so
        // later changes to the caller's list do not show here.
        if (list == null) {
            return;
        }
        mItemList.clear();
        mItemList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView img;
        TextView txt;
        AppCompatImageView checkImg;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.transfer_img);
            txt = itemView.findViewById(R.id.transfer_txt);
            checkImg = itemView.findViewById(R.id.transfer_check);

        }
    }

    private TransferCallback mCallback;

    public void setTransferCallback(TransferCallback callback) {
        mCallback = callback;
    }

    public interface TransferCallback {
        void onTransferSelect(TransitionItem item);
    }

}
