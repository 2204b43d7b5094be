/*
 * Shows a vertical grid of the stored channels that belong to one category; that category's name
 * arrives in the intent and also becomes the toolbar title. The channels come from the JSON list
 * that SharedPref holds and are filtered once in onCreate. An AdapterChannel shows them with open,
 * overflow and favorite handlers, and an empty result shows the no item layout instead.
 */
package com.app.solodroidstreamjson.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.adapters.AdapterChannel;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored channels whose comma-separated category names the extra category_name.
 */
public class ActivityCategoryDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_category_detail);
        String categoryName = getIntent().getStringExtra("category_name");
        SharedPref sharedPref = new SharedPref(this);
        DAO db = AppDatabase.getDb(this).get();
        Tools tools = new Tools(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(categoryName);
        toolbar.setNavigationOnClickListener(v -> finish());

        List<Channel> channels = new ArrayList<>();
        // getPostList parses the stored channels JSON on each call, so the filter runs over a
        // fresh list. A channel joins only if one of its category names equals categoryName
        // exactly, case included.
        for (Channel channel : sharedPref.getPostList()) {
            if (Tools.categoriesOf(channel).contains(categoryName)) {
                channels.add(channel);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The stored column position counts from zero, so 0 gives one column, 1 gives two and 2
        // gives three.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getChannelColumnPosition() + 1, StaggeredGridLayoutManager.VERTICAL));
        AdapterChannel adapterChannel = new AdapterChannel(this, new ArrayList<>());
        recyclerView.setAdapter(adapterChannel);
        adapterChannel.setListData(channels, channels.size());
        adapterChannel.setOnItemClickListener((v, channel, pos) -> Tools.openChannel(this, channel));
        // The callback the bottom sheet runs rebinds only the tapped row, so a change made from
        // the sheet shows on that card.
        adapterChannel.setOnItemOverflowClickListener((v, channel, pos) -> tools.showBottomSheetDialog(this, findViewById(R.id.parent_view), channel, true, false, () -> adapterChannel.notifyItemChanged(pos)));
        adapterChannel.setOnItemFavoriteClickListener((holder, v, channel, pos) -> Tools.onItemFavoriteClicked(this, holder, findViewById(R.id.parent_view), db, channel));

        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_posts);
        // Set after the list is filled, so it follows the final count: no match shows the message
        // and any match hides it.
        findViewById(R.id.lyt_no_item).setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
