// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

import android.view.View;

/** One row: its layout, and how it binds to that layout's holder. */
public abstract class Item<VH extends GroupieViewHolder> implements Group {
	public abstract int getLayout();

	public abstract void bind(VH viewHolder, int position);

	@SuppressWarnings("unchecked")
	public VH createViewHolder(View itemView) {
		return (VH) new GroupieViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public Item getItem(int position) {
		return this;
	}

	@Override
	public void registerGroupDataObserver(GroupAdapter<?> adapter) {
		// a single row tells the adapter nothing itself
	}
}
