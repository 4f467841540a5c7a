package com.sysator.camera;

/**
 * The smoke layer of the map: colour and visibility. Both return whether the call succeeded.
 */
public interface CameraControl2 {

    boolean setSmokeColor(int color);

    boolean setVisible(boolean visible);
}
