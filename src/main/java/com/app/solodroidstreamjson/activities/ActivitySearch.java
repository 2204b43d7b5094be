/*
 * Searches the stored channels by title and switches between two states: the search history while
 * the box is empty, and a grid of matches after a search. A search starts from the keyboard search
 * key or a history tap and goes through searchAction, which records the query in AdapterSearch
 * before filtering and then shows matches through AdapterChannel. Emptying the box, by typing or
 * with the clear button, returns to the history through the text watcher.
 */
package com.app.solodroidstreamjson.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.adapters.AdapterChannel;
import com.app.solodroidstreamjson.adapters.AdapterSearch;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds stored channels by title. Each search goes into the history that AdapterSearch shows as
 * suggestions while the box is empty.
 */
public class ActivitySearch extends AppCompatActivity {

    /**
     * Shared by the listeners and the two display methods; all are assigned in onCreate before the
     * first showSuggestions call.
     */
    EditText etSearch;
    AdapterChannel adapterChannel;
    AdapterSearch adapterSearch;
    SharedPref sharedPref;
    View lytSuggestion;
    View lytNoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_search);
        sharedPref = new SharedPref(this);
        DAO db = AppDatabase.getDb(this).get();
        Tools tools = new Tools(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The column count is the stored position plus one, so a stored 1 gives a two-column grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getChannelColumnPosition() + 1, StaggeredGridLayoutManager.VERTICAL));
        adapterChannel = new AdapterChannel(this, new ArrayList<>());
        recyclerView.setAdapter(adapterChannel);
        adapterChannel.setOnItemClickListener((v, channel, pos) -> Tools.openChannel(this, channel));
        adapterChannel.setOnItemOverflowClickListener((v, channel, pos) -> tools.showBottomSheetDialog(this, findViewById(R.id.parent_view), channel, true, false, () -> adapterChannel.notifyItemChanged(pos)));
        adapterChannel.setOnItemFavoriteClickListener((holder, v, channel, pos) -> Tools.onItemFavoriteClicked(this, holder, findViewById(R.id.parent_view), db, channel));

        RecyclerView recyclerSuggestion = findViewById(R.id.recycler_view_suggestion);
        recyclerSuggestion.setLayoutManager(new LinearLayoutManager(this));
        adapterSearch = new AdapterSearch(this);
        recyclerSuggestion.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener((v, query, pos) -> {
            // setText with a non-empty query does not trigger showSuggestions, so the search below
            // takes over the screen.
            etSearch.setText(query);
            searchAction();
        });

        lytSuggestion = findViewById(R.id.lyt_suggestion);
        lytNoItem = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_search_results);

        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other editor actions return false and get
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAction();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box reacts here. Typing alone never searches; a search needs the
                // search key or a history tap.
                if (s.length() == 0) {
                    showSuggestions();
                }
            }
        });
        // Setting empty text fires afterTextChanged, which brings back the suggestions.
        findViewById(R.id.bt_clear).setOnClickListener(v -> etSearch.setText(""));
        showSuggestions();
    }

    private void showSuggestions() {
        // The previous results are reset so that only the history list is in view.
        adapterChannel.resetListData();
        lytNoItem.setVisibility(View.GONE);
        lytSuggestion.setVisibility(View.VISIBLE);
    }

    private void searchAction() {
        // Surrounding spaces are dropped, so a box holding only spaces counts as empty and gets
        // the snackbar instead of a search.
        String query = etSearch.getText().toString().trim();
        if (query.equals("")) {
            Snackbar.make(findViewById(R.id.parent_view), R.string.msg_no_search_input, Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The query is stored before filtering, so even a search with no matches enters the
        // history.
        adapterSearch.addSearchHistory(query);
        List<Channel> result = new ArrayList<>();
        for (Channel channel : sharedPref.getPostList()) {
            // Both sides are lower-cased with Locale.ROOT, so the match does not change with the
            // device language. For example, "news" finds "BBC NEWS" and "Newsroom".
            if (channel.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                result.add(channel);
            }
        }
        // The old results are reset before the new ones are set, and the history is hidden.
        adapterChannel.resetListData();
        adapterChannel.setListData(result, result.size());
        lytSuggestion.setVisibility(View.GONE);
        lytNoItem.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
