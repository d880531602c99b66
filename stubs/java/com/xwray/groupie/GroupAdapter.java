// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over groups: their rows one after another, each item's layout its view type. */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
	private final List<Group> groups = new ArrayList<>();

	/**
	 * This redraws all rows, whereas Groupie notifies only the inserted range.
	 */
	public void add(Group group) {
		group.registerGroupDataObserver(this);
		groups.add(group);
		notifyDataSetChanged();
	}

	/**
	 * This swaps the groups and redraws every row, whereas Groupie diffs the old and new items and
	 * notifies only the changes.
	 */
	public void update(Collection<? extends Group> newGroups) {
		groups.clear();
		for (Group group : newGroups) add(group);
		notifyDataSetChanged();
	}

	public Item getItem(int position) {
		for (Group group : groups) {
			if (position < group.getItemCount()) return group.getItem(position);
			position -= group.getItemCount();
		}
		throw new IndexOutOfBoundsException();
	}

	int getAdapterPosition(Group group) {
		int position = 0;
		for (Group g : groups) {
			if (g == group) return position;
			position += g.getItemCount();
		}
		return position;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		for (Group group : groups) count += group.getItemCount();
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getLayout();
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		for (int i = 0; i < getItemCount(); i++) if (getItem(i).getLayout() == viewType) return (VH) getItem(i).createViewHolder(view);
		return (VH) new GroupieViewHolder(view);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onBindViewHolder(@NonNull VH holder, int position) {
		((Item<VH>) getItem(position)).bind(holder, position);
	}
}
