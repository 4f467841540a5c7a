/*
 * Maps a view type to a delegate by using the type as an index into the given list, which is kept
 * as passed rather than copied. A type outside the list throws IndexOutOfBoundsException.
 */
package com.sysator.ui.common.lists.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AdapterDelegates {

	final List<AdapterDelegate<?, ? extends RecyclerView.ViewHolder>> delegates;

	@SuppressWarnings("unchecked")
	public AdapterDelegates(List<? extends AdapterDelegate<?, ? extends RecyclerView.ViewHolder>> delegates) {
		this.delegates = (List<AdapterDelegate<?, ? extends RecyclerView.ViewHolder>>) (List) delegates;
	}


	public final AdapterDelegate<?, ? extends RecyclerView.ViewHolder> getDelegate(int viewType) {
		return delegates.get(viewType);
	}
}
