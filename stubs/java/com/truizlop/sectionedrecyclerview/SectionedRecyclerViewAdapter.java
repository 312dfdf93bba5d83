// Stand-in for the sectioned RecyclerView adapter library (not available here), written from the
// app's caller (which overrides it under short names): a RecyclerView.Adapter that lays out
// sections, each a header row, its item rows and, where the section has one, a footer row.
//   a()                  number of sections          a(int)              items in a section
//   d(int)               whether a section has a footer
//   c(ViewGroup, int) / a(ViewGroup, int) / b(ViewGroup, int)   make a header / item / footer holder
//   b(H, section) / a(VH, section, row) / a(F, section)         bind a header / item / footer
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** Per adapter position: its section, its row in the section (-1 header, -2 footer). */
    private int[] sectionOf = new int[0];
    private int[] rowOf = new int[0];
    private int count;

    protected abstract int a();

    protected abstract int a(int section);

    protected abstract boolean d(int section);

    protected abstract H c(ViewGroup parent, int viewType);

    protected abstract VH a(ViewGroup parent, int viewType);

    protected abstract F b(ViewGroup parent, int viewType);

    protected abstract void b(H holder, int section);

    protected abstract void a(F holder, int section);

    protected abstract void a(VH holder, int section, int row);

    /** Lays the positions out again from the section counts. */
    private void setUpPositions() {
        int sections = a();
        int total = 0;
        for (int s = 0; s < sections; s++) {
            total += 1 + a(s) + (d(s) ? 1 : 0);
        }
        int[] sectionArr = new int[total];
        int[] rowArr = new int[total];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            sectionArr[p] = s;
            rowArr[p++] = -1;
            int items = a(s);
            for (int r = 0; r < items; r++) {
                sectionArr[p] = s;
                rowArr[p++] = r;
            }
            if (d(s)) {
                sectionArr[p] = s;
                rowArr[p++] = -2;
            }
        }
        sectionOf = sectionArr;
        rowOf = rowArr;
        count = total;
    }

    @Override
    public int getItemCount() {
        // Here the positions are laid out again on every count query. The library's adapter
        // instead lays them out when it is attached and when its data observer reports a change,
        // and otherwise returns the stored count.
        setUpPositions();
        return count;
    }

    private void ensurePosition(int position) {
        if (position >= count) {
            setUpPositions();
        }
    }

    public boolean isSectionHeaderPosition(int position) {
        ensurePosition(position);
        return rowOf[position] == -1;
    }

    public boolean isSectionFooterPosition(int position) {
        ensurePosition(position);
        return rowOf[position] == -2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        }
        if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION_HEADER:
                return c(parent, viewType);
            case TYPE_SECTION_FOOTER:
                return b(parent, viewType);
            default:
                return a(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ensurePosition(position);
        int section = sectionOf[position];
        int row = rowOf[position];
        if (row == -1) {
            b((H) holder, section);
        } else if (row == -2) {
            a((F) holder, section);
        } else {
            a((VH) holder, section, row);
        }
    }
}
