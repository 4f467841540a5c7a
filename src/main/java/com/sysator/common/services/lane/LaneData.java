/*
 * Serializable model of one element of a lane row: either a Lane carrying direction, type and flow
 * data copied from a RouteLane, or a Divider with a marking and an active flag. The pipeline
 * stages switch on these two subclasses with instanceof and throw for anything else. equals and
 * hashCode compare by value.
 */
package com.sysator.common.services.lane;

import com.sysator.b.c.traffic.RouteLane;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public abstract class LaneData implements Serializable {

    /**
     * The private constructor allows subclasses only inside this class, and Lane and Divider are
     * final, so these are the only two kinds.
     */
    private LaneData() {

    }

    public static final class Lane extends LaneData {
        public final List<RouteLane.LaneDirection> activeDirections;
        public final List<RouteLane.LaneDirection> inactiveDirections;
        private final List<RouteLane.LaneType> types;
        private final List<RouteLane.LaneFlow> formingEndings;
        public final boolean negativeFlow;

        /**
         * Each list must be non-null or checkNotNullParameter throws. The lists are kept by
         * reference, so later changes to them show in this Lane.
         */
        public Lane(List<? extends RouteLane.LaneDirection> activeDirections, List<? extends RouteLane.LaneDirection> inactiveDirections, List<? extends RouteLane.LaneType> types, List<? extends RouteLane.LaneFlow> formingEnding, boolean negativeFlow) {
            super();
            Intrinsics.checkNotNullParameter(activeDirections, "activeDirections");
            Intrinsics.checkNotNullParameter(inactiveDirections, "inactiveDirections");
            Intrinsics.checkNotNullParameter(types, "type");
            Intrinsics.checkNotNullParameter(formingEnding, "formingEnding");

            this.activeDirections = (List) activeDirections;
            this.inactiveDirections = (List) inactiveDirections;
            this.types = (List) types;
            this.formingEndings = (List) formingEnding;
            this.negativeFlow = negativeFlow;
        }

        /**
         * Value equality over all five fields; areEqual compares the lists with equals and handles
         * null.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Lane) {
                    LaneData.Lane that = (Lane) other;
                    if (Intrinsics.areEqual(this.activeDirections, that.activeDirections) && Intrinsics.areEqual(this.inactiveDirections, that.inactiveDirections) && Intrinsics.areEqual(this.types, that.types) && Intrinsics.areEqual(this.formingEndings, that.formingEndings) && this.negativeFlow == that.negativeFlow) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * A 31-based hash over the four lists, then the flag as 1 or 0. With four empty lists
         * (hash 1 each) and negativeFlow true: (1*31+1)*31 = 992, (992+1)*31 = 30783, (30783+1)*31
         * = 954304, and adding 1 gives 954305.
         */
        public int hashCode() {
            List list = this.activeDirections;
            int formingHash = 0;
            int hash = ((list != null ? list.hashCode() : 0) * 31 + (this.inactiveDirections != null ? this.inactiveDirections.hashCode() : 0)) * 31;

            list = this.types;
            int result = (hash + (list != null ? list.hashCode() : 0)) * 31;
            list = this.formingEndings;
            if (list != null) {
                formingHash = list.hashCode();
            }

            result = (result + formingHash) * 31;
            hash = this.negativeFlow ? 1 : 0;
            int flowHash = hash;
            if (hash != 0) {
                flowHash = 1;
            }

            return result + flowHash;
        }

        public String toString() {
            return "Lane(activeDirections=" + this.activeDirections + ", inactiveDirections=" + this.inactiveDirections + ", type=" + this.types + ", formingEnding=" + this.formingEndings + ", negativeFlow=" + this.negativeFlow + ")";
        }
    }

    public static final class Divider extends LaneData {
        public final RouteLane.LaneMarking divider;
        public final boolean active;

        /**
         * Copies the marking into a new Divider with the given flag; DividerPlacer uses this
         * because the fields are final.
         */
        public static LaneData.Divider withActive(LaneData.Divider source, boolean active) {
            RouteLane.LaneMarking divider = source.divider;
            Intrinsics.checkNotNullParameter(divider, "divider");

            return new LaneData.Divider(divider, active);
        }

        /**
         * A null marking throws; LaneFlattener builds every Divider with the flag false.
         */
        public Divider(RouteLane.LaneMarking divider, boolean active) {
            super();
            Intrinsics.checkNotNullParameter(divider, "divider");

            this.divider = divider;
            this.active = active;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LaneData.Divider) {
                    LaneData.Divider that = (Divider) other;
                    if (Intrinsics.areEqual(this.divider, that.divider) && this.active == that.active) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * The marking's hash times 31, plus 1 when active, e.g. a marking hashing to 5 gives 156
         * when active and 155 when inactive.
         */
        public int hashCode() {
            RouteLane.LaneMarking marking = this.divider;
            int hash = (marking != null ? marking.hashCode() : 0) * 31;
            int activeFlag = this.active ? 1 : 0;
            int activeHash = activeFlag;
            if (activeFlag != 0) {
                activeHash = 1;
            }

            return hash + activeHash;
        }

        public String toString() {
            return "Divider(divider=" + this.divider + ", isActive=" + this.active + ")";
        }
    }
}
