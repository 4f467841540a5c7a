package com.sysator.ui.common.lists.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<M, VH extends RecyclerView.ViewHolder> {
	// Delegates and adapters name each of the three steps in one of several ways. Each step's names
	// call each other in a ring, so a delegate implements any one of them and every name reaches it.

	/**
	 * Says whether this delegate handles the item. The position is passed alongside the item.
	 */
	default boolean isForItem(Object dataItem, int position) {
		return isForViewType(dataItem, position);
	}

	default boolean isForViewType(Object dataItem, int position) {
		return matchesItem(dataItem, position);
	}

	default boolean matchesItem(Object dataItem, int position) {
		return isForItem(dataItem, position);
	}

	default VH onCreateViewHolder(ViewGroup parent) {
		return createViewHolder(parent);
	}

	default VH createViewHolder(ViewGroup parent) {
		return onCreateViewHolder(parent);
	}

	default void onBindViewHolder(VH vh, M item) {
		bindViewHolder(vh, item);
	}

	default void bindViewHolder(VH vh, M item) {
		bind(vh, item);
	}

	default void bind(VH vh, M item) {
		onBindViewHolder(vh, item);
	}
}
