/*
 * Stand-in for Groupie's GroupieAdapter: a RecyclerView adapter over a flat list of Items. The view
 * type of a row is its layout id; the holder is inflated from it and the item binds itself.
 * update replaces the whole list, add/addAll append and clear empties it.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {

    private final List<Item<? extends GroupieViewHolder>> items = new ArrayList<>();

    public void update(@NonNull Collection<? extends Item<? extends GroupieViewHolder>> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void add(@NonNull Item<? extends GroupieViewHolder> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(@NonNull Collection<? extends Item<? extends GroupieViewHolder>> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Called when the items changed in place: every row is bound again. */
    public void onDataSetInvalidated() {
        notifyDataSetChanged();
    }

    @NonNull
    public Item<? extends GroupieViewHolder> getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (Item<? extends GroupieViewHolder> item : items) {
            if (item.getLayout() == viewType) return item.createViewHolder(view);
        }
        return new GroupieViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        ((Item) items.get(position)).bind(holder, position);
    }
}
