/*
 * Immutable value holding an optional map coordinate plus rotation, tilt and zoom, each of which
 * may be null. The mask constructor feeds the main one, and the static ZERO and EMPTY presets are
 * built through it. Equality, hashing and the text form all cover the same four fields.
 */
package com.sysator.camera;

import com.sysator.json.JsonPoint;

import java.io.Serializable;
import java.util.Objects;

public final class CameraAttributes implements Serializable {
    public static final Companion Companion = new Companion((byte) 0);
    public static final CameraAttributes ZERO;
    public static final CameraAttributes EMPTY;
    public final JsonPoint coordinate;
    public final Float rotation;
    public final Float tilt;
    public final Float zoom;

    static {
        Float zero;
        // Mask 9 sets bit 8, so zoom stays null, and leaves bits 2 and 4 clear. ZERO therefore has
        // rotation 0 and tilt 0, with a null coordinate.
        ZERO = new CameraAttributes(zero = Float.valueOf(0.0F), zero, null, 9);
        // Mask 15 sets bits 2, 4 and 8, so every field of EMPTY is null, the same as the
        // no-argument constructor.
        EMPTY = new CameraAttributes(null, null, null, 15);
    }

    public CameraAttributes(JsonPoint coordinate, Float rotation, Float tilt, Float zoom) {
        this.coordinate = coordinate;
        this.rotation = rotation;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    // The coordinate is always null; bits 2, 4 and 8 of the mask reset rotation, tilt and zoom to null
    public CameraAttributes(Float rotation, Float tilt, Float zoom, int defaultsMask) {
        this(null, (defaultsMask & 2) != 0 ? null : rotation, (defaultsMask & 4) != 0 ? null : tilt,
                (defaultsMask & 8) != 0 ? null : zoom);
    }

    public CameraAttributes() {
        this(null, null, null, 15);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CameraAttributes) {
                CameraAttributes other = (CameraAttributes) o;
                // Float.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0
                // differ.
                if (Objects.equals(coordinate, other.coordinate) && Objects.equals(rotation, other.rotation)
                        && Objects.equals(tilt, other.tilt) && Objects.equals(zoom, other.zoom)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (coordinate != null ? coordinate.hashCode() : 0) * 31;
        result = (result + (rotation != null ? rotation.hashCode() : 0)) * 31;
        result = (result + (tilt != null ? tilt.hashCode() : 0)) * 31;
        return result + (zoom != null ? zoom.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CameraAttributes(coordinate=" + coordinate + ", rotation=" + rotation + ", tilt=" + tilt + ", zoom=" + zoom + ")";
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
