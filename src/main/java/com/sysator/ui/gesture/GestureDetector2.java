/*
 * Holds a gesture listener, an enabled flag, a numeric mode and a PointerTracker for two-finger
 * geometry. A new detector starts enabled in MODE_1.
 */
package com.sysator.ui.gesture;

import android.view.ViewConfiguration;

public final class GestureDetector2 {
    boolean enabled;
    final GestureListener listener;

    int mode = GestureMode.MODE_1;
    final PointerTracker tracker;
    /**
     * Read once when the class loads and shared by every instance.
     */
    static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public GestureDetector2(GestureListener gestureCallback) {
        this.listener = gestureCallback;
        tracker = new PointerTracker();
        enabled = true;
    }

    /**
     * Extends GestureDispatcher.GestureCallback with callbacks for drag, fling, pinch, rotation,
     * scale and two-finger drag.
     */
    public interface GestureListener extends GestureDispatcher.GestureCallback {
        void onDrag(float x, float y, float dx, float dy);

        void onFlingStart(float x, float y, float velocity);

        void onPinch(float x, float y);

        void onRotate(float angle, float x, float y);

        void onScale(float scale);

        void onTwoFingerDrag(float x, float y, float dx, float dy);
    }

    /**
     * Integer mode constants 1 to 5; VALUES lists the same five numbers.
     */
    static final class GestureMode {
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_3 = 3;
        public static final int MODE_4 = 4;
        public static final int MODE_5 = 5;

        private static final int[] VALUES = new int[]{1, 2, 3, 4, 5};
        protected GestureMode() {
        }
    }
}
