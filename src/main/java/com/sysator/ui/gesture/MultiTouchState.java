package com.sysator.ui.gesture;

import android.view.ViewConfiguration;

/**
 * State of the two-finger gesture MultiTouchListener classifies: the gesture it locked on, the
 * tracked values, whether tilt may be chosen, and where the gesture callbacks go.
 */
final class MultiTouchState {

    /**
     * The longest two-finger touch, in ms, still reported as a two-finger tap.
     */
    static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    enum GestureMode {
        NONE,
        ZOOM,
        ROTATE,
        ZOOM_AND_ROTATE,
        TILT
    }

    GestureMode mode = GestureMode.NONE;
    final TwoPointerTracker tracker = new TwoPointerTracker();
    /**
     * Tilt may be chosen only while this is set.
     */
    boolean enabled = true;
    final TouchListener listener;

    MultiTouchState(TouchListener listener) {
        this.listener = listener;
    }
}
