/*
 * Service client that opens a stats stream with a Start call and sets the reporting range with a
 * Set call.
 */
package com.sysator.cor3.map.poi

import com.sysator.json.JsonNamedValue
import com.sysator.json.JsonObject
import com.sysator.cor3.mux.Multiplexer
import com.sysator.transport.service.ServiceBase
import io.reactivex.Flowable

class ReportingClient(parent: JsonNamedValue, name: String, cor3Mux: Multiplexer)
    : ServiceBase(parent, name, cor3Mux), PoiStatsObserver {

    /**
     * Replies that report success are filtered out, and each remaining reply becomes one list of
     * PoiStats.
     */
    override fun observeStats(): Flowable<List<PoiStatsObserver.PoiStats>> =
            callFlowable("Start")
                    .filter(NotFinishedFilter)
                    .map(ItemMapper)

    /**
     * Sends both values as report_period and minimum_time, returning the call's success result.
     */
    override fun setRange(reportingPeriod: Int, minimumTime: Int): Boolean =
            callForSuccess("Set", JsonObject.of(mapOf("report_period" to reportingPeriod,
                    "minimum_time" to minimumTime)))
}
