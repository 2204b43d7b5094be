/*
 * Shows one channel passed in the intent and links it to the rest of the catalogue. onCreate fills
 * the header from the Channel and turns its category names into a horizontal row of chips, each
 * opening ActivityCategoryDetail for that name. Play, share and favorite are wired to Tools. The
 * same category list then drives showRelated, which gathers the stored channels sharing at least
 * one category with this one. The favorite icon is read from the Room database on open and
 * afterwards follows what toggleFavorite returns.
 */
package com.app.solodroidstreamjson.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.adapters.AdapterLabel;
import com.app.solodroidstreamjson.adapters.AdapterRelated;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Apps;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One channel (extra EXTRA_OBJC): image, title, description, its categories as chips, play,
 * favorite, share, and the related channels when the stored Apps entry asks for them.
 */
public class ActivityChannelDetail extends AppCompatActivity {

    /**
     * Set from the intent in onCreate before any handler that reads it is attached.
     */
    Channel channel;
    DAO db;
    SharedPref sharedPref;
    Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_channel_detail);
        channel = (Channel) getIntent().getSerializableExtra("EXTRA_OBJC");
        db = AppDatabase.getDb(this).get();
        sharedPref = new SharedPref(this);
        tools = new Tools(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(channel.title);
        toolbar.setNavigationOnClickListener(v -> finish());

        ImageView postImage = findViewById(R.id.post_image);
        // Without an image URL the ImageView keeps its layout default. Spaces are encoded before
        // loading, so "a b.jpg" is requested as "a%20b.jpg".
        if (!channel.image.equals("")) {
            Glide.with(this).load(channel.image.replace(" ", "%20")).centerCrop().into(postImage);
        }
        ((TextView) findViewById(R.id.post_title)).setText(channel.title);
        ((TextView) findViewById(R.id.post_description)).setText(channel.description);

        // Computed once and shared by the chips and the related list, so both work from the same
        // category names.
        List<String> categories = Tools.categoriesOf(channel);
        RecyclerView recyclerViewCategory = findViewById(R.id.recycler_view_category);
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterLabel adapterLabel = new AdapterLabel(this, categories);
        recyclerViewCategory.setAdapter(adapterLabel);
        adapterLabel.setOnItemClickListener((v, name, pos) -> {
            Intent intent = new Intent(this, ActivityCategoryDetail.class);
            intent.putExtra("category_name", name);
            startActivity(intent);
        });

        findViewById(R.id.btn_play).setOnClickListener(v -> Tools.playChannel(this, channel));
        findViewById(R.id.btn_share).setOnClickListener(v -> Tools.shareChannel(this, channel));
        ImageView btnFavorite = findViewById(R.id.btn_favorite);
        // A row in the favorites table means this channel is a favorite; getFavorite gives null
        // when there is none.
        Tools.setFavoriteIcon(btnFavorite, db.getFavorite(channel.id) != null);
        // The icon follows the boolean toggleFavorite returns, so after each tap it matches what
        // the tap left stored.
        btnFavorite.setOnClickListener(v -> Tools.setFavoriteIcon(btnFavorite, Tools.toggleFavorite(findViewById(R.id.parent_view), db, channel)));

        showRelated(categories);
    }

    private void showRelated(List<String> categories) {
        List<Apps> apps = sharedPref.getAppsList();
        // Only the first Apps entry decides. With no entries, or with show_related_channels false,
        // the whole related section is hidden and nothing more is built.
        if (apps.isEmpty() || !apps.get(0).show_related_channels) {
            findViewById(R.id.lyt_related).setVisibility(View.GONE);
            return;
        }
        List<Channel> related = new ArrayList<>();
        // Walks a freshly parsed list of stored channels. Collections.disjoint is false when two
        // lists share any name, so a channel tagged [News, Sports] counts as related to this one
        // when this one is tagged [Sports].
        for (Channel c : sharedPref.getPostList()) {
            // The open channel stays in the list: AdapterRelated hides it by the saved post id.
            if (!Collections.disjoint(Tools.categoriesOf(c), categories)) {
                related.add(c);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view_related);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterRelated adapterRelated = new AdapterRelated(this, related, false);
        recyclerView.setAdapter(adapterRelated);
        adapterRelated.setOnItemClickListener((v, obj, pos) -> Tools.openChannel(this, obj));
        // After the bottom sheet changes a channel, only that channel's row is rebound.
        adapterRelated.setOnItemOverflowClickListener((v, obj, pos) -> tools.showBottomSheetDialog(this, findViewById(R.id.parent_view), obj, true, false, () -> adapterRelated.notifyItemChanged(pos)));
        adapterRelated.setOnItemFavoriteClickListener((holder, v, obj, pos) -> Tools.onItemFavoriteClicked(this, holder, findViewById(R.id.parent_view), db, obj));
    }

}
