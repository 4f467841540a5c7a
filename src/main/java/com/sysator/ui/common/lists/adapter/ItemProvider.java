package com.sysator.ui.common.lists.adapter;

/**
 * Read access to the rows of a list adapter by position.
 */
public interface ItemProvider<M> {
	int getItemCount();

	M getItem(int position);
}
