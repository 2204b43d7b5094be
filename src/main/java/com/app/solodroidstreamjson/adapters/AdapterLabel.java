/*
 * Shows a list of strings as tappable chips. Each bind picks the chip background from the
 * dark-theme preference, and a tap passes the string and its bind-time position to an optional
 * listener. setListData swaps in a new list, while resetListData empties the current one in place.
 */
package com.app.solodroidstreamjson.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;

import java.util.List;

public class AdapterLabel extends RecyclerView.Adapter<AdapterLabel.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    Context context;
    SharedPref sharedPref;
    private List<String> items;

    public interface OnItemClickListener {
        void onItemClick(View v, String obj, int position);
    }

    public void setOnItemClickListener(final AdapterLabel.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLabel;
        public LinearLayout lytLabel;

        public ViewHolder(View v) {
            super(v);
            txtLabel = v.findViewById(R.id.txt_label);
            lytLabel = v.findViewById(R.id.lyt_label);
        }
    }

    public AdapterLabel(Context context, List<String> items) {
        this.items = items;
        this.context=context;
        sharedPref = new SharedPref(context);
    }

    @Override
    public AdapterLabel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        return new AdapterLabel.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterLabel.ViewHolder vItem, final int position) {
        final String item = items.get(position);
        vItem.txtLabel.setText(item);
        // The position passed to the listener is the one from this bind, and it stays correct
        // because every data change calls notifyDataSetChanged.
        vItem.lytLabel.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, item, position);
            }
        });
        // The theme is read on each bind, so rows rebound after a theme change pick up the new
        // chip background.
        if (sharedPref.getIsDarkTheme()){
            vItem.lytLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chips_dark));
        }else{
            vItem.lytLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chips_default));
        }
    }

    public void setListData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object the adapter holds, which is the caller's own list whenever one was
     * passed in.
     */
    public void resetListData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
