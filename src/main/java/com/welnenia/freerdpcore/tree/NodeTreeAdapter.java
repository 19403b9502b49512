/*
 * Shows a tree as a flat list in which a node appears only while all of its ancestors are
 * expanded. It takes nodes already ordered and linked by NodeHelper.sortNodes, keeps the visible
 * subset, and installs its own click listener on the list view that toggles a node with children
 * and refreshes. Indentation and the arrow icon come from each node's level and expanded flag.
 */
package com.welnenia.freerdpcore.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.welnenia.freerdpcore.databinding.TreeListviewItemBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NodeTreeAdapter extends BaseAdapter {
    private final Context context;
    private final LinkedList<Node> nodes;
    private final List<Node> visible = new ArrayList<>();

    public NodeTreeAdapter(Context context, ListView listView, LinkedList<Node> linkedList) {
        this.context = context;
        this.nodes = linkedList;
        // Computed before any click can happen, so the first display shows only roots, because
        // expanded starts false.
        refresh();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goes through the list view's adapter, so this relies on this adapter being set
                // on that list view; the position indexes visible nodes, not all nodes.
                Node node = (Node) parent.getItemAtPosition(position);
                // Leaves have nothing to show, so clicking one changes nothing.
                if (!node.children.isEmpty()) {
                    node.expanded = !node.expanded;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each node climbs through expanded ancestors; reaching null means all of them were expanded.
     * Example: a collapsed root A hides child B and grandchild C; expanding A shows B, but C only
     * if B is expanded too. Visible nodes keep the input order.
     */
    private void refresh() {
        visible.clear();
        for (Node node : nodes) {
            Node p = node.parent;
            while (p != null && p.expanded) {
                p = p.parent;
            }
            if (p == null) {
                visible.add(node);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        refresh();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visible.size();
    }

    @Override
    public Object getItem(int position) {
        return visible.get(position);
    }

    @Override
    public long getItemId(int position) {
        return visible.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeListviewItemBinding binding;
        if (convertView == null) {
            binding = TreeListviewItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The binding is kept as the row's tag, so a recycled row reuses it without inflating
            // again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (TreeListviewItemBinding) convertView.getTag();
        }
        Node node = visible.get(position);
        View root = binding.getRoot();
        // Indents 30 pixels per level, so level 2 starts at 60; the other paddings keep the
        // layout's values.
        root.setPadding(node.level * 30, root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        binding.idTreenodeLabel.setText(node.name);
        if (node.children.isEmpty()) {
            // INVISIBLE rather than GONE keeps leaf labels aligned with rows that show an icon.
            binding.idTreenodeIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.idTreenodeIcon.setVisibility(View.VISIBLE);
            binding.idTreenodeIcon.setImageResource(node.expanded
                    ? android.R.drawable.arrow_down_float : android.R.drawable.ic_media_play);
        }
        return root;
    }
}
