// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one item's row. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
	public GroupieViewHolder(View rootView) {
		super(rootView);
	}

	public View getRoot() {
		return itemView;
	}
}
