/*
 * Detects a drag over its children from the raw touch stream, decides when to take the gesture,
 * and reports vertical movement and release velocity to a Listener. Both onInterceptTouchEvent and
 * onTouchEvent feed each event to handleTouch, which tracks the down position, touch slop and
 * velocity. Once a drag starts, both methods return true, so this frame takes the gesture from its
 * children. The listener can refuse a drag mid-gesture, which stops detection until the next down.
 */
package com.sysator.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class DragDetectorFrame extends FitsSystemWindowsFrameLayout {
   /**
    * When false, children's requests to block interception skip this frame and go straight to its
    * parent, so this frame keeps intercepting.
    */
   boolean acceptDisallowIntercept = true;
   private boolean detectHorizontalDrag = true;
   private boolean detectVerticalDrag = true;
   public boolean detectorEnabled = true;
   private float downX = 0.0F;
   private float downY = 0.0F;
   private RectF draggableRect = null;
   private boolean dragCancelled = false;
   private boolean isDragging = false;
   private Listener listener = null;
   private String TAG = DragDetectorFrame.class.getSimpleName();
   private int touchSlop;
   private boolean touchSlopExceeded = false;
   private boolean tracking = false;
   private VelocityTracker velocityTracker = null;

   public DragDetectorFrame(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   /**
    * Action codes are MotionEvent's: 0 is down, 1 up, 2 move and 3 cancel.
    */
   private void handleTouch(MotionEvent event) {
      int action = event.getActionMasked();
      float y;
      float velocityY;
      float dx;
      switch(action) {
      case 0:
         if(this.detectorEnabled) {
            // One tracker is reused across a gesture; it is recycled on up or cancel, so a fresh
            // one is obtained on the next down.
            if(this.velocityTracker == null) {
               this.velocityTracker = VelocityTracker.obtain();
            } else {
               this.velocityTracker.clear();
            }

            this.tracking = true;
            this.dragCancelled = false;
            this.velocityTracker.addMovement(event);
            this.downY = event.getY();
            this.downX = event.getX();
         }
         break;
      case 1:
      case 3:
         if(this.detectorEnabled && this.tracking && !this.dragCancelled) {
            // A units value of 1 gives velocity in pixels per millisecond.
            this.velocityTracker.computeCurrentVelocity(1);
            velocityY = this.velocityTracker.getYVelocity();
            this.velocityTracker.getXVelocity();
            // onDragEnd fires for cancel as well as up, but only if a drag was running and was not
            // refused.
            if(this.isDragging && this.listener != null) {
               this.listener.onDragEnd(velocityY);
            }
         }

         // The tracker is released even when the detector was disabled mid-gesture, since tracking
         // was set at down.
         if(this.tracking) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
            this.tracking = false;
         }

         // All per-gesture flags reset so the next gesture starts clean.
         this.isDragging = false;
         this.touchSlopExceeded = false;
         this.dragCancelled = false;
         break;
      case 2:
         if(this.detectorEnabled && this.tracking && !this.dragCancelled) {
            this.velocityTracker.addMovement(event);
            y = event.getY();
            dx = event.getX() - this.downX;
            float dy = y - this.downY;
            // Slop is crossed once movement on either axis exceeds it, for example slop 8 with dx
            // 3 and dy 10; it then stays crossed for the rest of the gesture.
            if(!this.touchSlopExceeded && (float)this.touchSlop < Math.max(Math.abs(dy), Math.abs(dx))) {
               this.touchSlopExceeded = true;
            }

            // A drag needs the down point inside draggableRect when one is set, plus axis approval
            // from shouldStartDrag; dx and dy are totals measured from the down point.
            if(this.touchSlopExceeded && !this.isDragging && (this.draggableRect == null || this.draggableRect.contains(this.downX, this.downY)) && this.shouldStartDrag(dx, dy)) {
               this.isDragging = true;
            }

            // the listener may refuse the drag for the rest of this gesture
            if(this.isDragging && this.listener != null && !this.listener.onDragMove(dy)) {
               this.isDragging = false;
               this.dragCancelled = true;
            }
         }
      }

   }

   /**
    * With both axes enabled, any slop-crossing movement starts a drag. With one axis, movement on
    * that axis alone must exceed slop; for example, vertical only with dx 12, dy 4 and slop 8
    * waits until dy passes 8. With neither axis, no drag starts.
    */
   private boolean shouldStartDrag(float dx, float dy) {
      boolean result;
      if(!this.detectHorizontalDrag) {
         result = false;
         if(!this.detectVerticalDrag) {
            return result;
         }
      }

      if(this.detectHorizontalDrag && this.detectVerticalDrag) {
         result = true;
      } else if(this.detectVerticalDrag) {
         if(Math.abs(dy) > (float)this.touchSlop) {
            result = true;
         } else {
            result = false;
         }
      } else if(Math.abs(dx) > (float)this.touchSlop) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
   }

   @Override
   public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      if(this.acceptDisallowIntercept) {
         super.requestDisallowInterceptTouchEvent(disallowIntercept);
      } else {
         ViewParent parent = this.getParent();
         if(parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
         }
      }

   }

   public void setAcceptDisallowInterceptEvents(boolean acceptDisallowIntercept) {
      this.acceptDisallowIntercept = acceptDisallowIntercept;
   }

   public void setDetectHorizontalDrag(boolean detectHorizontalDrag) {
      this.detectHorizontalDrag = detectHorizontalDrag;
   }

   public void setDetectVerticalDrag(boolean detectVerticalDrag) {
      this.detectVerticalDrag = detectVerticalDrag;
   }

   public void setDetectorEnabled(boolean detectorEnabled) {
      this.detectorEnabled = detectorEnabled;
   }

   public void setDraggableRect(RectF draggableRect) {
      this.draggableRect = draggableRect;
   }

   public void setListener(DragDetectorFrame.Listener listener) {
      this.listener = listener;
   }

   /**
    * Returns true only during an active drag, which makes the framework cancel the touch in
    * children and route later events to onTouchEvent.
    */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      this.handleTouch(event);
      boolean intercept;
      if(this.detectorEnabled && this.isDragging) {
         intercept = true;
      } else {
         intercept = false;
      }

      return intercept;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      this.handleTouch(event);
      boolean handled;
      if(this.detectorEnabled && this.isDragging) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public interface Listener {
      /**
       * dy is the total vertical offset from the down point; returning false cancels the drag
       * until the next down.
       */
      boolean onDragMove(float dy);

      /**
       * velocityY is in pixels per millisecond.
       */
      void onDragEnd(float velocityY);
   }
}
