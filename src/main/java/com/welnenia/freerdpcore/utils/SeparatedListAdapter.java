/*
 * Merges several adapters into one list and puts a header row before each section. Positions map
 * to sections by walking each section's size plus one for its header, and view types are numbered
 * with 0 for headers followed by each section's own types in order. It observes every added
 * adapter and notifies its own observers when any of them changes, so the combined counts stay
 * current.
 */
package com.welnenia.freerdpcore.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.welnenia.freerdpcore.databinding.ListHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class SeparatedListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> headers = new ArrayList<>();
    private final List<Adapter> sections = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SeparatedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sections keep the order they are added in; an adapter added twice appears twice and is
     * observed twice.
     */
    public void addSection(String header, Adapter adapter) {
        headers.add(header);
        sections.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    // {section index, position inside the section}; -1 is the section's header
    private int[] locate(int position) {
        // Example: sections of sizes 2 and 3 give the rows header, 0, 1, header, 0, 1, 2; position
        // 5 becomes 5 - 3 = 2, which is below 4, giving {1, 1}.
        for (int i = 0; i < sections.size(); i++) {
            int size = sections.get(i).getCount() + 1;
            if (position < size) {
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        // Reached for any position at or past getCount, including every position when there are no
        // sections.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter adapter : sections) {
            count += adapter.getCount() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? headers.get(at[0]) : sections.get(at[0]).getItem(at[1]);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added above.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers plus the sum of every section's types.
        int count = 1;
        for (Adapter adapter : sections) {
            count += adapter.getViewTypeCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return 0;
        }
        int type = sections.get(at[0]).getItemViewType(at[1]);
        // Negative types such as IGNORE_ITEM_VIEW_TYPE pass through unchanged, so the list still
        // skips recycling those rows.
        if (type < 0) {
            return type;
        }
        // Example: with section 0 declaring 2 types, type 0 in section 1 becomes 0 + 1 + 2 = 3.
        type += 1;
        for (int i = 0; i < at[0]; i++) {
            type += sections.get(i).getViewTypeCount();
        }
        return type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are disabled, so they cannot be clicked or selected.
        return locate(position)[1] >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            return sections.get(at[0]).getView(at[1], convertView, parent);
        }
        // Headers have type 0 to themselves, so a recycled view arriving here is a header row and
        // can be bound.
        ListHeaderBinding binding = convertView == null
                ? ListHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListHeaderBinding.bind(convertView);
        binding.listHeaderTitle.setText(headers.get(at[0]));
        return binding.getRoot();
    }
}
