/*
 * Shows the category list stored in SharedPref as a staggered grid. onCreateView runs initView,
 * which builds the grid and adapter and starts the first load, and then initShimmerView, which
 * inflates a loading placeholder that matches the column setting. requestAction shows that
 * placeholder and the refresh spinner, clears the adapter, and one second later passes the stored
 * list to displayData. displayData either fills the adapter and wires item taps to the category
 * detail screen, or shows the empty-state view. Pull-to-refresh runs the same path, and the shared
 * handler holds the pending delayed load.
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
import com.app.solodroidstreamjson.activities.ActivityCategoryDetail;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterCategory;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Category;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategory extends Fragment {

    public static final String TAG = "FragmentCategory";

    View rootView;
    RecyclerView recyclerView;
    AdapterCategory adapterCategory;
    ShimmerFrameLayout lytShimmer;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPref sharedPref;
    /**
     * Set from the context in onAttach; the item click handler later casts it to MainActivity, so
     * the host has to be one or the tap throws ClassCastException.
     */
    Activity activity;
    View lytNoItem;
    TextView txtNoItem;
    /**
     * Tied to the main looper so the delayed load touches views on the UI thread, and kept in a
     * field so onDestroyView can clear its queue.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public FragmentCategory() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        initView();
        initShimmerView();
        return rootView;
    }

    private void initView() {
        sharedPref = new SharedPref(activity);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        lytNoItem = rootView.findViewById(R.id.lyt_no_item);
        txtNoItem = rootView.findViewById(R.id.no_item_message);

        // The saved column position is zero-based, so the span count is one more: position 0 gives
        // a one-column list, 1 gives two columns and 2 gives three.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getCategoryColumnPosition()+1, StaggeredGridLayoutManager.VERTICAL));
        adapterCategory = new AdapterCategory(activity, new ArrayList<>());
        recyclerView.setAdapter(adapterCategory);

        // Padding is added only in grid mode; the single-column list (position 0) keeps the
        // layout's own padding.
        if (sharedPref.getCategoryColumnPosition() > 0 ){
            recyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.spacing_small),
                                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                                    getResources().getDimensionPixelSize(R.dimen.spacing_small),
                                    getResources().getDimensionPixelSize(R.dimen.spacing_small));
        }

        lytShimmer = rootView.findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        // A pull clears the shown items and reloads through the same delayed path as the first
        // load.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapterCategory.resetListData();
            requestAction(true);
        });

        // The first load runs here, so the placeholder and spinner appear as soon as the view is
        // created.
        requestAction(true);
    }

    private void initShimmerView() {
        ViewStub stub = rootView.findViewById(R.id.shimmer_view_category);
        // The placeholder follows the same position values as the grid: 1 selects the two-column
        // layout, 2 the three-column layout, and any other value the list layout.
        if (sharedPref.getCategoryColumnPosition() == 1) {
             stub.setLayoutResource(R.layout.shimmer_category_2_columns);
        } else if (sharedPref.getCategoryColumnPosition() == 2) {
             stub.setLayoutResource(R.layout.shimmer_category_3_columns);
        } else {
             stub.setLayoutResource(R.layout.shimmer_category_list);
        }
        // A ViewStub can be inflated only once, so this must run only once per created view.
        stub.inflate();
    }

    /**
     * Every call in this class passes true, so the data always arrives after the one-second
     * placeholder; false would show the stored list at once.
     */
    private void requestAction(boolean showRefresh) {
        showNoItemView(false);
        if (showRefresh) {
            swipeProgress(true);
            adapterCategory.resetListData();
            // Fixed 1000 ms delay on the main looper, cancelled in onDestroyView.
            handler.postDelayed(() -> {
                displayData(sharedPref.getCategoryList());
                swipeProgress(false);
            }, 1000);
        } else {
            displayData(sharedPref.getCategoryList());
            swipeProgress(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    private void displayData(List<Category> items) {
        // Both a null list and an empty list fall through to the empty-state message.
        if (items != null && items.size() > 0) {
            adapterCategory.setListData(items);
            // Only the category name goes to the detail screen, under the "category_name" key, so
            // that screen has to look the category up by name.
            adapterCategory.setOnItemClickListener((v, category, pos) -> {
                Intent intent = new Intent(activity, ActivityCategoryDetail.class);
                intent.putExtra("category_name", category.name);
                startActivity(intent);
                ((MainActivity) activity).showInterstitialAd();
                ((MainActivity) activity).destroyBannerAd();
            });
            showNoItemView(false);
        } else {
            showNoItemView(true);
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
        // Showing is posted rather than done directly, so it runs on a later pass of the message
        // queue; since the delayed hide is queued one second after it, the show always comes
        // first.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(show);
            lytShimmer.setVisibility(View.VISIBLE);
            lytShimmer.startShimmer();
            recyclerView.setVisibility(View.GONE);
        });
    }

    private void showNoItemView(boolean show) {
        // The text is set on every call, so the empty-state view always carries the category
        // message, even when it is being hidden.
        txtNoItem.setText(getString(R.string.msg_no_categories));
        if (show) {
            lytNoItem.setVisibility(View.VISIBLE);
        } else {
            lytNoItem.setVisibility(View.GONE);
        }
    }
}
