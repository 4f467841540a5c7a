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

	// The forms the Kotlin adapters and most delegates use; each delegate overrides one of the two bind forms.
	default boolean isForViewType(Object dataItem, int position) {
		return isForItem(dataItem, position);
	}

	default VH createViewHolder(ViewGroup parent) {
		return onCreateViewHolder(parent);
	}

	default void bindViewHolder(VH vh, M item) {
		onBindViewHolder(vh, item);
	}
}
