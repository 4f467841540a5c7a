package com.sysator.ui.gesture;

import android.view.MotionEvent;

/**
 * Every gesture callback collapses into onGestureChanged. Single taps and raw events are ignored.
 * The only constructor sets reportEnds false, so long presses are never reported.
 */
public abstract class AbstractGestureListener implements TouchListener {

  private final boolean reportEnds;

  public AbstractGestureListener() {
    this.reportEnds = false;
  }

  @Override
  public final void onTilt(final float err) {
    onGestureChanged();
  }

  @Override
  public final void onRotate(final float percent, final float cx, final float cy) {
    onGestureChanged();
  }

  @Override
  public final void onZoom(final float percent, final float cx, final float cy) {
    onGestureChanged();
  }

  @Override
  public final void onZoomFling(float percent, float x, float y, float velocity) {
    onGestureChanged();

  }

  @Override
  public final void onRotateFling(float percent, float x, float y, float velocity) {
    onGestureChanged();

  }

  @Override
  public final void onTwoFingerTap(final float deltadx, final float deltady) {
    onGestureChanged();
  }

  @Override
  public final void onScrollStart(final float x, final float y) {
    onGestureChanged();
  }

  @Override
  public final void onScroll(final float x, final float y) {
    onGestureChanged();
  }

  @Override
  public final void onScrollEnd() {
    onGestureChanged();
  }

  @Override
  public final void onFling(final float vx, final float vy) {
    onGestureChanged();
  }

  @Override
  public final void onSingleTap(float x, float y) {
  }

  @Override
  public final void onDoubleTapDrag(float distance) {
    onGestureChanged();
  }

  @Override
  public final void onLongPress(float x, float y) {
    if (reportEnds) {
      onGestureChanged();
    }
  }

  @Override
  public final void onDoubleTap(float x, float y) {
    onGestureChanged();
  }

  @Override
  public final void onTouchEvent(MotionEvent event) {
  }

  /**
   * Called once per callback, so one panning move calls it three times.
   */
  protected abstract void onGestureChanged();

}
