package com.sysator.ui.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Values of a two-finger gesture: the two pointers, and the distance, angle, centroid, scale and
 * time at the gesture start, the previous move and the current move.
 */
final class TwoPointerTracker {

    final Pointer first = new Pointer();
    final Pointer second = new Pointer();

    PointF startCentroid = new PointF(0.0f, 0.0f);
    PointF previousCentroid = new PointF(0.0f, 0.0f);
    PointF centroid = new PointF(0.0f, 0.0f);

    float startDistance = 0.0f;
    float previousDistance = 0.0f;
    float distance = 0.0f;

    float startAngle = 0.0f;
    float previousAngle = 0.0f;
    float angle = 0.0f;

    float previousScale = 0.0f;
    float scale = 0.0f;

    float previousTime = 0.0f;
    float time = 0.0f;

    /**
     * One finger: its pointer id (-1 while unset) and its position when it was tracked.
     */
    static final class Pointer {
        int pointerId = -1;
        float x = 0.0f;
        float y = 0.0f;

        /**
         * Stores the position of pointer id in this event, looked up by id because indexes change
         * between events.
         */
        void track(MotionEvent event, int id) {
            final int index = event.findPointerIndex(id);
            this.pointerId = id;
            this.x = event.getX(index);
            this.y = event.getY(index);
        }
    }

    /**
     * Distance between the two fingers; zero while either is unset or absent from the event.
     */
    float computeDistance(MotionEvent event) {
        final int firstIndex = first.pointerId < 0 ? -1 : event.findPointerIndex(first.pointerId);
        final int secondIndex = second.pointerId < 0 ? -1 : event.findPointerIndex(second.pointerId);
        if (firstIndex < 0 || secondIndex < 0) {
            return 0.0f;
        }
        final float dx = event.getX(firstIndex) - event.getX(secondIndex);
        final float dy = event.getY(firstIndex) - event.getY(secondIndex);
        return (float) Math.sqrt((double) (dx * dx + dy * dy));
    }

    /**
     * Angle of the line from the first to the second finger in degrees, from 0 to 360.
     */
    float computeAngle(MotionEvent event) {
        final int firstIndex = first.pointerId < 0 ? -1 : event.findPointerIndex(first.pointerId);
        final int secondIndex = second.pointerId < 0 ? -1 : event.findPointerIndex(second.pointerId);
        if (firstIndex < 0 || secondIndex < 0) {
            return 0.0f;
        }
        final float angle = (float) Math.toDegrees(Math.atan2(
                (double) (event.getY(secondIndex) - event.getY(firstIndex)),
                (double) (event.getX(secondIndex) - event.getX(firstIndex))));
        return angle < 0.0f ? angle + 360.0f : angle;
    }

    /**
     * Midpoint of the two fingers, or the event position while either is unset or absent.
     */
    PointF computeCentroid(MotionEvent event) {
        final int firstIndex = first.pointerId < 0 ? -1 : event.findPointerIndex(first.pointerId);
        final int secondIndex = second.pointerId < 0 ? -1 : event.findPointerIndex(second.pointerId);
        if (firstIndex < 0 || secondIndex < 0) {
            return new PointF(event.getX(), event.getY());
        }
        return new PointF((event.getX(firstIndex) + event.getX(secondIndex)) / 2.0f,
                (event.getY(firstIndex) + event.getY(secondIndex)) / 2.0f);
    }

    /**
     * The tracked position of the pointer minus its position in this event; zero while it is
     * unset or absent from the event.
     */
    static PointF computeDelta(MotionEvent event, Pointer pointer) {
        if (pointer.pointerId < 0) {
            return new PointF(0.0f, 0.0f);
        }
        final int index = event.findPointerIndex(pointer.pointerId);
        if (index < 0) {
            return new PointF(0.0f, 0.0f);
        }
        return new PointF(pointer.x - event.getX(index), pointer.y - event.getY(index));
    }
}
