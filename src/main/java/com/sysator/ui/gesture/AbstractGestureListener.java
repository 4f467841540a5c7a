/*
 * Collapses every TouchListener gesture callback into the single abstract onGestureChanged hook,
 * so a subclass learns only that some gesture happened, not which one or where. Every override is
 * final, so subclasses cannot intercept a specific gesture. Taps and raw touch events never reach
 * the hook, and long press reaches it only when reportEnds is true.
 */
package com.sysator.ui.gesture;

import android.view.MotionEvent;

public abstract class AbstractGestureListener implements TouchListener {

  /**
   * Gates long-press reporting; the only constructor sets it to false, so onLongPress2 never calls
   * onGestureChanged.
   */
  private final boolean reportEnds;

  public AbstractGestureListener() {
    this.reportEnds = false;
  }

  @Override
  public final void onScale(final float err) {
    onGestureChanged();
  }

  @Override
  public final void onRotate(final float percent, final float cx, final float cy) {
    onGestureChanged();
  }

  @Override
  public final void onFlingStart(final float percent, final float cx, final float cy) {
    onGestureChanged();
  }

  @Override
  public final void onDrag(float percent, float x, float y, float velocity) {
    onGestureChanged();

  }

  @Override
  public final void onTwoFingerDrag(float percent, float x, float y, float velocity) {
    onGestureChanged();

  }

  @Override
  public final void onPinch(final float deltadx, final float deltady) {
    onGestureChanged();
  }

  @Override
  public final void onScrollStart(final float x, final float y) {
    onGestureChanged();
  }

  @Override
  public final void onScrollMove(final float x, final float y) {
    onGestureChanged();
  }

  @Override
  public final void onGestureEnd() {
    onGestureChanged();
  }

  @Override
  public final void onFling2(final float vx, final float vy) {
    onGestureChanged();
  }

  /**
   * Deliberately empty, so a plain single tap does not count as a gesture change.
   */
  @Override
  public final void onTap(float x, float y) {
  }

  @Override
  public final void onScrollBy(float distance) {
    onGestureChanged();
  }

  @Override
  public final void onLongPress2(float x, float y) {
    if (reportEnds) {
      onGestureChanged();
    }
  }

  @Override
  public final void onDoubleTap2(float x, float y) {
    onGestureChanged();
  }

  @Override
  public final void onTouchEvent(MotionEvent event) {
  }

  /**
   * Called from every gesture callback except onTap and onTouchEvent, and from onLongPress2 only
   * when reportEnds is set.
   */
  protected abstract void onGestureChanged();

}
