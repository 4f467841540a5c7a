/*
 * Pager adapter that forwards paging, item lifecycle and state calls to a wrapped adapter, so a
 * subclass overrides only what it needs to change. Observers registered with it are kept in its
 * own DataSetObservable rather than on the wrapped adapter. A listener installed on the wrapped
 * adapter relays each change both to the pager this adapter is attached to and to those observers.
 * Calling notifyDataSetChanged here therefore goes to the wrapped adapter first and comes back
 * through that listener.
 */
package com.sysator.ui.common.views;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Forwards the adapter calls to the delegated adapter; data set observers are kept by this adapter.
 */
class DelegatingPagerAdapter extends PagerAdapter {
	final PagerAdapter delegate;
	final DataSetObservable dataSetObservable;

	protected DelegatingPagerAdapter(final PagerAdapter adapter) {
		this.delegate = adapter;
		this.dataSetObservable = new DataSetObservable();

		// When the wrapped adapter reports a change, PagerAdapter's own notifyDataSetChanged
		// updates the attached ViewPager before the observers registered here are told;
		// invalidation reaches only those observers.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public final void onChanged() {
				DelegatingPagerAdapter.super.notifyDataSetChanged();
				DelegatingPagerAdapter.this.dataSetObservable.notifyChanged();
			}

			@Override
			public final void onInvalidated() {
				DelegatingPagerAdapter.this.dataSetObservable.notifyInvalidated();
			}
		});
	}

	@Override
	public final int getCount() {
		return this.delegate.getCount();
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return this.delegate.isViewFromObject(view, object);
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		return this.delegate.getPageTitle(position);
	}

	@Override
	public float getPageWidth(final int position) {
		return this.delegate.getPageWidth(position);
	}

	@Override
	public int getItemPosition(final Object object) {
		return this.delegate.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		return this.delegate.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		this.delegate.destroyItem(container, position, object);
	}

	@Override
	public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
		this.delegate.setPrimaryItem(container, position, object);
	}

	/**
	 * Forwarded rather than notifying directly, so every change arrives back through the listener
	 * set up in the constructor and follows one path.
	 */
	@Override
	public final void notifyDataSetChanged() {
		this.delegate.notifyDataSetChanged();
	}

	@Override
	public final void registerDataSetObserver(final DataSetObserver observer) {
		this.dataSetObservable.registerObserver(observer);
	}

	@Override
	public final void unregisterDataSetObserver(final DataSetObserver observer) {
		this.dataSetObservable.unregisterObserver(observer);
	}

	@Override
	public final Parcelable saveState() {
		return this.delegate.saveState();
	}

	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {
		this.delegate.restoreState(state, loader);
	}

	@Override
	public final void startUpdate(final ViewGroup container) {
		this.delegate.startUpdate(container);
	}

	@Override
	public final void finishUpdate(final ViewGroup container) {
		this.delegate.finishUpdate(container);
	}
}
