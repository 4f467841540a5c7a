/*
 * Describes how a route is to be computed: a mode, a vehicle type, a set of road allowances,
 * optional vehicle measurements and hazardous-material data, and two DetourData objects. Public
 * callers build it from mode, vehicle type and allowances only; the remaining fields start null,
 * and both DetourData objects are new. withAllows is the one way to get a variant, and it returns
 * a new object that differs only in its allowances. The nested Allows class holds three optional
 * yes/no flags chosen through a bit mask. Both classes compare, hash and print by value.
 */
package com.sysator.common.services.roadbook;

import com.sysator.common.services.routing.DetourData;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RouteOptions implements Serializable {

    public final VehicleType vehicleType;
    public final Allows allows;
    /**
     * Derived from vehicleType in the private constructor rather than passed in, so equals and
     * hashCode leave it out without losing information.
     */
    public final boolean isPedestrian;
    private final RouteMode mode;

    /**
     * None of the public constructors set these optional fields; they stay null unless withAllows
     * copies non-null values from an instance that already held them.
     */
    private final Boolean useTraffic;
    private final Double weight;
    private final Double height;
    private final Double width;
    private final Double length;
    private final Integer numAxles;
    private final Hazmat hazmat;
    private final RvType rvType;
    private final Integer numTrailers;
    private final Integer numPropaneBottles;
    private final Double propaneBottleSize;
    private final DetourData detourData;
    private final DetourData permanentAvoidData;

    /**
     * Every instance passes through here, which makes this the only place isPedestrian is
     * computed.
     */
    private RouteOptions(RouteMode mode,
                         VehicleType vehicleType,
                         Allows allows,
                         Boolean useTraffic,
                         Double weight,
                         Double height,
                         Double width,
                         Double length,
                         Integer numAxles,
                         Hazmat hazmat,
                         RvType rvType,
                         Integer numTrailers,
                         Integer numPropaneBottles,
                         Double propaneBottleSize,
                         DetourData detourData,
                         DetourData permanentAvoidData) {
        this.mode = mode;
        this.vehicleType = vehicleType;
        this.allows = allows;
        this.useTraffic = useTraffic;
        this.weight = weight;
        this.height = height;
        this.width = width;
        this.length = length;
        this.numAxles = numAxles;
        this.hazmat = hazmat;
        this.rvType = rvType;
        this.numTrailers = numTrailers;
        this.numPropaneBottles = numPropaneBottles;
        this.propaneBottleSize = propaneBottleSize;
        this.detourData = detourData;
        this.permanentAvoidData = permanentAvoidData;

        // Compares with ==, so a null vehicleType gives false instead of throwing. For example,
        // PEDESTRIAN gives true, and CAR or BUS gives false.
        isPedestrian = (this.vehicleType == VehicleType.PEDESTRIAN);
    }

    public RouteOptions(RouteMode mode,
                        VehicleType vehicleType,
                        Allows allows) {
        // Passes null for all eleven optional settings and creates two new DetourData objects, so
        // options built this way never share detour objects with each other.
        this(mode,
                vehicleType,
                allows,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new DetourData(),
                new DetourData());
    }

    /**
     * Builds a copy with only allows replaced; every other field, isPedestrian included, ends up
     * the same because the vehicle type is copied. The two DetourData references are shared with
     * the source rather than copied, so changes made through one object's detour data show in the
     * other. Passing a null options throws NullPointerException at the first field read. A null
     * alwAllows is stored as null.
     */
    public static RouteOptions withAllows(RouteOptions options, Allows alwAllows) {
        RouteMode alwMode = options.mode;
        VehicleType alwVehicleType = options.vehicleType;
        Allows alwAlws = alwAllows;
        Boolean alwUseTraffic = options.useTraffic;
        Double alwWeight = options.weight;
        Double alwHeight = options.height;
        Double alwWidth = options.width;
        Double alwLength = options.length;
        Integer alwNumAxles = options.numAxles;
        Hazmat alwHazmat = options.hazmat;
        RvType alwRvType = options.rvType;
        Integer alwNumTrailers = options.numTrailers;
        Integer alwNumPropaneBottles = options.numPropaneBottles;
        Double alwPropaneBottleSize = options.propaneBottleSize;
        DetourData alwDetourData = options.detourData;
        DetourData alwPermanentAvoidData = options.permanentAvoidData;
        return new RouteOptions(alwMode,
                alwVehicleType,
                alwAlws,
                alwUseTraffic,
                alwWeight,
                alwHeight,
                alwWidth,
                alwLength,
                alwNumAxles,
                alwHazmat,
                alwRvType,
                alwNumTrailers,
                alwNumPropaneBottles,
                alwPropaneBottleSize,
                alwDetourData,
                alwPermanentAvoidData);
    }

    // The trailing byte only selects this overload; it carries no value.
    public RouteOptions(RouteMode mode, VehicleType vehicleType, Allows allows, byte unused) {
        // Ignores the byte and produces exactly what the three-argument constructor produces.
        this(mode, vehicleType, allows);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the sixteen stored settings but not isPedestrian, which always follows from
        // vehicleType; a null argument or any other type returns false.
        if(this != other) {
            if(other instanceof RouteOptions) {
                RouteOptions that = (RouteOptions)other;
                if(Intrinsics.areEqual(this.mode, that.mode) && Intrinsics.areEqual(this.vehicleType, that.vehicleType) && Intrinsics.areEqual(this.allows, that.allows) && Intrinsics.areEqual(this.useTraffic, that.useTraffic) && Intrinsics.areEqual(this.weight, that.weight) && Intrinsics.areEqual(this.height, that.height) && Intrinsics.areEqual(this.width, that.width) && Intrinsics.areEqual(this.length, that.length) && Intrinsics.areEqual(this.numAxles, that.numAxles) && Intrinsics.areEqual(this.hazmat, that.hazmat) && Intrinsics.areEqual(this.rvType, that.rvType) && Intrinsics.areEqual(this.numTrailers, that.numTrailers) && Intrinsics.areEqual(this.numPropaneBottles, that.numPropaneBottles) && Intrinsics.areEqual(this.propaneBottleSize, that.propaneBottleSize) && Intrinsics.areEqual(this.detourData, that.detourData) && Intrinsics.areEqual(this.permanentAvoidData, that.permanentAvoidData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Enum constants hash by identity, so the result can differ between JVM runs for equal
        // options; it stays consistent with equals within one run.
        int result = this.mode != null ? this.mode.hashCode() : 0;
        result = result * 31 + (this.vehicleType != null ? this.vehicleType.hashCode() : 0);
        result = result * 31 + (this.allows != null ? this.allows.hashCode() : 0);
        result = result * 31 + (this.useTraffic != null ? this.useTraffic.hashCode() : 0);
        result = result * 31 + (this.weight != null ? this.weight.hashCode() : 0);
        result = result * 31 + (this.height != null ? this.height.hashCode() : 0);
        result = result * 31 + (this.width != null ? this.width.hashCode() : 0);
        result = result * 31 + (this.length != null ? this.length.hashCode() : 0);
        result = result * 31 + (this.numAxles != null ? this.numAxles.hashCode() : 0);
        result = result * 31 + (this.hazmat != null ? this.hazmat.hashCode() : 0);
        result = result * 31 + (this.rvType != null ? this.rvType.hashCode() : 0);
        result = result * 31 + (this.numTrailers != null ? this.numTrailers.hashCode() : 0);
        result = result * 31 + (this.numPropaneBottles != null ? this.numPropaneBottles.hashCode() : 0);
        result = result * 31 + (this.propaneBottleSize != null ? this.propaneBottleSize.hashCode() : 0);
        result = result * 31 + (this.detourData != null ? this.detourData.hashCode() : 0);
        result = result * 31 + (this.permanentAvoidData != null ? this.permanentAvoidData.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The char '=' concatenates to the same text as the other labels, for example
        // "numPropaneBottles=2".
        return "RouteOptions(mode=" + this.mode + ", vehicleType=" + this.vehicleType + ", allows=" + this.allows + ", useTraffic=" + this.useTraffic + ", weight=" + this.weight + ", height=" + this.height + ", width=" + this.width + ", length=" + this.length + ", numAxles=" + this.numAxles + ", hazmat=" + this.hazmat + ", rvType=" + this.rvType + ", numTrailers=" + this.numTrailers + ", numPropaneBottles" + '=' + this.numPropaneBottles + ", propaneBottleSize=" + this.propaneBottleSize + ", detourData=" + this.detourData + ", permanentAvoidData=" + this.permanentAvoidData + ")";
    }

    public enum RouteMode {
        FASTEST,
        SHORTEST
    }

    /**
     * PEDESTRIAN is the one constant the private constructor tests, to set isPedestrian.
     */
    public enum VehicleType {
        TRUCK,
        RV,
        CAR,
        BUS,
        CAR_LIGHT_TRUCK,
        PEDESTRIAN
    }

    public enum RvType {
        CLASS_A,
        CLASS_A_TAG_AXLE,
        CLASS_B,
        CLASS_C,
        CLASS_C_SUPER,
        FIFTH_WHEEL,
        HYBRID_TRAILER,
        POP_UP_TRAILER,
        TOY_HAULER_TRAILER,
        TRAVEL_TRAILER,
        RV_CAMPER
    }

    public enum Hazmat {
        NONE,
        EXPLOSIVES,
        GASES,
        FLAMMABLE_LIQUIDS,
        FLAMMABLE_SOLIDS,
        OXIDIZERS,
        POISON,
        RADIOACTIVE,
        CORROSIVES,
        PIH,
        OTHER
    }

    /**
     * Route-allowance flags, each a nullable Boolean, so every flag has three states: true, false
     * or not set. Only the first three are public and can be chosen by callers.
     */
    public static final class Allows implements Serializable {

        public final Boolean ferries;
        public final Boolean motorways;
        public final Boolean tolls;
        /**
         * None of the constructors shown sets these six fields, so they are null in every instance
         * built here; equals, hashCode and toString still include them.
         */
        private final Boolean unpaved;
        private final Boolean tunnels;
        private final Boolean countryCrossing;
        private final Boolean smallRoads;
        private final Boolean uTurns;
        private final Boolean freeways;

        /**
         * All public constructors reach this one through the mask constructor, which decides which
         * of the three values survive.
         */
        private Allows(Boolean ferries,
                       Boolean motorways,
                       Boolean tolls) {
            this.ferries = ferries;
            this.motorways = motorways;
            this.tolls = tolls;
            this.unpaved = null;
            this.tunnels = null;
            this.countryCrossing = null;
            this.smallRoads = null;
            this.uTurns = null;
            this.freeways = null;
        }

        // Each bit set in the mask leaves the matching value null.
        public Allows(Boolean ferries, Boolean motorways, Boolean tolls, int mask) {
            // Tests only the three low bits: 1 for ferries, 2 for motorways, 4 for tolls; higher
            // bits are ignored. For example, with mask 5, 5 & 1 = 1 clears ferries, 5 & 2 = 0
            // keeps motorways, and 5 & 4 = 4 clears tolls.
            this((mask & 1) != 0 ? null : ferries, (mask & 2) != 0 ? null : motorways, (mask & 4) != 0 ? null : tolls);
        }

        public Allows() {
            // 511 has all three low bits set (511 & 7 = 7), so every field is null and hashCode
            // returns 0.
            this(null, null, null, 511);
        }

        // The trailing byte only selects this overload; it carries no value.
        public Allows(Boolean ferries, Boolean motorways, Boolean tolls, byte unused) {
            // 504 has all three low bits clear (504 & 7 = 0), so ferries, motorways and tolls are
            // all kept as passed, nulls included.
            this(ferries, motorways, tolls, 504);
        }

        @Override
        public final boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Allows) {
                    Allows that = (Allows)other;
                    // Null-safe field-by-field comparison, so Allows() equals any Allows whose
                    // three public flags are all null.
                    if(Intrinsics.areEqual(this.ferries, that.ferries) && Intrinsics.areEqual(this.motorways, that.motorways) && Intrinsics.areEqual(this.tolls, that.tolls) && Intrinsics.areEqual(this.unpaved, that.unpaved) && Intrinsics.areEqual(this.tunnels, that.tunnels) && Intrinsics.areEqual(this.countryCrossing, that.countryCrossing) && Intrinsics.areEqual(this.smallRoads, that.smallRoads) && Intrinsics.areEqual(this.uTurns, that.uTurns) && Intrinsics.areEqual(this.freeways, that.freeways)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Non-null flags hash through Boolean.hashCode, giving 1231 for true and 1237 for
            // false, and each step multiplies the running result by 31; an all-null instance
            // hashes to 0.
            int result = this.ferries != null ? this.ferries.hashCode() : 0;
            result = result * 31 + (this.motorways != null ? this.motorways.hashCode() : 0);
            result = result * 31 + (this.tolls != null ? this.tolls.hashCode() : 0);
            result = result * 31 + (this.unpaved != null ? this.unpaved.hashCode() : 0);
            result = result * 31 + (this.tunnels != null ? this.tunnels.hashCode() : 0);
            result = result * 31 + (this.countryCrossing != null ? this.countryCrossing.hashCode() : 0);
            result = result * 31 + (this.smallRoads != null ? this.smallRoads.hashCode() : 0);
            result = result * 31 + (this.uTurns != null ? this.uTurns.hashCode() : 0);
            result = result * 31 + (this.freeways != null ? this.freeways.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            // Prints all nine flags, including the six that are always null, as name=value pairs.
            return "Allows(ferries=" + this.ferries + ", motorways=" + this.motorways + ", tolls=" + this.tolls + ", unpaved=" + this.unpaved + ", tunnels=" + this.tunnels + ", countryCrossing=" + this.countryCrossing + ", smallRoads=" + this.smallRoads + ", uTurns=" + this.uTurns + ", freeways=" + this.freeways + ")";
        }
    }
}
