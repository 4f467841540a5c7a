/*
 * Builds the lane row stream from route states reported by the AlertRepository. Each state's lanes
 * are extracted, repeated equal lists are dropped, and RouteLanes are flattened into Lanes and
 * Dividers. The row is then optionally trimmed at both ends, three filters may blank it to an
 * empty list, and DividerPlacer finally sets which dividers are active.
 */
package com.sysator.common.services.lane;

import com.sysator.common.services.routing.AlertRepository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MonitorLaneSource implements LaneSource {
    private final AlertRepository monitorService;
    final boolean trimLeadingLanes;

    public MonitorLaneSource(AlertRepository monitorService) {
        super();
        Intrinsics.checkNotNullParameter(monitorService, "monitorService");
        this.monitorService = monitorService;
        this.trimLeadingLanes = false;
    }

    public Flowable<List<LaneData>> getLanes() {
        // Order matters here. LaneFlattener creates dividers inactive, and the filters may replace
        // the whole list with EmptyList.INSTANCE. DividerPlacer runs last so it judges each divider by its
        // neighbours in the final list.
        Flowable lanes = this.monitorService.observeRouteStates().map(LanesExtractor.instance).distinctUntilChanged().map(LaneFlattener.instance).map((Function) (new Function() {
            @Override
            public final Object apply(Object o) {
                List it = (List) o;
                Intrinsics.checkNotNullParameter(it, "it");
                Object result;
                if (MonitorLaneSource.this.trimLeadingLanes) {
                    // drop lanes with negative flow and dividers from both ends
                    ActiveLaneCheck check = ActiveLaneCheck.instance;
                    Iterable source = (Iterable) it;
                    Collection trimmed = new ArrayList();
                    // Forward pass: elements are skipped until the first one that is not flagged;
                    // from then on every element is copied, flagged or not.
                    boolean found = false;
                    Iterator iterator = source.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (found) {
                            trimmed.add(element);
                        } else {
                            LaneData laneData = (LaneData) element;
                            ActiveLaneCheck elementCheck = ActiveLaneCheck.instance;
                            if (!ActiveLaneCheck.hasNegativeFlow(laneData)) {
                                trimmed.add(element);
                                found = true;
                            }
                        }
                    }

                    List trimmedList = (List) trimmed;
                    if (!trimmedList.isEmpty()) {
                        // Backward pass from the end: the first unflagged element from the right
                        // marks the cut. After previous(), nextIndex() equals that element's
                        // index, so take keeps it and everything before it.
                        ListIterator reverseIterator = trimmedList.listIterator(trimmedList.size());

                        while (reverseIterator.hasPrevious()) {
                            LaneData last = (LaneData) reverseIterator.previous();
                            ActiveLaneCheck lastCheck = ActiveLaneCheck.instance;
                            if (!ActiveLaneCheck.hasNegativeFlow(last)) {
                                // Example: [Lane(neg), Divider, Lane, Divider, Lane, Lane(neg)]
                                // becomes [Lane, Divider, Lane, Lane(neg)] after the forward pass.
                                // The backward pass then stops at index 2 and takes 3, giving
                                // [Lane, Divider, Lane], with the inner Divider kept.
                                result = CollectionsKt.take((Iterable) trimmedList, reverseIterator.nextIndex() + 1);
                                return (List) result;
                            }
                        }
                    }

                    // This is reached only when every element was flagged, e.g. a row of only
                    // dividers and negative-flow lanes. Otherwise the first element kept by the
                    // forward pass always stops the backward pass.
                    result = EmptyList.INSTANCE;
                } else {
                    result = it;
                }

                return (List) result;
            }
        })).map(LaneExistenceFilter.instance).map(NonEmptyLaneFilter.instance).map((Function) (new MaxLanesFilter())).map(DividerPlacer.instance);
        Intrinsics.checkNotNullExpressionValue(lanes, "monitorService.listenFor\u2026  }\n                    }");
        return lanes;
    }
}
