/*
 * Shows the stored channel list in a staggered grid, with per-item tap, overflow-menu and favorite
 * actions. onCreateView opens the local database and preference helpers, builds the grid in
 * initView and inflates a column-matched loading placeholder. Loading starts in onResume, not in
 * initView. The first load shows the placeholder for a fixed delay and then clears the showRefresh
 * flag, so later resumes fill the list at once. Pull-to-refresh always goes back through the
 * delayed path, and onDestroyView drops any load still pending on the shared handler.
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
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.activities.ActivityChannelDetail;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterChannel;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Apps;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentChannel extends Fragment {

    public static final String TAG = "FragmentPost";

    View rootView;
    Activity activity;

    RecyclerView recyclerView;
    AdapterChannel adapterChannel;
    ShimmerFrameLayout lytShimmer;
    SwipeRefreshLayout swipeRefreshLayout;
    DAO db;
    SharedPref sharedPref;
    Apps apps;
    Tools tools;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true so the first onResume shows the placeholder; the delayed load sets it to false,
     * and from then on onResume redraws without a delay.
     */
    boolean showRefresh = true;

    public FragmentChannel() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Kept for the favorite toggle, which writes through this DAO.
        db = AppDatabase.getDb(activity).get();
        sharedPref = new SharedPref(activity);
        tools = new Tools(activity);

        initView();
        initShimmerView();

        return rootView;
    }

    private void initView() {

        // Holds the first stored apps entry, or stays null when the list is null or empty.
        List<Apps> items = sharedPref.getAppsList();
        if (items != null && items.size() > 0) {
            apps = items.get(0);
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The span count is the zero-based column position plus one, so position 2 gives three
        // columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getChannelColumnPosition()+1, StaggeredGridLayoutManager.VERTICAL));
        adapterChannel = new AdapterChannel(activity, new ArrayList<>());
        recyclerView.setAdapter(adapterChannel);

        if (sharedPref.getChannelColumnPosition() > 0 ){
            recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                    getResources().getDimensionPixelSize(R.dimen.spacing_small));
        }

        lytShimmer = rootView.findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        // A pull clears the adapter and forces the delayed path, whatever the current value of
        // showRefresh.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapterChannel.resetListData();
            requestAction(true, 1000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Only the first call, or one made before the first
        // delayed load finishes, waits the 1000 ms.
        requestAction(showRefresh, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A delayed load must not run once the fragment has left its host.
        handler.removeCallbacksAndMessages(null);
    }

    private void displayData(List<Channel> items) {
        if (items != null && items.size() > 0) {
            // The second argument is the item count, here the full list size.
            adapterChannel.setListData(items, items.size());
            adapterChannel.setOnItemClickListener((v, channel, pos) -> {
                Intent intent = new Intent(activity, ActivityChannelDetail.class);
                // The whole Channel object goes to the detail screen under "EXTRA_OBJC", so
                // Channel has to be storable as an intent extra.
                intent.putExtra("EXTRA_OBJC", channel);
                startActivity(intent);
                // The opened channel's id is saved to preferences right after the detail screen is
                // started.
                sharedPref.savePostId(channel.id);
                ((MainActivity) activity).showInterstitialAd();
                ((MainActivity) activity).destroyBannerAd();
            });
            // The bottom sheet gets an empty callback, because nothing on this screen has to
            // redraw when it closes.
            adapterChannel.setOnItemOverflowClickListener((v, channel, pos) -> tools.showBottomSheetDialog(activity, activity.findViewById(R.id.parent_view), channel, true, false, () -> {}));
            adapterChannel.setOnItemFavoriteClickListener((holder, v, channel, pos) -> Tools.onItemFavoriteClicked(activity, holder, activity.findViewById(R.id.parent_view), db, channel));
            showNoItemView(false);
        } else {
            showNoItemView(true);
        }
    }

    /**
     * The parameter shadows the field of the same name, which is why the delayed task writes
     * through this.showRefresh.
     */
    private void requestAction(boolean showRefresh, int duration) {
        showNoItemView(false);
        if (showRefresh) {
            swipeProgress(true);
            handler.postDelayed(() -> {
                displayData(sharedPref.getPostList());
                swipeProgress(false);
                // Cleared only after the first delayed display, so the fast path is used only once
                // data has been shown.
                this.showRefresh = false;
            }, duration);
        } else {
            // This fast path leaves the spinner and the placeholder as they are, because they were
            // already hidden when the first delayed load finished.
            displayData(sharedPref.getPostList());
        }
    }

    private void swipeProgress(final boolean show) {
        if (!show) {
            swipeRefreshLayout.setRefreshing(show);
            lytShimmer.setVisibility(View.GONE);
            lytShimmer.stopShimmer();
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        // Posted so the spinner and placeholder are shown on a later pass of the message queue;
        // the hide is queued by the delay and therefore runs after this.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(show);
            lytShimmer.setVisibility(View.VISIBLE);
            lytShimmer.startShimmer();
            recyclerView.setVisibility(View.GONE);
        });
    }

    private void showNoItemView(boolean show) {
        // The views are looked up again on every call instead of being cached in fields.
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(getString(R.string.msg_no_posts));
        if (show) {
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void initShimmerView() {
        ViewStub stub = rootView.findViewById(R.id.shimmer_view_post);
        // Position 1 selects the two-column placeholder, 2 the three-column one, and any other
        // value the list one.
        if (sharedPref.getChannelColumnPosition() == 1) {
            stub.setLayoutResource(R.layout.shimmer_channel_grid2);
        } else if (sharedPref.getChannelColumnPosition() == 2) {
            stub.setLayoutResource(R.layout.shimmer_channel_grid3);
        } else {
            stub.setLayoutResource(R.layout.shimmer_channel_list);
        }
        stub.inflate();
    }
}
