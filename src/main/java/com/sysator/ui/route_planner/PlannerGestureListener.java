/*
 * Turns raw touch events into two map callbacks for the route planner: a user-scroll signal and a
 * confirmed single tap with integer pixel coordinates. Each event passed to onTouchEvent goes to
 * one GestureDetector, which calls the listeners registered in the constructor.
 */
package com.sysator.ui.route_planner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sysator.ui.gesture.TouchListener;

public final class PlannerGestureListener extends TouchListener.TouchListenerAdapter {

  public interface MapGestureCallbacks {

    void onUserScroll();

    void onSingleTap(int x, int y);
  }

  private final GestureDetector gestureDetector;

  public PlannerGestureListener(Context context, final MapGestureCallbacks callbacks) {
    // onScroll returns false, so the scroll is reported without the detector treating it as
    // consumed.
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        callbacks.onUserScroll();
        return false;
      }

    });
    // With long press turned off, a held finger cannot produce a long-press gesture.
    gestureDetector.setIsLongpressEnabled(false);
    gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        // This fires only once the detector has ruled out a double tap, so a double tap never also
        // shows up as a single tap.
        callbacks.onSingleTap((int) e.getX(), (int) e.getY());
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        // A double tap counts as a user scroll, like a drag does.
        callbacks.onUserScroll();
        return false;
      }

      @Override
      public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
      }

    });

  }

  @Override
  public void onTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
  }
}
