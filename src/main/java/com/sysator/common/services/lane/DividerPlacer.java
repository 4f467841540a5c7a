/*
 * Last pipeline stage: it rebuilds the list, keeping Lane elements as they are and replacing each
 * Divider with a copy whose active flag comes from its two neighbours in the incoming list.
 */
package com.sysator.common.services.lane;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class DividerPlacer<T, R> implements Function {
    public static final DividerPlacer instance = new DividerPlacer();

    @Override
    public final Object apply(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable source = (Iterable) it;
        // Sized to the list's size, with 10 used only as the fallback for a non-Collection
        // Iterable.
        Collection placed = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
        int nextIndex = 0;
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index = nextIndex++;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            LaneData element = (LaneData) item;
            if (!(element instanceof LaneData.Lane)) {
                if (!(element instanceof LaneData.Divider)) {
                    throw new NoWhenBranchMatchedException();
                }

                // a divider is active when it lies between two lanes and one of them has active directions
                LaneData.Divider divider = (LaneData.Divider) element;
                int prevIndex = index - 1;
                int followingIndex = index + 1;
                boolean active = true;
                // A divider at either end has only one neighbour and is always inactive, e.g.
                // index 0 of [Divider, Lane].
                if (prevIndex >= 0 && followingIndex < it.size()) {
                    Object previous = it.get(prevIndex);
                    Object following = it.get(followingIndex);
                    // For example, [Lane(active [L]), Divider, Lane(active [])] gives true. Two
                    // neighbouring lanes with empty active lists give false, and so does a Divider
                    // next to another Divider.
                    if (!(previous instanceof LaneData.Lane) || !(following instanceof LaneData.Lane)
                            || ((LaneData.Lane) previous).activeDirections.isEmpty()
                            && ((LaneData.Lane) following).activeDirections.isEmpty()) {
                        active = false;
                    }
                } else {
                    active = false;
                }

                // The old Divider is not changed; a new instance takes its place in the output.
                element = (LaneData) LaneData.Divider.withActive(divider, active);
            }

            placed.add(element);
        }

        return (List) placed;
    }
}
