/*
 * Streams the traffic events along the route from a service. observe() sends "Start" and filters
 * incoming ConfigParser messages with RunningFilter. It folds each message into an immutable
 * ObserverState through applyMessage inside scan, keeps only states with changes set, and emits
 * their currentEvents. "Stop" is sent whenever the stream ends. ObserverState keeps the committed
 * currentEvents apart from the tmpEvents gathered during a reload, and countDown counts the events
 * still expected.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonObject;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.b.c.traffic.TrafficEvent;
import com.sysator.b.c.traffic.TrafficEvent.Severity;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TrafficEventObserver extends ServiceBase implements RouteTrafficObserver {
    public static final Companion companion = new Companion((byte) 0);

    public TrafficEventObserver(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    /**
     * Returns whatever callForSuccess reports. observe() calls this from doFinally and ignores the
     * result.
     */
    public static final boolean sendCommand(TrafficEventObserver trafficEventObserver, String command, Object... args) {
        return trafficEventObserver.callForSuccess(command, args);
    }

    // Moves every current event by the offset between the first event and the reported next event.
    private static ObserverState shiftEvents(float distanceToNextEvent, float nextEventExtent, ObserverState observerState) {
        // When currentEvents is empty the state is returned unchanged, so changes keeps the value
        // applyMessage gave it.
        if (!observerState.currentEvents.isEmpty()) {
            TrafficEvent trafficEvent = observerState.currentEvents.get(0);
            float offset = 0.0f;
            // Example: a first event at 300 with distanceToNextEvent 250 gives offset -50, moving
            // every event 50 closer. When distanceToNextEvent is exactly 0, the end of the first
            // event is aligned instead: first at 0 with distanceAffected 400 and nextEventExtent
            // 350 also gives -50.
            if (distanceToNextEvent != 0.0f) {
                offset = distanceToNextEvent - trafficEvent.distanceToEvent;
            } else {
                offset = nextEventExtent - (trafficEvent.distanceToEvent + trafficEvent.distanceAffected);
            }
            Iterable<TrafficEvent> iterable = observerState.currentEvents;
            Collection<TrafficEvent> arrayList = new ArrayList<>(observerState.currentEvents.size());
            Iterator<TrafficEvent> it = iterable.iterator();
            while (it.hasNext()) {
                TrafficEvent event = it.next();
                float shiftedDistance = event.distanceToEvent + offset;
                float distanceAffected = event.distanceAffected;
                Severity severity = event.eventSeverity;
                // Only distanceToEvent moves; the extent and severity carry over unchanged.
                arrayList.add(new TrafficEvent(shiftedDistance, distanceAffected, severity));
            }
            // Mask 6 keeps tmpEvents and countDown, replaces currentEvents and sets changes, so a
            // shift always emits, even with an offset of 0.
            return ObserverState.copy$default(observerState, (List) arrayList, null, 0, true, 6);
        }
        return observerState;
    }

    public static final ObserverState applyMessage(ConfigParser configParser, ObserverState observerState) {
        // Mask 7 keeps both lists and countDown but clears changes, so a message emits only if a
        // later step sets changes again.
        ObserverState state = ObserverState.copy$default(observerState, null, null, 0, false, 7);
        JsonObject dict = configParser.asDict();
        // When asDict returns null, this exception ends the scan with an error, and the doFinally
        // in observe() then sends "Stop".
        if (dict == null) {
            throw new RuntimeException("Error on traffic message: " + configParser.rawMessage);
        }
        String operation = dict.getString("operation");
        // A reload without event_count changes nothing.
        if (Objects.equals("reload", operation)) {
            Integer eventCount = dict.getInt("event_count");
            if (eventCount != null) {
                int intValue = eventCount.intValue();
                // A count of 0 clears both lists with changes set, so subscribers get an empty
                // list at once. A positive count n keeps currentEvents visible, empties tmpEvents
                // and sets countDown to n through mask 9, without emitting.
                if (intValue == 0) {
                    state = new ObserverState(null, null, true, 7);
                } else {
                    state = ObserverState.copy$default(state, null, Collections.emptyList(), intValue, false, 9);
                }
            }
        } else if (Objects.equals("remove", operation) && !state.currentEvents.isEmpty()) {
            // drops the first current event
            state = ObserverState.copy$default(state,
                    new ArrayList<>(state.currentEvents.subList(1, state.currentEvents.size())), null, 0, true, 6);
        }
        // An event needs severity, distance_to and extent; if any of them is missing, the event is
        // skipped. Severity matches "High" and "Medium" exactly, and any other name gives NONE.
        String severityName = dict.getString("severity");
        if (severityName != null) {
            Float distanceTo = dict.getFloat("distance_to");
            if (distanceTo != null) {
                float floatValue = distanceTo.floatValue();
                Float extent = dict.getFloat("extent");
                if (extent != null) {
                    float extentValue = extent.floatValue();
                    Severity severity;
                    if (Objects.equals("High", severityName)) {
                        severity = Severity.HIGH;
                    } else if (Objects.equals("Medium", severityName)) {
                        severity = Severity.MEDIUM;
                    } else {
                        severity = Severity.NONE;
                    }
                    // A later event's distance_to counts from the end of the previous collected
                    // event: previous at 100 with extent 50 and distance_to 20 gives 170.
                    List<TrafficEvent> events = new ArrayList<>(state.tmpEvents);
                    if (state.tmpEvents.isEmpty()) {
                        events.add(new TrafficEvent(floatValue, extentValue, severity));
                    } else {
                        TrafficEvent trafficEvent = state.tmpEvents.get(state.tmpEvents.size() - 1);
                        events.add(new TrafficEvent(trafficEvent.distanceAffected + (trafficEvent.distanceToEvent + floatValue), extentValue, severity));
                    }
                    // tmpEvents has entries only while countDown is positive. Outside a reload,
                    // countDown is 0 and i becomes -1, so the message replaces currentEvents with
                    // a one-event list. During a reload of 2, the first event is held in tmpEvents
                    // with countDown 1, and the second commits both with changes set.
                    int i = state.countDown - 1;
                    if (i <= 0) {
                        state = new ObserverState(events, null, true, 6);
                    } else {
                        state = ObserverState.copy$default(state, null, events, i, false, 9);
                    }
                }
            }
        }
        // A shift needs both distance_to_next_event and next_event_extent, and it runs after the
        // steps above within the same message.
        Float distanceToNext = dict.getFloat("distance_to_next_event");
        if (distanceToNext == null) {
            return state;
        }
        float distanceToNextValue = distanceToNext.floatValue();
        Float nextExtent = dict.getFloat("next_event_extent");
        if (nextExtent == null) {
            return state;
        }
        return shiftEvents(distanceToNextValue, nextExtent.floatValue(), state);
    }

    @Override
    public final Flowable<List<TrafficEvent>> observe() {
        // The "Start" call passes 50000.0f as its only argument. doFinally sends "Stop" on
        // completion, error or cancellation.
        Flowable flowable = callFlowable("Start", Float.valueOf(50000.0f)).doFinally(new Action() {
            @Override
            public final void run() {
                sendCommand(TrafficEventObserver.this, "Stop");
            }
        }).filter(RunningFilter.INSTANCE).scan(new ObserverState(null, null, false, 15), new BiFunction() {
            @Override
            public final Object apply(Object o, Object o1) {
                ObserverState observerState = (ObserverState) o;
                ConfigParser configParser = (ConfigParser) o1;
                return applyMessage(configParser, observerState);
            }
        }).filter(ChangedStateFilter.INSTANCE).map(CurrentEventsMapper.INSTANCE);
        return flowable;
    }

    static final class ObserverState {
        /**
         * The events last emitted to subscribers. applyMessage and shiftEvents replace this list
         * as a whole rather than changing it in place.
         */
        final List<TrafficEvent> currentEvents;
        /**
         * Events gathered during a reload before they are committed to currentEvents.
         */
        final List<TrafficEvent> tmpEvents;
        /**
         * Number of events a reload still expects; it is 0 when no reload is pending.
         */
        final int countDown;
        /**
         * Whether this state passes ChangedStateFilter and reaches subscribers.
         */
        final boolean changes;

        private ObserverState(List<TrafficEvent> currentEvents, List<TrafficEvent> tmpEvents, int countDown, boolean changes) {
            this.currentEvents = currentEvents;
            this.tmpEvents = tmpEvents;
            this.countDown = countDown;
            this.changes = changes;
        }

        // Mask bits 1, 2 and 8 replace currentEvents, tmpEvents and changes with their defaults.
        public ObserverState(List currentEvents, List tmpEvents, boolean changes, int mask) {
            // countDown is always 0 from this constructor. For example, mask 7 with changes true
            // gives two empty lists and changes true, and mask 15 gives the all-default state.
            this((mask & 1) != 0 ? Collections.<TrafficEvent>emptyList() : currentEvents,
                    (mask & 2) != 0 ? Collections.<TrafficEvent>emptyList() : tmpEvents, 0,
                    (mask & 8) != 0 ? false : changes);
        }

        public ObserverState() {
            this(null, null, false, 15);
        }

        // Mask bits 1, 2, 4 and 8 keep the corresponding value of the given state.
        public static ObserverState copy$default(ObserverState state, List currentEvents, List tmpEvents, int countDown,
                boolean changes, int mask) {
            // Example: mask 9 keeps currentEvents and changes and takes the given tmpEvents and
            // countDown, while mask 6 keeps tmpEvents and countDown.
            return copy((mask & 1) != 0 ? state.currentEvents : currentEvents, (mask & 2) != 0 ? state.tmpEvents : tmpEvents,
                    (mask & 4) != 0 ? state.countDown : countDown, (mask & 8) != 0 ? state.changes : changes);
        }

        private static ObserverState copy(List<TrafficEvent> currentEvents, List<TrafficEvent> tmpEvents, int countDown,
                boolean changes) {
            return new ObserverState(currentEvents, tmpEvents, countDown, changes);
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ObserverState) {
                    ObserverState other = (ObserverState) o;
                    if (Objects.equals(currentEvents, other.currentEvents) && Objects.equals(tmpEvents, other.tmpEvents)
                            && countDown == other.countDown && changes == other.changes) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<TrafficEvent> current = currentEvents;
            // Folds the lists, then countDown, then 1 or 0 for changes, each step multiplied by
            // 31, covering the same fields equals compares.
            int hashCode = (current != null ? current.hashCode() : 0) * 31;
            List<TrafficEvent> tmp = tmpEvents;
            hashCode = ((hashCode + (tmp != null ? tmp.hashCode() : 0)) * 31 + countDown) * 31;
            return hashCode + (changes ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "ObserverState(currentEvents=" + currentEvents + ", tmpEvents=" + tmpEvents + ", countDown=" + countDown + ", changes=" + changes + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
