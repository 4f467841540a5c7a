/*
 * Wraps a routing service's remote commands as an Itinerary: most methods send a named command
 * with JSON arguments through the inherited call helpers, then return a handle bound to the same
 * name and multiplexer. The three route calculation calls instead return a stream, and all three
 * share processResponses. That fold turns intermediate messages into CalculationProgress values
 * and the final message into a CalculationResult or an error result. Progress carries forward from
 * the previously emitted value, so a message that omits a field keeps the last known stage and
 * percentage.
 */
package com.sysator.b.c.routing

import com.sysator.json.ConfigParser
import com.sysator.json.JsonObject
import com.sysator.json.JsonPoint
import com.sysator.json.JsonString
import com.sysator.cor3.mux.Multiplexer
import com.sysator.transport.service.ServiceBase
import com.sysator.navigation.instruction.NavigationMonitor
import com.sysator.navigation.instruction.SignpostParser
import com.sysator.route.profile.CalculationOutcome
import com.sysator.route.profile.CalculationProgress
import com.sysator.route.profile.CalculationResult
import com.sysator.route.profile.ItineraryRoute
import com.sysator.route.profile.LegalViolationParser
import com.sysator.route.profile.RestrictionParser
import com.sysator.util.MapUtils
import io.reactivex.Flowable

/**
 * The constructor passes parent, name and multiplexer to ServiceBase, and cor3Mux is reused for
 * every handle the planner creates.
 */
