/*
 * Shows the stored list of other apps in a fixed three-column grid, and opens each app's URL in an
 * outside viewer when it is tapped. The list is read from SharedPref once in initView, each time
 * the view is created. There is no refresh, so it changes only when the view is rebuilt. A null or
 * empty list shows the empty-state message instead.
 */
package com.app.solodroidstreamjson.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.adapters.AdapterMoreApps;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.MoreApps;

import java.util.ArrayList;
import java.util.List;

public class FragmentMoreApps extends Fragment {

    public static final String TAG = "FragmentMoreApps";
    View rootView;
    Activity activity;
    RecyclerView recyclerView;
    AdapterMoreApps adapterMoreApps;
    SharedPref sharedPref;

    public FragmentMoreApps() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);

        initView();

        return rootView;
    }

    private void initView() {

        sharedPref = new SharedPref(activity);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The span count is fixed at 3 and does not follow any saved column setting.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapterMoreApps = new AdapterMoreApps(activity, new ArrayList<>());
        recyclerView.setAdapter(adapterMoreApps);

        // This is the only load: the preference list is read once per created view.
        displayData(sharedPref.getMoreAppsList());
    }

    private void displayData(List<MoreApps> items) {
        // Null and empty lists are treated the same way; both show the "no more apps" message.
        if (items != null && items.size() > 0) {
            adapterMoreApps.setListData(items);
            adapterMoreApps.setOnItemClickListener((v, obj, pos) -> {
                // ACTION_VIEW with the parsed URL lets the system choose the handler, such as a
                // browser or a store app for a market URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(obj.url));
                startActivity(browserIntent);
            });
            showNoItemView(false);
        } else {
            showNoItemView(true);
        }
    }

    private void showNoItemView(boolean show) {
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(getString(R.string.msg_no_more_apps));
        if (show) {
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            lyt_no_item.setVisibility(View.GONE);
        }
    }

}
