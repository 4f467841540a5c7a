/*
 * Declares creating a named map of a given size, returning its camera control, and reading the GPU
 * extension.
 */
package com.sysator.b.c.map;

import com.sysator.json.JsonNamedValue;
import com.sysator.camera.CameraControl;

public interface MapService extends JsonNamedValue {
    CameraControl createMap(String name, int width, int height);

    String getGpuExtension();
}
