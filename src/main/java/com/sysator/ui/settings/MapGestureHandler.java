/*
 * Turns touch gesture callbacks into calls on the camera map controller. A scroll is tracked in
 * lastTouchPoint: onScrollStart records the first point, and each onScrollMove converts the step
 * since the previous point to dp. That step is applied at once through animateZoom for the
 * horizontal part and animateTilt for the vertical part. A fling converts both velocities to dp
 * and applies eased amounts whose duration grows with the square root of the speed. onScale,
 * onRotate and onTwoFingerDrag forward their values directly, and the remaining callbacks do
 * nothing.
 */
package com.sysator.ui.settings;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.sysator.camera.CameraControl;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.util.DisplayUtils;

/**
 * Maps single-finger scrolls and flings to camera rotation (horizontal) and tilt (vertical). Most
 * other gestures are ignored.
 */
public final class MapGestureHandler implements TouchListener {

    /**
     * Receives every camera call made by this handler.
     */
    private final CameraMapController mapController;
    /**
     * Used only for the px to dp conversion.
     */
    private final Context context;

    /**
     * Null until the first scroll start and never cleared afterward; onScrollStart overwrites it
     * for each new scroll.
     */
    private PointF lastTouchPoint = null;

    public MapGestureHandler(final CameraMapController mapController, final Context context) {
        this.mapController = mapController;
        this.context = context;
    }

    @Override
    public void onTouchEvent(final MotionEvent event) {
        // NOOP
    }

    @Override
    public void onTap(final float x, final float y) {
        // NOOP
    }

    @Override
    public void onDoubleTap2(final float x, final float y) {
        // NOOP
    }

    @Override
    public void onTwoFingerDrag(final float x, final float y, final float dx, final float dy) {
        mapController.animateZoom(
                x,
                CameraControl.AnimationType.QUADRATIC_EASE_OUT,
                dy
        );
    }

    @Override
    public void onLongPress2(final float x, final float y) {
        // NOOP
    }

    @Override
    public void onPinch(final float x, final float y) {
        // NOOP
    }

    @Override
    public void onScale(final float scale) {
        // The scale value goes straight into animateTilt with no animation.
        mapController.animateTilt(scale, CameraControl.AnimationType.NONE, 0f);
    }

    @Override
    public void onRotate(final float angle, final float x, final float y) {
        // The angle goes straight into animateZoom with no animation and zero duration.
        mapController.animateZoom(angle, CameraControl.AnimationType.NONE, 0f);
    }

    @Override
    public void onScrollStart(final float viewX, final float viewY) {
        lastTouchPoint = new PointF(viewX, viewY);
    }

    @Override
    public void onDrag(final float viewX, final float viewY, final float distX, final float distY) {
        // NOOP
    }

    @Override
    public void onScrollBy(final float dx) {
        // NOOP
    }

    @Override
    public void onScrollMove(final float viewX, final float viewY) {
        // The previous point is saved before the overwrite, so each move applies only the step
        // since the last event, not the total since the start.
        final PointF old = lastTouchPoint;
        lastTouchPoint = new PointF(viewX, viewY);
        // With no previous point, the move only records its position.
        if (old != null) {
            final float dx = DisplayUtils.pxToDp(lastTouchPoint.x - old.x, context);
            final float dy = DisplayUtils.pxToDp(lastTouchPoint.y - old.y, context);
            // The minus signs reverse direction: 10 dp upward (dy = -10) tilts by +1.5, and
            // animateZoom is still called, with 0.
            final float cameraZoomSpeed = 0.5f;
            final float cameraPitchSpeed = 0.15f;
            // Example: dragging 20 dp right and 20 dp down gives rotation -10 and tilt -3, both
            // applied at once.
            mapController.animateZoom(-dx * cameraZoomSpeed, CameraControl.AnimationType.NONE, 0);
            mapController.animateTilt(-dy * cameraPitchSpeed, CameraControl.AnimationType.NONE, 0);
        }
    }

    @Override
    public void onFlingStart(final float startVX, final float startVY, final float startAngle) {
        // NOOP
    }

    @Override
    public void onFling2(final float velocityH, final float velocityV) {
        {
            // The amount grows linearly with speed and the duration with its square root. Example:
            // 400 dp gives rotation -18 over a duration of 0.1. Zero velocity gives zero for both.
            final float dx = DisplayUtils.pxToDp(velocityH, context);
            // The absolute value keeps the square root defined for negative velocities; the
            // direction stays in the amount only.
            final float dx_sqrt = (float) Math.sqrt(Math.abs(dx));
            final float cameraZoomSpeed = 0.045f;
            final float cameraZoomDuration = 0.005f;
            mapController.animateZoom(
                    -dx * cameraZoomSpeed,
                    CameraControl.AnimationType.QUADRATIC_EASE_OUT,
                    dx_sqrt * cameraZoomDuration
            );
        }
        {
            // Example: -900 dp vertically gives a tilt of +9 over a duration of 0.27.
            final float dy = DisplayUtils.pxToDp(velocityV, context);
            final float dy_sqrt = (float) Math.sqrt(Math.abs(dy));
            final float cameraPitchSpeed = 0.01f;
            final float cameraPitchDuration = 0.009f;
            mapController.animateTilt(
                    -dy * cameraPitchSpeed,
                    CameraControl.AnimationType.QUADRATIC_EASE_OUT,
                    dy_sqrt * cameraPitchDuration
            );
        }
    }

    /**
     * lastTouchPoint is kept here; the next onScrollStart replaces it.
     */
    @Override
    public void onGestureEnd() {
        // NOOP
    }
}
