/*
 * Turns the lane stream from the injected LaneSource into lists of UiLane values for a LaneView.
 * onCreate maps each emitted List<LaneData> item by item, giving lanes a direction drawable and
 * dividers a marking drawable. The mapped stream goes through applySchedulersAndBind and
 * subscribeWithLatestView, with LaneListDispatcher handing each list to setLanes.
 * laneGuidanceService has to be injected before onCreate runs. An exception from getDirectionIcon
 * or getDividerIcon escapes the map function for the whole list.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.lane.LaneData;
import com.sysator.common.services.lane.LaneSource;
import com.sysator.b.c.traffic.RouteLane;
import com.sysator.ui.common.fragments.BasePresenter;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class LaneGuidancePresenter extends BasePresenter<LaneGuidancePresenter.LaneView> {
	/**
	 * Receives the lanes to show.
	 */
	public interface LaneView {
		void setLanes(final List<UiLane> lanes);
	}

	/**
	 * Set by LaneGuidancePresenterMembersInjector and read only in onCreate.
	 */
	@Inject
	public LaneSource laneGuidanceService;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each emission of getLanes becomes a new list of the same size and order, with one UiLane
		// per LaneData.
		final io.reactivex.Flowable<List<UiLane>> lanes = laneGuidanceService.getLanes()
				.map(new io.reactivex.functions.Function<List<LaneData>, List<UiLane>>() {
					@Override public List<UiLane> apply(final List<LaneData> lanesData) {
						final ArrayList newList_ = new ArrayList(lanesData.size());
						
						for (final LaneData item : lanesData) {
							final UiLane uiLane;
							// Only the Lane and Divider subtypes are handled, and any other
							// LaneData reaches the NoWhenBranchMatchedException below.
							if (item instanceof LaneData.Lane) {
								// negativeFlow becomes shouldRotate, and isDivider is false for
								// lanes. For example, activeDirections [LEFT, STRAIGHT] gives
								// ic_lane_turn_left with isActive true. When both direction lists
								// are empty, get(0) throws.
								final LaneData.Lane it = (LaneData.Lane) item;
								// Use the first active direction, otherwise the first inactive one
								uiLane = !it.activeDirections.isEmpty()
										? new UiLane(getDirectionIcon(it.activeDirections.get(0)), true, false, it.negativeFlow)
										: new UiLane(getDirectionIcon(it.inactiveDirections.get(0)), false, false, it.negativeFlow);
							} else if (item instanceof LaneData.Divider) {
								final LaneData.Divider it_ = (LaneData.Divider) item;
								// A divider takes isActive from its own active flag, sets
								// isDivider to true and never rotates.
								uiLane = new UiLane(getDividerIcon(it_.divider), it_.active, true, false);
							}
							else {
								throw new NoWhenBranchMatchedException();
							} 
							
							newList_.add(uiLane);
						}
						
						// The raw ArrayList is cast back to a List, which is unchecked but holds
						// only UiLane entries.
						return (java.util.List) newList_;
					}
				});
		
		subscribeWithLatestView(applySchedulersAndBind(lanes), LaneListDispatcher.INSTANCE);
	}

	/**
	 * Maps a direction to its drawable, and EMPTY shares the straight-ahead icon. MERGE_LANES,
	 * SECOND_RIGHT and SECOND_LEFT throw IllegalArgumentException with the constant's name, e.g.
	 * "Not supported direction type: SECOND_LEFT". A null dir makes the switch throw
	 * NullPointerException.
	 */
	public static final int getDirectionIcon(final RouteLane.LaneDirection dir) {
		switch (dir) {
			case EMPTY:
			case STRAIGHT:
				return R.drawable.ic_lane_go_forward;

			case LEFT:
				return R.drawable.ic_lane_turn_left;

			case RIGHT:
				return R.drawable.ic_lane_turn_right;

			case SLIGHT_RIGHT:
				return R.drawable.ic_lane_keep_right;

			case HARD_RIGHT:
				return R.drawable.ic_lane_sharp_right;

			case UTURN_LEFT:
				return R.drawable.ic_lane_turn_back_left;

			case HARD_LEFT:
				return R.drawable.ic_lane_sharp_left;

			case SLIGHT_LEFT:
				return R.drawable.ic_lane_keep_left;

			case MERGE_RIGHT:
				return R.drawable.ic_lane_entry_right;

			case MERGE_LEFT:
				return R.drawable.ic_lane_entry_left;

			case UTURN_RIGHT:
				return R.drawable.ic_lane_turn_back_right;

			case MERGE_LANES:
			case SECOND_RIGHT:
			case SECOND_LEFT:
				throw new IllegalArgumentException("Not supported direction type: ".concat(String.valueOf(dir.name())));

			// Reached only by constants not listed above.
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Maps a lane marking to its drawable. SOLID_AND_INTERRUPTED_LINES takes the "_2" combination
	 * icon and INTERRUPTED_AND_SOLID_LINES takes the plain one. The six listed area and barrier
	 * markings throw IllegalArgumentException with their name.
	 */
	public static final int getDividerIcon(final RouteLane.LaneMarking marking) {
		switch (marking) {
			case SINGLE_SOLID_LINE:
				return R.drawable.ic_single_solid_line;

			case INTERRUPTED_WITH_LONG_LINES:
				return R.drawable.ic_interrupted_line;

			case INTERRUPTED_WITH_SHORT_LINES:
				return R.drawable.ic_interrupted_short_line;

			case DOUBLE_SOLID_LINE:
				return R.drawable.ic_double_solid_line;

			case SOLID_AND_INTERRUPTED_LINES:
				return R.drawable.ic_combination_single_interruptedline_2;

			case INTERRUPTED_AND_SOLID_LINES:
				return R.drawable.ic_combination_single_interruptedline;

			case SHADED_AREA_MARKING:
			case DASHED_BLOCKS:
			case PHYSICAL_BARRIER:
			case DOUBLE_DASHED_LINES:
			case CROSSING_ALERT:
			case TOLL_BOOTH:
				throw new IllegalArgumentException("Not supported divider type: ".concat(String.valueOf(marking.name())));

			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * An immutable, serializable value passed to the view, with equality defined by all four
	 * fields.
	 */
	public static final class UiLane implements Serializable {
		public final int resId;
		public final boolean isActive;
		public final boolean isDivider;
		public final boolean shouldRotate;

		public UiLane(final int resId, final boolean isActive, final boolean isDivider,
		              final boolean shouldRotate) {
			super();
			this.resId = resId;
			this.isActive = isActive;
			this.isDivider = isDivider;
			this.shouldRotate = shouldRotate;
		}

		@Override
		public final boolean equals(Object other) {
			return this != other ? (other instanceof LaneGuidancePresenter.UiLane && this.resId == ((LaneGuidancePresenter.UiLane) other).resId && this.isActive == ((LaneGuidancePresenter.UiLane) other).isActive && this.isDivider == ((LaneGuidancePresenter.UiLane) other).isDivider && this.shouldRotate == ((LaneGuidancePresenter.UiLane) other).shouldRotate) : true;
		}

		@Override
		public final int hashCode() {
			// Folds the fields with factor 31 and booleans as 0 or 1. For example, resId r,
			// active, not divider and rotating gives ((r*31+1)*31+0)*31+1.
			int result = this.resId;
			result = result * 31 + (this.isActive ? 1 : 0);
			result = result * 31 + (this.isDivider ? 1 : 0);
			result = result * 31 + (this.shouldRotate ? 1 : 0);
			return result;
		}

		@Override
		public final String toString() {
			return "UiLane(resId=" + this.resId + ", isActive=" + this.isActive + ", isDivider=" + this.isDivider + ", shouldRotate=" + this.shouldRotate + ")";
		}
	}
}
