/*
 * Feeds MonitorLaneSource a fixed RouteObserverState through a minimal AlertRepository, then reads
 * the first lane list the source emits. Two lanes, one to take and one not, give a lane, a divider
 * and a lane. The divider's marking is taken from the second lane's left divider. Two lanes that
 * both lead straight, with nothing inactive, give an empty list. lane() and state() build the
 * objects with only directions, the left divider and the lane list filled in.
 */
package com.sysator.common.services.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.b.c.traffic.RouteLane;
import com.sysator.b.c.traffic.RouteLane.LaneDirection;
import com.sysator.b.c.traffic.RouteLane.LaneMarking;
import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.navigation.instruction.NavigationMonitor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lane guidance: the lanes of the route states, with dividers between them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorLaneSourceTest {

    @Test
    public void lanesOfTheRouteStateComeWithTheirDividers() {
        // The first lane has no left divider (null), so any divider in the output must come from
        // the second lane.
        RouteLane left = lane(Collections.singletonList(LaneDirection.LEFT), Collections.<LaneDirection>emptyList(), null);
        RouteLane straight = lane(Collections.<LaneDirection>emptyList(), Collections.singletonList(LaneDirection.STRAIGHT),
                LaneMarking.SINGLE_SOLID_LINE);

        // blockingFirst takes the first list the source emits for the single state that States
        // sends.
        List<LaneData> lanes = new MonitorLaneSource(new States(state(Arrays.asList(left, straight)))).getLanes().blockingFirst();

        // Two lanes and the one divider between them: 2 + 1 = 3 entries.
        assertEquals(3, lanes.size());
        assertEquals(Collections.singletonList(LaneDirection.LEFT), ((LaneData.Lane) lanes.get(0)).activeDirections);
        // the divider between a lane to take and one not to take is shown active
        assertTrue(((LaneData.Divider) lanes.get(1)).active);
        // SINGLE_SOLID_LINE is the second lane's leftDivider, placed between the first and second
        // lanes.
        assertEquals(LaneMarking.SINGLE_SOLID_LINE, ((LaneData.Divider) lanes.get(1)).divider);
        // A lane built with STRAIGHT as its only inactive direction keeps that direction in
        // inactiveDirections.
        assertEquals(Collections.singletonList(LaneDirection.STRAIGHT), ((LaneData.Lane) lanes.get(2)).inactiveDirections);
    }

    @Test
    public void noLanesAreShownWhenEveryLaneLeadsTheWay() {
        RouteLane first = lane(Collections.singletonList(LaneDirection.STRAIGHT), Collections.<LaneDirection>emptyList(), null);
        // This lane has a left divider, yet the result stays empty: dividers are not shown on
        // their own when no lane needs guidance.
        RouteLane second = lane(Collections.singletonList(LaneDirection.STRAIGHT), Collections.<LaneDirection>emptyList(),
                LaneMarking.INTERRUPTED_WITH_SHORT_LINES);

        List<LaneData> lanes = new MonitorLaneSource(new States(state(Arrays.asList(first, second)))).getLanes().blockingFirst();

        assertTrue(lanes.isEmpty());
    }

    /**
     * Builds a lane with empty type and flow lists and false for the last flag; only the
     * directions and the left divider vary between tests.
     */
    private static RouteLane lane(List<LaneDirection> active, List<LaneDirection> inactive, LaneMarking leftDivider) {
        return new RouteLane(active, inactive, Collections.<RouteLane.LaneType>emptyList(), Collections.<RouteLane.LaneFlow>emptyList(),
                leftDivider, false);
    }

    private static RouteObserverState state(List<RouteLane> lanes) {
        RouteObserverState empty = new RouteObserverState();
        // Passes a default-constructed state's collections and street infos instead of null, and
        // puts the lanes in their place among the constructor's arguments.
        return new RouteObserverState(null, false, null, null, null, false, empty.destinationStreetInfo, empty.currentStreetInfo,
                null, false, null, null, null, empty.followingInstructions, null, null, null, null, null, null, lanes, null,
                empty.activeSignposts, empty.inactiveSignposts, false, false, false, null, null, empty.nextIntersectionStreets,
                false, 0L, 0L, 0L, null, empty.activeJunctionViews, null, null, null, null, null);
    }

    /** The navigation monitor's route states, as the alert repository hands them on. */
    private static final class States implements AlertRepository {
        private final RouteObserverState state;

        States(RouteObserverState state) {
            this.state = state;
        }

        @Override public void setDetourListener(SpeechService speechService) { }
        /**
         * Returns the same state that observeRouteStates emits.
         */
        @Override public RouteObserverState getRouteState() { return state; }
        /**
         * Never emits, so no alert state reaches the source during the test.
         */
        @Override public Flowable<AlertState> observeAlertStates() { return Flowable.never(); }
        /**
         * Emits the one state and completes, which is what blockingFirst in the tests waits for.
         */
        @Override public Flowable<RouteObserverState> observeRouteStates() { return Flowable.just(state); }
        /**
         * Never completes; the lane tests do not depend on a navigation update.
         */
        @Override public Single<NavigationMonitor> getLatestUpdate() { return Single.never(); }
    }
}
