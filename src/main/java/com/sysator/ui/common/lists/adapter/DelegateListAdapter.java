/*
 * Keeps a RecyclerView adapter's rows in a public ArrayList and pairs each mutation with the
 * matching change notification. Whole-list setters clear and refill the list, then send a full
 * refresh. Single-row methods send a targeted insert or change event where they can. Several
 * methods are aliases of others.
 */
package com.sysator.ui.common.lists.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegateListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
		implements ItemProvider<M> {

	private Function2<? super M, ? super M, Boolean> itemsEqualityCheck = null;

	public final ArrayList<M> items = new ArrayList<>();

	// Kotlin-style default arguments: bit 0 of the mask drops the initial items
	public DelegateListAdapter(List items, int defaultsMask) {
		// The no-argument constructor passes mask 3, whose bit 0 is set, so the adapter starts
		// empty.
		this((defaultsMask & 1) != 0 ? null : items);
	}

	private DelegateListAdapter(List<? extends M> items) {
		if (items != null) {
			this.items.addAll(items);
		}
	}

	public DelegateListAdapter() {
		this(null, 3);
	}

	public final void setItems(List<? extends M> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	public final void clearItems() {
		this.items.clear();
		notifyDataSetChanged();
	}

	public final void insertItem(M item) {
		int positionStart = this.items.size();
		this.items.add(0, item);
		// Inserting into an empty list sends a full refresh instead of an insert event. With 3
		// rows before, the new row is announced at position 0.
		if (positionStart > 0) {
			notifyItemInserted(0);
		} else {
			notifyDataSetChanged();
		}
	}

	public final void addItem(M item) {
		int positionStart = this.items.size();
		this.items.add(item);
		if (positionStart > 0) {
			notifyItemInserted(positionStart);
		} else {
			notifyDataSetChanged();
		}
	}

	public final void updateItem(M item, int index) {
		// An index at or past the end is ignored without notice; a negative one makes
		// ArrayList.set throw.
		if (index < this.items.size()) {
			this.items.set(index, item);
			notifyItemChanged(index);
		}
	}

	public final void updateItems(List<? extends M> items) {
		// items must not be null here. With equal sizes, for example 4 and 4, rows 0 to 3 are
		// reported changed so existing holders rebind; otherwise this falls back to setItems.
		if (this.items.size() == items.size()) {
			this.items.clear();
			this.items.addAll(items);
			notifyItemRangeChanged(0, items.size());
		} else {
			setItems(items);
		}
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public M getItem(int position) {
		return this.items.get(position);
	}

	public final List<M> snapshot() {
		return new ArrayList<>(this.items);
	}

	/** The same as clearItems. */
	public final void clear() {
		clearItems();
	}

	/** The same as snapshot: a copy of the items. */
	public final List<M> getItems() {
		return snapshot();
	}

	/** The same as updateItem. */
	public final void setItem(M item, int index) {
		updateItem(item, index);
	}

	/** The same as updateItem. */
	public final void replaceItem(M item, int index) {
		updateItem(item, index);
	}

	/** The same as updateItem: the toggled copy takes the row's place. */
	public final void setItemSelected(M item, int index) {
		updateItem(item, index);
	}
}
