// Stand-in for Groupie (com.xwray:groupie 2.8, not served by the registry): only the members this app calls.
package com.xwray.groupie;

/** The parent row of an ExpandableGroup, told which group it heads. */
public interface ExpandableItem {
	void setExpandableGroup(ExpandableGroup onToggleListener);
}
