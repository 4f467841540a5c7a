/*
 * Builds four fixed CameraModes once in the constructor from six levels and returns the same
 * instances on every call. Each mode follows position automatically; rotated and dynamicZoom also
 * rotate, and only dynamicZoom uses Dynamic zoom instead of a fixed level.
 */
package com.sysator.common.services.camera;

/**
 * Camera modes built from the given zoom and tilt levels.
 */
public final class ConfiguredCameraModeSet implements CameraModeSet {

    private final CameraMode zoomOnlyMode;
    private final CameraMode rotatedMode;
    private final CameraMode dynamicZoomMode;
    private final CameraMode tiltedMode;

    /**
     * Arguments pair up by name: zoomOnlyZoom goes to zoomOnly, rotatedZoom and rotatedTilt to
     * rotated, dynamicZoomTilt to dynamicZoom, and tiltedZoom and tiltedTilt to tilted, while
     * zoomOnly keeps Auto tilt.
     */
    public ConfiguredCameraModeSet(float zoomOnlyZoom, float rotatedZoom, float rotatedTilt, float dynamicZoomTilt, float tiltedZoom, float tiltedTilt) {
        zoomOnlyMode = new CameraMode(
                true,
                false,
                new CameraZoom.Static(zoomOnlyZoom),
                CameraTilt.Auto.instance
        );

        rotatedMode = new CameraMode(
                true,
                true,
                new CameraZoom.Static(rotatedZoom),
                new CameraTilt.Static(rotatedTilt)
        );

        dynamicZoomMode = new CameraMode(
                true,
                true,
                CameraZoom.Dynamic.instance,
                new CameraTilt.Static(dynamicZoomTilt)
        );

        tiltedMode = new CameraMode(
                true,
                false,
                new CameraZoom.Static(tiltedZoom),
                new CameraTilt.Static(tiltedTilt)
        );
    }

    @Override
    public CameraMode zoomOnlyMode() {
        return zoomOnlyMode;
    }

    @Override
    public CameraMode rotatedMode() {
        return rotatedMode;
    }

    @Override
    public CameraMode dynamicZoomMode() {
        return dynamicZoomMode;
    }

    @Override
    public CameraMode tiltedMode() {
        return tiltedMode;
    }

}
