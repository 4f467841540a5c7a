/*
 * Optional limit stage that counts only Lane elements, ignoring dividers, and returns the list
 * unchanged while it stays within the limit. MonitorLaneSource creates it with new rather than
 * through a shared instance.
 */
package com.sysator.common.services.lane;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class MaxLanesFilter<T, R> implements Function {
    // no limit while null
    final Integer maxLanes = null;

    @Override
    public final Object apply(Object o) {
        List lanes = (List) o;
        Intrinsics.checkNotNullParameter(lanes, "lanes");
        Integer limit = this.maxLanes;
        Object result;
        // With a null limit, counting is skipped entirely and the list is returned as is.
        if (limit != null) {
            int max = ((Number) limit).intValue();
            int lanesCount = 0;
            Iterable source = (Iterable) lanes;
            boolean isCollection = source instanceof Collection;
            boolean tooMany = false;
            // An empty Collection skips iteration and keeps the count at 0, which never exceeds a
            // non-negative limit.
            if (!isCollection || !((Collection) source).isEmpty()) {
                Iterator iterator = source.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    LaneData it = (LaneData) element;
                    if (it instanceof LaneData.Lane) {
                        ++lanesCount;
                        if (lanesCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            }

            // Over the limit, the whole list is replaced by EmptyList.INSTANCE rather than cut down. For example,
            // a limit of 4 gives EmptyList.INSTANCE for 5 lanes and 4 dividers, while exactly 4 lanes pass.
            if (lanesCount > max) {
                tooMany = true;
            }

            if (tooMany) {
                result = EmptyList.INSTANCE;
            } else {
                result = lanes;
            }

            // result is set on both branches above and lanes is non-null, so this check always
            // passes.
            if (result != null) {
                return (List) result;
            }
        }

        return lanes;
    }
}
