/*
 * ViewPager that shows pages in reverse order under a right-to-left layout while callers keep
 * using logical left-to-right indices. setAdapter wraps the given adapter in an RtlPagerAdapter
 * that mirrors positions, page change listeners are wrapped in RtlPageChangeListener so callbacks
 * report logical positions, and getAdapter and getCurrentItem undo the mirroring on the way out.
 * The pager, its adapter wrapper and each wrapped listener each hold a direction flag, and
 * onRtlPropertiesChanged updates them together. An AdapterObserver lets the wrapper react to item
 * count changes.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sysator.util.ViewUtils;

import java.util.Map;

public class RtlViewPager extends ViewPager {

	/**
	 * Maps each caller's listener to its wrapper so removeOnPageChangeListener can find the object
	 * actually registered with ViewPager.
	 */
	private final Map<OnPageChangeListener, RtlPageChangeListener> listeners = new androidx.collection.ArrayMap<>(1);
	private DataSetObserver adapterObserver;
	/**
	 * True only inside setCurrentItemWithoutNotification; wrapped listeners drop every callback
	 * while it is set.
	 */
	private boolean suppressCallbacks;
	private boolean isRtl;

	public RtlViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.isRtl = ViewUtils.isLayoutRtl(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachAdapter(super.getAdapter());
	}

	@Override
	public void onDetachedFromWindow() {
		detachAdapter();
		super.onDetachedFromWindow();
	}

	/**
	 * The adapterObserver check keeps a single observer, since this is reached from both
	 * setAdapter and onAttachedToWindow; onCountChanged then handles a count that differs from the
	 * one cached when the wrapper was built.
	 */
	private void attachAdapter(final PagerAdapter adapter) {
		if (adapter instanceof RtlPagerAdapter && this.adapterObserver == null) {
			final RtlPagerAdapter pagerAdapter = (RtlPagerAdapter) adapter;
			this.adapterObserver = new AdapterObserver(pagerAdapter);
			pagerAdapter.registerDataSetObserver(this.adapterObserver);
			pagerAdapter.onCountChanged();
		}
	}

	private void detachAdapter() {
		final PagerAdapter adapter = super.getAdapter();
		if (adapter instanceof RtlPagerAdapter && this.adapterObserver != null) {
			adapter.unregisterDataSetObserver(this.adapterObserver);
			this.adapterObserver = null;
		}
	}

	@Override
	public final void setCurrentItem(final int item, final boolean smoothScroll) {
		super.setCurrentItem(mirrorIndex(item), smoothScroll);
	}

	@Override
	public void setCurrentItem(final int item) {
		super.setCurrentItem(mirrorIndex(item));
	}

	@Override
	public int getCurrentItem() {
		return mirrorIndex(super.getCurrentItem());
	}

	/**
	 * Converts between logical and pager positions and is its own inverse: with 5 pages in RTL, 1
	 * becomes 5 - 1 - 1 = 3 and 3 becomes 1. Negative indices and LTR pass through, and with no
	 * adapter the result is 0.
	 */
	private int mirrorIndex(final int idx) {
		if (idx >= 0 && this.isRtl) {
			if (getAdapter() == null) {
				return 0;
			}
			return getAdapter().getCount() - idx - 1;
		}
		return idx;
	}

	@Override
	public PagerAdapter getAdapter() {
		final PagerAdapter adapter = super.getAdapter();
		return adapter instanceof RtlPagerAdapter ? ((RtlPagerAdapter) adapter).delegate : adapter;
	}

	@Override
	public final void fakeDragBy(final float xOffset) {
		super.fakeDragBy(xOffset);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		detachAdapter();
		PagerAdapter wrapper = adapter;
		if (wrapper != null) {
			wrapper = new RtlPagerAdapter(adapter, this.isRtl);
			attachAdapter(wrapper);
		}

		super.setAdapter(wrapper);

		if (wrapper != null && this.isRtl) {
			setCurrentItemWithoutNotification(0);
		}
	}

	private void setCurrentItemWithoutNotification(final int item) {
		this.suppressCallbacks = true;
		setCurrentItem(item, false);
		this.suppressCallbacks = false;
	}

	@Override
	public void onRtlPropertiesChanged(int layoutDirection) {
		final int lastPosition = getCurrentItem();
		super.onRtlPropertiesChanged(layoutDirection);

		final boolean isRtl = ViewUtils.isLayoutRtl(this);
		if (isRtl != this.isRtl) {
			this.isRtl = isRtl;

			for (final RtlPageChangeListener rtlPageChangeListener : this.listeners.values()) {
				rtlPageChangeListener.isRtl = this.isRtl;
			}

			final PagerAdapter adapter = super.getAdapter();
			if (adapter != null) {
				if (adapter instanceof RtlPagerAdapter) {
					((RtlPagerAdapter) adapter).isRtl = isRtl;
				}
				adapter.notifyDataSetChanged();
			}

			setCurrentItem(lastPosition);
		}
	}

	@Override
	public final void addOnPageChangeListener(final OnPageChangeListener listener) {
		final RtlPageChangeListener rtlListener = new RtlPageChangeListener(listener, this.isRtl, getCurrentItem());
		this.listeners.put(listener, rtlListener);
		super.addOnPageChangeListener(rtlListener);
	}

	@Override
	public final void removeOnPageChangeListener(final OnPageChangeListener listener) {
		super.removeOnPageChangeListener(this.listeners.remove(listener));
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The position is stored in logical terms together with the direction in force when
		// saving.
		return new SavedState(super.onSaveInstanceState(), getCurrentItem(), this.isRtl);
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.superState);

		// Repositions only when the saved direction differs from the current one; otherwise the
		// restored ViewPager state is left as is.
		if (savedState.isRtl != this.isRtl) {
			setCurrentItem(savedState.position, false);
		}
	}

	/**
	 * Wraps a PagerAdapter and mirrors the items order in RTL mode.
	 */
	final class RtlPagerAdapter extends DelegatingPagerAdapter {

		boolean isRtl;
		private int cachedCount;

		public RtlPagerAdapter(final PagerAdapter adapter, final boolean isRtl) {
			super(adapter);
			this.isRtl = isRtl;
			this.cachedCount = adapter.getCount();
		}

		@Override
		public final CharSequence getPageTitle(final int position) {
			return super.getPageTitle(mirrorPosition(position));
		}

		@Override
		public final float getPageWidth(final int position) {
			return super.getPageWidth(mirrorPosition(position));
		}

		/**
		 * Negative results are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE markers and
		 * must not be mirrored into real indices.
		 */
		@Override
		public final int getItemPosition(final Object object) {
			final int position = super.getItemPosition(object);
			if (position < 0) {
				return position;
			}
			return mirrorPosition(position);
		}

		@Override
		public final Object instantiateItem(final ViewGroup container, final int position) {
			return super.instantiateItem(container, mirrorPosition(position));
		}

		@Override
		public final void destroyItem(final ViewGroup container, final int position, final Object object) {
			super.destroyItem(container, mirrorPosition(position), object);
		}

		@Override
		public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
			// Mirrors against cachedCount rather than the wrapped adapter's live count used by
			// mirrorPosition.
			super.setPrimaryItem(container, this.isRtl ? (this.cachedCount - position - 1) : position, object);
		}

		private int mirrorPosition(final int location) {
			return this.isRtl ? (this.delegate.getCount() - location - 1) : location;
		}

		/**
		 * Runs when the wrapper is attached and on each data change. When the count differs from
		 * cachedCount, the pager moves silently to the old last index, max(0, cachedCount - 1),
		 * and only then is the new count cached.
		 */
		final void onCountChanged() {
			final int count = this.delegate.getCount();
			if (count != this.cachedCount) {
				setCurrentItemWithoutNotification(Math.max(0, this.cachedCount - 1));
				this.cachedCount = count;
			}
		}
	}

	final class RtlPageChangeListener implements ViewPager.OnPageChangeListener {
		private final ViewPager.OnPageChangeListener delegate;
		boolean isRtl;
		private int lastPosition;
		private int scrolledPosition;

		private RtlPageChangeListener(final ViewPager.OnPageChangeListener delegate, final boolean rtl, final int lastPosition) {
			this.delegate = delegate;
			this.isRtl = rtl;
			this.lastPosition = lastPosition;
			this.scrolledPosition = -1;
		}

		@Override
		public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			if (RtlViewPager.this.suppressCallbacks) {
				return;
			}

			// In RTL a scroll between pager positions p and p + 1 spans logical pages mirror(p +
			// 1) and mirror(p), the lower being mirror(p + 1), so that page is reported and the
			// offset flipped. Example: 5 pages, p 1, offset 0.25 give logical 5 - 2 - 1 = 2 with
			// offset 0.75; at rest p itself is mirrored.
			if (this.isRtl) {
				if (positionOffset == 0f && positionOffsetPixels == 0) {
					this.scrolledPosition = mirrorPosition(position);
				} else {
					this.scrolledPosition = mirrorPosition(position + 1);
				}
				this.delegate.onPageScrolled(this.scrolledPosition, positionOffset > 0 ? 1 - positionOffset : positionOffset, positionOffsetPixels);
			} else {
				this.delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public final void onPageSelected(final int locationX) {
			if (RtlViewPager.this.suppressCallbacks) {
				return;
			}

			this.lastPosition = mirrorPosition(locationX);
			this.delegate.onPageSelected(this.lastPosition);
		}

		@Override
		public final void onPageScrollStateChanged(final int state) {
			if (RtlViewPager.this.suppressCallbacks) {
				return;
			}

			this.delegate.onPageScrollStateChanged(state);
		}

		private int mirrorPosition(final int location) {
			if (!this.isRtl) {
				return location;
			}

			final PagerAdapter adapter = getAdapter();
			if (adapter == null) {
				return location;
			}
			return adapter.getCount() - location - 1;
		}
	}

	/**
	 * Observes the wrapper adapter and lets it react to item count changes.
	 */
	static final class AdapterObserver extends DataSetObserver {
		private final RtlPagerAdapter pagerAdapter;

		private AdapterObserver(final RtlPagerAdapter wrapper) {
			this.pagerAdapter = wrapper;
		}

		@Override
		public final void onChanged() {
			super.onChanged();
			this.pagerAdapter.onCountChanged();
		}
	}

	public static final class SavedState implements Parcelable {
		public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
			@Override
			public final SavedState createFromParcel(final Parcel source, final ClassLoader loader) {
				return new SavedState(source, loader);
			}

			@Override
			public final SavedState createFromParcel(final Parcel source) {
				return new SavedState(source, null);
			}

			@Override
			public final SavedState[] newArray(final int size) {
				return new SavedState[size];
			}
		};
		Parcelable superState;
		int position;
		boolean isRtl;

		public SavedState(final Parcelable superState, final int position, final boolean isRtl) {
			this.superState = superState;
			this.position = position;
			this.isRtl = isRtl;
		}

		/**
		 * Fields are read in the order writeToParcel writes them: parent state, position, then
		 * direction as one byte; the class's own loader is used when none is given.
		 */
		SavedState(final Parcel in, final ClassLoader loader) {
			this.superState = in.readParcelable(loader != null ? loader : getClass().getClassLoader());
			this.position = in.readInt();
			this.isRtl = in.readByte() != 0;
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel out, final int flags) {
			out.writeParcelable(this.superState, flags);
			out.writeInt(this.position);
			out.writeByte((byte) (this.isRtl ? 1 : 0));
		}
	}
}
