/*
 * Shows PermissionItem entries as title and description rows in a RecyclerView. onCreateViewHolder
 * inflates the row layout and caches its two text views in the holder. onBindViewHolder copies the
 * item at the given position into them.
 */
package com.dorratia.cn3.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.bean.PermissionItem;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {
    private List<PermissionItem> items;


    public PermissionAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        PermissionItem permissionItem = items.get(position);
        holder.titleView.setText(permissionItem.getPermissionTitle());
        holder.descView.setText(permissionItem.getPermissionDescription());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data exists and no row
        // is ever bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cn3_recycler_permission_item, parent, false));
    }

    class PermissionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, descView;

        PermissionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.permission_title);
            descView = itemView.findViewById(R.id.permission_desc);
        }
    }
}
