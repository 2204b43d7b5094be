/*
 * Checks favorites through their three entry points: the row heart, the bottom sheet and
 * Tools.toggleFavorite directly. Assertions read the heart's drawable resource, the snackbar text,
 * the favorites tab rows and their order. Each test begins from start, so the favorites table
 * starts empty.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    private static int icon(View row) {
        // getCreatedFromResId tells which drawable resource the heart image was set from.
        return shadowOf(((ImageView) row.findViewById(R.id.btn_favorite)).getDrawable()).getCreatedFromResId();
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list is laid out again on each call, so the holder at the position reflects any
        // rebinding.
        AppRule.texts(list, R.id.post_title);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        AppRule.idle(1500);
    }

    @Test
    public void heartAddsThenRemoves() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        assertEquals(R.drawable.ic_menu_favorite_outline, icon(row(main, 0)));
        row(main, 0).findViewById(R.id.btn_favorite).performClick();
        // The icon changes in place, right after the tap.
        assertEquals(R.drawable.ic_menu_favorite, icon(row(main, 0)));
        // The snackbar text can be found only after the looper runs.
        AppRule.idle(100);
        assertTrue(AppRule.shows(main.getWindow().getDecorView(), main.getString(R.string.msg_favorite_added)));

        tab(main, R.id.navigation_favorite);
        // After one add, only World News 24 is a favorite.
        assertEquals(Collections.singletonList("World News 24"), AppRule.texts(main.findViewById(R.id.recyclerView), R.id.post_title));
        row(main, 0).findViewById(R.id.btn_favorite).performClick();
        // 600 ms lets the favorites list reload after the removal and lets the snackbar show.
        AppRule.idle(600);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_favorite).getVisibility());
        assertTrue(AppRule.shows(main.getWindow().getDecorView(), main.getString(R.string.msg_favorite_removed)));
    }

    @Test
    public void sheetTogglesFavoriteAndReloadsFavorites() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        // A long press on a home row opens the sheet, with play shown and details hidden.
        row(main, 1).findViewById(R.id.lyt_parent).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Sports Arena", ((TextView) sheet.findViewById(R.id.sheet_title)).getText().toString());
        assertEquals(main.getString(R.string.msg_favorite_add), ((TextView) sheet.findViewById(R.id.txt_favorite)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_detail).getVisibility());
        sheet.findViewById(R.id.btn_favorite).performClick();
        // Sports Arena is stored under id 102.
        assertEquals("102", AppRule.db().getFavorite("102").id);

        tab(main, R.id.navigation_favorite);
        row(main, 0).findViewById(R.id.btn_more_options).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_favorite_remove), ((TextView) sheet.findViewById(R.id.txt_favorite)).getText().toString());
        sheet.findViewById(R.id.btn_favorite).performClick();
        // The sheet's callback reloads favorites, so the empty view shows without switching tabs.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_favorite).getVisibility());

        tab(main, R.id.navigation_home);
        row(main, 0).findViewById(R.id.btn_more_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        // Share starts ACTION_SEND with text/plain.
        assertEquals("text/plain", shadowOf(main).getNextStartedActivity().getType());
    }

    @Test
    public void favoritesListNewestFirst() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        DAO db = AppRule.db();
        // The first three stored channels are World News 24, Sports Arena and Sports News Tonight.
        for (Channel channel : new SharedPref(main).getPostList().subList(0, 3)) {
            Tools.toggleFavorite(main.findViewById(R.id.parent_view), db, channel);
            // The clock moves one second between adds, so the three saved_date stamps differ.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        tab(main, R.id.navigation_favorite);
        // The list is the reverse of the insert order: the newest favorite comes first.
        assertEquals(Arrays.asList("Sports News Tonight", "Sports Arena", "World News 24"), AppRule.texts(main.findViewById(R.id.recyclerView), R.id.post_title));
    }
}
