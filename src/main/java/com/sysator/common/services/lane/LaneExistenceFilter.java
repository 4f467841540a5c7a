/*
 * Pipeline stage that MonitorLaneSource runs after trimming and before NonEmptyLaneFilter. When it
 * keeps the list, it returns the same instance, not a copy.
 */
package com.sysator.common.services.lane;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Passes the list through unchanged if it holds at least one Lane. Otherwise, e.g. for an empty
 * list or a list of only dividers, it returns EmptyList.INSTANCE.
 */
final class LaneExistenceFilter<T, R> implements Function {
    public static final LaneExistenceFilter instance = new LaneExistenceFilter();

    @Override
    public final Object apply(Object o) {
        List lanes = (List) o;
        Intrinsics.checkNotNullParameter(lanes, "lanes");
        Iterable source = (Iterable) lanes;
        boolean hasLane;
        // An empty Collection is decided without creating an iterator.
        if (source instanceof Collection && ((Collection) source).isEmpty()) {
            hasLane = false;
        } else {
            Iterator iterator = source.iterator();

            // The scan stops at the first Lane, e.g. [Divider, Lane, Divider] is decided after two
            // elements.
            do {
                if (!iterator.hasNext()) {
                    hasLane = false;
                    break;
                }

                Object element = iterator.next();
                if ((LaneData) element instanceof LaneData.Lane) {
                    hasLane = true;
                    break;
                }
            } while (true);
        }

        Object result;
        if (hasLane) {
            result = lanes;
        } else {
            // Kotlin's shared read-only empty list, so later stages see an empty row and must not
            // add to it.
            result = EmptyList.INSTANCE;
        }

        return (List) result;
    }
}
