/*
 * Robolectric tests for search: queries are typed into the search box and submitted with the
 * keyboard search action, then the result titles, the history suggestions and the no-result view
 * are read back. Each submitted query is expected to go into search history, which a new
 * AdapterSearch reads back.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivitySearch;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Submits the way the keyboard search key does, then idles so the result list can refresh
     * before it is read.
     */
    private static void search(ActivitySearch activity, String query) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRule.idle(100);
    }

    @Test
    public void searchFindsTitlesAndKeepsHistory() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        main.findViewById(R.id.btn_search).performClick();
        ActivitySearch activity = AppRule.launch(ActivitySearch.class, shadowOf(main).getNextStartedActivity());
        RecyclerView results = activity.findViewById(R.id.recyclerView);

        search(activity, "sports");
        // Lower-case sports matches titles starting with Sports, so matching ignores case.
        assertEquals(Arrays.asList("Sports Arena", "Sports News Tonight"), AppRule.texts(results, R.id.post_title));
        search(activity, "Music");
        assertEquals(Collections.singletonList("Music Hits"), AppRule.texts(results, R.id.post_title));

        // An empty query lists no results; instead the suggestion panel shows past queries and a
        // prompt to type.
        search(activity, "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_suggestion).getVisibility());
        RecyclerView suggestions = activity.findViewById(R.id.recycler_view_suggestion);
        // The later query, Music, comes first.
        assertEquals(Arrays.asList("Music", "sports"), AppRule.texts(suggestions, R.id.title));
        assertTrue(AppRule.shows(activity.getWindow().getDecorView(), activity.getString(R.string.msg_no_search_input)));

        // Position 1 is sports; tapping it runs that search again.
        suggestions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("Sports Arena", "Sports News Tonight"), AppRule.texts(results, R.id.post_title));
        // History still holds two entries, so rerunning sports adds no duplicate.
        assertEquals(2, new AdapterSearch(activity).getItemCount());

        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The first result's Channel goes to the detail screen as the serializable extra
        // EXTRA_OBJC.
        assertEquals("102", ((com.app.solodroidstreamjson.models.Channel) detail.getSerializableExtra("EXTRA_OBJC")).id);
    }

    @Test
    public void noMatchShowsNoResultView() throws Exception {
        AppRule.start();
        // Launched with a bare intent once the start flow has stored the data.
        ActivitySearch activity = AppRule.launch(ActivitySearch.class, new Intent());
        search(activity, "weather");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_no_item).getVisibility());
        assertTrue(AppRule.shows(activity.findViewById(R.id.lyt_no_item), activity.getString(R.string.msg_no_search_results)));
        // When a query finds nothing, the suggestion panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_suggestion).getVisibility());
    }
}
