/*
 * Holds one immutable set of routing options: how to route, which vehicle, which road kinds and
 * features are allowed, and vehicle size, load and hazmat fields. The constructor fills only mode,
 * transportation, allowTolls, allowMotorways, allowFerries and useTraffic, and sets every other
 * field to null, so two instances built here can differ only in those six. equals, hashCode and
 * toString all walk the same 22 fields in declaration order, which keeps equal objects hashing
 * alike. Four nested enums give the allowed values, and each constant carries a fixed label
 * string.
 */
package com.sysator.route.profile;

import kotlin.jvm.internal.Intrinsics;

public final class RouteProfileParameters {

    public final RouteMode mode;
    public final TransportationType transportation;
    /**
     * Boolean flags are boxed, so null is a third state apart from true and false, and equals
     * treats null as equal only to null.
     */
    public final Boolean allowTolls;
    public final Boolean allowMotorways;
    public final Boolean allowFerries;
    public final Boolean allowUnpaved;
    public final Boolean allowTunnels;
    public final Boolean allowCountryCrossing;
    public final Boolean allowSmallRoads;
    public final Boolean allowUTurns;
    /**
     * Unlike its neighbours, this option is a three-way RoadPreference rather than a Boolean, or
     * null when unset.
     */
    public final RoadPreference allowFreeways;
    public final Boolean useTraffic;

    /**
     * Vehicle measurements are boxed Floats and counts are boxed Integers, so each can stay null
     * when not given.
     */
    public final Float weightKg;
    public final Float height;
    public final Float width;
    public final Float trailerLength;
    public final Integer numTrailers;
    public final Integer numAxles;
    public final Float propaneBottleSizeKg;
    public final Integer numPropaneBottles;
    public final HazmatClass hazmat;
    public final Boolean useTurnCosts;

    private RouteProfileParameters(RouteMode mode,
            TransportationType transportation, Boolean allowTolls, Boolean allowMotorways,
            Boolean allowFerries, Boolean useTraffic) {

        this.mode = mode;
        this.transportation = transportation;
        this.allowTolls = allowTolls;
        this.allowMotorways = allowMotorways;
        this.allowFerries = allowFerries;
        // These fields are not constructor arguments, so each instance holds null for them, but
        // equality, hashing and toString still include them.
        allowUnpaved = null;
        allowTunnels = null;
        allowCountryCrossing = null;
        allowSmallRoads = null;
        allowUTurns = null;
        allowFreeways = null;
        this.useTraffic = useTraffic;
        weightKg = null;
        height = null;
        width = null;
        trailerLength = null;
        numTrailers = null;
        numAxles = null;
        propaneBottleSizeKg = null;
        numPropaneBottles = null;
        hazmat = null;
        useTurnCosts = null;
    }

