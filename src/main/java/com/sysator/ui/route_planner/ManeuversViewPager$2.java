package com.sysator.ui.route_planner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds the touches of a page's touchable surface to the tap detector. Once the finger has moved
 * further than the touch slop the gesture is a drag, and the detector gets a cancel instead, so a
 * drag never counts as a tap.
 */
final class ManeuversViewPager$2 implements View.OnTouchListener {
    private final GestureDetector detector;
    private final int touchSlop;

    private float downX;
    private float downY;
    private boolean dragging;

    ManeuversViewPager$2(ManeuversViewPager viewPager, View.OnClickListener listener, GestureDetector detector, int touchSlop) {
        this.detector = detector;
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    final MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    detector.onTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
            default:
                break;
        }
        if (dragging) {
            return false;
        }
        return detector.onTouchEvent(event);
    }
}
