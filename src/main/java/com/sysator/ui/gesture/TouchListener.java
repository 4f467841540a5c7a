/*
 * Combines the gesture callbacks with a raw onTouchEvent hook, and supplies an adapter whose
 * methods do nothing.
 */
package com.sysator.ui.gesture;

import android.view.MotionEvent;

public interface TouchListener extends GestureDetector2.GestureListener, GestureDispatcher.GestureCallback {
    void onTouchEvent(MotionEvent event);

    /**
     * Only onTouchEvent, onTap and onLongPress2 can be overridden here. Every other callback is
     * final and empty, so a subclass of this adapter cannot react to scroll, fling, drag, scale,
     * pinch, rotation or double-tap events.
     */
    class TouchListenerAdapter implements TouchListener {


        @Override
        public void onTouchEvent(MotionEvent event) {
        }

        /**
         * Final no-op, so scroll start events are dropped for every adapter subclass.
         */
        @Override
        public final void onScrollStart(float x, float y) {
        }

        @Override
        public final void onScrollMove(float x, float y) {
        }

        @Override
        public final void onScrollBy(float distance) {
        }

        @Override
        public final void onGestureEnd() {
        }

        @Override
        public void onTap(float x, float y) {
        }

        @Override
        public void onLongPress2(float x, float y) {
        }

        /**
         * Final no-op, so a subclass cannot handle onFling2 through this adapter.
         */
        @Override
        public final void onFling2(float x, float y) {
        }

        @Override
        public final void onDoubleTap2(float x, float y) {
        }

        @Override
        public final void onFlingStart(float x, float y, float velocity) {
        }

        @Override
        public final void onDrag(float x, float y, float dx, float dy) {
        }

        @Override
        public final void onScale(float scale) {
        }

        @Override
        public final void onPinch(float x, float y) {
        }

        @Override
        public final void onTwoFingerDrag(float x, float y, float dx, float dy) {
        }

        /**
         * Final no-op, so rotation callbacks are dropped just like scale and pinch.
         */
        @Override
        public final void onRotate(float angle, float x, float y) {
        }

    }
}
