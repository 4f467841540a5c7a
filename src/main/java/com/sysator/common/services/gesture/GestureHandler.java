/*
 * Contract for a touch listener plus cancelling and releasing pending work.
 */
package com.sysator.common.services.gesture;

import com.sysator.ui.gesture.TouchListener;

public interface GestureHandler {
    TouchListener getGestureListener();
    void cancelSearch();
    void dispose();
}
