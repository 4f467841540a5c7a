/*
 * Closed zoom choice for a CameraMode, with Off and Dynamic as shared singletons and Static
 * carrying a fixed level. Each subclass passes its own ShadowMode to the private constructor (Off
 * to OFF, Dynamic to DYNAMIC, Static to STATIC), so mode tells the kind apart without instanceof.
 */
package com.sysator.common.services.camera;

import com.sysator.camera.CameraControl;

import java.io.Serializable;

public abstract class CameraZoom implements Serializable {

    public static final class Off extends CameraZoom {

        public static final Off instance = new Off();

        private Off() {
            super(CameraControl.ShadowMode.OFF);
        }
    }

    public static final class Dynamic extends CameraZoom {

        public static final Dynamic instance = new Dynamic();

        private Dynamic() {
            super(CameraControl.ShadowMode.DYNAMIC);
        }
    }

    public static final class Static extends CameraZoom {

        final float zoomLevel;

        public Static(float zoomLevel) {
            super(CameraControl.ShadowMode.STATIC);
            this.zoomLevel = zoomLevel;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // agrees with the floatToIntBits hash below.
                if (!(other instanceof Static) || Float.compare(this.zoomLevel, ((Static) other).zoomLevel) != 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.zoomLevel);
        }

        @Override
        public String toString() {
            return "Static(zoomLevel=" + this.zoomLevel + ")";
        }
    }

    final CameraControl.ShadowMode mode;

    private CameraZoom(CameraControl.ShadowMode shadowMode) {
        this.mode = shadowMode;
    }
}
