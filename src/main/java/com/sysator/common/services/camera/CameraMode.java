/*
 * Immutable value describing how the camera behaves: whether it follows position and rotation
 * automatically, plus its zoom and tilt choices. equals and hashCode cover all four fields, so two
 * modes built separately from the same values compare equal and hash alike.
 */
package com.sysator.common.services.camera;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents the state of the camera: its behaviour and model.
 */
public final class CameraMode implements Serializable {

    public static final Companion companion = new Companion((byte) 0);

    /**
     * Default camera mode: no automatic positioning or rotation, zoom off and automatic tilt.
     */
    public static final CameraMode defaultMode = new CameraMode(
            false,
            false,
            CameraZoom.Off.instance,
            CameraTilt.Auto.instance
    );

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    final boolean autoPosition;
    final boolean autoRotation;
    final CameraZoom zoom;
    final CameraTilt tilt;


    public CameraMode(boolean autoPosition, boolean autoRotation, CameraZoom cameraZoom, CameraTilt cameraTilt) {
        this.autoPosition = autoPosition;
        this.autoRotation = autoRotation;
        this.zoom = cameraZoom;
        this.tilt = cameraTilt;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Objects.equals lets null zoom or tilt fields compare without failing; Off, Dynamic
            // and Auto keep Object identity equality, which holds up because each has one shared
            // instance behind a private constructor.
            if (!(other instanceof CameraMode) || this.autoPosition != ((CameraMode) other).autoPosition || this.autoRotation != ((CameraMode) other).autoRotation || !Objects.equals(this.zoom, ((CameraMode) other).zoom) || !Objects.equals(this.tilt, ((CameraMode) other).tilt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them; for
        // defaultMode the two false flags give 0, then 0*31 + the zoom hash, then that times 31
        // plus the tilt hash.
        int result = this.autoPosition ? 1 : 0;
        result = result * 31 + (this.autoRotation ? 1 : 0);
        CameraZoom cameraZoom = this.zoom;
        result = result * 31 + (cameraZoom != null ? cameraZoom.hashCode() : 0);
        CameraTilt cameraTilt = this.tilt;
        result = result * 31 + (cameraTilt != null ? cameraTilt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CameraMode(autoPosition=" + this.autoPosition + ", autoRotation=" + this.autoRotation + ", cameraZoom=" + this.zoom + ", cameraTilt=" + this.tilt + ")";
    }
}
