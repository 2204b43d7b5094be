/*
 * Binds categories to list rows or grid cells, chosen by a stored setting, loads each image
 * through Glide and reports taps to one listener. The adapter holds the list reference until
 * setListData swaps it, and resetListData empties that same list object.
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
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Category;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {

    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    Context context;
    /**
     * Read each time a holder is created, so a changed column setting applies only to holders made
     * after the change.
     */
    SharedPref sharedPref;
    private List<Category> categories;

    public interface OnItemClickListener {
        void onItemClick(View v, Category obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;
        public ImageView categoryImage;
        public LinearLayout lytParent;

        public ViewHolder(View v) {
            super(v);
            categoryName = v.findViewById(R.id.category_name);
            categoryImage = v.findViewById(R.id.category_image);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterCategory(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any positive column position uses the grid cell; 0 uses the list row.
        int layout = sharedPref.getCategoryColumnPosition() > 0 ? R.layout.item_category_grid : R.layout.item_category_list;
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Category category = categories.get(position);
        holder.categoryName.setText(category.name);
        // Holders are reused, so both branches set the visibility. An image hidden for a row
        // without one must be shown again when the holder later binds a row that has one.
        if (!category.image.equals("")) {
            // thumbnail(0.1f) first shows a tenth-size version, and DiskCacheStrategy.ALL caches
            // both the source and the resized image. Spaces in the URL are sent as %20.
            Glide.with(context)
                    .load(category.image.replace(" ", "%20"))
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.categoryImage);
            holder.categoryImage.setVisibility(View.VISIBLE);
        } else {
            holder.categoryImage.setVisibility(View.GONE);
        }
        holder.lytParent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The position is the one captured when the row was bound.
                mOnItemClickListener.onItemClick(view, category, position);
            }
        });
    }

    public void setListData(List<Category> categories) {
        // Takes the caller's list as is, without a copy, and redraws every row.
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void resetListData() {
        // Clears in place, so the list given to the constructor or to setListData is also emptied
        // for any other code holding it.
        this.categories.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
