package com.sysator.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Tells its Listener when a touch starts inside it, and lets every touch pass through to the
 * children and the views below: it never intercepts or consumes an event.
 */
public class TouchThroughDetectorFrame extends FrameLayout {

    public interface Listener {
        void onTouchDetected();
    }

    private Listener listener;

    public TouchThroughDetectorFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onTouchDetected();
        }
        return false;
    }
}
