/*
 * Emits an event when a view gets a fast series of touch-downs, optionally only within a strip
 * along one edge. Events are filtered to ACTION_DOWN and then to the strip. Each one is
 * timestamped with the gap since the previous kept tap. scan folds the gaps into a running count
 * that drops back to zero on a slow tap.
 */
package com.sysator.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.sysator.rx.util.RxUtils;
import rx.Observable;
import rx.internal.operators.OperatorTimeInterval;

public final class EdgeTaps {

    public static Observable<Void> edgeTaps(@NonNull View view, @Nullable Integer edgePx) {
        return ViewUtils.touchEvents(view)
                .filter(EdgeTaps::isActionDown)
                .filter(ev -> isInsideEdge(edgePx, view, ev))
                .lift(new OperatorTimeInterval<>(rx.schedulers.Schedulers.immediate()))
                .scan(0, EdgeTaps::nextTapCount)
                .filter(EdgeTaps::isEightTaps)
                .map(EdgeTaps::toVoid)
                .compose(RxUtils.defaultTransformer());
    }

    private static Boolean isActionDown(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private static Boolean isInsideEdge(@Nullable Integer edgePx, @NonNull View view, MotionEvent event) {
        if (edgePx == null) {
            return true;
        }

        // edgePx is passed through the dp-to-pixel conversion, so the value is taken as dp.
        int edgeWidth = DisplayUtils.dpToPxRounded(edgePx, view.getContext());
        // On phones the strip is the left edge, otherwise the right edge. For example, with a
        // width of 800 px and a 48 px strip, only taps with x above 752 count.
        if (ViewUtils.isPhoneDevice()) {
            return event.getX() < edgeWidth;
        }
        else {
            return event.getX() > view.getWidth() - edgeWidth;
        }
    }

    // Resets the count when taps are 750 ms or more apart
    private static Integer nextTapCount(Integer tapCount, rx.schedulers.TimeInterval tap) {
        // Each tap under 750 ms after the previous one adds one, so the count reaches 8 after
        // eight quick gaps in a row.
        if (tap.getIntervalInMilliseconds() >= 750) {
            return 0;
        }

        return tapCount + 1;
    }

    private static Boolean isEightTaps(Integer tapCount) {
        // Fires only at exactly 8. A further quick tap makes the count 9, so a series emits once
        // until the count resets.
        return tapCount == 8;
    }

    private static Void toVoid(Integer ignored) {
        return null;
    }
}
