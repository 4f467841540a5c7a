package com.sysator.common.services.lane;

import e.f.b.i;
import e.f.b.j;
import e.k_2;

final class ActiveLaneCheck extends j implements e.f.a.b_2 {
    public static final ActiveLaneCheck instance = new ActiveLaneCheck();

    public Object invoke(Object laneData) {
        return hasNegativeFlow((LaneData) laneData);
    }

    /**
     * Dividers always count as negative flow, so the trim in MonitorLaneSource never keeps a
     * divider at either end of the list.
     */
    public static boolean hasNegativeFlow(LaneData laneData) {
        i.d(laneData, "laneData");
        boolean result;
        if (laneData instanceof LaneData.Lane) {
            result = ((LaneData.Lane) laneData).negativeFlow;
        } else {
            if (!(laneData instanceof LaneData.Divider)) {
                throw new k_2();
            }

            result = true;
        }

        return result;
    }

    ActiveLaneCheck() {
        super(1);
    }
}
