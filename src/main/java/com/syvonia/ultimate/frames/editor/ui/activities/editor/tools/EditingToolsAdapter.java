/*
 * Supplies the rows of an editor tool strip: one of two fixed tool lists is built at construction
 * from string and drawable resources, each row shows a name and an icon, and a tap reports the
 * row's ToolType to the OnItemSelected callback. A tap also marks that ToolModel selected and
 * rebinds every row. Binding shows the side bars for a selected item and then clears its flag, so
 * the highlight lasts only until the next full rebind. Each tap sends two analytics events.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.databinding.RowEditingToolsBinding;
import com.syvonia.ultimate.frames.editor.R;

import java.util.ArrayList;
import java.util.List;

public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ViewHolder> {

    /**
     * Rows in display order; the adapter position passed by the RecyclerView is used directly as
     * an index into this list.
     */
    private List<ToolModel> mToolList = new ArrayList<>();
    private OnItemSelected mOnItemSelected;
    private AppCompatActivity activity;
    /**
     * Read by setList to drop the change-image row from the second list, so it must hold its final
     * value before setList runs.
     */
    private boolean isFromPipCamera = false;

    /**
     * The fully qualified class name, used as the suffix of every analytics event label sent from
     * a tap.
     */
    private String TAG = EditingToolsAdapter.class.getName();

    /**
     * Builds the list without the camera variant; isToolsOne is unboxed in setList, so passing
     * null throws a NullPointerException.
     */
    public EditingToolsAdapter(AppCompatActivity activity, OnItemSelected onItemSelected,
                               Boolean isToolsOne) {
        mOnItemSelected = onItemSelected;
        this.activity = activity;
        setList(isToolsOne);
    }

    public EditingToolsAdapter(AppCompatActivity activity, OnItemSelected onItemSelected,
                               Boolean isToolsOne, Boolean isFromPipCamera) {
        mOnItemSelected = onItemSelected;
        this.activity = activity;
        // Assigned before setList because setList reads this flag while filling the second list.
        this.isFromPipCamera = isFromPipCamera;
        setList(isToolsOne);
    }

    /**
     * Appends six tools when isToolOne is true, otherwise thirteen, or twelve when isFromPipCamera
     * drops the leading change-image row. Nothing is cleared first, so a second call appends the
     * tools again after the existing ones. No notify call is made here, so a later call leaves the
     * view stale until the caller refreshes it.
     */
    public void setList(Boolean isToolOne) {

        if (isToolOne) {
            // In this list the CHANGE_IMAGE tool carries the add_image label rather than
            // change_image.
            mToolList.add(new ToolModel(activity.getString(R.string.add_image), R.drawable.ic_change_image, ToolType.CHANGE_IMAGE));
            mToolList.add(new ToolModel(activity.getString(R.string.change_frame), R.drawable.ic_change_frame, ToolType.CHANGE_FRAME));
            mToolList.add(new ToolModel(activity.getString(R.string.edit_image), R.drawable.ic_edit_image, ToolType.EDIT_IMAGE));
            mToolList.add(new ToolModel(activity.getString(R.string.text), R.drawable.ic_text, ToolType.TEXT));
            mToolList.add(new ToolModel(activity.getString(R.string.emoji), R.drawable.ic_emojis, ToolType.EMOJI));
            mToolList.add(new ToolModel(activity.getString(R.string.sticker), R.drawable.ic_stickers, ToolType.STICKER));

        } else {

            if (!isFromPipCamera)
                mToolList.add(new ToolModel(activity.getString(R.string.change_image), R.drawable.ic_change_image, ToolType.CHANGE_IMAGE));

            mToolList.add(new ToolModel(activity.getString(R.string.Saturation), R.drawable.ic_saturation, ToolType.SATURATION));
            mToolList.add(new ToolModel(activity.getString(R.string.contrast), R.drawable.ic_contrast, ToolType.CONTRAST));
            mToolList.add(new ToolModel(activity.getString(R.string.brightness), R.drawable.ic_brightness, ToolType.BRIGHTNESS));
            mToolList.add(new ToolModel(activity.getString(R.string.filter), R.drawable.ic_filter, ToolType.FILTER2));

            mToolList.add(new ToolModel(activity.getString(R.string.brush), R.drawable.ic_brush, ToolType.BRUSH));

            mToolList.add(new ToolModel(activity.getString(R.string.emoji), R.drawable.ic_emojis, ToolType.EMOJI));
            mToolList.add(new ToolModel(activity.getString(R.string.sticker), R.drawable.ic_stickers, ToolType.STICKER));
            mToolList.add(new ToolModel(activity.getString(R.string.text), R.drawable.ic_text, ToolType.TEXT));
            mToolList.add(new ToolModel(activity.getString(R.string.crop), R.drawable.ic_crop, ToolType.CROP));
            mToolList.add(new ToolModel(activity.getString(R.string.rotate), R.drawable.ic_rotate, ToolType.ROTATE));
            mToolList.add(new ToolModel(activity.getString(R.string.flip_left), R.drawable.ic_flip_left, ToolType.FLIP_LEFT));
            mToolList.add(new ToolModel(activity.getString(R.string.flip_right), R.drawable.ic_flip_right, ToolType.FLIP_RIGHT));
        }
    }

    /**
     * Implemented by the host to react to a tap; it receives only the ToolType, not the row
     * position.
     */
    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    @NonNull
    @Override
    public EditingToolsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_editing_tools, parent, false);
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to the
        // parent.
        return new ViewHolder(RowEditingToolsBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull EditingToolsAdapter.ViewHolder holder, int position) {
        final ToolModel item = mToolList.get(position);
        holder.binding.txtTool.setText(item.getmToolName());
        holder.binding.imgToolIcon.setImageResource(item.getmToolIcon());

        // The flag is consumed here. The tapped item shows its bars on the rebind that follows the
        // tap and is reset to unselected, so after any later full rebind only a newly tapped row
        // keeps its bars.
        if (item.getSelected()) {
            item.setSelected(false);
            holder.binding.leftBar.setVisibility(View.VISIBLE);
            holder.binding.rightBar.setVisibility(View.VISIBLE);
        } else {
            holder.binding.leftBar.setVisibility(View.GONE);
            holder.binding.rightBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    /**
     * Swaps in a new model at pos and rebinds just that row; pos must be inside the list, or
     * List.set throws.
     */
    public void notifyItemChanged(int pos, ToolModel toolModel) {
        mToolList.set(pos, toolModel);
        notifyItemChanged(pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RowEditingToolsBinding binding;

        ViewHolder(RowEditingToolsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "itemView_" + TAG);

                    // The callback runs before the item is marked and the rows are rebound, so a
                    // listener sees the tool type before the highlight changes.
                    ToolModel item = mToolList.get(getLayoutPosition());
                    mOnItemSelected.onToolSelected(item.getmToolType());
                    item.setSelected(true);
                    // A full refresh is needed because a row highlighted by an earlier tap must
                    // also be rebound to lose its bars.
                    notifyDataSetChanged();

                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "itemView_" + item.getmToolName() + "_" + TAG);

                }
            });
        }
    }
}
