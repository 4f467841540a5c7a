/*
 * Sends search commands through the cor3 multiplexer and turns the streamed replies into search
 * results. Each search method packs its arguments into JSON and calls callFlowable with a command
 * name. The resulting Flowable of ConfigParser messages goes through collectResults, which drops
 * or fails on status replies and expands every other message, via parseSearchResponse and
 * dispatchCommand, into Add, Update and Delete records. resultsStream then waits for the whole
 * stream and folds those records by id in mergeResultList. The companion parsing functions keep no
 * state between calls.
 */
package com.sysator.search

import com.sysator.address.place.AreaFactory
import com.sysator.address.place.CoordinateFactory
import com.sysator.address.place.CountryParser
import com.sysator.address.place.CrossingParser
import com.sysator.address.place.HouseNumberParser
import com.sysator.address.place.IndexObject
import com.sysator.address.place.MapObject
import com.sysator.address.place.PoiCategoryFactory
import com.sysator.address.place.PoiDetails
import com.sysator.address.place.PoiFactory
import com.sysator.address.place.PoiParameterParser
import com.sysator.address.place.PostalCodeResultParser
import com.sysator.address.place.ResultFieldsFactory
import com.sysator.address.place.ResultType
import com.sysator.address.place.SearchFormat
import com.sysator.address.place.SettlementResultParser
import com.sysator.address.place.StateFactory
import com.sysator.address.place.StreetFactory
import com.sysator.cor3.mux.Multiplexer
import com.sysator.json.ConfigParser
import com.sysator.json.JsonArray
import com.sysator.json.JsonObject
import com.sysator.json.JsonPoint
import com.sysator.json.JsonString
import com.sysator.transport.service.MapObjectType
import com.sysator.transport.service.ServiceBase
import com.sysator.util.MapUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Single

/**
 * Every overridden method except resultsStream comes down to a single ServiceBase call helper,
 * given a command name string and JSON or string arguments.
 */
