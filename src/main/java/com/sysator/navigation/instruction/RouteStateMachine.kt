/*
 * Turns a stream of service messages into a series of route-guidance snapshots. observe starts the
 * service with "Start" and drops success replies through NonEmptyFilter. It folds every remaining
 * message through reduceState, which parses the JSON dictionary into a RouteObserverStateDeltas,
 * and cancelling the subscription sends "Stop". The companion's private parsers handle the street,
 * lane and towards sections. The name functions map lane enums to the strings used in the message,
 * so each lookup compares every enum constant's name with the incoming string.
 */
package com.sysator.navigation.instruction

import com.sysator.b.c.traffic.Instruction
import com.sysator.b.c.traffic.ManeuverType
import com.sysator.b.c.traffic.RouteLane
import com.sysator.b.c.traffic.RouteObserverStateDeltas
import com.sysator.b.c.traffic.StreetInfo
import com.sysator.b.c.traffic.TowardsInfo
import com.sysator.cor3.mux.Multiplexer
import com.sysator.common.base.optional.Optional
import com.sysator.json.ConfigParser
import com.sysator.json.JsonArray
import com.sysator.json.JsonFormat
import com.sysator.json.JsonNamedValue
import com.sysator.json.JsonObject
import com.sysator.transport.service.ServiceBase

/**
 * Holds no fields of its own; the running route state exists only inside the scan of each Flowable
 * returned by observe.
 */