internal class RoutePlanner(parent: RoutingService,
                            name: String,
                            cor3Mux: Multiplexer,
                            private val signpostParser: SignpostParser)
    : ServiceBase(parent, name, cor3Mux), Itinerary {

    /**
     * search_id is wrapped as a JsonString only when searchId is non-null, leaving a null entry
     * for MapUtils.removeNullValues; location is always passed.
     */
    override fun addWaypoint(name: String, coordinate: JsonPoint, searchId: String?): Waypoint {
        callChecked("AddWaypoint",
                JsonString(name),
                MapUtils.removeNullValues(mapOf(
                        "location" to coordinate,
                        "search_id" to searchId?.let { JsonString(it) }
                )))
        return ItineraryImpl(this, name, cor3Mux)
    }

    /**
     * Sends no command; it only wraps the waypoint's target value in a new handle that shares this
     * planner and multiplexer.
     */
    override fun updateItinerary(waypoint: Waypoint): Waypoint {
        return ItineraryImpl(this, waypoint.target.value, cor3Mux)
    }

    override fun hasItinerary(name: String): Boolean {
        return callForSuccess("RemoveWaypoint", JsonString(name))
    }

    /**
     * CreateRoadbook is issued for the name first, and the returned handle then refers to it by
     * that same name.
     */
    override fun getManeuverInstructions(name: String): ManeuverInstructions {
        callChecked("CreateRoadbook", JsonString(name))
        return ManeuverInstructionsImpl(this, name, cor3Mux)
    }

    /**
     * calc_timestamp is fixed at 0 and extensive_lane_info at false. geo_avoids is sent as the
     * list of the avoids' names, or as null when the list is empty so MapUtils.removeNullValues
     * can strip it.
     */
    override fun calculateRoute(alternatives: Int, monitor: NavigationMonitor?, routeProfile: RouteProfile, geoAvoids: List<GeoAvoid>):
            Flowable<CalculationOutcome> {
        return callFlowable("Calculate",
                MapUtils.removeNullValues(mapOf(
                        "alternatives" to alternatives,
                        "monitor" to monitor,
                        "profile" to routeProfile,
                        "calc_timestamp" to 0,
                        "extensive_lane_info" to false,
                        "geo_avoids" to if (geoAvoids.isEmpty()) null else geoAvoids.map { JsonString(it.getName()) },
                        "time_domains_on_multi_country" to true
                ))
        ).processResponses()
    }

    /**
     * Rerouting sends only the monitor, but its updates pass through the same fold as a full
     * calculation.
     */
    override fun calculateRouteFrom(navigationMonitor: NavigationMonitor): Flowable<CalculationOutcome> {
        return callFlowable("ReRoute", navigationMonitor).processResponses()
    }

    override fun isReady(): Boolean {
        return callForSuccess("Clear")
    }

    /**
     * The itinerary and the alternative index are sent as two positional arguments.
     */
    override fun appendItinerary(itinerary: Itinerary, alternative: Int): Flowable<CalculationOutcome> {
        return callFlowable("InitFromItineraryAlternative", itinerary, alternative).processResponses()
    }

    // Folds the call's messages into progress updates and the final outcome; the empty seed is not emitted.
    private fun Flowable<ConfigParser>.processResponses(): Flowable<CalculationOutcome> {
        // Each message falls into one of three cases. A success with no error builds a full
        // result, and a success carrying an error builds an error result. Any other message is
        // read as a progress report, and only progress reports look at the previous state.
        return scan<CalculationOutcome>(CalculationResult()) { previousState: CalculationOutcome, message: ConfigParser ->
            if (message.isSuccess) {
                if (message.isErrNone) {
                    message.asDict()!!.run {
                        // itinerary_routes, and tbt further down, are required: a missing array
                        // makes the !! throw inside scan, and the stream ends with that exception.
                        val routes = getArray("itinerary_routes")!!.map {
                            (it as JsonObject).run {
                                // Absent crosses and violates become empty maps, and absent
                                // legal_violations an empty set, so the totals can merge them
                                // without null checks. In the totals, hazmatPermitRequired is true
                                // if any route reports true and false when none report it, and
                                // legal violations of all routes are unioned.
                                ItineraryRoute(
                                        /* routeDistance = */ getFloat("route_distance"),
                                        /* routeTime = */ getFloat("route_time"),
                                        /* routeTmcDelayTime = */ getFloat("route_tmc_delay_time"),
                                        /* propaneBottleSizeLimit = */ getFloat("propane_bottle_size_limit"),
                                        /* propaneBottleCountLimit = */ getInt("propane_bottle_count_limit"),
                                        /* rvTrailerLengthLimit = */ getFloat("rv_trailer_length_limit"),
                                        /* hazmatPermitRequired = */ getBoolean("hazmat_permit_required"),
                                        /* crosses = */ getObject("crosses")?.let { RestrictionParser.restrictionsFromDictionary(it) }
                                                ?: mapOf(),
                                        /* violates = */ getObject("violates")?.let { RestrictionParser.restrictionsFromDictionary(it) }
                                                ?: mapOf(),
                                        /* legalViolations = */ getArray("legal_violations")?.let { LegalViolationParser.legalViolationsFromArray(it) }
                                                ?: setOf()
                                )
                            }
                        }.toList()
                        // Each limit total is the smallest value the routes report, or null when
                        // none reports it, so routes with counts 3 and 5 give 3 and sizes 10 and
                        // 20 give 10. Crossed and violated restrictions are merged per key by
                        // adding their values.
                        CalculationResult(
                                /* error = */ null,
                                /* routes = */ routes,
                                /* distance = */ getFloat("total_distance"),
                                /* time = */ getFloat("total_time"),
                                /* tmcDelayTime = */ getFloat("total_tmc_delay_time"),
                                /* propaneBottleSizeLimit = */ routes.mapNotNull { it.propaneBottleSizeLimit }.minOrNull(),
                                /* propaneBottleCountLimit = */ routes.mapNotNull { it.propaneBottleCountLimit }.minOrNull(),
                                /* rvTrailerLengthLimit = */ routes.mapNotNull { it.rvTrailerLengthLimit }.minOrNull(),
                                /* hazmatPermitRequired = */ routes.mapNotNull { it.hazmatPermitRequired }.any { it },
                                /* crosses = */ MapUtils.mergeAll(routes.map { it.crosses }) { a: Float, b: Float -> a + b },
                                /* violates = */ MapUtils.mergeAll(routes.map { it.violates }) { a: Float, b: Float -> a + b },
                                /* numAlternatives = */ getInt("num_alternatives"),
                                /* numInstructions = */ getInt("num_routes"),
                                /* itineraryName = */ getString("itinerary_name"),
                                /* instructions = */ getArray("tbt")!!.getStrings(),
                                /* legalViolations = */ routes.flatMap { route -> route.legalViolations }.toSet(),
                                0
                        )
                    }
                } else {
                    // The message name is compared with each enum constant's wire name.
                    // ERR_GENERIC maps to null and is also the fallback, so a null or unrecognised
                    // name ends at ERR_GENERIC.
                    CalculationResult(message.name.let { errStr ->
                        CalculationResult.CalculationError.values()
                                .find { error ->
                                    when (error) {
                                        CalculationResult.CalculationError.INVALID_START_POINT -> "kErrRoutingInvalidStartPoint"
                                        CalculationResult.CalculationError.INVALID_END_POINT -> "kErrRoutingInvalidEndPoint"
                                        CalculationResult.CalculationError.REROUTING_CALL_CALCULATE -> "kErrReRoutingCallCalculate"
                                        CalculationResult.CalculationError.ENDPOINTS_TOO_CLOSE -> "kErrRoutingEndpointsTooClose"
                                        CalculationResult.CalculationError.WAYPOINTS_NOT_CONNECTED -> "kErrRoutingWaypointsNotConnected"
                                        CalculationResult.CalculationError.NAV_ALREADY_FOLLOWING_ROUTE -> "kErrNavMonitorAlreadyFollowingRoute"
                                        CalculationResult.CalculationError.ERR_GENERIC -> null
                                    } == errStr
                                }
                                ?: CalculationResult.CalculationError.ERR_GENERIC
                    }, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0xFFFE)
                }
            } else {
                // The stage and percentage start from the previous emission when it was a
                // CalculationProgress, otherwise from CALCULATING at 0. Because the seed and any
                // final result are not progress values, the first progress after them restarts at
                // CALCULATING 0.
                previousState.let {
                    var calcState = if (it is CalculationProgress) it.calculationState else CalculationProgress.CalculationState.CALCULATING
                    var calcProgress = if (it is CalculationProgress) it.progress else 0

                    message.asDict()!!.run {
                        val masterEstimatedTime = getString("master_estimated_time")
                        val alternativeEstimatedTime = getString("alternative_estimated_time")
                        // When a message carries both keys, patcher progress wins over finder
                        // progress, and instructions progress wins over direction-fix progress.
                        val routeFixProgress = getInt("itinerary_route_patcher_progress") ?: getInt("itinerary_route_finder_progress")
                        val instructionsProgress = getInt("itinerary_route_instructions_progress") ?: getInt("itinerary_route_direction_fix_progress")
                        val directionNoFixProgress = getInt("itinerary_route_direction_no_fix_progress")

                        // A master estimate switches the stage to CALCULATING_ALTERNATIVES, but an
                        // instructions percentage in the same message overrides it, since that
                        // check runs last. For example, from CALCULATING 40, a message with only
                        // finder progress 70 gives CALCULATING 70, and a next one with only
                        // instructions progress 10 gives GENERATING_INSTRUCTIONS 10.
                        if (masterEstimatedTime != null) {
                            calcState = CalculationProgress.CalculationState.CALCULATING_ALTERNATIVES
                        }
                        if (routeFixProgress != null) {
                            calcProgress = routeFixProgress
                        }
                        if (instructionsProgress != null) {
                            calcState = CalculationProgress.CalculationState.GENERATING_INSTRUCTIONS
                            calcProgress = instructionsProgress
                        }

                        // directionNoFixProgress replaces only the emitted percentage and is not
                        // stored in calcProgress. The emission becomes the next previous state,
                        // though, so the following message starts from that value.
                        CalculationProgress(
                                /* calculationState = */ calcState,
                                /* progress = */ directionNoFixProgress ?: calcProgress,
                                /* estimatedDelay = */ if (masterEstimatedTime != null) {
                                    // Master fields take priority. With a master time, delay and
                                    // time come from master keys and the alternative number is 0.
                                    // With only an alternative time, they come from alternative
                                    // keys and alternative_number must be present. With neither,
                                    // all three are null. A non-numeric string fails the stream
                                    // through toFloat or toInt.
                                    getString("master_estimated_delay")?.toFloat()
                                } else {
                                    if (alternativeEstimatedTime != null) {
                                        getString("alternative_estimated_delay")?.toFloat()
                                    } else {
                                        null
                                    }
                                },
                                /* estimatedTime = */ if (masterEstimatedTime != null) {
                                    masterEstimatedTime.toFloat()
                                } else {
                                    if (alternativeEstimatedTime != null) {
                                        alternativeEstimatedTime.toFloat()
                                    } else {
                                        null
                                    }
                                },
                                /* alternativeNumber = */ if (masterEstimatedTime != null) {
                                    0
                                } else {
                                    if (alternativeEstimatedTime != null) {
                                        getString("alternative_number")!!.toInt()
                                    } else {
                                        null
                                    }
                                }
                        )
                    }
                }
            }
        }.skip(1)
    }

    /**
     * CreateSuggestionObserver is registered for the name before the handle using that name is
     * returned.
     */
    override fun getSuggestion(name: String): RouteSuggestion {
        callChecked("CreateSuggestionObserver", JsonString(name))
        return RouteSuggestionImpl(this, name, cor3Mux)
    }
}
