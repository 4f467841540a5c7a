/*
 * Shows the rows of a DelegateListAdapter as ViewPager pages. Each page is a view holder created
 * and bound through the wrapped adapter. The pager tracks each page by a PageHolder that pairs the
 * view with its item. An observer registered on the list adapter turns any change, insert or
 * removal into a full pager refresh, after which getItemPosition relocates each page by its item.
 */
package com.sysator.ui.common.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ListPagerAdapter<M> extends PagerAdapter {

	public DelegateListAdapter<M, RecyclerView.ViewHolder> adapter;

	public ListPagerAdapter(AdapterDelegate<? super M, ? extends RecyclerView.ViewHolder> delegate) {
		this(null, delegate);
	}

	public ListPagerAdapter(List<? extends M> items, AdapterDelegate<? super M, ? extends RecyclerView.ViewHolder> delegate) {
		this(new SingleDelegateAdapter(items, delegate));
	}

	public ListPagerAdapter(DelegateListAdapter<M, RecyclerView.ViewHolder> adapter) {
		this.adapter = adapter;
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public final void onChanged() {
				super.onChanged();
				ListPagerAdapter.this.notifyDataSetChanged();
			}

			@Override
			public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				super.onItemRangeChanged(positionStart, itemCount, payload);
				ListPagerAdapter.this.notifyDataSetChanged();
			}

			@Override
			public final void onItemRangeInserted(int positionStart, int itemCount) {
				super.onItemRangeInserted(positionStart, itemCount);
				ListPagerAdapter.this.notifyDataSetChanged();
			}

			@Override
			public final void onItemRangeRemoved(int positionStart, int itemCount) {
				super.onItemRangeRemoved(positionStart, itemCount);
				ListPagerAdapter.this.notifyDataSetChanged();
			}
		});
	}

	@Override
	public final int getCount() {
		return adapter.items.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		DelegateListAdapter<M, RecyclerView.ViewHolder> adapter = this.adapter;
		// Going through the list adapter's own createViewHolder and bindViewHolder lets its
		// delegates pick the layout by the item's view type and fill it, just as for a
		// RecyclerView row.
		RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(container, adapter.getItemViewType(position));
		adapter.bindViewHolder(viewHolder, position);
		viewHolder.itemView.setTag("_page_" + position);
		container.addView(viewHolder.itemView);
		return new PageHolder<>(viewHolder.itemView, this.adapter.getItem(position));
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object pageHolder) {
		container.removeView(((PageHolder) pageHolder).view);
	}

	@Override
	public final int getItemPosition(Object pageHolder) {
		// Items are matched with equals, and the first match wins among duplicates. An item moved
		// from 2 to 0 reports 0, while a removed item reports POSITION_NONE so the pager destroys
		// that page.
		int index = this.adapter.snapshot().indexOf(((PageHolder<?>) pageHolder).data);
		if (index >= 0) {
			return index;
		}
		return POSITION_NONE;
	}

	@Override
	public final boolean isViewFromObject(View view, Object pageHolder) {
		return view == ((PageHolder) pageHolder).view;
	}

	final static class PageHolder<D> {
		private PageHolder(View view, D data) {
			this.view = view;
			this.data = data;
		}

		final View view;
		final D data;
	}
}
