/*
 * A predicate over values; HotspotQuadTree.removeMatching drops each hotspot it accepts.
 */
package com.melrinex.alerts.config.tracking.geo;

public abstract class Filter<T> {

    public abstract boolean accept(T value);
}
