/*
 * Immutable description of one lane: its active and inactive direction arrows, lane types, forming
 * or ending flags, left divider marking and a negativeFlow flag. The constructor requires at least
 * one of the two direction lists to have entries. equals and hashCode compare the lists element by
 * element, in order.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class RouteLane implements Serializable {
    /**
     * The lists are kept as the same references the caller passed, with no copy, so later changes
     * to those lists show through this object.
     */
    public final List<LaneDirection> activeDirections;
    public final List<LaneDirection> inactiveDirections;
    public final List<LaneType> types;
    public final List<LaneFlow> formingEnding;
    public final LaneMarking leftDivider;
    public final boolean negativeFlow;

    public enum LaneDirection {
        EMPTY,
        STRAIGHT,
        SLIGHT_RIGHT,
        RIGHT,
        HARD_RIGHT,
        UTURN_LEFT,
        HARD_LEFT,
        LEFT,
        SLIGHT_LEFT,
        MERGE_RIGHT,
        MERGE_LEFT,
        MERGE_LANES,
        UTURN_RIGHT,
        SECOND_RIGHT,
        SECOND_LEFT
    }

    public enum LaneFlow {
        FORMING,
        ENDING
    }

    public enum LaneMarking {
        INTERRUPTED_WITH_LONG_LINES,
        DOUBLE_SOLID_LINE,
        SINGLE_SOLID_LINE,
        SOLID_AND_INTERRUPTED_LINES,
        INTERRUPTED_AND_SOLID_LINES,
        INTERRUPTED_WITH_SHORT_LINES,
        SHADED_AREA_MARKING,
        DASHED_BLOCKS,
        PHYSICAL_BARRIER,
        DOUBLE_DASHED_LINES,
        CROSSING_ALERT,
        TOLL_BOOTH
    }

    public enum LaneType {
        REGULAR,
        HOV,
        REVERSIBLE,
        EXPRESS,
        ACCELERATION,
        DECELERATION,
        AUXILIARY_LANE,
        SLOW,
        PASSING,
        SHOULDER,
        REGULATED_ACCESS,
        TURN,
        CENTRE_TURN,
        TRUCK_PARKING,
        PARKING_LANE,
        VARIABLE_DRIVING_LANE,
        BICYCLE_LANE
    }

    /**
     * The wildcard lists are cast to their element types. This unchecked cast never fails at
     * runtime.
     */
    public RouteLane(List<? extends LaneDirection> activeDirections, List<? extends LaneDirection> inactiveDirections, List<? extends LaneType> type, List<? extends LaneFlow> formingEnding, LaneMarking leftDivider, boolean negativeFlow) {
        this.activeDirections = (List<LaneDirection>) activeDirections;
        this.inactiveDirections = (List<LaneDirection>) inactiveDirections;
        this.types = (List<LaneType>) type;
        this.formingEnding = (List<LaneFlow>) formingEnding;
        this.leftDivider = leftDivider;
        this.negativeFlow = negativeFlow;
        // Throws IllegalArgumentException when both activeDirections and inactiveDirections are
        // empty. A null activeDirections throws NullPointerException here. inactiveDirections is
        // read only when activeDirections is empty, so it can be null when activeDirections has
        // entries. types, formingEnding and leftDivider are not checked.
        boolean z2 = (this.activeDirections.isEmpty() && this.inactiveDirections.isEmpty()) ? false : true;
        if (!z2) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RouteLane) {
                RouteLane routeLane = (RouteLane) obj;
                // List equality follows List.equals, so order matters: [LEFT, STRAIGHT] and
                // [STRAIGHT, LEFT] are different.
                if (Objects.equals(this.activeDirections, routeLane.activeDirections) && Objects.equals(this.inactiveDirections, routeLane.inactiveDirections) && Objects.equals(this.types, routeLane.types) && Objects.equals(this.formingEnding, routeLane.formingEnding) && Objects.equals(this.leftDivider, routeLane.leftDivider) && this.negativeFlow == routeLane.negativeFlow) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null lists and a null leftDivider add 0. Each list hash depends on element order, which
        // matches equals.
        List list = this.activeDirections;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        list = this.inactiveDirections;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        list = this.types;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        list = this.formingEnding;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        LaneMarking laneMarking = this.leftDivider;
        hashCode = (hashCode + (laneMarking != null ? laneMarking.hashCode() : 0)) * 31;
        boolean z = this.negativeFlow;
        if (z) {
            z = true;
        }
        // negativeFlow is the last term and adds 1 when true, 0 when false.
        int i2 = z ? 1 : 0;
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        return "RouteLane(activeDirections=" + this.activeDirections + ", inactiveDirections=" + this.inactiveDirections + ", types=" + this.types + ", formingEnding=" + this.formingEnding + ", leftDivider=" + this.leftDivider + ", negativeFlow=" + this.negativeFlow + ")";
    }
}