    // Public entry to the private constructor; the byte parameter is not used.
    public RouteProfileParameters(RouteMode mode,
            TransportationType transportation, Boolean allowTolls, Boolean allowMotorways,
            Boolean allowFerries, Boolean useTraffic, byte marker) {
        this(mode, transportation, allowTolls, allowMotorways, allowFerries, useTraffic);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any of the 22 field comparisons run.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof RouteProfileParameters)) return false;
        RouteProfileParameters that = (RouteProfileParameters) other;
        // Intrinsics.areEqual is null-safe: two nulls match, and otherwise it calls equals. As a
        // result the Float fields follow Float.equals, so NaN matches NaN while 0.0f and -0.0f
        // differ, and the enum fields compare by identity.
        return Intrinsics.areEqual(this.mode, that.mode) &&
                Intrinsics.areEqual(this.transportation, that.transportation) &&
                Intrinsics.areEqual(this.allowTolls, that.allowTolls) &&
                Intrinsics.areEqual(this.allowMotorways, that.allowMotorways) &&
                Intrinsics.areEqual(this.allowFerries, that.allowFerries) &&
                Intrinsics.areEqual(this.allowUnpaved, that.allowUnpaved) &&
                Intrinsics.areEqual(this.allowTunnels, that.allowTunnels) &&
                Intrinsics.areEqual(this.allowCountryCrossing, that.allowCountryCrossing) &&
                Intrinsics.areEqual(this.allowSmallRoads, that.allowSmallRoads) &&
                Intrinsics.areEqual(this.allowUTurns, that.allowUTurns) &&
                Intrinsics.areEqual(this.allowFreeways, that.allowFreeways) &&
                Intrinsics.areEqual(this.useTraffic, that.useTraffic) &&
                Intrinsics.areEqual((Object) this.weightKg, (Object) that.weightKg) &&
                Intrinsics.areEqual((Object) this.height, (Object) that.height) &&
                Intrinsics.areEqual((Object) this.width, (Object) that.width) &&
                Intrinsics.areEqual((Object) this.trailerLength, (Object) that.trailerLength) &&
                Intrinsics.areEqual(this.numTrailers, that.numTrailers) &&
                Intrinsics.areEqual(this.numAxles, that.numAxles) &&
                Intrinsics.areEqual((Object) this.propaneBottleSizeKg, (Object) that.propaneBottleSizeKg) &&
                Intrinsics.areEqual(this.numPropaneBottles, that.numPropaneBottles) &&
                Intrinsics.areEqual(this.hazmat, that.hazmat) &&
                Intrinsics.areEqual(this.useTurnCosts, that.useTurnCosts);
    }

    @Override
    public int hashCode() {
        // Folds in each field with the usual multiply-by-31 scheme: a null field adds 0 and int
        // overflow simply wraps. Example: with only allowTolls set to TRUE, the value after its
        // step is Boolean.TRUE.hashCode() = 1231, and it is then multiplied by 31 nineteen more
        // times for the remaining fields. Enum hash codes are identity based, so a result that
        // involves mode or another enum can vary between runs.
        int result = mode != null ? mode.hashCode() : 0;
        result = result * 31 + (transportation != null ? transportation.hashCode() : 0);
        result = result * 31 + (allowTolls != null ? allowTolls.hashCode() : 0);
        result = result * 31 + (allowMotorways != null ? allowMotorways.hashCode() : 0);
        result = result * 31 + (allowFerries != null ? allowFerries.hashCode() : 0);
        result = result * 31 + (allowUnpaved != null ? allowUnpaved.hashCode() : 0);
        result = result * 31 + (allowTunnels != null ? allowTunnels.hashCode() : 0);
        result = result * 31 + (allowCountryCrossing != null ? allowCountryCrossing.hashCode() : 0);
        result = result * 31 + (allowSmallRoads != null ? allowSmallRoads.hashCode() : 0);
        result = result * 31 + (allowUTurns != null ? allowUTurns.hashCode() : 0);
        result = result * 31 + (allowFreeways != null ? allowFreeways.hashCode() : 0);
        result = result * 31 + (useTraffic != null ? useTraffic.hashCode() : 0);
        result = result * 31 + (weightKg != null ? weightKg.hashCode() : 0);
        result = result * 31 + (height != null ? height.hashCode() : 0);
        result = result * 31 + (width != null ? width.hashCode() : 0);
        result = result * 31 + (trailerLength != null ? trailerLength.hashCode() : 0);
        result = result * 31 + (numTrailers != null ? numTrailers.hashCode() : 0);
        result = result * 31 + (numAxles != null ? numAxles.hashCode() : 0);
        result = result * 31 + (propaneBottleSizeKg != null ? propaneBottleSizeKg.hashCode() : 0);
        result = result * 31 + (numPropaneBottles != null ? numPropaneBottles.hashCode() : 0);
        result = result * 31 + (hazmat != null ? hazmat.hashCode() : 0);
        result = result * 31 + (useTurnCosts != null ? useTurnCosts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all 22 fields by name, and a null field appears as the text null.
        return "RouteProfileParameters(mode=" + mode + ", transportation=" + transportation + ", allowTolls=" + allowTolls
                + ", allowMotorways=" + allowMotorways + ", allowFerries=" + allowFerries + ", allowUnpaved=" + allowUnpaved
                + ", allowTunnels=" + allowTunnels + ", allowCountryCrossing=" + allowCountryCrossing
                + ", allowSmallRoads=" + allowSmallRoads + ", allowUTurns=" + allowUTurns + ", allowFreeways=" + allowFreeways
                + ", useTraffic=" + useTraffic + ", weightKg=" + weightKg + ", height=" + height + ", width=" + width
                + ", trailerLength=" + trailerLength + ", numTrailers=" + numTrailers + ", numAxles=" + numAxles
                + ", propaneBottleSizeKg=" + propaneBottleSizeKg + ", numPropaneBottles=" + numPropaneBottles
                + ", hazmat=" + hazmat + ", useTurnCosts=" + useTurnCosts + ")";
    }

    /**
     * Each label is a capitalized form of the constant name, for example FASTEST has the label
     * "Fastest".
     */
    public enum RouteMode {
        FASTEST("Fastest"),
        PEDESTRIAN("Pedestrian"),
        SHORTEST("Shortest");

        public final String label;

        RouteMode(String label) { this.label = label; }
    }

    /**
     * Three-way choice held by allowFreeways, whose labels follow the same capitalized pattern.
     */
    public enum RoadPreference {
        ALLOW("Allow"),
        AVOID("Avoid"),
        PREFER("Prefer");

        public final String label;

        RoadPreference(String label) { this.label = label; }
    }

    /**
     * Labels drop the underscore and capitalize each word, so RV_CAR becomes "RvCar".
     */
    public enum TransportationType {
        CAR("Car"),
        TRUCK("Truck"),
        RV("Rv"),
        RV_CAR("RvCar"),
        BUS("Bus");

        public final String label;

        TransportationType(String label) { this.label = label; }
    }

    /**
     * Same label pattern as the other enums: FLAMMABLE_LIQUID maps to "FlammableLiquid" and PIH
     * maps to "Pih".
     */
    public enum HazmatClass {
        NONE("None"),
        EXPLOSIVE("Explosive"),
        GAS("Gas"),
        FLAMMABLE_LIQUID("FlammableLiquid"),
        FLAMMABLE_SOLID("FlammableSolid"),
        OXIDIZER("Oxidizer"),
        POISON("Poison"),
        RADIOACTIVE("Radioactive"),
        CORROSIVE("Corrosive"),
        PIH("Pih"),
        OTHER("Other");

        public final String label;

        HazmatClass(String label) { this.label = label; }
    }
}
