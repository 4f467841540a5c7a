/*
 * Read side of the map state: one Flowable per observed value, implemented by CameraStateStore
 * over its processors.
 */
package com.sysator.common.services.camera;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.camera.CameraControl;

import io.reactivex.Flowable;

public interface CameraStateStreams {
    Flowable<Float> rotation();

    Flowable<Integer> zoomLevel();

    Flowable<Boolean> perspective3D();

    Flowable<CameraControl.DisplayTheme> styleType();

    Flowable<GeoPoint> position();

    Flowable<String> debugInfo();
}
