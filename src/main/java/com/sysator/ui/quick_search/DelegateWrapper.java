/*
 * Adapts a list delegate written for plain items so it can render ToggleItem wrappers. Matching
 * and binding are passed the unwrapped item, and view holders come straight from the wrapped
 * delegate. Subclasses add only the selected or unselected look.
 */
package com.sysator.ui.quick_search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysator.ui.common.lists.adapter.AdapterDelegate;
import com.sysator.ui.common.lists.model.ToggleItem;

public abstract class DelegateWrapper<M, VH extends RecyclerView.ViewHolder> implements AdapterDelegate<ToggleItem<M>, VH> {
	private final AdapterDelegate<? super M, VH> delegate;

	protected DelegateWrapper(final AdapterDelegate<? super M, VH> delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void bind(final VH vh, final ToggleItem<M> selection) {
		delegate.bind(vh, selection.getItem());
		selection.getItem();
		// Runs after the wrapped bind, so the selection styling is applied last and overrides
		// whatever that bind set.
		applySelection((VH) vh, selection.isSelected());
	}

	protected abstract void applySelection(VH vh, boolean isSelected);

	@Override
	public final boolean matchesItem(final Object item, final int position) {
		return item instanceof ToggleItem && delegate.matchesItem(((ToggleItem) item).getItem(), position);
	}

	@Override
	public final VH createViewHolder(final ViewGroup parent) {
		return delegate.createViewHolder(parent);
	}
}
