/*
 * Lists saved image Uris mixed with native ad slots; a slot is an entry whose Uri text is "ad".
 * Image rows load the picture with Glide, open ImageViewActivity on tap, share through a chooser
 * and ask before deleting. Ad rows hide the image and show the FrameLayout the ad goes in. The
 * delete dialog only reports a position to the DeletedClickListener, and removeItem is the call
 * that takes the entry out of the list and notifies RecyclerView. Each click sends an analytics
 * event tagged with the class name.
 */
package com.syvonia.ultimate.frames.editor.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.ImageViewActivity;
import com.syvonia.ultimate.frames.editor.utils.DeletedClickListener;

import java.util.ArrayList;

public class MyCreationsAdapter extends RecyclerView.Adapter<MyCreationsAdapter.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder does not read viewType and
     * inflates item_my_creations for both kinds.
     */
    public static final int FrameView = 123;
    public static final int AddView = 321;
    /**
     * Shared with the caller, not copied. Positions passed to the listener and to removeItem index
     * into this list.
     */
    ArrayList<Uri> framesList;
    DeletedClickListener listener;
    AppCompatActivity context;
    int isAdMobShowed = 0;
    private static final String TAG = MyCreationsAdapter.class.getName();

    public MyCreationsAdapter(AppCompatActivity context, ArrayList<Uri> framesList, DeletedClickListener mListener) {
        this.context = context;
        this.framesList = framesList;
        this.listener = mListener;
    }

    @NonNull
    @Override
    public MyCreationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_my_creations, parent, false);
        return new MyCreationsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCreationsAdapter.ViewHolder holder, final int position) {
        // Entries whose uri is "ad" are placeholders for native ad slots
        if (framesList.get(position).toString().equalsIgnoreCase("ad")) {
            holder.imageView.setVisibility(View.GONE);
            holder.AddView.setVisibility(View.VISIBLE);
            // Tags the ad container only on first use, so a holder recycled between ad rows keeps
            // its existing tag.
            if (holder.AddView.getTag() == null) {
                holder.AddView.setTag("ad");
            }
            // A recycled holder keeps an image row's listeners, which would share or delete that
            // image from this ad row.
            holder.share.setOnClickListener(null);
            holder.delete.setOnClickListener(null);

        } else {
            holder.AddView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // Glide loads the Uri straight into the row's ImageView, replacing any image left from
            // the holder's previous row.
            Glide.with(context).load(framesList.get(position)).into(holder.imageView);

            // Share and delete listeners are only set on image rows, and cleared on ad rows; the
            // position is captured at bind time, so it goes stale if items shift without a rebind.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"share_"+TAG);
                    share(framesList.get(position));
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"delete_"+TAG);
                    showDeleteDialog(position);
                }
            });
        }

        // Set on every row, ad rows included. On ad rows the ImageView is GONE and receives no
        // taps. The Uri text is passed to ImageViewActivity under the key "obj".
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"view_image"+TAG);
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("obj",framesList.get(position).toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return framesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, share, delete;
        FrameLayout AddView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_frame);
            AddView = itemView.findViewById(R.id.nativeAdd);
            share = itemView.findViewById(R.id.share);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Sends the Uri as EXTRA_STREAM with type image/jpeg and lets the user pick the receiving app
     * through a chooser titled "Share image".
     */
    private void share(Uri result) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_SUBJECT, "Image");
        share.putExtra(android.content.Intent.EXTRA_STREAM, result);
        context.startActivity(Intent.createChooser(share, "Share image"));
    }

    /**
     * The dialog inflates its own layout, shows a native ad inside it, and only calls
     * listener.imageDeleted with the bound position when the user confirms.
     */
    private void showDeleteDialog(final int position) {
        // Inflated with a null parent because the dialog supplies the window that holds it; as a
        // result, layout params declared on the root element are not applied.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_my_creation, null);
        final FrameLayout nativeAdd;
        TextView tvTitle = dialogView.findViewById(R.id.e_dialog_subject);
        TextView tvText = dialogView.findViewById(R.id.header_text);
        nativeAdd = dialogView.findViewById(R.id.adFrame);
        final Button btnYes = dialogView.findViewById(R.id.btn_yes);
        final Button btnNo = dialogView.findViewById(R.id.btn_no);
        // The ad is requested into this dialog's own adFrame before the dialog is shown, using the
        // large media ad layout.
        AdsManager.getInstance().showNativeAd(nativeAdd, LayoutInflater.from(context), R.layout.ad_app_media_large_video);

        tvTitle.setText(R.string.delete_photo);
        tvText.setText(context.getString(R.string.warning_delete_my_creation));

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is built first and then given the custom view, so the yes and no actions come
        // from dialogView's buttons rather than builder buttons.
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position. Nothing in this class removes the entry until
                // removeItem is called.
                listener.imageDeleted(position);
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The type returned here is not read by onCreateViewHolder, so it does not change which layout
     * is inflated.
     */
    @Override
    public int getItemViewType(int position) {
        if (framesList.get(position).equals("Ad")) {
            return AddView;
        } else {
            return FrameView;
        }
    }

    /**
     * Notifies the removal, then marks the rows from pos to the end as changed so their click
     * listeners rebind with new positions, and finally removes the entry. For example, with five
     * items and pos 2, rows 2 to 4 are marked, since 5 minus 2 gives a count of 3. An out-of-range
     * pos makes remove throw, and the catch logs the error instead of passing it on.
     */
    public void removeItem(int pos) {
        try {
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, framesList.size() - pos);
            framesList.remove(pos);
        } catch (Exception ex) {
            Log.e("TAG", ex.toString());
        }

    }
}
