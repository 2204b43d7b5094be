/*
 * Loads the history once in the constructor and keeps it in memory. Each change edits that list,
 * writes the whole list back to SharedPref and redraws. A tap hands the query text to the
 * listener, which ActivitySearch uses to run that search again.
 */
package com.app.solodroidstreamjson.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;

import java.util.List;

/**
 * The search history, newest first without repeats, kept in SharedPref and shown as suggestions.
 */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private final SharedPref sharedPref;
    private final List<String> items;

    public interface OnItemClickListener {
        void onItemClick(View view, String query, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout lytParent;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterSearch(Context context) {
        sharedPref = new SharedPref(context);
        // getSearchHistory returns a new ArrayList, empty when nothing is stored, so the adds and
        // removes below can change it.
        items = sharedPref.getSearchHistory();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String query = items.get(position);
        holder.title.setText(query);
        holder.lytParent.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, query, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addSearchHistory(String query) {
        // Dropping an earlier copy before inserting at the front keeps one entry per query: [b, a,
        // c] plus a becomes [a, b, c]. Matching is exact, so "News" and "news" stay separate
        // entries.
        items.remove(query);
        items.add(0, query);
        // Each change rewrites the whole history.
        sharedPref.saveSearchHistory(items);
        notifyDataSetChanged();
    }

    public void clearSearchHistory() {
        // The cleared list is saved as well, so the history stays empty after a restart.
        items.clear();
        sharedPref.saveSearchHistory(items);
        notifyDataSetChanged();
    }

}
