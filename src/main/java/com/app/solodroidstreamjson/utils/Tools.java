/*
 * Gathers the channel actions shared by the screens: the theme from the stored preference, adding
 * or removing a favorite through the DAO with a snackbar, splitting the category field, and
 * starting the detail, player, share and web screens. toggleFavorite is the one place that chooses
 * between adding and removing, by looking up the channel id. The row heart and the bottom sheet
 * both go through it, so the icon and the message follow its return value. Channels travel to
 * other screens as the "EXTRA_OBJC" extra, and openChannel also stores the opened id in
 * SharedPref.
 */
package com.app.solodroidstreamjson.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.activities.ActivityChannelDetail;
import com.app.solodroidstreamjson.activities.ActivityVideoPlayer;
import com.app.solodroidstreamjson.activities.ActivityWebView;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tools {

    Activity activity;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applies the stored theme; every activity calls it before setContentView.
     */
    public static void setTheme(Activity activity) {
        // A new SharedPref is read on each call, so a changed theme applies to the next activity
        // that calls this.
        activity.setTheme(new SharedPref(activity).getIsDarkTheme() ? R.style.AppDarkTheme : R.style.AppTheme);
    }

    /**
     * Adds the channel to the favorites when it is not one, else removes it, and says so on the
     * parent view. Returns whether it is a favorite now.
     */
    public static boolean toggleFavorite(View parentView, DAO db, Channel channel) {
        // A null lookup means the id is not stored yet, so the call adds; any stored row with that
        // id means it removes.
        boolean add = db.getFavorite(channel.id) == null;
        if (add) {
            // The time is stamped only on adding, so a channel that is removed and added again
            // gets a new saved_date.
            channel.saved_date = System.currentTimeMillis();
            db.insertFavorite(channel);
        } else {
            db.deleteFavorite(channel.id);
        }
        // The message comes from the same flag as the action, so it always matches what was done
        // to the database.
        Snackbar.make(parentView, add ? R.string.msg_favorite_added : R.string.msg_favorite_removed, Snackbar.LENGTH_SHORT).show();
        // True means the channel is a favorite after the call; callers use it to pick the filled
        // or the outline heart.
        return add;
    }

    /**
     * The comma-separated category field, split as AdapterChannel does.
     */
    public static List<String> categoriesOf(Channel channel) {
        // Example: "News, Sports" becomes "News,Sports" and splits to [News, Sports]. A space
        // before a comma is kept ("News ,Sports" gives "News "), and an empty field gives one
        // empty string. The ArrayList copy lets callers change the list, which the fixed-size
        // Arrays.asList result would not allow.
        return new ArrayList<>(Arrays.asList(channel.category.replace(", ", ",").split(",")));
    }

    public static void setFavoriteIcon(ImageView icon, boolean favorite) {
        icon.setImageResource(favorite ? R.drawable.ic_menu_favorite : R.drawable.ic_menu_favorite_outline);
    }

    /**
     * The heart of a channel row (AdapterChannel or AdapterRelated).
     */
    public static void onItemFavoriteClicked(Activity activity, RecyclerView.ViewHolder holder, View parentView, DAO db, Channel channel) {
        // The heart is looked up inside the row by btn_favorite and updated in place, without
        // notifying the adapter, so the row layout must contain that ImageView.
        setFavoriteIcon(holder.itemView.findViewById(R.id.btn_favorite), toggleFavorite(parentView, db, channel));
    }

    /**
     * The channel's sheet: title, favorite and share, plus play and details when asked for. The
     * callback runs after the favorite changes.
     */
    public void showBottomSheetDialog(Activity activity, View parentView, Channel channel, boolean showPlay, boolean showDetail, Runnable callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.include_bottom_sheet);
        DAO db = AppDatabase.getDb(activity).get();
        // The favorite state is read once, when the sheet is built; the sheet closes after the
        // heart is tapped, so its labels are never shown stale.
        boolean favorite = db.getFavorite(channel.id) != null;
        ((TextView) dialog.findViewById(R.id.sheet_title)).setText(channel.title);
        ((TextView) dialog.findViewById(R.id.txt_favorite)).setText(favorite ? R.string.msg_favorite_remove : R.string.msg_favorite_add);
        setFavoriteIcon(dialog.findViewById(R.id.img_favorite), favorite);
        // The order is toggle, then dismiss, then the callback, so a caller that reloads its list
        // in the callback sees the changed database. The callback is run without a null check.
        dialog.findViewById(R.id.btn_favorite).setOnClickListener(v -> {
            toggleFavorite(parentView, db, channel);
            dialog.dismiss();
            callback.run();
        });
        dialog.findViewById(R.id.btn_share).setOnClickListener(v -> {
            shareChannel(activity, channel);
            dialog.dismiss();
        });
        // The home long press passes showPlay true and showDetail false, so the sheet shows play
        // but not details (as FavoriteTest checks).
        dialog.findViewById(R.id.btn_play).setVisibility(showPlay ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_play).setOnClickListener(v -> {
            playChannel(activity, channel);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_detail).setVisibility(showDetail ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_detail).setOnClickListener(v -> {
            openChannel(activity, channel);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Opens the channel's detail screen and saves its id, which AdapterRelated hides.
     */
    public static void openChannel(Activity activity, Channel channel) {
        Intent intent = new Intent(activity, ActivityChannelDetail.class);
        // The whole Channel is passed as a serializable extra; the detail screen and the tests
        // read it back with getSerializableExtra.
        intent.putExtra("EXTRA_OBJC", channel);
        activity.startActivity(intent);
        // The id is saved after the start call; ChannelDetailTest expects it to equal the tapped
        // channel's id.
        new SharedPref(activity).savePostId(channel.id);
    }

    public static void playChannel(Activity activity, Channel channel) {
        Intent intent = new Intent(activity, ActivityVideoPlayer.class);
        intent.putExtra("EXTRA_OBJC", channel);
        activity.startActivity(intent);
    }

    public static void shareChannel(Activity activity, Channel channel) {
        // ACTION_SEND with text/plain. The subject is the title, and the text is the share label,
        // the title and a fixed address on the next line.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, channel.title);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.title_share) + " " + channel.title + "\n" + "https://play.google.com/store/apps/details?id=com.jnod.gofut.bolmk");
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    public static void openWebPage(Activity activity, String title, String url) {
        // ActivityWebView receives the page as the "title" and "url" extras.
        Intent intent = new Intent(activity, ActivityWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

}
