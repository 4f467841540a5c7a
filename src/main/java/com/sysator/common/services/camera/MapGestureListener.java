/*
 * Turns touch callbacks into camera calls on the CameraMapController passed in, the only state it
 * holds. Masked touch actions 0 and 5 open a gesture with startGesture, and onGestureEnd closes it
 * with pause. In between, each callback maps to one pan, zoom, tilt or rotation call, applied at
 * once or as a quadratic ease-out animation, with float coordinates truncated to int where the
 * controller takes ints.
 */
package com.sysator.common.services.camera;

import android.view.MotionEvent;

import com.sysator.camera.CameraControl.AnimationType;
import com.sysator.ui.gesture.TouchListener;

public final class MapGestureListener implements TouchListener {

    public static final class Companion {
        private Companion() {

        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case 0:
            case 5:
                mapObject.startGesture();
                break;
        }
    }

    @Override
    public void onScale(float scale) {
        // The pinch scale factor is passed on as the tilt value, applied at once with no
        // animation.
        mapObject.animateTilt(scale, AnimationType.NONE, 0.0f);
    }

    @Override
    public void onRotate(float rotationAngle, float x, float y) {
        // The angle goes to zoomAt, which turns the map about the point; the float coordinates
        // are truncated to int.
        mapObject.zoomAt(rotationAngle, (int) x, (int) y);
    }


    /**
     * The turn that goes on after a two-finger turn is lifted: the angle turns the map about the
     * fingers' middle, as onRotate does.
     */
    @Override
    public void onTwoFingerDrag(float scale, float x, float y, float duration) {
        // Goes straight to the CameraControl from getMap rather than through the controller's own
        // animate methods.
        mapObject.getMap().animateZoom(scale, (int) x, (int) y, AnimationType.QUADRATIC_EASE_OUT, duration);
    }

    @Override
    public void onFlingStart(float zoom, float x, float y) {
        // NONE with duration 0 makes the move immediate; onDrag sends the same arguments as an
        // eased animation.
        mapObject.animateTo(zoom, x, y, AnimationType.NONE, 0.0f);
    }

    @Override
    public void onDrag(float zoom, float x, float y, float duration) {
        mapObject.animateTo(zoom, x, y, AnimationType.QUADRATIC_EASE_OUT, duration);
    }

    @Override
    public void onPinch(float x, float y) {
        mapObject.animateTo(3.0f, x, y, AnimationType.QUADRATIC_EASE_OUT, 0.5f);
    }

    @Override
    public void onScrollStart(float x, float y) {
        mapObject.panBy((int) x, (int) y);
    }

    @Override
    public void onScrollMove(float x, float y) {
        mapObject.setCenter((int) x, (int) y);
    }

    @Override
    public void onGestureEnd() {
        mapObject.pause();
    }

    @Override
    public void onTap(float x, float y) {

    }

    @Override
    public void onLongPress2(float x, float y) {

    }

    @Override
    public void onFling2(float vx, float vy) {
        float coeff = 0.45f;
        // Duration grows with fling speed: vx 300 and vy 400 give speed 500 and duration 0.45 ×
        // 500 = 225, and the pan is (-300, 400) since only x is negated.
        mapObject.animatePanBy((int) (-vx), (int) vy, coeff * ((float) Math.sqrt((double) ((vx * vx) + (vy * vy)))), AnimationType.QUADRATIC_EASE_OUT);
    }

    @Override
    public void onDoubleTap2(float x, float y) {
        // Fixed targets: a double tap animates to 1/3 and a pinch to 3.0 at the touch point, each
        // over 0.5.
        mapObject.animateTo(1.0f / 3.0f, x, y, AnimationType.QUADRATIC_EASE_OUT, 0.5f);
    }

    @Override
    public void onScrollBy(float delta) {
        float Idx;
        // Maps delta to a positive factor mirrored around 1: delta -100 gives 1 + 0.7 = 1.7, delta
        // 100 gives 1/1.7 ≈ 0.59, and delta 0 gives 1.
        if (delta < 0.0f) {
            Idx = delta * -1.0f * 0.007f + 1.0f;
        } else {
            Idx = 1.0f / (delta * 0.007f + 1.0f);
        }
        mapObject.setRotation(Idx);
    }

    public static final Companion companion = new Companion((byte) 0);

    private final CameraMapController mapObject;

    public MapGestureListener(CameraMapController cameraMapController) {
        this.mapObject = cameraMapController;
    }
}