class SearchClient(cor3Mux: Multiplexer) :
    ServiceBase("Search", cor3Mux), SearchApi {

    override fun resultsStream(): FlowableTransformer<SearchResult, com.sysator.address.place.SearchResult> {
        return FlowableTransformer {
            // toList buffers every record until the upstream completes, so nothing is emitted for
            // a stream that never completes, and an upstream error skips the merge entirely. The
            // merged list is then re-emitted one element at a time.
            it.toList().map { results ->
                mergeResultList(results)
            }.flattenAsFlowable { it }
        }
    }

    override fun isReady(withSecondaryEngine: Boolean): Boolean {
        // The result is whatever callForSuccess reports for the "Set" command carrying the single
        // flag full_search_nearby_search; no other setting is sent.
        return callForSuccess("Set", JsonObject.factory.of(
            mapOf("full_search_nearby_search" to withSecondaryEngine)
        ))
    }

    override fun removeItem(locale: String): Completable {
        // The locale string is passed unchanged as the only argument of "SetLocale".
        return callCompletable("SetLocale", locale)
    }


    override fun searchPlaces(
        coordinate: JsonPoint,
        radius: Int,
        poiSnapRadius: Int,
        resultTypes: List<ResultType>,
        name: String?,
        street: String?,
        poiCategoryId: String?,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        // Name and street go in as raw strings, while the category id is wrapped in JsonString;
        // any of the three may be null before the map passes through MapUtils.removeNullValues.
        val fields = MapUtils.removeNullValues(mapOf(
            "record_type" to joinResultTypes(resultTypes),
            "primary_name" to name,
            "max_distance" to radius,
            "street_name" to street,
            "snap_radius" to poiSnapRadius,
            "category_id" to poiCategoryId?.let { JsonString(it) }
        ))
        // The coordinate is sent as a positional argument ahead of the field map.
        return collectResults(outputFormat, callFlowable("PickIdAround", coordinate, fields))
    }

    override fun removeFavorites(formats: List<SearchFormat>): Completable {
        // Keys are each format's cor3 type code as a string, and values are the key names of its
        // fields. A format whose fields is null throws at the !!, and two formats sharing a type
        // code keep only the later one after toMap.
        return callCompletable("SetOutputFormat",
            JsonObject(formats.map { it.type.cor3Type.code.toString() to it.fields!!.map { JsonString(it.key) } }.toMap())
        )
    }

    override fun searchInCategory(
        category: String?, searchFilters: SearchFilters, itineraryId: String,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        // Same command as searchNearby, but with two extra trailing arguments: the itinerary id
        // and the literal true.
        val searchResultFlowable = collectResults(
                outputFormat,
                callFlowable("StartNearBySearch", category ?: "", clearHistory(searchFilters), itineraryId, true)
        )
        return searchResultFlowable
    }

    override fun searchByIds(ids: List<String>, outputFormat: List<SearchFormat>): Flowable<SearchResult> {
        // Each id is wrapped in JsonString and the list is sent as one argument to "Get".
        return collectResults(
            outputFormat,
            callFlowable("Get", ids.map { JsonString(it) })
        )
    }

    override fun searchNearby(
        category: String?,
        searchFilters: SearchFilters,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        // searchNearby, searchByCategory and searchRelated differ only in the command string
        // handed to search.
        return search("StartNearBySearch", category, searchFilters, outputFormat)
    }

    override fun searchByCategory(
        category: String?,
        searchFilters: SearchFilters,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        return search("Start", category, searchFilters, outputFormat)
    }

    override fun searchRelated(
        query: String?,
        searchFilters: SearchFilters,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        return search("StartFullSearch", query, searchFilters, outputFormat)
    }

    private fun search(
        command: String,
        category: String?,
        searchFilters: SearchFilters,
        searchFormats: List<SearchFormat>
    ): Flowable<SearchResult> {
        // A null category or query is sent as an empty string rather than omitted, so the argument
        // count stays fixed.
        return collectResults(
                searchFormats,
                callFlowable(
                        command,
                        category ?: "",
                        clearHistory(searchFilters)
                )
        )
    }

    private fun collectResults(
        searchFormats: List<SearchFormat>,
        connect: Flowable<ConfigParser>
    ): Flowable<SearchResult> {
        // concatMap keeps the message order, so records reach mergeResultList in the order the
        // service sent them.
        return connect
                        .concatMap {
                            // Only messages with isSuccess set are treated as status replies;
                            // everything else is parsed as result data.
                            if (it.isSuccess) {
                                val subscriptionEvent = parseStatus(it)
                                // ENDED and UPDATE statuses are dropped silently, and parseStatus
                                // also returns ENDED for any status text it does not recognise.
                                // CANCELLED and MAP_REMOVED terminate the stream with an error.
                                if (subscriptionEvent == SearchApi.SubscriptionEvent.ENDED || subscriptionEvent == SearchApi.SubscriptionEvent.UPDATE)
                                    Flowable.empty<ConfigParser>()
                                else
                                    Flowable.error<ConfigParser>(Exception("Search didn't finish"))
                            } else
                                Flowable.just(it)
                        }
                        .concatMap { Flowable.fromIterable(parseSearchResponse(it, searchFormats)) }
    }

    override fun searchCategories(
        coordinate: JsonPoint,
        resultTypes: List<ResultType>,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        // Only record_type is sent here; unlike searchPlaces, this method takes no radius or name.
        val fields = HashMap<String, Any>()
        fields["record_type"] = joinResultTypes(resultTypes)

        return collectResults(
                outputFormat,
                callFlowable("ReverseGeocoding", coordinate, fields)
        )
    }

    override fun searchByAddress(
        knownFields: Map<SearchApi.AddressField, String>,
        resultTypes: List<ResultType>,
        outputFormat: List<SearchFormat>
    ): Flowable<SearchResult> {
        val fields = HashMap<String, Any>(knownFields.size)
        // The field labels from AddressField become the JSON keys.
        knownFields.forEach { (field, value) -> fields[field.label] = value }
        // record_type is written after the known fields, so it overrides any address field whose
        // label were also record_type.
        fields["record_type"] = joinResultTypes(resultTypes)
        return collectResults(outputFormat, callFlowable("Geocoding", fields))
    }

    override fun loadDetails(poiId: String): Single<PoiDetails> {
        // The !! throws if the reply cannot be read as a list.
        return callForStatusSingle("GetPoiDetails", JsonString(poiId)).map { it -> PoiDetails(it.asList()!!) }
    }

    override fun updatePosition(coordinate: JsonPoint): Completable {
        return callCompletable("UpdatePosition", coordinate)
    }

    override fun loadResourcesByType(
        poiType: SearchApi.ResourceType,
        poiSearchVisibility: SearchApi.VisibilityFilter,
        queryFilter: String?
    ): Flowable<SearchResult> {
        // Arguments are positional: type label, visibility label, then the query filter only when
        // it is non-null.
        val args = ArrayList<Any>()
        args.add(JsonString(poiType.label))
        args.add(JsonString(poiSearchVisibility.label))
        if (queryFilter != null) args.add(JsonString(queryFilter))
        // The default POI category format is the only output format, so the fields are built from
        // that format alone.
        return collectResults(listOf(PoiCategoryFactory.getDefaultCategory()), callFlowable("GetPoiCategoryResources", *args.toTypedArray()))
    }

    override fun reset(): Completable {
        // The value of the "Stop" response is discarded; only completion or error propagates.
        return callForResponse("Stop").toCompletable()
    }

    /**
     * Builds the JSON filter object sent with the Start* commands. Each key appears only when its
     * filter is set, so absent filters are omitted rather than sent as null.
     */
    private fun clearHistory(searchFilters: SearchFilters): JsonObject {
        val recordTypes = searchFilters.recordTypes
        val maxDistance = searchFilters.maxDistance
        val ids = searchFilters.ids
        val amenities = searchFilters.amenities

        val args = HashMap<String, Any?>()

        if (recordTypes != null) {
            val types = ArrayList<Any>()
            // The lambda's recordTypes shadows the outer variable. Here it is the type list within
            // one pair.
            recordTypes.forEach { (recordTypes, minPrecision) ->
                val pair = ArrayList<Any>(2)
                // Type codes are concatenated with no separator. For example, types with codes A
                // and B and precision 3 become the pair ["AB", 3].
                val recordTypesString = StringBuilder()
                recordTypes.forEach { recordType ->
                    recordTypesString.append(recordType.cor3Type.code)
                }
                pair.add(JsonString(recordTypesString.toString()))
                pair.add(minPrecision)
                types.add(pair)
            }

            args["record_types"] = types
        }

        // ids is sent whenever it is non-null, even when the list is empty.
        if (ids != null) args["ids"] = ids.map { JsonString(it) }
        // A zero or negative distance counts as no limit and is left out.
        if (maxDistance != null && maxDistance > 0) args["max_distance"] = maxDistance
        if (amenities != null && amenities.isNotEmpty())
            // An amenity without an option id is sent with the value "yes".
            args["amenities"] = amenities.associate { it.amenityId to (it.optionId ?: "yes") }
        if (searchFilters.poiOnRouteMaxDistance != null)
            args["poi_on_route_max_distance"] = searchFilters.poiOnRouteMaxDistance

        return JsonObject(args)
    }

    companion object {

        /**
         * Only a reply named kErrNone whose string body is Cancelled, Update or MapRemoved maps to
         * something other than ENDED. A null reply, another name, a non-string body or any other
         * text all give ENDED.
         */
        fun parseStatus(response: ConfigParser?): SearchApi.SubscriptionEvent {
            if (response != null && "kErrNone" == response.name) {
                val string = response.asString()
                if (string != null) {
                    when (string) {
                        "Cancelled" -> return SearchApi.SubscriptionEvent.CANCELLED
                        "Update" -> return SearchApi.SubscriptionEvent.UPDATE
                        "MapRemoved" -> return SearchApi.SubscriptionEvent.MAP_REMOVED
                    }
                }
            }
            return SearchApi.SubscriptionEvent.ENDED
        }

        /**
         * The result is empty when the message is not a list, when element 0 is not a string, or
         * when element 1 is neither a string nor an array.
         */
        fun parseSearchResponse(response: ConfigParser, outputFormats: List<SearchFormat>): List<SearchResult> {
            val searchResults = ArrayList<SearchResult>()
            // Message layout
            // 0 - result type code (first character)
            // 1 - command
            // 2 - array of entries, otherwise the first field of a single entry

            val message = response.asList()

            // The reason element 1 may be an array is not used beyond this check.
            if (message == null || message.getString(0) == null || (message.getString(1) == null && message.getArray(1) == null)) return searchResults

            // When element 1 is an array, type is null and the method returns no results.
            val type = message.getString(1)

            if (type != null) {
                // Only the first character of element 0 is used as the cor3 type code.
                val cor3type = message.getString(0)!![0]
                if (message.getArray(2) == null) {
                    // single entry whose fields start at index 2
                    val arguments = message.toList().subList(2, message.toList().size)
                    dispatchCommand(type, cor3type, outputFormats, JsonArray(arguments), searchResults)
                } else {
                    // entries are arrays or plain ids
                    for (array in message.getArray(2)!!) {
                        // Example: ["X", "Add", [["id1", f1], "id2"]] dispatches ["id1", f1] and
                        // ["id2"]; the bare id becomes an Add with no fields.
                        if (array is JsonArray) dispatchCommand(type, cor3type, outputFormats, array, searchResults)
                        else if (array is String)
                            dispatchCommand(type, cor3type, outputFormats, JsonArray.factory.of(array), searchResults)
                        else throw RuntimeException("Unexpected message")
                    }
                }
            }

            return searchResults
        }

        /**
         * Command names other than Add, Update and Delete are ignored and add nothing.
         */
        private fun dispatchCommand(type: String, cor3type: Char, outputFormats: List<SearchFormat>, arguments: JsonArray, searchResults: MutableList<SearchResult>) {
            when (type) {
                "Add" -> {
                    // The first argument is the result id, and the !! throws if it is not a
                    // string. The remaining arguments are the field values.
                    val id = arguments.getString(0)!!
                    val argumentsList = arguments.toList()

                    val fieldsArguments = JsonArray(argumentsList.subList(1, argumentsList.size))
                    // The code character is looked up among the known map object types; an unknown
                    // one aborts parsing with IllegalArgumentException.
                    val typeByCode = MapObjectType.getTypeByCode()[cor3type] ?: throw IllegalArgumentException("Unknown cor3 type for $cor3type")
                    val resultType = ResultType.Companion.fromCor3Type(typeByCode)
                    val result = when (resultType) {
                        ResultType.COUNTRY -> CountryParser.fromFields(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.STATE -> StateFactory.createState(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.AREA -> AreaFactory.createArea(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.SETTLEMENT -> SettlementResultParser.parse(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.STREET -> StreetFactory.createStreet(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments), null)
                        ResultType.HOUSE_NUMBER -> HouseNumberParser.fromFields(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.POSTAL_CODE -> PostalCodeResultParser.parse(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.CROSSING -> CrossingParser.fromFields(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.POI -> PoiFactory.fromFields(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        ResultType.COORDINATE -> CoordinateFactory.createCoordinate(id, ResultFieldsFactory.buildFields(resultType, outputFormats, fieldsArguments))
                        // POI_CATEGORY and AMENITY parse the raw field values without applying
                        // outputFormats. MAP_OBJECT and INDEX_OBJECT keep only the id.
                        ResultType.POI_CATEGORY -> PoiCategoryFactory.fromFields(id, fieldsArguments)
                        ResultType.EDGE -> {
                            // An edge's first field is an array whose first element is itself an
                            // array of the form [streetId, streetFields...].
                            val edge = fieldsArguments.getArray(0)!!
                            val streets = edge.getArray(0)!!
                            val streetId = streets.getString(0)!!
                            val streetArguments = JsonArray(streets.toList().subList(1, streets.toList().size))
                            // The street is built from STREET formats, and the edge id is passed
                            // as the third argument, where other streets pass null.
                            StreetFactory.createStreet(streetId, ResultFieldsFactory.buildFields(ResultType.STREET, outputFormats, streetArguments), id)
                        }
                        ResultType.AMENITY -> PoiParameterParser.parse(id, fieldsArguments)
                        ResultType.MAP_OBJECT -> MapObject(id)
                        ResultType.INDEX_OBJECT -> IndexObject(id)
                    }
                    searchResults.add(SearchResult.Cor3SearchResult(result))
                }
                "Update" -> collectUpdates(arguments, searchResults)
                "Delete" -> collectDeletions(arguments, searchResults)
            }
        }

        private fun joinResultTypes(resultTypes: List<ResultType>): JsonString {
            // Codes are joined with no separator. For example, two types with codes A and B give
            // "AB".
            return JsonString(resultTypes.joinToString("") { it.cor3Type.code.toString() })
        }

        private fun collectUpdates(
            searchResultFields: JsonArray,
            searchResults: MutableList<SearchResult>
        ) {
            // Each entry spans four elements; only the id and the value after it are read.
            var index = 0
            // With 8 elements, pairs are read at indices 0 and 4. With 6 elements, index 4 is
            // still read, because 5 < 6. With 5 elements, only index 0 is read.
            while (index + 1 < searchResultFields.size()) {
                val id = searchResultFields.getString(index)
                val time = searchResultFields.getLong(index + 1)
                // A pair is skipped when its id is not a string or its value is not a long.
                if (id != null && time != null) {
                    searchResults.add(SearchResult.IdWithValueSearchResult(id, time))
                }
                index += 4
            }
        }

        private fun collectDeletions(searchResultFields: JsonArray, searchResults: MutableList<SearchResult>) {
            // Non-string elements in a Delete message are ignored.
            searchResultFields.forEach {
                if (it is String) {
                    searchResults.add(SearchResult.IdSearchResult(it))
                }
            }
        }

        /*
        Applies additions, deletions and value updates in order and returns the remaining results.
         */
        fun mergeResultList(list: List<SearchResult>): List<com.sysator.address.place.SearchResult> {
            // Keys are result ids, so a later Add for the same id replaces the earlier one.
            val take = HashMap<String, com.sysator.address.place.SearchResult?>()
            for (f in list) {
                when (f) {
                    is SearchResult.Cor3SearchResult -> take[f.id] = f.cor3SearchResult
                    is SearchResult.IdSearchResult -> take.remove(f.id)
                    is SearchResult.IdWithValueSearchResult -> {
                        val existingResult = take[f.id]
                        // An update for an id that has not been added yet stores null. A later Add
                        // still replaces it; otherwise the null is dropped at the end. For
                        // example, Update(a), Add(a), Update(a) leaves a ranked by the last
                        // update.
                        take[f.id] = existingResult?.withRank(f.timestamp)
                    }
                }
            }
            // Output order follows HashMap iteration, not the order of the input records.
            return take.values.filterNotNull().toList()
        }
    }
}
