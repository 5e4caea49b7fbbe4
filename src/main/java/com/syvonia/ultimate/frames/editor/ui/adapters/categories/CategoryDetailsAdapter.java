/*
 * Feeds a RecyclerView with a mixed list of category rows and native ad rows, chosen per item by
 * whether its category id is null. A category row shows the name, a nested horizontal list backed
 * by BundlesAdapter, and a see-more view that logs an analytics event and opens
 * CategoryDetailActivity with the id and name. An ad row passes its frame to AdsManager once per
 * view holder. The list is shared with the caller and changed in place by add, remove and the
 * footer methods, while addAll swaps in a different list.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters.categories;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.CategoryDetailContent;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.categories.CategoryDetailActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.BundlesAdapter;

import java.util.List;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CategoryDetailsAdapter";
    /**
     * Each view holder's constructor replaces this with its item view's context, so layout
     * managers, bundle adapters and click handlers use the context of the most recently created
     * holder.
     */
    private Context context;
    /**
     * Held by reference, not copied, so add and remove change the caller's list, and addAll swaps
     * it for another.
     */
    private List<CategoryDetailContent> data;


    public CategoryDetailsAdapter(Context context, List<CategoryDetailContent> resultList) {
        this.context = context;
        this.data = resultList;
    }

    /**
     * Appends r at the end of the list, then calls notifyDataSetChanged, which rebinds every
     * visible row.
     */
    public void add(CategoryDetailContent r) {
        data.add(r);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference instead of appending, so earlier items are dropped and later add
     * or remove calls change resultList itself.
     */
    public void addAll(List<CategoryDetailContent> resultList) {
        data = resultList;
        notifyDataSetChanged();
    }

    /**
     * indexOf finds the first element equal to r; if none is found, nothing changes and no
     * notification is sent.
     */
    public void remove(CategoryDetailContent r) {
        int position = data.indexOf(r);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes index 0 one item at a time through remove, so an n-item list sends n rounds of
     * notifications; on an empty list the loop does not run.
     */
    public void clear() {
        while (getItemCount() > 0) {
            CategoryDetailContent item = getItem(0);
            remove(item);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Appends a blank CategoryDetailContent; getItemViewType shows it as an ad row if its category
     * id is null.
     */
    public void addLoadingFooter() {
        add(new CategoryDetailContent());
    }

    /**
     * Drops the last item whatever it is, as long as it is not null. On an empty list position is
     * -1 and getItem throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        int position = data.size() - 1;
        CategoryDetailContent item = getItem(position);
        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public CategoryDetailContent getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1; getItemViewType only returns those two.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v1;
        switch (viewType) {
            case 0:
                v1 = layoutInflater.inflate(R.layout.item_category_detail, parent, false);
                holder = new CategoriesViewHolder(v1);
                break;
            case 1:
                v1 = layoutInflater.inflate(R.layout.ad_native_layout, parent, false);
                holder = new NativeAdViewHolder(v1);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mainHolder, final int position) {

        CategoryDetailContent result = data.get(position);
        switch (mainHolder.getItemViewType()) {
            case 0:
                CategoriesViewHolder holder = (CategoriesViewHolder) mainHolder;
                holder.tv_category.setText(result.getCategoryName());
                // A new horizontal layout manager and BundlesAdapter are created on every bind, so
                // a recycled row shows the bundles of its new item.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.rv_bundles.setLayoutManager(layoutManager);

                BundlesAdapter adapter = new BundlesAdapter(context, result.getGetBundle());
                holder.rv_bundles.setAdapter(adapter);
                holder.tv_see_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // result is the item captured at bind time, so the event name and extras
                        // match the row as last bound; a category named Love logs
                        // category_Love_clicked.
                        AnalyticsManager.getInstance().sendAnalytics(TAG, "category_" + result.getCategoryName() + "_clicked");
                        Intent intent = new Intent(context, CategoryDetailActivity.class);
                        intent.putExtra("category_id",result.getCategoryId());
                        intent.putExtra("category_name",result.getCategoryName());
                        context.startActivity(intent);
                    }
                });
                break;
            case 1:
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) mainHolder;
                // The tag marks a holder whose frame was already passed to AdsManager. A recycled
                // holder keeps its tag, so rebinding it at another position makes no new ad
                // request and leaves the frame as it is.
                if (adViewHolder.ad_frame.getTag() == null) {
                    adViewHolder.ad_frame.setTag("1");

                    // Positions 0, 3, 6 and 9 pass the numbers 1 to 4; any other position, such as
                    // 4, falls to default and passes 5.
                    switch (position) {
                        case 0:
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "native_ad_mm1");
                            Log.d(TAG, "showing native ad MM - 1");
                            AdsManager.getInstance().showNativeAdMainActivity(adViewHolder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_media_large_video, 1);
                            break;
                        case 3:
                            Log.d(TAG, "showing native ad MM - 2");
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "native_ad_mm2");
                            AdsManager.getInstance().showNativeAdMainActivity(adViewHolder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_media_large_video, 2);
                            break;
                        case 6:
                            Log.d(TAG, "showing native ad MM - 3");
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "native_ad_mm3");
                            AdsManager.getInstance().showNativeAdMainActivity(adViewHolder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_media_large_video, 3);
                            break;
                        case 9:
                            Log.d(TAG, "showing native ad MM - 4");
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "native_ad_mm4");
                            AdsManager.getInstance().showNativeAdMainActivity(adViewHolder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_media_large_video, 4);
                            break;
                        default:
                            Log.d(TAG, "showing native ad MM - default");
                            AnalyticsManager.getInstance().sendAnalytics(TAG, "native_ad_mm_default");
                            AdsManager.getInstance().showNativeAdMainActivity(adViewHolder.ad_frame, LayoutInflater.from(context), R.layout.ad_app_media_large_video, 5);
                            break;
                    }
                    Log.d("NativeAdShowing", "checking the index of ad: " + position);
                }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // This is the only place the two row kinds are told apart; onCreateViewHolder and
        // onBindViewHolder both switch on its result.
        if (data.get(position).getCategoryId() != null)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_bundles;
        TextView tv_category, tv_see_more;


        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the outer adapter's context field, which all rows share.
            context = itemView.getContext();

            rv_bundles = itemView.findViewById(R.id.rv_bundles);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_see_more = itemView.findViewById(R.id.tv_see_more);
        }


    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Target frame for the ad; its tag doubles as the already-requested marker checked in
         * onBindViewHolder.
         */
        private FrameLayout ad_frame;

        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ad_frame = itemView.findViewById(R.id.adFrame);

        }

    }

}
