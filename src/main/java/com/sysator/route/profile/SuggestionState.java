/*
 * Serializable snapshot of a route suggestion: whether it is enabled, its time and distance
 * improvements, an itinerary name, two restriction maps, remaining distances, times and delays,
 * and a set of legal violations. The full constructor stores each argument as given. The
 * one-argument constructor puts empty values in the collections and null in everything else.
 * equals, hashCode and toString cover all 13 fields, the private set included, so two states are
 * equal only when every value and every collection's contents match.
 */
package com.sysator.route.profile;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public final class SuggestionState implements Serializable {
    public final boolean enabled;
    public final Float timeImprovement;
    public final Float distanceImprovement;
    public final String itineraryName;
    /**
     * Keyed by Restriction with one Float per entry, and compared by contents, so two maps with
     * the same entries match whatever their implementation.
     */
    public final Map<Restriction, Float> crosses;
    public final Map<Restriction, Float> violates;
    public final Float distanceToItineraryEnd;
    public final Float distanceToCheckpoint;
    public final Float timeToCheckpoint;
    public final Float timeToItineraryEnd;
    public final Float delayToCheckpoint;
    public final Float delayToItineraryEnd;
    /**
     * Private with no accessor in this class, yet it still takes part in equals, hashCode and
     * toString.
     */
    private final Set<LegalViolation> legalViolations;

    public SuggestionState(boolean enabled, Float timeImprovement, Float distanceImprovement,
                           String itineraryName,
                           Map<Restriction, Float> crosses, Map<Restriction, Float> violates,
                           Float distanceToItineraryEnd, Float distanceToCheckpoint,
                           Float timeToCheckpoint, Float timeToItineraryEnd, Float delayToCheckpoint,
                           Float delayToItineraryEnd,
                           Set<? extends LegalViolation> legalViolations) {
        this.enabled = enabled;
        this.timeImprovement = timeImprovement;
        this.distanceImprovement = distanceImprovement;
        this.itineraryName = itineraryName;
        this.crosses = crosses;
        this.violates = violates;
        this.distanceToItineraryEnd = distanceToItineraryEnd;
        this.distanceToCheckpoint = distanceToCheckpoint;
        this.timeToCheckpoint = timeToCheckpoint;
        this.timeToItineraryEnd = timeToItineraryEnd;
        this.delayToCheckpoint = delayToCheckpoint;
        this.delayToItineraryEnd = delayToItineraryEnd;
        // The wildcard set is narrowed with an unchecked cast and kept as the same object, like
        // the maps above, so later changes by the caller show up in this state and in its hash
        // code.
        this.legalViolations = (Set<LegalViolation>) legalViolations;
    }

    public SuggestionState(boolean enabled) {
        // Collections get empty values instead of null, and the raw Set cast lets EmptySet fit the
        // wildcard parameter. Because comparison goes by contents, new SuggestionState(true)
        // equals a full-constructor instance with enabled true, an empty HashMap for each map, an
        // empty HashSet, and null for the name and every Float.
        this(enabled, null, null, null, MapsKt.emptyMap(), MapsKt.emptyMap(), null, null, null, null, null, null, (Set) EmptySet.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuggestionState)) return false;
        SuggestionState that = (SuggestionState) other;
        // enabled is compared as a primitive; all other fields, including the private one,
        // must match as well.
        return this.enabled == that.enabled &&
                Intrinsics.areEqual((Object) this.timeImprovement, (Object) that.timeImprovement) &&
                Intrinsics.areEqual((Object) this.distanceImprovement, (Object) that.distanceImprovement) &&
                Intrinsics.areEqual(this.itineraryName, that.itineraryName) &&
                Intrinsics.areEqual(this.crosses, that.crosses) &&
                Intrinsics.areEqual(this.violates, that.violates) &&
                Intrinsics.areEqual((Object) this.distanceToItineraryEnd, (Object) that.distanceToItineraryEnd) &&
                Intrinsics.areEqual((Object) this.distanceToCheckpoint, (Object) that.distanceToCheckpoint) &&
                Intrinsics.areEqual((Object) this.timeToCheckpoint, (Object) that.timeToCheckpoint) &&
                Intrinsics.areEqual((Object) this.timeToItineraryEnd, (Object) that.timeToItineraryEnd) &&
                Intrinsics.areEqual((Object) this.delayToCheckpoint, (Object) that.delayToCheckpoint) &&
                Intrinsics.areEqual((Object) this.delayToItineraryEnd, (Object) that.delayToItineraryEnd) &&
                Intrinsics.areEqual(this.legalViolations, that.legalViolations);
    }

    @Override
    public int hashCode() {
        // enabled adds 1 or 0 rather than Boolean.hashCode, and then each field folds in by
        // multiplying by 31, with null adding 0. For new SuggestionState(false) every step adds 0,
        // since empty maps and sets hash to 0, so the result is 0. For new SuggestionState(true)
        // the result is 31 to the 12th power, wrapped to int.
        int result = enabled ? 1 : 0;
        result = result * 31 + (timeImprovement != null ? timeImprovement.hashCode() : 0);
        result = result * 31 + (distanceImprovement != null ? distanceImprovement.hashCode() : 0);
        result = result * 31 + (itineraryName != null ? itineraryName.hashCode() : 0);
        result = result * 31 + (crosses != null ? crosses.hashCode() : 0);
        result = result * 31 + (violates != null ? violates.hashCode() : 0);
        result = result * 31 + (distanceToItineraryEnd != null ? distanceToItineraryEnd.hashCode() : 0);
        result = result * 31 + (distanceToCheckpoint != null ? distanceToCheckpoint.hashCode() : 0);
        result = result * 31 + (timeToCheckpoint != null ? timeToCheckpoint.hashCode() : 0);
        result = result * 31 + (timeToItineraryEnd != null ? timeToItineraryEnd.hashCode() : 0);
        result = result * 31 + (delayToCheckpoint != null ? delayToCheckpoint.hashCode() : 0);
        result = result * 31 + (delayToItineraryEnd != null ? delayToItineraryEnd.hashCode() : 0);
        result = result * 31 + (legalViolations != null ? legalViolations.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all 13 fields, the private set included, and maps and sets print through their own
        // toString.
        return "SuggestionState(enabled=" + enabled + ", timeImprovement=" + timeImprovement
                + ", distanceImprovement=" + distanceImprovement + ", itineraryName=" + itineraryName
                + ", crosses=" + crosses + ", violates=" + violates + ", distanceToItineraryEnd=" + distanceToItineraryEnd
                + ", distanceToCheckpoint=" + distanceToCheckpoint + ", timeToCheckpoint=" + timeToCheckpoint
                + ", timeToItineraryEnd=" + timeToItineraryEnd + ", delayToCheckpoint=" + delayToCheckpoint
                + ", delayToItineraryEnd=" + delayToItineraryEnd + ", legalViolations=" + legalViolations + ")";
    }
}
