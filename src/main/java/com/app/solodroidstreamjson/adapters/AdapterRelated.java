/*
 * Binds a list of channels into a RecyclerView as a short "related" list that shows at most five
 * rows. The constructor takes the DAO, SharedPref and Tools from the given context, which must be
 * an Activity because of the cast. Each bind fills the title, the first category and the image,
 * tints the icons for the dark or light theme, and sets the favorite icon from a database lookup.
 * It hides the row whose id equals the post id saved in SharedPref. Row clicks, long clicks,
 * overflow taps and favorite taps go to optional listeners set through the setters.
 */
package com.app.solodroidstreamjson.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterRelated extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Channel> channels;
    Context context;
    SharedPref sharedPref;
    DAO db;
    Tools tools;
    boolean loading;
    /**
     * The only view type: getItemViewType returns it for every position, and onCreateViewHolder
     * ignores viewType.
     */
    private final int VIEW_ITEM = 1;
    boolean showHeader;
    private OnItemClickListener onItemClickListener;
    private OnItemOverflowClickListener onItemOverflowClickListener;
    private OnItemFavoriteClickListener onItemFavoriteClickListener;
    /**
     * Overwritten on each bind and read only within that same bind, so it holds no state between
     * rows.
     */
    boolean flag_read_later = false;

    public interface OnItemClickListener {
        void onItemClick(View view, Channel obj, int pos);
    }

    public interface OnItemOverflowClickListener {
        void onItemOverflowClick(View view, Channel obj, int pos);
    }

    public interface OnItemFavoriteClickListener {
        /**
         * Unlike the other callbacks, this one also receives the holder, so the callee can reach
         * that row's views, such as btnFavorite.
         */
        void onItemFavoriteClick(OriginalViewHolder holder, View view, Channel obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public void setOnItemOverflowClickListener(final OnItemOverflowClickListener mItemOverflowClickListener) {
        this.onItemOverflowClickListener = mItemOverflowClickListener;
    }

    public void setOnItemFavoriteClickListener(final OnItemFavoriteClickListener onItemFavoriteClickListener) {
        this.onItemFavoriteClickListener = onItemFavoriteClickListener;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView postTitle;
        public TextView postCategory;
        public ImageView postImage;
        public ImageView btnFavorite;
        public ImageView btnMoreOptions;
        public LinearLayout lytParent;
        /**
         * This is the view with id item_view that onBindViewHolder hides for the saved post id.
         */
        public LinearLayout lytRelated;

        public OriginalViewHolder(View v) {
            super(v);
            postTitle = v.findViewById(R.id.post_title);
            postCategory = v.findViewById(R.id.post_category);
            postImage = v.findViewById(R.id.post_image);
            btnFavorite = v.findViewById(R.id.btn_favorite);
            btnMoreOptions = v.findViewById(R.id.btn_more_options);
            lytParent = v.findViewById(R.id.lyt_parent);
            lytRelated = v.findViewById(R.id.item_view);

        }
    }


    /**
     * The context is cast to Activity for Tools, so an application or service context would throw
     * ClassCastException here.
     */
    public AdapterRelated(Context context, List<Channel> channels, boolean showHeader) {
        this.channels = channels;
        this.context = context;
        this.db = AppDatabase.getDb(context).get();
        this.showHeader= showHeader;
        this.sharedPref = new SharedPref(context);
        this.tools = new Tools((Activity) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_list, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof OriginalViewHolder) {
            final Channel c = channels.get(position);
            final OriginalViewHolder holder = (OriginalViewHolder) viewHolder;
            holder.postTitle.setText(c.title);

            // Spaces after commas are removed before splitting. For example, "News, Sports"
            // becomes "News,Sports", then ["News", "Sports"], and only "News" is shown.
            List<String> arr = new ArrayList<String>(Arrays.asList(c.category.replace(", ", ",").split(",")));
            if (arr.size()>0) holder.postCategory.setText(arr.get(0));


            if(sharedPref.getIsDarkTheme()){
                holder.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                holder.btnMoreOptions.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
            } else{
                holder.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                holder.btnMoreOptions.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            }

            // An empty image string hides the ImageView. Otherwise spaces are encoded as %20, and
            // Glide shows a thumbnail at 10% size while the full image loads and is cached on
            // disk.
            if (!c.image.equals("")) {
                Glide.with(context)
                        .load(c.image.replace(" ", "%20"))
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.postImage);
                holder.postImage.setVisibility(View.VISIBLE);
            } else {
                holder.postImage.setVisibility(View.GONE);
            }

            // on item list clicked
            holder.lytParent.setOnClickListener(view -> {
                // The position is captured when the row is bound, and every listener is optional,
                // so a click without a listener does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, c, position);
                }
            });

            // on item list long clicked
            holder.lytParent.setOnLongClickListener(view -> {
                if (onItemOverflowClickListener != null) {
                    onItemOverflowClickListener.onItemOverflowClick(view, c, position);
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                return true;
            });

            // overflow menu
            holder.btnMoreOptions.setOnClickListener(view -> {
                if (onItemOverflowClickListener != null) {
                    onItemOverflowClickListener.onItemOverflowClick(view, c, position);
                }
            });

            // favorite button condition
            flag_read_later = db.getFavorite(c.id) != null ;

            // favorite button changed icon
            if (flag_read_later) {
                // The icon is set again on every bind, so a recycled row never keeps the filled or
                // outline state of the channel it showed before.
                holder.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);
            } else {
                holder.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
            }


            // on item favorite clicked
            holder.btnFavorite.setOnClickListener(v -> {
                if (onItemFavoriteClickListener != null) {
                    onItemFavoriteClickListener.onItemFavoriteClick(holder, v, c, position);
                }
            });

            // hide the item whose id matches the saved post id
            if (c.id.equals(sharedPref.getPostId())){
                // A hidden row still counts toward the five-row cap. With 7 channels and a match
                // at index 2, positions 0 to 4 are bound and only 4 rows are visible.
                holder.lytRelated.setVisibility(View.GONE);
            } else{
                // Visibility is restored in this branch because a recycled holder may have been
                // hidden for an earlier channel.
                holder.lytRelated.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Replaces the list reference and redraws everything, with no item-level change notifications.
     */
    public void setListData(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void resetListData() {
        // Clears the list object itself, which is the same object passed to the constructor or to
        // setListData.
        this.channels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows. For example, 12 channels give a count of 5 and 3 channels
        // give 3.
        return Math.min(channels.size(), 5);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }


}
