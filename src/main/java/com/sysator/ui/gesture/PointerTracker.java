/*
 * Tracks up to two pointers by id and computes two-finger geometry from a MotionEvent: span, angle
 * and midpoint, plus one pointer's offset from its stored position. Pointers are looked up by id
 * through findPointerIndex on every call because a pointer's index can change between events,
 * while its id stays fixed. An id of -1 marks a slot with no pointer, and the geometry methods
 * return zero or fall back to the event's own coordinates when a pointer is missing.
 */
package com.sysator.ui.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

final class PointerTracker {
    PointerInfo primary = new PointerInfo();
    PointerInfo secondary = new PointerInfo();
    PointF startPoint = new PointF(0.0f, 0.0f);
    PointF lastPoint = new PointF(0.0f, 0.0f);
    PointF currentPoint = new PointF(0.0f, 0.0f);

    float startSpan = 0.0f;
    float lastSpan = 0.0f;

    float lastAngle = 0.0f;
    float startAngle = 0.0f;


    float rotation = 0.0f;
    float scaleFactor = 0.0f;
    float translateX = 0.0f;
    float translateY = 0.0f;
    float pivotX = 0.0f;
    float pivotY = 0.0f;


    final class PointerInfo {
        /**
         * -1 means the slot is empty; getSpan, getFocus and getPointerDelta test for a negative
         * id.
         */
        public int id = -1;
        public float x = 0.0f;
        public float y = 0.0f;

        private PointerInfo() {
        }

        /**
         * No negative-index check is made here, so the id must be present in the event.
         */
        final void update(MotionEvent event, int id) {
            int index = event.findPointerIndex(id);
            this.id = id;
            this.x = event.getX(index);
            this.y = event.getY(index);
        }
    }

    /**
     * Получить расстояние между двумя пальцами.
     */
    final float getSpan(MotionEvent event) {
        float dx, dy;

        // A span needs both pointers, so an empty slot gives 0.
        if (secondary.id < 0 || primary.id < 0) {
            return 0.0f;
        }

        int primary_index = event.findPointerIndex(primary.id);
        int secondary_index = event.findPointerIndex(secondary.id);
        // A tracked pointer missing from this event also gives 0.
        if (primary_index < 0 || secondary_index < 0) {
            return 0.0f;
        }
        dx = event.getX(primary_index) - event.getX(secondary_index);
        dy = event.getY(primary_index) - event.getY(secondary_index);
        // Pointers at (100,100) and (130,140) give dx -30 and dy -40, so the span is 50.
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }

    /**
     * Угол наклона двух пальцев в градусах, от 0 до 360.
     */
    final float getAngle(MotionEvent event) {
        int primary_index = event.findPointerIndex(primary.id);
        int secondary_index = event.findPointerIndex(secondary.id);

        // Returns 0 unless both pointers are found in the event.
        if (primary_index >= 0 && secondary_index >= 0) {
            float dx = event.getX(secondary_index) - event.getX(primary_index);
            // Measured from primary to secondary with screen y pointing down. Primary (0,0) and
            // secondary (0,-10) give atan2(-10,0) = -90, which the branch below shifts to 270.
            float angle = (float) Math.toDegrees(Math.atan2((double) (event.getY(secondary_index) - event.getY(primary_index)), (double) dx));
            if (angle < 0.0f) {
                return angle + 360.0f;
            }
            return angle;
        }
        return 0.0f;
    }

    /**
     * Вернет середину между двумя пальцами, иначе координаты события.
     */
    final PointF getFocus(MotionEvent event) {
        // Uses the midpoint only when exactly two pointers are down. With one or three pointers,
        // the no-argument getX/getY return the coordinates of pointer index 0.
        if (event.getPointerCount() == 2 && secondary.id >= 0 && primary.id >= 0) {
            int primary_index = event.findPointerIndex(primary.id);
            int secondary_index = event.findPointerIndex(secondary.id);
            if (primary_index >= 0 && secondary_index >= 0) {
                float x1 = event.getX(primary_index);
                float y1 = event.getY(primary_index);
                float x2 = event.getX(secondary_index);
                float y2 = event.getY(secondary_index);
                // Pointers at (10,20) and (30,60) give (20,40).
                return new PointF((x1 + x2) / 2.0f, (y1 + y2) / 2.0f);
            }
        }
        return new PointF(event.getX(), event.getY());
    }

    // Смещение от сохранённой позиции указателя до текущей.
    static PointF getPointerDelta(MotionEvent event, PointerInfo pointerInfo) {
        // The result is stored minus current. A stored (100,50) with the pointer now at (105,50)
        // gives (-5,0). A null info, an empty slot or an absent pointer gives (0,0).
        if (pointerInfo == null || pointerInfo.id < 0) {
            return new PointF(0.0f, 0.0f);
        }
        int index = event.findPointerIndex(pointerInfo.id);
        if (index == -1) {
            return new PointF(0.0f, 0.0f);
        }
        return new PointF(pointerInfo.x - event.getX(index), pointerInfo.y - event.getY(index));
    }

}
