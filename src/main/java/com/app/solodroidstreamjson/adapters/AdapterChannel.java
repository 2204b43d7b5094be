/*
 * Feeds a RecyclerView that shows channels either as grid cells or as list rows, chosen from the
 * saved column setting, with native ad slots mixed in. When native ads are on, setListData inserts
 * placeholder Channel objects into the given list, and getItemViewType treats any entry with a
 * null or empty title as an ad slot. Taps, long presses, overflow taps and favorite taps go to
 * optional listeners. The favorite icon is re-read from the database on every bind. The context
 * must be an Activity, and the RecyclerView must use a StaggeredGridLayoutManager.
 */
package com.app.solodroidstreamjson.adapters;

import static com.app.solodroidstreamjson.utils.Constant.*;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solodroid.ads.sdk.format.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterChannel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private OnItemFavoriteClickListener onItemFavoriteClickListener;
    private OnItemOverflowClickListener onItemOverflowClickListener;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_AD = 1;
    Context context;
    DAO db;
    SharedPref sharedPref;
    Tools tools;
    /**
     * Holds the caller's list object itself, so ad placeholders added by setListData and the clear
     * in resetListData both change that list.
     */
    private List<Channel> channels;
    boolean flag_read_later;
    boolean showHeader;

    public interface OnItemClickListener {
        void onItemClick(View v, Channel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public interface OnItemOverflowClickListener {
        void onItemOverflowClick(View v, Channel obj, int position);
    }

    public void setOnItemOverflowClickListener(final OnItemOverflowClickListener mItemOverflowClickListener) {
        this.onItemOverflowClickListener = mItemOverflowClickListener;
    }

    /**
     * Receives the holder as well as the channel, so the listener can swap the favorite icon in
     * place after changing the stored state.
     */
    public interface OnItemFavoriteClickListener {
        void onItemFavoriteClick(OriginalViewHolder holder, View v, Channel obj, int position);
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

        public OriginalViewHolder(View v) {
            super(v);
            postTitle = v.findViewById(R.id.post_title);
            postCategory = v.findViewById(R.id.post_category);
            postImage = v.findViewById(R.id.post_image);
            btnFavorite = v.findViewById(R.id.btn_favorite);
            btnMoreOptions = v.findViewById(R.id.btn_more_options);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterChannel(Context context, List<Channel> channels) {
        this.channels = channels;
        this.context = context;
        this.db = AppDatabase.getDb(context).get();
        sharedPref = new SharedPref(context);
        // The cast throws ClassCastException unless the adapter is built with an Activity context.
        tools = new Tools((Activity) context);
    }

    /**
     * A column position above zero inflates the grid cell layout, and zero inflates the list row.
     * Ad slots pick the radio, news or medium native layout from native_ad_style, and any other
     * style falls back to medium. An unknown view type gets a list row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            if (sharedPref.getChannelColumnPosition() > 0) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_grid, parent, false);
                holder = new AdapterChannel.OriginalViewHolder(v);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_list, parent, false);
                holder = new AdapterChannel.OriginalViewHolder(v);
            }
        } else if (viewType == VIEW_AD) {
            if (native_ad_style.equals("radio")) {
                v = LayoutInflater.from(parent.getContext()).inflate(com.jnod.gofut.bolmk.R.layout.view_native_ad_radio, parent, false);
            } else if (native_ad_style.equals("news")) {
                v = LayoutInflater.from(parent.getContext()).inflate(com.jnod.gofut.bolmk.R.layout.view_native_ad_news, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(com.jnod.gofut.bolmk.R.layout.view_native_ad_medium, parent, false);
            }
            holder = new NativeAdViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_list, parent, false);
            holder = new AdapterChannel.OriginalViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final Channel channel = channels.get(position);
            OriginalViewHolder vItem = (OriginalViewHolder) holder;

            vItem.postTitle.setText(channel.title);

            // Commas with a following space are normalised before splitting, so "Sports, News"
            // becomes "Sports,News" and the row shows only "Sports".
            String str_category = channel.category;
            str_category = str_category.replace(", ", ",");
            List<String> splitCategories = new ArrayList<>(Arrays.asList(str_category.split(",")));
            if (splitCategories.size() > 0) {
                vItem.postCategory.setText(splitCategories.get(0));
            }

            if (sharedPref.getIsDarkTheme()) {
                vItem.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), android.graphics.PorterDuff.Mode.SRC_IN);
                vItem.btnMoreOptions.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                vItem.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), android.graphics.PorterDuff.Mode.SRC_IN);
                vItem.btnMoreOptions.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            // An empty image string hides the image view. Otherwise spaces are encoded as %20 so
            // the URL loads, and a 10%-size thumbnail is shown while the full image loads.
            if (!channel.image.equals("")) {
                Glide.with(context)
                        .load(channel.image.replace(" ", "%20"))
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(vItem.postImage);
                vItem.postImage.setVisibility(View.VISIBLE);
            } else {
                vItem.postImage.setVisibility(View.GONE);
            }

            // item click listener
            vItem.lytParent.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, channel, position);
                }
            });

            // on long item click listener
            vItem.lytParent.setOnLongClickListener(v -> {
                if (onItemOverflowClickListener != null) {
                    onItemOverflowClickListener.onItemOverflowClick(v, channel, position);
                }
                return true;
            });

            // overflow item click listener
            vItem.btnMoreOptions.setOnClickListener(v -> {
                if (onItemOverflowClickListener != null) {
                    onItemOverflowClickListener.onItemOverflowClick(v, channel, position);
                }
            });

            // favorite
            boolean flag_read_later;
            // A stored favorite row for this channel id picks the filled icon, and no row picks
            // the outline icon.
            if (db.getFavorite(channel.id) != null) {
                flag_read_later = true;
            } else {
                flag_read_later = false;
            }

            this.flag_read_later = flag_read_later;
            if (flag_read_later) {
                vItem.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);
            } else {
                vItem.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
            }
            vItem.btnFavorite.setOnClickListener(v -> {
                if (onItemFavoriteClickListener != null) {
                    onItemFavoriteClickListener.onItemFavoriteClick(vItem, v, channel, position);
                }
            });

        } else if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // Ad network choice, unit ids and style all come from the static Constant values, and
            // the current theme is passed in so the ad matches it.
            nativeAdViewHolder.loadNativeAd(context,
                    ad_status,
                    1,
                    main_ad,
                    backup_ad,
                    admob_native_unit_id,
                    ad_manager_native_unit_id,
                    fan_native_unit_id,
                    applovin_native_manual_unit_id,
                    applovin_banner_mrec_zone_id,
                    wortise_native_id,
                    sharedPref.getIsDarkTheme(),
                    false,
                    native_ad_style,
                    R.color.color_light_native_ad_background,
                    R.color.color_dark_native_ad_background);

            if (sharedPref.getIsDarkTheme()) {
                nativeAdViewHolder.setNativeAdBackgroundResource(R.drawable.bg_native_dark);
            } else {
                nativeAdViewHolder.setNativeAdBackgroundResource(R.drawable.bg_native_light);
            }

            // List mode (column position 0) gets large side margins and small top and bottom
            // margins. Grid modes get small margins all round.
            if (sharedPref.getChannelColumnPosition() == 0) {
                nativeAdViewHolder.setNativeAdMargin(
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_large),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_large),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small)
                );
            } else {
                nativeAdViewHolder.setNativeAdMargin(
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                        context.getResources().getDimensionPixelOffset(R.dimen.spacing_small)
                );
            }
            nativeAdViewHolder.setNativeAdPadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                    context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                    context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                    context.getResources().getDimensionPixelOffset(R.dimen.spacing_small)
            );

        }

        // The cast needs a StaggeredGridLayoutManager. Ad slots span every column so they fill the
        // full width, while channel cells take a single column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(getItemViewType(position) == VIEW_AD);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is bound as a normal item, and a present entry with no title is an ad
        // placeholder.
        Channel c = channels.get(position);
        if (c != null) {
            return (c.title == null || c.title.equals("")) ? VIEW_AD : VIEW_ITEM;
        }
        return VIEW_ITEM;
    }

    /**
     * Either way the adapter adopts the given list. With native ads enabled, placeholders are
     * first inserted into that same list, based on how many items have been loaded so far.
     */
    public void setListData(List<Channel> channels, int total_loaded_items) {
        if (show_native_ad_channel_list) {
            this.channels = channels;
            insertData(channels, total_loaded_items);
            notifyDataSetChanged();
        } else {
            this.channels = channels;
            notifyDataSetChanged();
        }
    }

    private void insertData(List<Channel> channels, int total_loaded_items) {
        // Only the listed main_ad networks get ad slots; any other value leaves the list
        // unchanged. Column position 1 uses the two-column index and interval, 2 uses the
        // three-column ones, and anything else uses the list values.
        switch (main_ad) {
            case "admob":
            case "google_ad_manager":
            case "facebook":
            case "applovin":
            case "applovin_max":
            case "wortise":
            case "startapp":
            case "fan":
            case "applovin_discovery":
                if (sharedPref.getChannelColumnPosition() == 1) {
                    insertNativeAd(channels, total_loaded_items, native_ad_index_grid2, native_ad_interval_grid2);
                } else if (sharedPref.getChannelColumnPosition() == 2) {
                    insertNativeAd(channels, total_loaded_items, native_ad_index_grid3, native_ad_interval_grid3);
                } else {
                    insertNativeAd(channels, total_loaded_items, native_ad_index_list, native_ad_interval_list);
                }
                break;
        }
    }

    private void insertNativeAd(List<Channel> channels, int total_loaded_items, int native_ad_index, int native_ad_interval) {
        // The loaded count is rounded down to a whole number of intervals, with a minimum of one
        // interval. For example, 25 loaded items with an interval of 8 and an index of 3 give s =
        // 24 and endIndex = 27, so slots go in at 3, 11 and 19. With only 5 loaded items, s = 8
        // and endIndex = 11, so only index 3 gets a slot. The interval must be above zero, since
        // it is both a divisor and the loop step.
        int s = ((total_loaded_items >= native_ad_interval) ? (total_loaded_items / native_ad_interval) : 1) * native_ad_interval;
        int endIndex = s + native_ad_index;
        // Skips insertion when the list is shorter than the first ad index, so the first add never
        // goes past the list's end.
        if (channels.size() >= native_ad_index) {
            for (int i = native_ad_index; i < endIndex; i += native_ad_interval) {
                // Each insert shifts later items down by one, so the positions count the ads
                // already placed before them.
                channels.add(i, new Channel());
            }
        }
    }

    public void resetListData() {
        // Clears the shared list in place and refreshes the view.
        this.channels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Includes the ad placeholders, which take positions just like channels.
        return channels.size();
    }

}
