/*
 * Converts a ConfigParser reply whose list holds JSON objects into PoiStats, one per element in
 * list order, reading the id, info and time fields.
 */
package com.sysator.cor3.map.poi

import com.sysator.json.ConfigParser
import com.sysator.json.JsonObject
import io.reactivex.functions.Function

internal object ItemMapper : Function<Any, List<PoiStatsObserver.PoiStats>> {

    override fun apply(item: Any): List<PoiStatsObserver.PoiStats> {
        item as ConfigParser
        // The !! throws NullPointerException when the reply carries no list.
        return item.asList!!
                .map { it as JsonObject }
                .map { PoiStatsObserver.PoiStats(it.getString("id"), it.getString("info"), it.getInt("time")) }
    }
}
