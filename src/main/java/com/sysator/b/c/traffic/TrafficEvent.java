/*
 * Immutable value describing a traffic event: the distance to it, the distance it covers and its
 * severity. Equality compares field by field.
 */
package com.sysator.b.c.traffic;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficEvent {
    public final float distanceAffected;
    public final float distanceToEvent;
    public final Severity eventSeverity;

    public static enum Severity {
        NONE,
        MEDIUM,
        HIGH
    }

    /**
     * Arguments come as distance to the event first, then distance affected, which is not the
     * field declaration order. A null severity throws.
     */
    public TrafficEvent(float distanceToEvent, float distanceAffected, Severity severity) {
        Intrinsics.checkNotNullParameter(severity, "eventSeverity");
        this.distanceToEvent = distanceToEvent;
        this.distanceAffected = distanceAffected;
        this.eventSeverity = severity;
    }

    public final String toString() {
        return "TrafficEvent(distanceToEvent=" + this.distanceToEvent + ", distanceAffected=" + this.distanceAffected + ", eventSeverity=" + this.eventSeverity + ")";
    }

    public final int hashCode() {
        // The hash folds the float bit patterns and the severity with multiplier 31. It matches
        // equals because floatToIntBits and Float.compare agree: NaN equals NaN, and 0.0 differs
        // from -0.0. Equal events therefore share a hash.
        int floatToIntBits = ((Float.floatToIntBits(this.distanceToEvent) * 31) + Float.floatToIntBits(this.distanceAffected)) * 31;
        Severity severity = this.eventSeverity;
        return floatToIntBits + (severity != null ? severity.hashCode() : 0);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrafficEvent) {
                TrafficEvent trafficEvent = (TrafficEvent) other;
                if (Float.compare(this.distanceToEvent, trafficEvent.distanceToEvent) == 0 && Float.compare(this.distanceAffected, trafficEvent.distanceAffected) == 0 && Intrinsics.areEqual(this.eventSeverity, trafficEvent.eventSeverity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
