// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

/** A run of rows in a GroupAdapter: an item is one row, a group its rows in order. */
public interface Group {
	int getItemCount();

	Item getItem(int position);

	void registerGroupDataObserver(GroupAdapter<?> adapter);
}
