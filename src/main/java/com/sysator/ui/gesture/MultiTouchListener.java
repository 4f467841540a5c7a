/*
 * Touch handler for a view that splits events between its own two-finger gesture logic and the
 * one-finger GestureDispatcher, fanning every result out to a set of TouchListeners through
 * ForwardingListener. Every raw event is forwarded first, including to an internal listener that
 * republishes it on touchEvents. With exactly two pointers, the MultiTouchState tracker follows
 * centroid, distance and angle from the second finger's down. Each move classifies the gesture as
 * tilt, rotate, zoom or zoom-and-rotate and emits the matching callbacks plus a pan, and lifting a
 * finger may emit a momentum call or a two-finger tap. One-pointer events go to GestureDispatcher,
 * except within 100 ms after a second finger lifts.
 */
package com.sysator.ui.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.sysator.app.App;
import com.sysator.util.DisplayUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiTouchListener implements View.OnTouchListener {

	public static final String TAG = "d";

	/**
	 * A HashSet, so a listener equal to one already added is kept once, and the order in which
	 * listeners are called is not defined.
	 */
	private final Set<TouchListener> listeners = new HashSet<TouchListener>();
	private final ForwardingListener forwarder = new ForwardingListener();
	private final GestureDispatcher gestureDetector;
	private final MultiTouchState multiTouchState;

	/**
	 * Event time of the last two-pointer ACTION_POINTER_UP; reset to 0 once the suppression window
	 * passes or on up or cancel.
	 */
	private long lastUpTime = -1;

	public MultiTouchListener() {
		this(Collections.<TouchListener> emptyList());
	}

	public MultiTouchListener(List<TouchListener> listeners) {
		super();
		this.listeners.addAll(listeners);
		// This adapter's onTouchEvent pushes each raw event to touchEvents subscribers.
		this.listeners.add(new TouchListener.TouchListenerAdapter() {
			@Override
			public final void onTouchEvent(MotionEvent event) {
				touchEvents.onNext(event);
			}
		});

		// Both the one-finger dispatcher and the two-finger state report into the same forwarder,
		// so every listener hears both.
		gestureDetector = new GestureDispatcher(forwarder, App.getContext());
		multiTouchState = new MultiTouchState(forwarder);
	}

	public final rx.subjects.PublishSubject<MotionEvent> touchEvents = rx.subjects.PublishSubject.create();

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Forwarded before any handling and for every pointer count, so raw-event listeners see
		// even the events that are dropped below.
		forwarder.onTouchEvent(event);

		final int action = event.getActionMasked();
		boolean handled = false;

		// Only exactly two pointers take this path; with three or more, nothing is handled and
		// false is returned.
		if (event.getPointerCount() == 2) {
			final MultiTouchState state = multiTouchState;
			switch (event.getPointerCount()) {
			case 2:
				switch (event.getActionMasked()) {
				// Second finger down: start, previous and current values are set equal, so the
				// first move measures its change from this moment. scale becomes previousDistance
				// / distance, which is 1 unless both fingers are at the same point (0 / 0).
				case MotionEvent.ACTION_POINTER_DOWN: {
					state.mode = MultiTouchState.GestureMode.NONE;
					final TwoPointerTracker tracker = state.tracker;
					// Binds first and second to the pointer ids at indices 0 and 1, which later
					// steps compute from.
					tracker.first.track(event, event.getPointerId(0));
					tracker.second.track(event, event.getPointerId(1));
					final PointF centroid = tracker.computeCentroid(event);
					tracker.startCentroid = centroid;
					tracker.previousCentroid = centroid;
					tracker.centroid = centroid;
					final float distance = tracker.computeDistance(event);
					tracker.startDistance = distance;
					tracker.distance = distance;
					tracker.previousDistance = distance;
					final float angle = tracker.computeAngle(event);
					tracker.startAngle = angle;
					tracker.angle = angle;
					tracker.previousAngle = angle;
					tracker.previousScale = tracker.scale = tracker.previousDistance / tracker.distance;
					// Times are milliseconds since the first finger went down.
					tracker.time = tracker.previousTime = event.getEventTime() - event.getDownTime();
					break;
				}

				// Each move shifts the current values into previous, then recomputes them. scale
				// is previous over current distance, so fingers closing from 200 px to 100 px give
				// 2, and spreading gives less than 1.
				case MotionEvent.ACTION_MOVE: {
					final TwoPointerTracker tracker = state.tracker;
					tracker.previousCentroid = tracker.centroid;
					tracker.previousAngle = tracker.angle;
					tracker.previousDistance = tracker.distance;
					tracker.previousScale = tracker.scale;
					tracker.previousTime = tracker.time;
					tracker.centroid = tracker.computeCentroid(event);
					tracker.angle = tracker.computeAngle(event);
					tracker.distance = tracker.computeDistance(event);
					tracker.scale = tracker.previousDistance / tracker.distance;
					tracker.time = event.getEventTime() - event.getDownTime();

					final TwoPointerTracker deltaTracker = state.tracker;
					// Each ratio keeps its sign: positive when both fingers move the same way on
					// that axis, negative when they move apart. It stays 0 if either finger did
					// not move on that axis. Example: y deltas 10 and 8 give 0.8.
					final PointF firstDelta = TwoPointerTracker.computeDelta(event, deltaTracker.first);
					final PointF secondDelta = TwoPointerTracker.computeDelta(event, deltaTracker.second);
					// per-axis ratio of the two pointers' movements (smaller over larger)
					final PointF ratio = new PointF(0.0F, 0.0F);
					if (firstDelta.x != 0.0F && secondDelta.x != 0.0F) {
						if (Math.abs(firstDelta.x) < Math.abs(secondDelta.x)) {
							ratio.x = firstDelta.x / secondDelta.x;
						} else {
							ratio.x = secondDelta.x / firstDelta.x;
						}
					}
					if (firstDelta.y != 0.0F && secondDelta.y != 0.0F) {
						if (Math.abs(firstDelta.y) < Math.abs(secondDelta.y)) {
							ratio.y = firstDelta.y / secondDelta.y;
						} else {
							ratio.y = secondDelta.y / firstDelta.y;
						}
					}
					// If a ratio is not finite, the whole step is skipped, although previous and
					// current values were already updated.
					if (!Float.isInfinite(ratio.y) && !Float.isNaN(ratio.y) && !Float.isInfinite(ratio.x)
							&& !Float.isNaN(ratio.x)) {
						// Folds the change into 0 to 180, so a start of 350 and a current of 5
						// give 345, then 15.
						float angleChange = Math.abs(state.tracker.startAngle - state.tracker.angle);
						if (angleChange > 180.0F) {
							angleChange = 360.0F - angleChange;
						}
						// Total change in finger spacing, in dp, since the second finger went
						// down.
						final float distanceChange = DisplayUtils.pxToDp(
								Math.abs(state.tracker.startDistance - state.tracker.distance), App.getContext());
						// A mode is picked from NONE only. If both fingers move together
						// vertically (ratio.y at least 0.2) and tilt is enabled, only tilt is
						// possible, and only while rotation stays under 7 degrees and spacing
						// under 30 dp. Otherwise rotation of 10 degrees or more picks rotate, and
						// 40 dp or more picks zoom. If neither, the mode stays NONE for this step.
						if (state.mode == MultiTouchState.GestureMode.NONE) {
							if (ratio.y >= 0.2F && state.enabled) {
								if (angleChange < 7.0F && distanceChange < 30.0F) {
									state.mode = MultiTouchState.GestureMode.TILT;
								}
							} else if (angleChange >= 10.0F) {
								state.mode = MultiTouchState.GestureMode.ROTATE;
							} else if (distanceChange >= 40.0F) {
								state.mode = MultiTouchState.GestureMode.ZOOM;
							}
						} else if (state.mode == MultiTouchState.GestureMode.ROTATE) {
							if (distanceChange >= 60.0F) {
								state.mode = MultiTouchState.GestureMode.ZOOM_AND_ROTATE;
							}
						} else if (state.mode == MultiTouchState.GestureMode.ZOOM && angleChange >= 10.0F) {
							state.mode = MultiTouchState.GestureMode.ZOOM_AND_ROTATE;
						}
						final PointF centroid = state.tracker.centroid;
						final PointF previousCentroid = state.tracker.previousCentroid;
						if (state.mode == MultiTouchState.GestureMode.TILT) {
							// Half the centroid's vertical step in dp, positive when the fingers
							// move up. Example at density 2: y 500 to 480 px is 10 dp, giving
							// onScale(5).
							state.listener.onScale(
									DisplayUtils.pxToDp(previousCentroid.y - centroid.y, App.getContext()) * 0.5F);
						} else if (state.mode == MultiTouchState.GestureMode.ZOOM
								|| state.mode == MultiTouchState.GestureMode.ROTATE
								|| state.mode == MultiTouchState.GestureMode.ZOOM_AND_ROTATE) {
							if (state.mode == MultiTouchState.GestureMode.ZOOM
									|| state.mode == MultiTouchState.GestureMode.ZOOM_AND_ROTATE) {
								final float scale = state.tracker.scale;
								// Passes the step's previous-over-current distance ratio, greater
								// than 1 when pinching in.
								state.listener.onFlingStart(scale, centroid.x, centroid.y);
							}
							if (state.mode == MultiTouchState.GestureMode.ROTATE
									|| state.mode == MultiTouchState.GestureMode.ZOOM_AND_ROTATE) {
								final float rotation = state.tracker.angle - state.tracker.previousAngle;
								// Jumps past +/-180 are wrapped: 179 to -179 gives -358 + 360
								// = 2.
								final float wrappedRotation = rotation < -180.0F ? rotation + 360.0F
										: rotation > 180.0F ? rotation - 360.0F : rotation;
								state.listener.onRotate(wrappedRotation, centroid.x, centroid.y);
							}
						}
						// Every mode except tilt, including NONE, also pans. Each step is sent as
						// a complete start, move and end from the previous centroid to the new
						// one.
						if (state.mode != MultiTouchState.GestureMode.TILT && !centroid.equals(previousCentroid)) {
							state.listener.onScrollStart(previousCentroid.x, previousCentroid.y);
							state.listener.onScrollMove(centroid.x, centroid.y);
							state.listener.onGestureEnd();
						}
					}
					break;
				}

				// Cancel drops the mode and zeroes all tracked values, and forgets both pointer
				// ids.
				case MotionEvent.ACTION_CANCEL: {
					state.mode = MultiTouchState.GestureMode.NONE;
					final TwoPointerTracker tracker = state.tracker;
					tracker.first.pointerId = -1;
					tracker.second.pointerId = -1;
					final PointF origin = new PointF(0.0F, 0.0F);
					tracker.startCentroid = origin;
					tracker.previousCentroid = origin;
					tracker.centroid = origin;
					tracker.startDistance = 0.0F;
					tracker.distance = 0.0F;
					tracker.previousDistance = 0.0F;
					tracker.startAngle = 0.0F;
					tracker.angle = 0.0F;
					tracker.previousAngle = 0.0F;
					tracker.scale = 0.0F;
					tracker.previousScale = 0.0F;
					tracker.time = 0.0F;
					tracker.previousTime = 0.0F;
					break;
				}

				case MotionEvent.ACTION_POINTER_UP: {
					final PointF centroid = state.tracker.centroid;
					if (state.mode == MultiTouchState.GestureMode.ZOOM
							|| state.mode == MultiTouchState.GestureMode.ZOOM_AND_ROTATE
							|| state.mode == MultiTouchState.GestureMode.ROTATE) {
						// continue the gesture with a fling based on the last step's speed
						final float elapsed = state.tracker.time - state.tracker.previousTime;
						// Momentum uses only the last move step: spacing change in dp over elapsed
						// ms. Example: 6 dp in 16 ms is 0.375 dp/ms, at least 0.15, so
						// zoomDuration is sqrt(0.375) × 0.25 ≈ 0.153 s.
						final float distanceChange = DisplayUtils.pxToDp(
								Math.abs(state.tracker.previousDistance - state.tracker.distance), App.getContext());
						final float zoomVelocity;
						if (elapsed != 0.0F) {
							zoomVelocity = distanceChange / elapsed;
						} else {
							zoomVelocity = 0.0F;
						}
						final float zoomDuration;
						if (zoomVelocity >= 0.15F) {
							zoomDuration = (float) (Math.sqrt(zoomVelocity) * 0.25);
						} else {
							zoomDuration = 0.0F;
						}
						float rotation = state.tracker.angle - state.tracker.previousAngle;
						if (rotation < -180.0F) {
							rotation += 360.0F;
						} else if (rotation > 180.0F) {
							rotation -= 360.0F;
						}
						final float rotationVelocity;
						if (elapsed != 0.0F) {
							rotationVelocity = rotation / elapsed;
						} else {
							rotationVelocity = 0.0F;
						}
						// Rotation speed is measured in degrees per ms, and the spin lasts
						// sqrt(|speed|) × 0.5 seconds.
						final float rotationDuration = (float) Math.sqrt(Math.abs(rotationVelocity)) * 0.5F;
						// Only pure rotate with a longer spin than zoom fling sends
						// onTwoFingerDrag, with an amount of speed × 120 × duration.
						// Zoom-and-rotate always takes the zoom path.
						if (state.mode == MultiTouchState.GestureMode.ROTATE && !(zoomDuration >= rotationDuration)) {
							if (state.mode != MultiTouchState.GestureMode.ZOOM) {
								state.listener.onTwoFingerDrag(rotationVelocity * 120.0F * rotationDuration, centroid.x,
										centroid.y, rotationDuration);
							}
						} else {
							// Subtracts the seconds since the last move. Example: 0.153 s minus a
							// 10 ms pause leaves 0.143 s; a zero zoomDuration leaves nothing, so
							// no call is made.
							final float remaining = zoomDuration
									- (event.getEventTime() - event.getDownTime() - state.tracker.time) / 1000.0F;
							if (remaining > 0.0F) {
								final float distance = state.tracker.distance;
								// The spacing is projected forward at the last speed, and the
								// ratio to the current spacing is capped at 10. Example: 200 px,
								// 0.375, 0.143 s gives 253.6, about 1.27. The ratio is inverted to
								// about 0.79 when the last step spread the fingers, matching
								// onFlingStart's direction.
								final float targetDistance = zoomVelocity * remaining * 1000.0F + distance;
								float scale = 10.0F;
								if (distance != 0.0F) {
									scale = Math.min(10.0F, targetDistance / distance);
								}
								if (state.tracker.scale < 1.0F) {
									scale = 1.0F / scale;
								}
								if (scale != 1.0F) {
									state.listener.onDrag(scale, centroid.x, centroid.y, zoomDuration);
								}
							}
						}
					}
					// A two-finger tap: no mode was picked and the finger lifted within
					// TAP_TIMEOUT of the first down. It reports the last tracked centroid.
					if (state.mode == MultiTouchState.GestureMode.NONE
							&& event.getEventTime() - event.getDownTime() <= MultiTouchState.TAP_TIMEOUT) {
						state.listener.onPinch(centroid.x, centroid.y);
					}
					state.mode = MultiTouchState.GestureMode.NONE;
					final TwoPointerTracker tracker = state.tracker;
					// Only the lifted pointer's id is cleared; all other tracked values are zeroed
					// below.
					final int pointerId = event.getPointerId(event.getActionIndex());
					if (tracker.first.pointerId == pointerId) {
						tracker.first.pointerId = -1;
					} else if (tracker.second.pointerId == pointerId) {
						tracker.second.pointerId = -1;
					}
					final PointF origin = new PointF(0.0F, 0.0F);
					tracker.startCentroid = origin;
					tracker.previousCentroid = origin;
					tracker.centroid = origin;
					tracker.startDistance = 0.0F;
					tracker.distance = 0.0F;
					tracker.previousDistance = 0.0F;
					tracker.startAngle = 0.0F;
					tracker.angle = 0.0F;
					tracker.previousAngle = 0.0F;
					tracker.scale = 0.0F;
					tracker.previousScale = 0.0F;
					tracker.time = 0.0F;
					tracker.previousTime = 0.0F;
					break;
				}
				}
				handled = true;
				break;
			}
			// Cancels the one-finger dispatcher when the second finger lands, so an active scroll
			// ends with onGestureEnd and no tap or long press fires for the first finger.
			if (action == MotionEvent.ACTION_POINTER_DOWN) {
				final MotionEvent cancel = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), MotionEvent.ACTION_CANCEL, event.getX(),
						event.getY(), event.getMetaState());
				gestureDetector.handleTouch(cancel);
				cancel.recycle();
			}

			// Starts the window in which the remaining finger's events are ignored.
			if (action == MotionEvent.ACTION_POINTER_UP) {
				lastUpTime = event.getEventTime();
			}
			return handled;
		}

		if (event.getPointerCount() == 1) {
			// A final up or cancel clears the window so it always reaches the dispatcher and can
			// end a scroll.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				lastUpTime = 0;
			}

			// Events within 100 ms of a two-finger lift are dropped. Example: lift at 5000, move
			// at 5050 is dropped; move at 5120 is dispatched and clears lastUpTime.
			if (event.getEventTime() - lastUpTime > 100l) {
				lastUpTime = 0;
				return gestureDetector.handleTouch(event);
			}
		}

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastUpTime = 0;
		}
		return false;

	}

	/**
	 * Relays each callback to every registered listener, including the internal touchEvents
	 * publisher; both the dispatcher and the two-finger logic report here.
	 */
	final class ForwardingListener implements TouchListener {

		@Override
		public final void onScrollStart(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onScrollStart(x, y);
			}
		}

		@Override
		public final void onScrollMove(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onScrollMove(x, y);
			}
		}

		@Override
		public final void onGestureEnd() {
			for (final TouchListener l : listeners) {
				l.onGestureEnd();
			}
		}

		@Override
		public final void onFling2(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onFling2(x, y);
			}
		}

		@Override
		public final void onTap(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onTap(x, y);
			}
		}

		@Override
		public final void onLongPress2(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onLongPress2(x, y);
			}
		}

		@Override
		public final void onDoubleTap2(float x, float y) {
			for (final TouchListener l : listeners) {
				l.onDoubleTap2(x, y);
			}
		}

		@Override
		public final void onScale(float scale) {
			for (final TouchListener l : listeners) {
				l.onScale(scale);
			}
		}

		@Override
		public final void onRotate(final float percent, final float x, final float y) {
			for (final TouchListener l : listeners) {
				l.onRotate(percent, x, y);
			}
		}

		@Override
		public final void onTwoFingerDrag(final float percent, final float x, final float y,
				float sliding) {
			for (final TouchListener l : listeners) {
				l.onTwoFingerDrag(percent, x, y, sliding);
			}
		}

		@Override
		public final void onFlingStart(final float percent, final float x, final float y) {
			for (final TouchListener l : listeners) {
				l.onFlingStart(percent, x, y);
			}
		}

		@Override
		public final void onDrag(float percent, float x, float y, float sliding) {
			for (final TouchListener l : listeners) {
				l.onDrag(percent, x, y, sliding);
			}
		}

		@Override
		public final void onPinch(final float dx, final float dy) {
			for (final TouchListener l : listeners) {
				l.onPinch(dx, dy);
			}
		}

		@Override
		public final void onScrollBy(float distance) {
			for (final TouchListener l : listeners) {
				l.onScrollBy(distance);
			}
		}

		@Override
		public final void onTouchEvent(MotionEvent event) {
			for (final TouchListener l : listeners) {
				l.onTouchEvent(event);
			}
		}

	}

}
