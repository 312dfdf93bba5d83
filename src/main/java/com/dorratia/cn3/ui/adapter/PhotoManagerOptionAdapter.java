/*
 * Lists option strings with one TextView per row. Only the row at selectedIndex gets an enabled
 * text view, and every other row's is disabled. setSelectedIndex moves that mark and rebinds.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

import java.util.List;

public final class PhotoManagerOptionAdapter extends BaseAdapter {
    private final Context context;
    private List<String> options;

    /**
     * Starts at 0, so the first row is enabled before any call; an index outside 0..count-1 leaves
     * every row disabled.
     */
    private int selectedIndex;

    public PhotoManagerOptionAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is kept by reference, so later changes to it need a notifyDataSetChanged to
        // show.
        this.options = list;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.options.size();
    }

    @Override
    public Object getItem(int i) {
        return this.options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        boolean z = false;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_photo_manager_option, viewGroup, false);
        }
        // Looked up on every bind, because no holder caches it.
        TextView textView = view.findViewById(R.id.tv_option);
        if (i == this.selectedIndex) {
            z = true;
        }
        textView.setEnabled(z);
        textView.setText(this.options.get(i));
        return view;
    }


}
