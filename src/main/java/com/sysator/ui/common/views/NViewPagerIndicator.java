/*
 * Draws page markers for a ViewPager by delegating to an Indicator chosen from XML: style value 1
 * selects CircleIndicator, and any other value or no value selects ImageIndicator. setViewPager
 * attaches a pager once. From then on, scroll offsets reach the indicator as fractional progress,
 * page selections as positions, and adapter changes as item counts. Every callback dereferences
 * indicator, so init must have run before the pager is attached.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.ui.common.views.indicators.CircleIndicator;
import com.sysator.ui.common.views.indicators.ImageIndicator;
import com.sysator.ui.common.views.indicators.Indicator;

public class NViewPagerIndicator extends BaseFrameLayout {

	@BindView(R.id.root)
	ViewGroup rootView;

	private ViewPager viewPager;

	private com.sysator.ui.common.views.indicators.Indicator indicator;

	public NViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reads the style with the caller's default style and resource. It then hands the bound root
	 * container and the same attributes to the indicator, so the indicator can build its own
	 * children.
	 */
	@Override
	protected final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super.init(attrs, defStyleAttr, defStyleRes);

		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.Styleable.nViewPagerIndicator, defStyleAttr, defStyleRes);
			if (typedArray.hasValue(0)) {
				int indicatorStyle = typedArray.getInt(0, 0);
				indicator = indicatorStyle == 1 ? new CircleIndicator() : new ImageIndicator();
			}
			typedArray.recycle();
		}
		// Covers both a null attribute set and a set that has no style value.
		if (indicator == null) {
			indicator = new ImageIndicator();
		}

		indicator.init(rootView, attrs, defStyleAttr, defStyleRes, isInEditMode());
	}

	/**
	 * Needs viewPager and its adapter to be set. It is called on attach and on each adapter data
	 * change.
	 */
	private void updateCount() {
		indicator.setCount(viewPager.getAdapter().getCount());
	}

	@Override protected int getLayout() {
		return R.layout.viewpager_indicator_layout;
	}

	private final DataSetObserver adapterObserver = new DataSetObserver() {
		@Override public final void onChanged() {
			updateCount();
		}
	};

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Position plus offset gives one continuous value: halfway from page 2 to page 3 gives
			// 2.5.
			indicator.setProgress(position + positionOffset);
		}

		@Override
		public final void onPageScrollStateChanged(int state) {
		}

		@Override
		public final void onPageSelected(int position) {
			indicator.setPosition(position);
		}
	};

	/**
	 * Attaching the same pager again does nothing, and a different pager after the first one
	 * throws. Passing null before any pager is attached also returns at once, because both
	 * references are null. The pager must already have an adapter, otherwise this throws.
	 */
	public void setViewPager(ViewPager viewPager) {
		if (this.viewPager != null && viewPager != this.viewPager) {
			throw new RuntimeException("View pager changes not implemented yet");
		}

		if (viewPager == this.viewPager)
			return;

		this.viewPager = viewPager;
		this.viewPager.addOnPageChangeListener(pageListener);
		androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
		if (adapter == null)
			throw new RuntimeException("No adapter set");
		// The count is pushed once before the observer is registered, so the indicator starts with
		// the current number of pages.
		updateCount();
		adapter.registerDataSetObserver(adapterObserver);
	}
}
