/*
 * Lists the channels saved as favorites in the local database, using the same grid and adapter as
 * the channel screen. The list is queried again and fully redrawn on every onResume, 500 ms after
 * a favorite is toggled, and when the overflow bottom sheet reports back. Each redraw clears the
 * adapter first and then shows or hides the empty-favorites view according to the result size.
 */
package com.app.solodroidstreamjson.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.activities.ActivityChannelDetail;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterChannel;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorite extends Fragment {

    View rootView;

    RecyclerView recyclerView;
    AdapterChannel adapterChannel;

    Activity activity;
    boolean flag_read_later;

    DAO db;
    Tools tools;
    SharedPref sharedPref;
    private BottomSheetDialog mBottomSheetDialog;

    public FragmentFavorite() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        db = AppDatabase.getDb(activity).get();
        tools = new Tools(activity);
        sharedPref = new SharedPref(activity);
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Uses the channel column setting, so favorites share the channel grid's layout, with span
        // count equal to position plus one.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getChannelColumnPosition()+1, StaggeredGridLayoutManager.VERTICAL));
        adapterChannel = new AdapterChannel(activity, new ArrayList<>());
        recyclerView.setAdapter(adapterChannel);

        if (sharedPref.getChannelColumnPosition() > 0 ){
            recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small));
        }

        // The listeners are attached once here, not on each redraw, because every redraw goes
        // through the same adapter.
        adapterChannel.setOnItemClickListener((v, channel, pos) -> {
            Intent intent = new Intent(activity, ActivityChannelDetail.class);
            intent.putExtra("EXTRA_OBJC", channel);
            startActivity(intent);
            sharedPref.savePostId(channel.id);
            ((MainActivity) activity).showInterstitialAd();
            ((MainActivity) activity).destroyBannerAd();
        });
        // Unlike the channel screen, the bottom sheet callback re-queries the favorites, so
        // changes made from the sheet show up at once.
        adapterChannel.setOnItemOverflowClickListener((v, channel, pos) -> tools.showBottomSheetDialog(activity, activity.findViewById(R.id.parent_view), channel, true, false, () -> displayData(db.getAllFavorite())));
        adapterChannel.setOnItemFavoriteClickListener((holder, v, channel, pos) -> {
            Tools.onItemFavoriteClicked(activity, holder, activity.findViewById(R.id.parent_view), db, channel);
            // The toggle itself goes through Tools with the DAO; the list is queried again 500 ms
            // later and redrawn from the database result.
            new Handler(Looper.getMainLooper()).postDelayed(() -> displayData(db.getAllFavorite()), 500);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favorites added or removed on other screens, such as
        // the detail screen.
        displayData(db.getAllFavorite());
    }

    private void displayData(final List<Channel> items) {
        // Cleared first so each redraw starts from an empty adapter.
        adapterChannel.resetListData();
        adapterChannel.setListData(items, items.size());
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_favorite);
        // The list is dereferenced without a null check, so getAllFavorite must return a list,
        // possibly empty; an empty list shows the empty-favorites view.
        if (items.size() > 0) {
            lyt_no_item.setVisibility(View.GONE);
        } else {
            lyt_no_item.setVisibility(View.VISIBLE);
        }
    }

}
