package com.sysator.common.services.camera;

/**
 * A set of predefined camera modes.
 */
public interface CameraModeSet {
    /**
     * The four predefined modes a caller can switch the camera between.
     */
    CameraMode zoomOnlyMode();

    CameraMode rotatedMode();

    CameraMode dynamicZoomMode();

    CameraMode tiltedMode();
}
