/*
 * Turns one-finger touch streams into GestureCallback calls using two platform GestureDetectors:
 * one for taps, double taps, scrolls and flings with long press turned off, and one used only for
 * long press. handleTouch feeds each event to both detectors in that order. When one detector's
 * gesture wins, it cancels the other with a synthetic ACTION_CANCEL: a long press cancels tap and
 * scroll detection, and a double tap cancels long press. The scrolling flag is shared between
 * handleTouch and TapScrollListener, so onScrollStart fires once per scroll and onGestureEnd once
 * when it ends.
 */
package com.sysator.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class GestureDispatcher {
  private static final String TAG = "f";
  /**
   * Set by the first onScroll of a gesture and cleared by cancelScroll on up or cancel.
   */
  private boolean scrolling = false; // Map Scroll In Progress Boolean

  // -- DOUBLE TAP VARIABLES
  private final int touchSlop;
  private final GestureDetector gestureDetector;
  private final TapScrollListener scrollListener; // Gesture Listener
  private final GestureDetector longPressDetector;
  private final GestureCallback callback;

  GestureDispatcher(GestureCallback callback, final Context context) {

    this.callback = callback;

    // Slop in pixels, scaled for screen density; the double-tap drag in onDoubleTapEvent starts
    // only after moving further than this.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    scrollListener = new TapScrollListener();

    gestureDetector = new GestureDetector(context, this.scrollListener);
    // Long press is off here so a held finger keeps producing taps and scrolls; long press comes
    // only from longPressDetector.
    gestureDetector.setIsLongpressEnabled(false);

    longPressDetector = new GestureDetector(context, new SimpleOnGestureListener() {
      @Override
      public final void onLongPress(final MotionEvent e) {
        // Resets the tap/scroll detector so the held finger's later moves and lift do not also
        // turn into a scroll or single tap after the long press. The obtained event must be
        // recycled once used.
        final MotionEvent cancel = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), MotionEvent.ACTION_CANCEL, e.getX(), e.getY(), e.getMetaState());
        gestureDetector.onTouchEvent(cancel);
        cancel.recycle();

        GestureDispatcher.this.callback.onLongPress2(e.getX(), e.getY());
      }
    });
    longPressDetector.setIsLongpressEnabled(true);
  }

  /**
   * Returns false only for a null event; every other event is reported as consumed.
   */
  public final boolean handleTouch(final MotionEvent event) {
    if (event == null) {
      return false;
    }

    final int action = event.getAction() & MotionEvent.ACTION_MASK;

    // Checked before the detectors see the event, so onGestureEnd is sent before any onFling2 that
    // the detector raises on the same ACTION_UP.
    if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
      if (scrolling) {
        scrollListener.cancelScroll();
      }
    }

    // The tap detector runs first, so a double tap found on this event cancels the long-press
    // detector before that detector processes it.
    gestureDetector.onTouchEvent(event);
    longPressDetector.onTouchEvent(event);

    return true;
  }

  public interface GestureCallback {
    public void onScrollStart(float x1, float y1);

    public void onScrollMove(float x, float y);

    public void onGestureEnd();

    public void onFling2(float vx, float vy);

    public void onTap(float x, float y);

    public void onScrollBy(float distance);

    public void onLongPress2(float x, float y);

    public void onDoubleTap2(float x, float y);
  }

  /**
   * Listener that monitors for taps and scrolls
   */
  final class TapScrollListener extends SimpleOnGestureListener {

    // -- DOUBLE TAP VARIABLES
    private float lastY;
    private float startY;
    private boolean dragging = false;

    /**
     * Fires only after the double-tap timeout passes with no second tap, so a double tap never
     * also reports a single tap.
     */
    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
      callback.onTap(e.getX(), e.getY());
      return true;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
      callback.onDoubleTap2(e.getX(), e.getY());

      // Stops the long-press detector from treating the second tap, if held, as a long press.
      final MotionEvent cancel = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), MotionEvent.ACTION_CANCEL, e.getX(), e.getY(), e.getMetaState());
      longPressDetector.onTouchEvent(cancel);
      cancel.recycle();

      return true;
    }

    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {

      // Only the first scroll step of a gesture sends onScrollStart; later steps send only
      // onScrollMove until handleTouch clears the flag.
      if (!scrolling) {
        // remember position before scrolling
        callback.onScrollStart(e2.getX(), e2.getY());
        scrolling = true;
      }

      // scrolling to e2
      callback.onScrollMove(e2.getX(), e2.getY());
      return true;
    }

    /**
     * Called by handleTouch on up or cancel while scrolling; the return value is not used there.
     */
    public final boolean cancelScroll() {
      scrolling = false;
      callback.onGestureEnd();
      return true;
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
      callback.onFling2(velocityX, velocityY);
      return true;
    }

    @Override
    public final boolean onDoubleTapEvent(final MotionEvent e) {
      // Receives the down, move and up of the second tap, used here for a one-finger vertical drag
      // after a double tap.
      final int action = e.getAction() & MotionEvent.ACTION_MASK;
      switch (action) {
      case MotionEvent.ACTION_DOWN:
        lastY = startY = e.getY();
        dragging = false;
        break;

      case MotionEvent.ACTION_MOVE:
        // Once past the slop, dragging stays true until the next down. Example with startY 100 and
        // slop 16: y 110 gives 10, not reported; y 120 gives 20 > 16, so onScrollBy(20) since
        // lastY is still 100; then y 125 reports 5. The (int) cast truncates before the
        // comparison.
        if (dragging || Math.abs((int) (e.getY() - startY)) > touchSlop) {
          dragging = true;

          final float errY = e.getY() - lastY;
          callback.onScrollBy(errY);
          lastY = e.getY();
        }
        break;
      }
      return true;
    }
  }
}
