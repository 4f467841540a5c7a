/*
 * Declares the render lifecycle that a GL view's host drives: a readiness stream, a touch
 * listener, setup, frame-callback and pause notifications, the frame-rate mode, the map object and
 * surface view, and the renderer to attach.
 */
package com.sysator.common.services.engine.render;

import android.opengl.GLSurfaceView;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.gl.Cor3GLSurfaceView;

import io.reactivex.Flowable;

public interface RenderController {
    Flowable<Boolean> observeReady();

    TouchListener getTouchListener();

    void onBasicSetup();

    void onFrameCallback();

    void onPause();

    void setFrameRateMode(FrameRateMode frameRateMode);

    void setMapObject(CameraMapController mapObject);

    void setSurfaceView(Cor3GLSurfaceView cor3GLSurfaceView);

    GLSurfaceView.Renderer getRenderer();

    public enum FrameRateMode {
        SLOW(2),
        DEFAULT(20),
        FAST(60);

        /**
         * Frames per second. The implementation divides 1000 by it to get the per-frame delay in
         * ms: SLOW gives 500, DEFAULT 50, and FAST 16, since 1000/60 is an integer division.
         */
        final int interval;

        FrameRateMode(int interval) {
            this.interval = interval;
        }
    }
}
