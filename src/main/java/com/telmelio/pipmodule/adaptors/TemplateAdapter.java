/*
 * Feeds a sectioned template list to a SuperSLIM layout manager: each item is either a section
 * header or a template, and onBindViewHolder writes the section manager, the column width and the
 * section's first position into the item's layout params. Header items also take their display
 * mode and width from the adapter's headerDisplay and marginsFixed settings, and changing either
 * setting rebinds only the header items. The click listener is passed to each holder, and, when
 * requested, the first bind of row 0 reports that item as clicked.
 */
package com.telmelio.pipmodule.adaptors;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telmelio.pipmodule.R;
import com.telmelio.pipmodule.helper.AppPreferences;
import com.telmelio.pipmodule.models.TemplateItem;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {

    /**
     * onCreateViewHolder inflates the same layout for every view type and passes the type it
     * receives on to the holder.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_CONTENT = 0;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<TemplateItem> mItems;
    private TemplateViewHolder.OnTemplateItemClickListener mOnTemplateItemClickListener;
    private int mHeaderDisplay;
    private boolean mMarginsFixed;
    /**
     * An item whose section manager equals this value is laid out linearly; any other value gets a
     * grid.
     */
    private static final int LINEAR = 0;
    /**
     * When this is 1, the first bind of position 0 reports item 0 as clicked, so the first
     * template is auto-selected once.
     */
    int autoSelectFirst = 0;
    int templateType = 0;
    AlertDialog cancelDialog;
    View dialogView;
    AppPreferences appPreferences;


    public TemplateAdapter(Context context, int headerDisplay,
                           ArrayList<TemplateItem> items,
                           TemplateViewHolder.OnTemplateItemClickListener onTemplateItemClickListener, int autoSelectFirst, int templateType) {


        this.autoSelectFirst = autoSelectFirst;
        this.templateType = templateType;
        mContext = context;
        mHeaderDisplay = headerDisplay;
        mOnTemplateItemClickListener = onTemplateItemClickListener;
        mItems = items;
        mInflater = LayoutInflater.from(context);
        this.appPreferences = new AppPreferences(context);

    }

    /**
     * Clears the old list before swapping in the new one, which also changes the list the caller
     * handed to the constructor. The same list passed again is kept as it is.
     */
    public void setData(ArrayList<TemplateItem> data) {
        if (mItems != data) mItems.clear();
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.item_template, parent, false);
        // The holder also receives the template type given to the constructor.
        return new TemplateViewHolder(view, viewType, templateType);
    }

    @Override
    public void onBindViewHolder(final TemplateViewHolder holder, final int position) {

        final TemplateItem item = mItems.get(position);
        final View itemView = holder.itemView;

        // This runs on the first bind of row 0 only; a rebind after scrolling back would
        // override the template the user picked since.
        if (position == 0 && autoSelectFirst == 1) {
            autoSelectFirst = 0;
            mOnTemplateItemClickListener.onTemplateItemClick(item, true);
        }
        holder.bindItem(item, mOnTemplateItemClickListener, position);
        // The settings below go into params derived from the item's current ones and are set back
        // on the view at the end, which is where the layout manager reads them.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(itemView.getLayoutParams());
        if (item.isHeader()) {
            lp.headerDisplay = mHeaderDisplay;
            // && binds tighter than ||, so a header fills the width when it is inline, or when
            // margins are fixed and it is not an overlay; for example a header that is neither
            // inline nor overlay becomes MATCH_PARENT with fixed margins and WRAP_CONTENT with
            // free ones.
            if (lp.isHeaderInline() || mMarginsFixed && !lp.isHeaderOverlay()) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // With free margins the layout manager sets the header's start and end margins itself.
            lp.headerEndMarginIsAuto = !mMarginsFixed;
            lp.headerStartMarginIsAuto = !mMarginsFixed;
        }
        lp.setSlm(item.getSectionManager() == LINEAR ? LinearSLM.ID : GridSLM.ID);
        // Every item gets the same column width, taken from the grid_column_width dimension.
        lp.setColumnWidth(mContext.getResources().getDimensionPixelSize(R.dimen.grid_column_width));
        // Links the item to its section's first position so the layout manager groups it with that
        // section.
        lp.setFirstPosition(item.getSectionFirstPosition());
        itemView.setLayoutParams(lp);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Changing the mode rebinds the header items, and onBindViewHolder applies the new value to
     * each of them.
     */
    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    private void notifyHeaderChanges() {
        // Only headers read mHeaderDisplay and mMarginsFixed, so content items are not rebound;
        // the loop visits every item once.
        for (int i = 0; i < mItems.size(); i++) {
            TemplateItem item = mItems.get(i);
            if (item.isHeader()) {
                notifyItemChanged(i);
            }
        }
    }
}
