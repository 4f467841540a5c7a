/*
 * Picks a GridLayoutManager span count from a fixed column width. The constructor stores the
 * width, using 48dp when none is given. The first layout pass divides the usable space by that
 * width before handing layout to the superclass, and spanCountCalculated makes this happen once.
 * onMeasure forwards the given specs to the superclass unchanged, since forceMeasure is false.
 */
package com.sysator.ui.common.layout_managers;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that derives its span count from a fixed column width.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

	private int columnWidth;
	private boolean spanCountCalculated = false;
	private final boolean forceMeasure = false;

	public GridAutofitLayoutManager(Context context, int columnWidth) {
		super(context, 1);

		// falls back to a 48dp column width
		if (columnWidth <= 0) {
			// Converts 48dp to pixels for the current display density, for example 96px at density
			// 2.0.
			columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
		}
		if (columnWidth > 0 && columnWidth != this.columnWidth) {
			this.columnWidth = columnWidth;
			spanCountCalculated = false;
		}
	}

	@Override
	public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

		if (!spanCountCalculated && columnWidth > 0) {

			int totalSpace;
			int padding;

			// Orientation 1 is vertical, where columns run across the width; otherwise the height
			// is split instead.
			if (getOrientation() == 1) {
				totalSpace = getWidth() - getPaddingRight();
				padding = getPaddingLeft();
			} else {
				totalSpace = getHeight() - getPaddingTop();
				padding = getPaddingBottom();
			}

			// For a vertical grid 1080px wide with 24px padding on each side and 200px columns,
			// (1056 - 24) / 200 gives 5 spans. Zero space, or less than one column, still yields
			// one span.
			int spanCount = Math.max(1, (totalSpace - padding) / columnWidth);
			setSpanCount(spanCount);

			spanCountCalculated = true;
		}

		super.onLayoutChildren(recycler, state);
	}

	@Override
	public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		if (spanCountCalculated && forceMeasure) {
			super.onMeasure(recycler, state, View.MeasureSpec.makeMeasureSpec(columnWidth * getSpanCount() + getPaddingLeft() + getPaddingRight(), View.MeasureSpec.EXACTLY), heightSpec);
		} else {
			super.onMeasure(recycler, state, widthSpec, heightSpec);
		}
	}
}
