/*
 * Checks the category screens against the stubs data. The category tab lists four categories, and
 * tapping one starts the detail with its name as "category_name". The detail lists the channels
 * whose category field contains that name, so a channel with two categories appears under both,
 * and a category with no channels shows the no-item layout. The last test switches tabs before the
 * delayed load runs.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivityCategoryDetail;
import com.app.solodroidstreamjson.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void categoryTabOpensItsChannels() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        // Tapping the bottom-navigation item switches to the category tab, and the idle lets its
        // delayed load run.
        main.findViewById(R.id.navigation_category).performClick();
        AppRule.idle(1500);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("News", "Sports", "Music", "Movies"), AppRule.texts(list, R.id.category_name));
        // Position 1 is Sports, the second of the four categories.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Sports", intent.getStringExtra("category_name"));

        ActivityCategoryDetail detail = AppRule.launch(ActivityCategoryDetail.class, intent);
        assertEquals("Sports", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        // The order follows the stored channel order. Sports News Tonight and Stadium Concerts
        // list Sports alongside another category.
        assertEquals(Arrays.asList("Sports Arena", "Sports News Tonight", "Stadium Concerts"), titles(detail));
    }

    @Test
    public void channelInTwoCategoriesShowsUnderBoth_andEmptyCategorySaysSo() throws Exception {
        // start only stores the data; the detail screens are opened straight from intents, without
        // MainActivity.
        AppRule.start();
        // Sports News Tonight also appears under Sports and Stadium Concerts under Music, so one
        // channel shows under each of its categories.
        assertEquals(Arrays.asList("World News 24", "Sports News Tonight", "City Report"), titles(open("News")));
        assertEquals(Arrays.asList("Music Hits", "Stadium Concerts"), titles(open("Music")));
        ActivityCategoryDetail movies = open("Movies");
        // Movies is listed as a category, but no stored channel has it.
        assertEquals(View.VISIBLE, movies.findViewById(R.id.lyt_no_item).getVisibility());
        assertEquals(true, AppRule.shows(movies.findViewById(R.id.lyt_no_item), movies.getString(R.string.msg_no_posts)));
    }

    @Test
    public void leavingCategoriesBeforeTheirDelayedLoadDoesNotCrash() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        main.findViewById(R.id.navigation_category).performClick();
        // The tab is left before its 1500 ms load runs, so the load fires after its view has been
        // replaced. The empty favorites view shows because start cleared the database.
        main.findViewById(R.id.navigation_favorite).performClick();
        AppRule.idle(1500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_favorite).getVisibility());
    }

    private static ActivityCategoryDetail open(String name) {
        // The intent carries only the name, the one extra the category tap sets.
        Intent intent = new Intent().putExtra("category_name", name);
        return AppRule.launch(ActivityCategoryDetail.class, intent);
    }

    private static List<String> titles(ActivityCategoryDetail detail) {
        return AppRule.texts(detail.findViewById(R.id.recyclerView), R.id.post_title);
    }
}
