/*
 * An RtlViewPager that ignores all touch input, both its own and any interception above its
 * children, until setSwipeable(true) is called. swipeable starts false.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NViewPager extends RtlViewPager {

	private boolean swipeable;

	public NViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeable(boolean swipeable) {
		this.swipeable = swipeable;
	}

	/**
	 * Returning false declines the gesture, so pages change only when code sets them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!swipeable) {
			return false;
		}
		else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!swipeable) {
			return false;
		}
		else {
			return super.onInterceptTouchEvent(event);
		}
	}
}
