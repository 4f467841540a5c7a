/*
 * Turns a list of RouteLane objects into LaneData. Each lane becomes a Lane, preceded by an
 * inactive Divider when it has a left divider marking.
 */
package com.sysator.common.services.lane;

import com.sysator.b.c.traffic.RouteLane;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class LaneFlattener<T, R> implements Function {
    public static final LaneFlattener instance = new LaneFlattener();

    @Override
    public final Object apply(Object o) {
        List lanes = (List) o;
        Intrinsics.checkNotNullParameter(lanes, "lanes");
        Iterable source = (Iterable) lanes;
        Collection flattened = (Collection) (new ArrayList());
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            RouteLane lane = (RouteLane) element;
            // the left divider, if any, precedes its lane
            LaneData[] pair = new LaneData[]{null, new LaneData.Lane(lane.activeDirections, lane.inactiveDirections, lane.types, lane.formingEnding, lane.negativeFlow)};
            RouteLane.LaneMarking leftDivider = lane.leftDivider;
            if (leftDivider != null) {
                pair[0] = (LaneData) (new LaneData.Divider(leftDivider, false));
            } else {
                pair[0] = null;
            }

            // listOfNotNull drops the null slot, so lanes A (with marking m) and B (without) give
            // [Divider(m, false), Lane(A), Lane(B)].
            CollectionsKt.addAll(flattened, (Iterable) CollectionsKt.listOfNotNull(pair));
        }

        return (List) flattened;
    }
}
