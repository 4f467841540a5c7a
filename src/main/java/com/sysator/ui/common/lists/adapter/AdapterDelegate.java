package com.sysator.ui.common.lists.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<M, VH extends RecyclerView.ViewHolder> {
	/**
	 * Says whether this delegate handles the item. The position is passed alongside the item.
	 */
	boolean isForItem(Object dataItem, int position);

	VH onCreateViewHolder(ViewGroup parent);

	void onBindViewHolder(VH vh, M item);
}
