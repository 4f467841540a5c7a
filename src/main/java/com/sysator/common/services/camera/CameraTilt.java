/*
 * Closed tilt choice for a CameraMode: the Auto singleton or a Static fixed level, with the
 * private constructor limiting subclasses to these nested ones. Static compares levels with
 * Float.compare, so NaN equals NaN but 0.0f and -0.0f differ, matching its floatToIntBits hash.
 */
package com.sysator.common.services.camera;

import java.io.Serializable;

public abstract class CameraTilt implements Serializable {

    private CameraTilt() {
    }

    public static final class Auto extends CameraTilt {

        public static final Auto instance = new Auto();

        private Auto() {
        }
    }

    public static final class Static extends CameraTilt {

        final float tiltLevel;

        public Static(float tiltLevel) {
            this.tiltLevel = tiltLevel;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof Static) || Float.compare(this.tiltLevel, ((Static) other).tiltLevel) != 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.tiltLevel);
        }

        @Override
        public String toString() {
            return "Static(tiltLevel=" + this.tiltLevel + ")";
        }
    }
}
