/*
 * A singleton two-argument function used as the presenter's subscribeWithLatestView callback,
 * passing each lane list to the view's setLanes.
 */
package com.sysator.ui.navigation.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class LaneListDispatcher extends Lambda implements Function2 {
	public static final LaneListDispatcher INSTANCE;

	@Override
	public final Object invoke(final Object receiver, final Object lanes) {
		final LaneGuidancePresenter.LaneView view = (LaneGuidancePresenter.LaneView)receiver;
		final List laneList = (List)lanes;
		view.setLanes(laneList);
		return Unit.INSTANCE;
	}

	LaneListDispatcher() {
		// Declares an arity of 2.
		super(2);
	}

	static {
		LaneListDispatcher instance = new LaneListDispatcher();
		INSTANCE = instance;
	}
}