class RouteStateMachine(parent: JsonNamedValue, name: String, cor3Mux: Multiplexer) : ServiceBase(parent, name, cor3Mux), ItineraryObserver {
    companion object {
        /**
         * Each array element must be a JSON object, or the cast throws ClassCastException. Getter
         * results are passed positionally, so reordering arguments would silently swap fields of
         * the same type.
         */
        private fun parseStreetInfos(array: JsonArray): List<StreetInfo> {
            return array.map { m ->
                val d = m as JsonObject
                StreetInfo(
                    d.getString("name"),
                    d.getString("house_number_id"),
                    d.getInt("route_type"),
                    d.getString("shield_number"),
                    d.getInt("priority"),
                    d.getString("unabbreviated"),
                    d.getString("language_code"),
                    d.getString("phoneme"),
                    d.getString("phoneme_format")
                )
            }
        }

        /**
         * Lane attribute strings are matched back to enum constants through the name functions
         * below. Strings with no matching constant are dropped by mapNotNull, and a missing array
         * yields an empty list; for example, active_directions ["Left","Foo"] gives [LEFT]. An
         * unknown left_divider becomes null, and a non-string array element throws on the cast.
         */
        private fun parseLaneInfos(array: JsonArray): List<RouteLane> {
            return array.map { m ->
                val d = m as JsonObject
                RouteLane(
                    d.getArray("active_directions")?.map { it as String }?.mapNotNull { s -> RouteLane.LaneDirection.values().firstOrNull { directionToString(it) == s }} ?: emptyList(),
                    d.getArray("inactive_directions")?.map { it as String }?.mapNotNull { s -> RouteLane.LaneDirection.values().firstOrNull { directionToString(it) == s }} ?: emptyList(),
                    d.getArray("types")?.map { it as String }?.mapNotNull { s -> RouteLane.LaneType.values().firstOrNull { laneTypeName(it)== s}} ?: emptyList(),
                    d.getArray("forming_ending")?.map { it as String }?.mapNotNull { s -> RouteLane.LaneFlow.values().firstOrNull { laneFlowName(it) == s } } ?: emptyList(),
                    d.getString("left_divider")?.let { s -> RouteLane.LaneMarking.values().firstOrNull { laneMarkingName(it) == s }},
                    d.getBooleanValue("negative_flow")
                )
            }
        }

        /**
         * The when is exhaustive, so a new LaneMarking constant fails compilation until it gets a
         * name here; the string must equal the message text exactly, since parseLaneInfos compares
         * with ==.
         */
        private fun laneMarkingName(m: RouteLane.LaneMarking) = when (m) {
            RouteLane.LaneMarking.INTERRUPTED_WITH_LONG_LINES -> "InterruptedWithLongLines"
            RouteLane.LaneMarking.DOUBLE_SOLID_LINE -> "DoubleSolidLine"
            RouteLane.LaneMarking.SINGLE_SOLID_LINE -> "SingleSolidLine"
            RouteLane.LaneMarking.SOLID_AND_INTERRUPTED_LINES -> "SolidAndInterruptedLines"
            RouteLane.LaneMarking.INTERRUPTED_AND_SOLID_LINES -> "InterruptedAndSolidLines"
            RouteLane.LaneMarking.INTERRUPTED_WITH_SHORT_LINES -> "InterruptedWithShortLines"
            RouteLane.LaneMarking.SHADED_AREA_MARKING -> "ShadedAreaMarking"
            RouteLane.LaneMarking.DASHED_BLOCKS -> "DashedBlocks"
            RouteLane.LaneMarking.PHYSICAL_BARRIER -> "PhysicalBarrier"
            RouteLane.LaneMarking.DOUBLE_DASHED_LINES -> "DoubleDashedLines"
            RouteLane.LaneMarking.CROSSING_ALERT -> "CrossingAlert"
            RouteLane.LaneMarking.TOLL_BOOTH -> "TollBooth"
        }

        /**
         * Same contract as laneMarkingName, for the strings in forming_ending.
         */
        private fun laneFlowName(f: RouteLane.LaneFlow) = when(f) {
            RouteLane.LaneFlow.FORMING -> "Forming"
            RouteLane.LaneFlow.ENDING -> "Ending"
        }

        /**
         * Same contract as laneMarkingName, for the strings in the lane's types array.
         */
        private fun laneTypeName(t: RouteLane.LaneType) = when (t) {
            RouteLane.LaneType.REGULAR -> "Regular"
            RouteLane.LaneType.HOV -> "HOV"
            RouteLane.LaneType.REVERSIBLE -> "Reversible"
            RouteLane.LaneType.EXPRESS -> "Express"
            RouteLane.LaneType.ACCELERATION -> "Acceleration"
            RouteLane.LaneType.DECELERATION -> "Deceleration"
            RouteLane.LaneType.AUXILIARY_LANE -> "AuxiliaryLane"
            RouteLane.LaneType.SLOW -> "Slow"
            RouteLane.LaneType.PASSING -> "Passing"
            RouteLane.LaneType.SHOULDER -> "Shoulder"
            RouteLane.LaneType.REGULATED_ACCESS -> "RegulatedAccess"
            RouteLane.LaneType.TURN -> "Turn"
            RouteLane.LaneType.CENTRE_TURN -> "CentreTurn"
            RouteLane.LaneType.TRUCK_PARKING -> "TruckParking"
            RouteLane.LaneType.PARKING_LANE -> "ParkingLane"
            RouteLane.LaneType.VARIABLE_DRIVING_LANE -> "VariableDrivingLane"
            RouteLane.LaneType.BICYCLE_LANE -> "BicycleLane"
        }

        /**
         * Same contract as laneMarkingName; these strings are matched in both active_directions
         * and inactive_directions.
         */
        private fun directionToString(direction: RouteLane.LaneDirection) = when(direction) {
            RouteLane.LaneDirection.EMPTY -> "Empty"
            RouteLane.LaneDirection.STRAIGHT -> "Straight"
            RouteLane.LaneDirection.SLIGHT_RIGHT -> "SlightRight"
            RouteLane.LaneDirection.RIGHT -> "Right"
            RouteLane.LaneDirection.HARD_RIGHT -> "HardRight"
            RouteLane.LaneDirection.UTURN_LEFT -> "UturnLeft"
            RouteLane.LaneDirection.HARD_LEFT -> "HardLeft"
            RouteLane.LaneDirection.LEFT -> "Left"
            RouteLane.LaneDirection.SLIGHT_LEFT -> "SlightLeft"
            RouteLane.LaneDirection.MERGE_RIGHT -> "MergeRight"
            RouteLane.LaneDirection.MERGE_LEFT -> "MergeLeft"
            RouteLane.LaneDirection.MERGE_LANES -> "MergeLanes"
            RouteLane.LaneDirection.UTURN_RIGHT -> "UturnRight"
            RouteLane.LaneDirection.SECOND_RIGHT -> "SecondRight"
            RouteLane.LaneDirection.SECOND_LEFT -> "SecondLeft"
        }

        /**
         * Builds the next state from the message alone. The previous state is returned only for a
         * success message and is otherwise never read, so a field missing from the message is not
         * carried over from the earlier state.
         */
        fun reduceState(state: RouteObserverStateDeltas, message: ConfigParser): RouteObserverStateDeltas {
            if (message.isSuccess) {
                return state
            }

            // A message that is not a dictionary throws here, and because this runs inside scan,
            // the observe stream ends with that error.
            val d = message.asDict() ?: throw RuntimeException("Unexpected message")

            // Arguments are positional, and many neighbours share a type (the Float distances and
            // times, the Boolean flags), so the order must match the constructor.
            // progress_to_instruction is divided by 100, so 45 becomes 0.45. Area and edge ids
            // equal to "N" become null.
            return RouteObserverStateDeltas(
                message.rawMessage,
                d.getString("route_instruction_id"),
                d.getFloat("speed"),
                d.getFloat("legal_speed_limit"),
                d.getBoolean("truck_speed_limit"),
                d.getArray("destination_street_info")?.let { parseStreetInfos(it) },
                d
                    .getArray("current_street_info")?.let { parseStreetInfos(it) },
                d.getString("country_code"),
                d.getInt("instruction_visibility_count"),
                d.getBoolean("tunnel"),
                d.getString("route_instruction")?.let {
                    // An empty route_instruction gives Optional.empty and an absent one gives
                    // null; any other string goes through ManeuverType.fromCode.
                    if (it.isEmpty()) Optional.empty() else
                    Optional.of(ManeuverType.Companion.fromCode(it))
                },
                d.getInt("turn_number"),
                d.getArray("instructions")?.map { m ->
                    val d = m as JsonObject
                    // The !! fields are required: an instruction missing instruction_id,
                    // instruction, instruction_distance or instruction_next_street throws
                    // NullPointerException and fails the whole message. instruction_turn_number
                    // may be null.
                    Instruction(
                        d.getString("instruction_id")!!,
                        ManeuverType.Companion.fromCode(d.getString("instruction")!!),
                        d.getFloat("instruction_distance")!!,
                        d.getInt("instruction_turn_number"),
                        d.getString("instruction_next_street")!!

                    )
                },
                d.getFloat("distance_to_instruction"),
                d.getFloat("distance_to_checkpoint"),
                d.getFloat("delay_to_checkpoint"),
                d.getFloat("time_to_checkpoint"),
                d.getFloat("time_to_instruction"),
                d.getFloat("progress_to_instruction")?.div(100),
                d.getArray("lane_info")?.let { parseLaneInfos(it) },
                d.getRaw("towards_info")?.let {
                    // towards_info must be a JSON object; any other value throws on this cast.
                    it as JsonObject
                    TowardsInfo(
                        it.getString("name"),
                        it.getString("unabbreviated"),
                        it.getString("language_code"),
                        it.getInt("route_type"),
                        it.getString("phoneme"),
                        it.getString("phoneme_format")
                    )
                },
                d.getArray("signposts_active")?.strings,
                d.getArray("signposts_inactive")?.strings,
                d.getBoolean("navigation_should_abort"),
                d.getBoolean("uturn_recommended"),
                d.getBoolean("gps_signal_lost"),
                d.getBoolean("rerouting_recommended"),
                d.getArray("instructions")?.map{
                    // The instructions array is read a second time to get a plain distance list,
                    // aligned by index with the Instruction list built above.
                    val d = it as JsonObject
                    // Where asFloat yields null the entry becomes 0, so the list always has one
                    // value per instruction.
                    JsonFormat.asFloat(d.getRaw("instruction_distance")) ?: 0.toFloat()
                },
                d.getString("current_area_id")?.takeIf { it != "N" },
                d.getString("current_edge_id")?.takeIf { it != "N" },
                d.getArray("next_intersection_streets")?.map { (it as JsonArray).strings },
                d.getBoolean("toll"),
                d.getLong("moving_time"),
                d.getLong("stopped_time"),
                d.getLong("total_distance"),
                d.getFloat("route_travelled_distance"),
                d.getArray("junction_view_active")?.strings,
                d.getPoint("last_known_location"),
                d.getFloat("last_known_orientation"),
                d.getFloat("snap_course_over_ground"),
                d.getString("time_zone"),
                d.getString("dst_observed")
            )
        }
    }

    /**
     * Passes only messages whose isSuccess is false, which are the ones reduceState parses; an
     * item that is not a ConfigParser throws on the cast.
     */
    private object NonEmptyFilter: io.reactivex.functions.Predicate<Any> {
        override fun test(o: Any): Boolean {
            val g = o as ConfigParser
            return g.isSuccess.not()
        }
    }

    /**
     * scan emits its seed RouteObserverStateDeltas() first, and skip(1) drops it so subscribers
     * see only states built from messages. Cancelling downstream fires callAsync("Stop") without
     * waiting for it. An exception from reduceState ends the stream with an error.
     */
    override fun observe(): io.reactivex.Flowable<RouteObserverStateDeltas> {
        return send("Start", 1)
                .doOnCancel(io.reactivex.functions.Action { callAsync("Stop") })
                .filter(NonEmptyFilter)
                .scan(RouteObserverStateDeltas(), io.reactivex.functions.BiFunction<RouteObserverStateDeltas, ConfigParser, RouteObserverStateDeltas> { r, s ->
                    reduceState(r, s)
                }).skip(1)
    }
}
