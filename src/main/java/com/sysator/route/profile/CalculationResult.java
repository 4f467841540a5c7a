/*
 * Holds the final outcome of a route calculation: an optional error code together with route
 * totals, per-route ItineraryRoute entries, vehicle limits and restriction maps. Construction runs
 * through the masked constructor, which swaps defaulted arguments for null, false, empty maps or
 * an empty set. It then reaches the private constructor, which checks the three collections for
 * null and derives hasError from whether error is set. The object is immutable after that, and
 * equals and hashCode cover the sixteen stored inputs but not the derived hasError and finished
 * flags.
 */
package com.sysator.route.profile;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalculationResult extends CalculationOutcome implements Serializable {
    /**
     * Nullable, and equality of two results depends on ItineraryRoute.equals for each element.
     */
    private final List<ItineraryRoute> itineraryRoutes;

    public final Float totalDistance;

    public final Float totalTime;

    public final Float totalTmcDelayTime;

    /**
     * Non-null exactly when isError returns true, because the private constructor derives hasError
     * from it.
     */
    public final CalculationError error;

    public final Integer numAlternatives;

    /**
     * Package-visible so CrossingsKt can read it; it is never null, and a missing key is read
     * there as no crossing.
     */
    final Map<Restriction, Float> crosses;

    private final Integer numRoutes;

    public final String itineraryName;

    /**
     * Set once from error and never changed, so it cannot disagree with the error field.
     */
    private final boolean hasError;

    /**
     * Always set to true in the constructor, and excluded from equals and hashCode.
     */
    private final boolean finished;

    private final Float propaneBottleSizeLimit;
    private final Float rvTrailerLengthLimit;
    private final boolean hazmatPermitRequired;
    private final Map<Restriction, Float> violates;
    private final Integer propaneBottleCountLimit;
    private final List<String> tbt;
    private final Set<LegalViolation> legalViolations;

    public enum CalculationError {
        INVALID_START_POINT,
        INVALID_END_POINT,
        REROUTING_CALL_CALCULATE,
        ENDPOINTS_TOO_CLOSE,
        WAYPOINTS_NOT_CONNECTED,
        NAV_ALREADY_FOLLOWING_ROUTE,
        ERR_GENERIC
    }

    public CalculationResult() {
        // 65535 is 0xFFFF, so all sixteen mask bits from 1 to 0x8000 are set and every argument is
        // replaced: twelve nulls, false for hazmatPermitRequired, empty maps for crosses and
        // violates, and an empty set for legalViolations. The result has no error, so isError is
        // false, and its hashCode is 0 because every term is null, false or an empty collection.
        this(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65535);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public CalculationResult(CalculationError error, List<ItineraryRoute> itineraryRoutes, Float totalDistance, Float totalTime, Float totalTmcDelayTime, Float propaneBottleSizeLimit, Integer propaneBottleCountLimit, Float rvTrailerLengthLimit, boolean hazmatPermitRequired, Map<Restriction, Float> crosses, Map<Restriction, Float> violates, Integer numAlternatives, Integer numRoutes, String itineraryName, List<String> tbt, Set<? extends LegalViolation> legalViolations, int defaultsMask) {
        // Mask bits follow argument order, from 1 for error up to 0x8000 for legalViolations. For
        // example, a mask of 0x201 sets error to null and crosses to an empty map while every
        // other argument passes through. Any argument whose bit is clear reaches the private
        // constructor as given, so a null crosses, violates or legalViolations without its bit set
        // fails the null check there.
        this((defaultsMask & 1) != 0 ? null : error, (defaultsMask & 2) != 0 ? null : itineraryRoutes, (defaultsMask & 4) != 0 ? null : totalDistance,
                (defaultsMask & 8) != 0 ? null : totalTime, (defaultsMask & 0x10) != 0 ? null : totalTmcDelayTime, (defaultsMask & 0x20) != 0 ? null : propaneBottleSizeLimit,
                (defaultsMask & 0x40) != 0 ? null : propaneBottleCountLimit, (defaultsMask & 0x80) != 0 ? null : rvTrailerLengthLimit, (defaultsMask & 0x100) != 0 ? false : hazmatPermitRequired,
                (defaultsMask & 0x200) != 0 ? MapsKt.emptyMap() : crosses, (defaultsMask & 0x400) != 0 ? MapsKt.emptyMap() : violates,
                (defaultsMask & 0x800) != 0 ? null : numAlternatives, (defaultsMask & 0x1000) != 0 ? null : numRoutes,
                (defaultsMask & 0x2000) != 0 ? null : itineraryName, (defaultsMask & 0x4000) != 0 ? null : tbt, (defaultsMask & 0x8000) != 0 ? (Set) EmptySet.INSTANCE : legalViolations);
    }

    /**
     * Rejects a null crosses, violates or legalViolations before any field is written, so the
     * constructor throws instead of returning a half-built object.
     */
    private CalculationResult(CalculationError error, List<ItineraryRoute> itineraryRoutes, Float totalDistance, Float totalTime, Float totalTmcDelayTime, Float propaneBottleSizeLimit, Integer propaneBottleCountLimit, Float rvTrailerLengthLimit, boolean hazmatPermitRequired, Map<Restriction, Float> crosses, Map<Restriction, Float> violates, Integer numAlternatives, Integer numRoutes, String itineraryName, List<String> tbt, Set<? extends LegalViolation> legalViolations) {
        super((byte) 0);
        boolean defaultHasError = false;
        Intrinsics.checkNotNullParameter(crosses, "crosses");
        Intrinsics.checkNotNullParameter(violates, "violates");
        Intrinsics.checkNotNullParameter(legalViolations, "legalViolations");
        this.finished = true;
        this.error = error;
        this.itineraryRoutes = itineraryRoutes;
        this.totalDistance = totalDistance;
        this.totalTime = totalTime;
        this.totalTmcDelayTime = totalTmcDelayTime;
        this.propaneBottleSizeLimit = propaneBottleSizeLimit;
        this.propaneBottleCountLimit = propaneBottleCountLimit;
        this.rvTrailerLengthLimit = rvTrailerLengthLimit;
        this.hazmatPermitRequired = hazmatPermitRequired;
        this.crosses = crosses;
        this.violates = violates;
        this.numAlternatives = numAlternatives;
        this.numRoutes = numRoutes;
        this.itineraryName = itineraryName;
        this.tbt = tbt;
        // Unchecked cast from the wildcard element type; no elements are converted.
        this.legalViolations = (Set<LegalViolation>) legalViolations;
        // defaultHasError is always false, so this reduces to error != null. A result built with
        // ERR_GENERIC reports isError true, and one with a null error reports false.
        this.hasError = this.error != null ? true : defaultHasError;
    }

    @Override
    public final boolean isError() {
        return this.hasError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculationResult) {
                CalculationResult other = (CalculationResult) obj;
                // Both conditions must hold. hasError and finished are left out because hasError
                // follows from error and finished is constant.
                if (Intrinsics.areEqual(this.error, other.error) && Intrinsics.areEqual(this.itineraryRoutes, other.itineraryRoutes) && Intrinsics.areEqual((Object) this.totalDistance, (Object) other.totalDistance) && Intrinsics.areEqual((Object) this.totalTime, (Object) other.totalTime) && Intrinsics.areEqual((Object) this.totalTmcDelayTime, (Object) other.totalTmcDelayTime) && Intrinsics.areEqual((Object) this.propaneBottleSizeLimit, (Object) other.propaneBottleSizeLimit) && Intrinsics.areEqual(this.propaneBottleCountLimit, other.propaneBottleCountLimit) && Intrinsics.areEqual((Object) this.rvTrailerLengthLimit, (Object) other.rvTrailerLengthLimit)) {
                    if ((this.hazmatPermitRequired == other.hazmatPermitRequired) && Intrinsics.areEqual(this.crosses, other.crosses) && Intrinsics.areEqual(this.violates, other.violates) && Intrinsics.areEqual(this.numAlternatives, other.numAlternatives) && Intrinsics.areEqual(this.numRoutes, other.numRoutes) && Intrinsics.areEqual((Object) this.itineraryName, (Object) other.itineraryName) && Intrinsics.areEqual(this.tbt, other.tbt) && Intrinsics.areEqual(this.legalViolations, other.legalViolations)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CalculationError error = this.error;
        // Each field adds its hash, or 0 for null, and the running total is multiplied by 31
        // before the next field; int overflow simply wraps.
        int hash = (error != null ? error.hashCode() : 0) * 31;
        List<ItineraryRoute> itineraryRoutes = this.itineraryRoutes;
        int hash2 = (hash + (itineraryRoutes != null ? itineraryRoutes.hashCode() : 0)) * 31;
        Float totalDistance = this.totalDistance;
        int hash3 = (hash2 + (totalDistance != null ? totalDistance.hashCode() : 0)) * 31;
        Float totalTime = this.totalTime;
        int hash4 = (hash3 + (totalTime != null ? totalTime.hashCode() : 0)) * 31;
        Float totalTmcDelayTime = this.totalTmcDelayTime;
        int hash5 = (hash4 + (totalTmcDelayTime != null ? totalTmcDelayTime.hashCode() : 0)) * 31;
        Float propaneBottleSizeLimit = this.propaneBottleSizeLimit;
        int hash6 = (hash5 + (propaneBottleSizeLimit != null ? propaneBottleSizeLimit.hashCode() : 0)) * 31;
        Integer propaneBottleCountLimit = this.propaneBottleCountLimit;
        int hash7 = (hash6 + (propaneBottleCountLimit != null ? propaneBottleCountLimit.hashCode() : 0)) * 31;
        Float rvTrailerLengthLimit = this.rvTrailerLengthLimit;
        int hash8 = (hash7 + (rvTrailerLengthLimit != null ? rvTrailerLengthLimit.hashCode() : 0)) * 31;
        // The boolean contributes 1 for true and 0 for false rather than Boolean.hashCode.
        // Flipping it changes the final hash by 31 to the seventh power, wrapped to int, because
        // seven multiplications by 31 follow it.
        int hazmatHash = this.hazmatPermitRequired ? 1 : 0;
        int hash9 = (hash8 + hazmatHash) * 31;
        Map<Restriction, Float> crosses = this.crosses;
        int hash10 = (hash9 + (crosses != null ? crosses.hashCode() : 0)) * 31;
        Map<Restriction, Float> violates = this.violates;
        int hash11 = (hash10 + (violates != null ? violates.hashCode() : 0)) * 31;
        Integer numAlternatives = this.numAlternatives;
        int hash12 = (hash11 + (numAlternatives != null ? numAlternatives.hashCode() : 0)) * 31;
        Integer numRoutes = this.numRoutes;
        int hash13 = (hash12 + (numRoutes != null ? numRoutes.hashCode() : 0)) * 31;
        String itineraryName = this.itineraryName;
        int hash14 = (hash13 + (itineraryName != null ? itineraryName.hashCode() : 0)) * 31;
        List<String> tbt = this.tbt;
        int hash15 = (hash14 + (tbt != null ? tbt.hashCode() : 0)) * 31;
        Set<LegalViolation> legalViolations = this.legalViolations;
        return hash15 + (legalViolations != null ? legalViolations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CalculationResult(error=" + this.error + ", itineraryRoutes=" + this.itineraryRoutes + ", totalDistance=" + this.totalDistance + ", totalTime=" + this.totalTime + ", totalTmcDelayTime=" + this.totalTmcDelayTime + ", propaneBottleSizeLimit=" + this.propaneBottleSizeLimit + ", propaneBottleCountLimit=" + this.propaneBottleCountLimit + ", rvTrailerLengthLimit=" + this.rvTrailerLengthLimit + ", hazmatPermitRequired=" + this.hazmatPermitRequired + ", crosses=" + this.crosses + ", violates=" + this.violates + ", numAlternatives=" + this.numAlternatives + ", numRoutes=" + this.numRoutes + ", itineraryName=" + this.itineraryName + ", tbt=" + this.tbt + ", legalViolations=" + this.legalViolations + ")";
    }
}
