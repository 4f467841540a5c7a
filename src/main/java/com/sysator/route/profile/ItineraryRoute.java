/*
 * Describes one route within a CalculationResult: its distance, time and delay figures, vehicle
 * limits, restriction maps and legal violations. It is an immutable value, and the constructor
 * checks the two maps and the set for null. Its equals, hashCode and toString use all ten fields
 * in declaration order, so lists of these routes compare element by element inside
 * CalculationResult.equals.
 */
package com.sysator.route.profile;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public final class ItineraryRoute implements Serializable {
    /**
     * Private with no accessor in this class, so the three route figures show up only through
     * equals, hashCode and toString.
     */
    private final Float routeDistance;

    private final Float routeTime;

    private final Float routeTmcDelayTime;

    public final Float propaneBottleSizeLimit;

    public final Integer propaneBottleCountLimit;

    public final Float rvTrailerLengthLimit;

    /**
     * Boxed, unlike the primitive hazmatPermitRequired in CalculationResult, so null is possible
     * and equals keeps it distinct from false.
     */
    public final Boolean hazmatPermitRequired;

    /**
     * Non-null, as the constructor enforces, and of the same key and value types as
     * CalculationResult.crosses, so RestrictionParser output fits here directly.
     */
    public final Map<Restriction, Float> crosses;

    public final Map<Restriction, Float> violates;

    public final Set<LegalViolation> legalViolations;

    public ItineraryRoute(Float routeDistance, Float routeTime, Float routeTmcDelayTime, Float propaneBottleSizeLimit, Integer propaneBottleCountLimit, Float rvTrailerLengthLimit, Boolean hazmatPermitRequired, Map<Restriction, Float> crosses, Map<Restriction, Float> violates, Set<? extends LegalViolation> legalViolations) {
        // All three collection checks run before any assignment, so a null collection throws and
        // no partially filled route is built.
        Intrinsics.checkNotNullParameter(crosses, "crosses");
        Intrinsics.checkNotNullParameter(violates, "violates");
        Intrinsics.checkNotNullParameter(legalViolations, "legalViolations");
        this.routeDistance = routeDistance;
        this.routeTime = routeTime;
        this.routeTmcDelayTime = routeTmcDelayTime;
        this.propaneBottleSizeLimit = propaneBottleSizeLimit;
        this.propaneBottleCountLimit = propaneBottleCountLimit;
        this.rvTrailerLengthLimit = rvTrailerLengthLimit;
        this.hazmatPermitRequired = hazmatPermitRequired;
        this.crosses = crosses;
        this.violates = violates;
        // Unchecked cast from the wildcard element type; the set is stored as passed in.
        this.legalViolations = (Set<LegalViolation>) legalViolations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ItineraryRoute)) {
                return false;
            }
            ItineraryRoute other = (ItineraryRoute) obj;
            // Float fields use Float.equals through areEqual, so NaN equals NaN while 0.0f and
            // -0.0f differ; a null field matches only another null.
            return Intrinsics.areEqual((Object) this.routeDistance, (Object) other.routeDistance) && Intrinsics.areEqual((Object) this.routeTime, (Object) other.routeTime) && Intrinsics.areEqual((Object) this.routeTmcDelayTime, (Object) other.routeTmcDelayTime) && Intrinsics.areEqual((Object) this.propaneBottleSizeLimit, (Object) other.propaneBottleSizeLimit) && Intrinsics.areEqual(this.propaneBottleCountLimit, other.propaneBottleCountLimit) && Intrinsics.areEqual((Object) this.rvTrailerLengthLimit, (Object) other.rvTrailerLengthLimit) && Intrinsics.areEqual(this.hazmatPermitRequired, other.hazmatPermitRequired) && Intrinsics.areEqual(this.crosses, other.crosses) && Intrinsics.areEqual(this.violates, other.violates) && Intrinsics.areEqual(this.legalViolations, other.legalViolations);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float routeDistance = this.routeDistance;
        // A route whose nullable fields are all null and whose collections are empty hashes to 0,
        // because every term is 0 and 0 times 31 stays 0.
        int hash = (routeDistance != null ? routeDistance.hashCode() : 0) * 31;
        Float routeTime = this.routeTime;
        int hash2 = (hash + (routeTime != null ? routeTime.hashCode() : 0)) * 31;
        Float routeTmcDelayTime = this.routeTmcDelayTime;
        int hash3 = (hash2 + (routeTmcDelayTime != null ? routeTmcDelayTime.hashCode() : 0)) * 31;
        Float propaneBottleSizeLimit = this.propaneBottleSizeLimit;
        int hash4 = (hash3 + (propaneBottleSizeLimit != null ? propaneBottleSizeLimit.hashCode() : 0)) * 31;
        Integer propaneBottleCountLimit = this.propaneBottleCountLimit;
        int hash5 = (hash4 + (propaneBottleCountLimit != null ? propaneBottleCountLimit.hashCode() : 0)) * 31;
        Float rvTrailerLengthLimit = this.rvTrailerLengthLimit;
        int hash6 = (hash5 + (rvTrailerLengthLimit != null ? rvTrailerLengthLimit.hashCode() : 0)) * 31;
        Boolean hazmatPermitRequired = this.hazmatPermitRequired;
        // Boolean.hashCode gives 1231 for true and 1237 for false, unlike the 1 or 0 used for the
        // primitive flag in CalculationResult.
        int hash7 = (hash6 + (hazmatPermitRequired != null ? hazmatPermitRequired.hashCode() : 0)) * 31;
        Map<Restriction, Float> crosses = this.crosses;
        int hash8 = (hash7 + (crosses != null ? crosses.hashCode() : 0)) * 31;
        Map<Restriction, Float> violates = this.violates;
        int hash9 = (hash8 + (violates != null ? violates.hashCode() : 0)) * 31;
        Set<LegalViolation> legalViolations = this.legalViolations;
        return hash9 + (legalViolations != null ? legalViolations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItineraryRoute(routeDistance=" + this.routeDistance + ", routeTime=" + this.routeTime + ", routeTmcDelayTime=" + this.routeTmcDelayTime + ", propaneBottleSizeLimit=" + this.propaneBottleSizeLimit + ", propaneBottleCountLimit=" + this.propaneBottleCountLimit + ", rvTrailerLengthLimit=" + this.rvTrailerLengthLimit + ", hazmatPermitRequired=" + this.hazmatPermitRequired + ", crosses=" + this.crosses + ", violates=" + this.violates + ", legalViolations=" + this.legalViolations + ")";
    }
}
