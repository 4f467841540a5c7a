/*
 * An immutable, serializable value holding the detour inputs: states, road points, areas given as
 * point lists, edge ids and border node ids. Equality and hashing compare all five sets.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.search2.GeoPoint;

import kotlin.collections.EmptySet;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DetourData implements Serializable {
    private final Set<Object> states;
    private final Set<GeoPoint> roads;
    private final Set<List<GeoPoint>> areas;
    private final Set<String> edgeIds;
    private final Set<String> borderNodeIds;

    /**
     * The public constructor gives all five sets as the shared empty set, so a new instance is
     * always empty and equal to every other empty one.
     */
    public DetourData() {
        this((Set) EmptySet.INSTANCE, (Set) EmptySet.INSTANCE, (Set) EmptySet.INSTANCE, (Set) EmptySet.INSTANCE,
                (Set) EmptySet.INSTANCE);
    }

    /**
     * This private constructor is only reached from the no-arg one. The raw casts below drop the
     * wildcard types so that the fields can be declared with plain element types.
     */
    private DetourData(Set<Object> states,
                       Set<? extends GeoPoint> roads,
                       Set<? extends List<? extends GeoPoint>> areas,
                       Set<String> edgeIds,
                       Set<String> borderNodeIds) {
        this.states = states;
        this.roads = (Set) roads;
        this.areas = (Set) areas;
        this.edgeIds = edgeIds;
        this.borderNodeIds = borderNodeIds;
    }

    /**
     * Set equality compares contents, not instances. Two instances with equal members in any order
     * are therefore equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetourData)) {
            return false;
        }
        DetourData detourData = (DetourData) obj;
        return Objects.equals(this.states, detourData.states) &&
                Objects.equals(this.roads, detourData.roads) &&
                Objects.equals(this.areas, detourData.areas) &&
                Objects.equals(this.edgeIds, detourData.edgeIds) &&
                Objects.equals(this.borderNodeIds, detourData.borderNodeIds);
    }

    /**
     * The chaining is the same as in the other value types: each partial sum is multiplied by 31
     * before the next set is added, and null counts as 0. With all sets empty every term is 0, so
     * the hash is 0.
     */
    public final int hashCode() {
        Set<Object> set = this.states;
        int i = 0;
        int hashCode = (set != null ? set.hashCode() : 0) * 31;
        Set<GeoPoint> set2 = this.roads;
        hashCode = (hashCode + (set2 != null ? set2.hashCode() : 0)) * 31;
        Set<List<GeoPoint>> set3 = this.areas;
        hashCode = (hashCode + (set3 != null ? set3.hashCode() : 0)) * 31;
        Set<String> set4 = this.edgeIds;
        hashCode = (hashCode + (set4 != null ? set4.hashCode() : 0)) * 31;
        Set<String> set5 = this.borderNodeIds;
        if (set5 != null) {
            i = set5.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "DetourData(states=" + this.states + ", roads=" + this.roads + ", areas=" + this.areas + ", edgeIds=" + this.edgeIds + ", borderNodeIds=" + this.borderNodeIds + ")";
    }
}
