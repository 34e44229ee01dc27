/*
 * Flattens every section into one list of rows. getItemViewType and onBindViewHolder walk the
 * sections, subtracting each one's row total until the position falls inside a section.
 * onCreateViewHolder recovers the section and row kind from the view type alone, so view types
 * depend on the order of the sections list.
 */
package com.dormevo.widgets.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections, shown one after another in the order they were added. Each section's
 * rows have their own view types: 2 * section index for its header, one more for its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();

    /**
     * Neither this nor removeAllSections notifies the RecyclerView, so the caller has to.
     */
    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    /**
     * Clears every section, which also changes which section each view type number refers to.
     */
    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        // getSectionItemsTotal includes the header row: onBindViewHolder takes row 0 for the
        // header when there is one.
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Index of the section whose rows are being checked.
        int sectionIndex = 0;
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                // Sections A (with a header, 3 rows) then B (no header, 2 rows). Position 4 passes
                // A, becomes 1 in B, and gives 1 * 2 + 1 = 3.
                boolean header = section.hasHeader() && position == 0;
                return sectionIndex * 2 + (header ? 0 : 1);
            }
            position -= total;
            sectionIndex++;
        }
        // Reached only when position is at or past getItemCount.
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses getItemViewType: for view type 3, 3 / 2 = 1 is the section and 3 % 2 = 1 means
        // item.
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        // The section's own holder class is used, and each section gets its own view types, so
        // holders are never recycled across sections.
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                if (section.hasHeader()) {
                    if (position == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    // Row 0 was the header, so position 1 is the section's item 0.
                    position--;
                }
                section.onBindItemViewHolder(holder, position);
                return;
            }
            // Position becomes relative to the next section.
            position -= total;
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }
}
