// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

/** A parent row followed, while expanded, by its children's rows. */
public class ExpandableGroup implements Group {
	private final Group parent;
	private final List<Group> children = new ArrayList<>();
	private boolean isExpanded;
	private GroupAdapter<?> adapter;

	public ExpandableGroup(Group expandableItem, boolean isExpanded) {
		this.parent = expandableItem;
		this.isExpanded = isExpanded;
		((ExpandableItem) expandableItem).setExpandableGroup(this);
	}

	/**
	 * This neither registers the child nor notifies the adapter, whereas Groupie's add reports the
	 * inserted rows while the group is expanded.
	 */
	public void add(Group group) {
		children.add(group);
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	/** Sets the state only; the caller tells the adapter which rows came or went. */
	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public void onToggleExpanded() {
		int before = getItemCount();
		isExpanded = !isExpanded;
		int after = getItemCount();
		if (after > before) notifyItemRangeInserted(before, after - before);
		else notifyItemRangeRemoved(after, before - after);
	}

	@Override
	public int getItemCount() {
		int count = parent.getItemCount();
		if (isExpanded) for (Group child : children) count += child.getItemCount();
		return count;
	}

	@Override
	public Item getItem(int position) {
		if (position < parent.getItemCount()) return parent.getItem(position);
		position -= parent.getItemCount();
		for (Group child : children) {
			if (position < child.getItemCount()) return child.getItem(position);
			position -= child.getItemCount();
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public void registerGroupDataObserver(GroupAdapter<?> adapter) {
		// Only one adapter is kept, and a later one replaces it, whereas Groupie keeps a list of
		// observers.
		this.adapter = adapter;
	}

	public void notifyItemRangeInserted(int positionStart, int itemCount) {
		if (adapter != null) adapter.notifyItemRangeInserted(adapter.getAdapterPosition(this) + positionStart, itemCount);
	}

	public void notifyItemRangeRemoved(int positionStart, int itemCount) {
		if (adapter != null) adapter.notifyItemRangeRemoved(adapter.getAdapterPosition(this) + positionStart, itemCount);
	}
}
