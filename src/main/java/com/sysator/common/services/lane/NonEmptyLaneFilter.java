package com.sysator.common.services.lane;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The list passes unchanged only if some Lane has at least one inactive direction. For example,
 * two lanes with only active directions give EmptyList.INSTANCE.
 */
final class NonEmptyLaneFilter<T, R> implements Function {
    public static final NonEmptyLaneFilter instance = new NonEmptyLaneFilter();

    @Override
    public final Object apply(Object o) {
        List lanes = (List) o;
        Intrinsics.checkNotNullParameter(lanes, "lanes");
        Iterable source = (Iterable) lanes;
        Collection onlyLanes = (Collection) (new ArrayList());
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if ((LaneData) element instanceof LaneData.Lane) {
                onlyLanes.add(element);
            }
        }

        // The Lane-only copy is used just for the check. The returned list still holds its
        // dividers.
        Iterable laneItems = (Iterable) ((List) onlyLanes);
        // empty result when no lane has inactive directions
        boolean noInactiveDirections;
        // With no Lane at all the result is also EmptyList.INSTANCE, e.g. for a list of only dividers.
        if (laneItems instanceof Collection && ((Collection) laneItems).isEmpty()) {
            noInactiveDirections = true;
        } else {
            Iterator laneIterator = laneItems.iterator();

            noInactiveDirections = true;
            while (laneIterator.hasNext()) {
                if (!((LaneData.Lane) laneIterator.next()).inactiveDirections.isEmpty()) {
                    noInactiveDirections = false;
                    break;
                }
            }
        }

        Object result;
        if (noInactiveDirections) {
            result = EmptyList.INSTANCE;
        } else {
            result = lanes;
        }

        return (List) result;
    }
}
