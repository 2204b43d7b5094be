/*
 * Shows a list of other-app entries, each with a title and an optional image loaded through Glide.
 * A tap on a row passes its entry and position to an optional listener. setListData replaces the
 * backing list and redraws everything, and resetListData empties the current list in place.
 */
package com.app.solodroidstreamjson.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.models.MoreApps;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterMoreApps extends RecyclerView.Adapter<AdapterMoreApps.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    Context context;
    private List<MoreApps> moreApps;

    public interface OnItemClickListener {
        void onItemClick(View v, MoreApps obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView moreAppsTitle;
        public ImageView moreAppsImage;
        public LinearLayout lytParent;

        public ViewHolder(View v) {
            super(v);
            moreAppsTitle = v.findViewById(R.id.more_apps_title);
            moreAppsImage = v.findViewById(R.id.more_apps_image);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterMoreApps(Context context, List<MoreApps> moreApps) {
        this.moreApps = moreApps;
        this.context=context;
    }

    @Override
    public AdapterMoreApps.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_apps, parent, false);
        return new AdapterMoreApps.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterMoreApps.ViewHolder holder, final int position) {

        final MoreApps moreApp = moreApps.get(position);
        holder.moreAppsTitle.setText(moreApp.title);

        // An empty image string hides the image view, so the row shows only the title. Otherwise
        // spaces are encoded as %20 and a 10%-size thumbnail is shown first, with results cached
        // on disk.
        if (!moreApp.image.equals("")) {
            Glide.with(context)
                    .load(moreApp.image.replace(" ", "%20"))
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.moreAppsImage);
            holder.moreAppsImage.setVisibility(View.VISIBLE);
        } else {
            holder.moreAppsImage.setVisibility(View.GONE);
        }

        // item click listener
        holder.lytParent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, moreApp, position);
            }
        });
    }

    /**
     * Adopts the given list object without copying it and rebinds every row.
     */
    public void setListData(List<MoreApps> moreApps) {
        this.moreApps = moreApps;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place, so the caller's list is emptied too.
     */
    public void resetListData() {
        this.moreApps.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return moreApps.size();
    }

}
