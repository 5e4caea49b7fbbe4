/*
 * Lists Template entries as rows with a name, an icon and a check mark, and keeps track of one
 * selected row. Icons come from a fixed set of drawables keyed by row position, while the label
 * comes from the Template item. A tap records the index and reports the item and index to the
 * TemplateCallback, if one is set. It then rebinds every row so the check moves to the tapped one.
 */
package com.syvonia.slideshowmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.slideshowmaker.R;
import com.syvonia.slideshowmaker.utils.widget.Template;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    private List<Template> mTemplates = new ArrayList<>();
    /**
     * Starts at 0, so the first template shows as checked before any tap, and setTemplateList does
     * not reset it.
     */
    private int mCheckIndex = 0;

    private Context context;
    private String type;


    @NonNull
    @Override
    public TemplateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_template_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateAdapter.ViewHolder holder, final int position) {
        final Template item = mTemplates.get(position);

        holder.checkImg.setVisibility(mCheckIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.txt.setText(item.getTemplateName());

        // Positions 0 to 6 each map to one fixed drawable, in order, so an item moved to another
        // index takes that index's icon. Rows past index 6 set no icon here, so a reused view
        // keeps its earlier image.
        if (position == 0) {
            holder.img_icon.setImageResource(R.drawable.temp_none);
        }
        if (position == 1) {
            holder.img_icon.setImageResource(R.drawable.temp_2);
        }
        if (position == 2) {
            holder.img_icon.setImageResource(R.drawable.temp_3);
        }
        if (position == 3) {
            holder.img_icon.setImageResource(R.drawable.temp_4);
        }
        if (position == 4) {
            holder.img_icon.setImageResource(R.drawable.temp_5);
        }
        if (position == 5) {
            holder.img_icon.setImageResource(R.drawable.temp_6);
        }
        if (position == 6) {
            holder.img_icon.setImageResource(R.drawable.temp_7);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound, and it is also what the
                // callback receives.
                mCheckIndex = position;
                if (mCallback != null) {
                    mCallback.onTemplateSelect(item, position);

                }
                notifyDataSetChanged();

            }
        });
    }


    public void setTemplateList(List<Template> list) {
        // A null list leaves the current templates in place; an empty one clears them.
        if (list == null) {
            return;
        }
        mTemplates.clear();
        mTemplates.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        AppCompatImageView checkImg;
        TextView txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_icon = itemView.findViewById(R.id.img_icon);
            checkImg = itemView.findViewById(R.id.template_check);
            txt = itemView.findViewById(R.id.template_txt);


        }
    }

    private TemplateCallback mCallback;

    public void setTemplateCallback(TemplateCallback callback) {
        mCallback = callback;
    }

    public interface TemplateCallback {
        void onTemplateSelect(Template item, int pos);
    }

}
