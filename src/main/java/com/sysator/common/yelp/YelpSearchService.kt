package com.sysator.common.yelp

import android.util.Log
import com.damnhandy.uri.template.UriTemplate
import com.sysator.common.base.optional.Optional
import com.sysator.common.search.BaseSearchProvider
import com.sysator.common.category.ConnectorResult.ResultType
import com.sysator.common.category.ConnectorResult.ResultType.PLACE
import com.sysator.common.category.Query
import com.sysator.common.services.http.ClientFactory
import com.sysator.common.services.http.RequestBuilder
import com.sysator.common.services.http.ResponseCodeHandler
import com.sysator.common.services.search2.Attribution
import com.sysator.common.services.search2.GeoPoint
import com.sysator.common.services.search2.ImageRef
import com.sysator.common.services.search2.OpeningHours.DayOfWeek
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours.MachineHourEntry
import com.sysator.common.services.search2.PlaceSummary
import com.sysator.common.services.search2.Review
import com.sysator.common.services.search2.SearchResult
import com.sysator.common.services.search2.SearchProvider
import com.sysator.common.services.search.DiscoveryService
import com.sysator.common.services.search.SearchCategory
import com.sysator.util.JsonUtils
import com.sysator.h.geo.GeoDistanceKt
import com.sysator.h.log.AppLogger
import com.sysator.rx.util.RxConverters
import com.sysator.rx.util.RxUtilsKt
import com.sysator.utils.text.StringUtils
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.Interceptor
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.min

class YelpSearchService(
	private val nHttpClientFactory: ClientFactory,
	private val discoveryService: DiscoveryService,
	private val resultsEnabled: Boolean,
	apiKey: String
) : BaseSearchProvider() {

	private val logger = AppLogger.forClass(this).minLevel(Log.WARN).build()
	private var ready = false
	private val authHeaders = mapOf("Authorization" to "Bearer $apiKey")

	private val source = SearchProvider.YELP
	private val searchLimit: Int = SearchCategory.searchLimit
	private val useDisplayAddress = false
	private val mergeDetails = false

	override fun isLocalOnly(): Boolean = resultsEnabled

	override fun isCacheable(): Boolean = ready

	override fun isRemote(): Boolean = true

	override fun getKey(): SearchProvider = source


	override fun findNearby(original: SearchResult, userCoordinate: GeoPoint?): Flowable<SearchResult> {
		val label = original.displayTitle

		return searchPrivate(Query(label, EnumSet.of(PLACE), original.coordinate, 30, null, null, null, null, 0xF0), userCoordinate, false)
			.map { mergeWithOriginal(it, original) };
	}

	override fun search(
		searchQuery: Query,
		searchCenter: GeoPoint?
	): Flowable<SearchResult> {
		return searchPrivate(searchQuery, searchCenter, false)
			.ofType(SearchResult::class.java)
	}

	private fun searchPrivate(
		searchQuery: Query,
		searchCenter: GeoPoint?,
		forceFullText: Boolean
	): Flowable<YelpPlace> {
		if (!searchQuery.types.contains(PLACE)) return Flowable.empty()
		val center = (searchQuery.searchCenter ?: searchCenter) ?: return Flowable.empty()

		return RxConverters.Conversions.toV2SingleOrError(discoveryService.getConnectorLabel(SearchProvider.YELP))
			.map { locale ->
				val params = LinkedHashMap<String, Any>()
				if (StringUtils.isNotEmpty(searchQuery.filter)) {
					params["term"] = searchQuery.filter!!
				}
				params["latitude"] = center.latitude.toString()
				params["longitude"] = center.longitude.toString()
				params["locale"] = locale
				searchQuery.maxResults?.let { params["limit"] = min(50, it) }
				searchQuery.customTemplateParameters?.let { custom ->
					params.putAll(custom.map { it.key to it.value.joinToString(",") })
				}
				searchQuery.searchRadius?.let { params["radius"] = it }
				searchQuery.yelpCategories?.let { params["categories"] = it }

				// A template supplied by the query replaces the built-in ones
				val overrideUrl = searchQuery.uriTemplateOverride
				val urlTemplate = if (overrideUrl.isNullOrEmpty()) if (forceFullText) {
					"https://api.foursquare.com/v2/search/recommendations?client_id={client_id}&client_secret={client_secret}&ll={latitude},{longitude}&query={query}&v={version}&m={mode}&locale={locale}&limit={limit}{&categories}{&intent}"
				} else {
					"https://api.yelp.com/v3/businesses/search?latitude={latitude}&longitude={longitude}&locale={locale}&limit={limit}{&categories}{&term}{&radius}"
				} else overrideUrl

				UriTemplate.fromTemplate(urlTemplate).set(params).expand().also { logger.debug("search url -> %s", it) }
			}
			.flatMap {
				nHttpClientFactory.apiClient.requestJsonRx(RequestBuilder.create(it).apply {
					headers = authHeaders
				}.addInterceptor(cacheInterceptor).apply {
					requestBody = YelpHttpErrorDelegate()
				})
			}
			.flatMapPublisher { parseBusinesses(searchCenter, it, searchQuery.maxResults)?.let { Flowable.fromIterable(it) } ?: Flowable.empty() }
	}

	override fun searchWithin(
		searchQuery: Query,
		searchCenter: GeoPoint?
	): Flowable<SearchResult> {
		return searchPrivate(searchQuery, searchCenter, true)
			.ofType(SearchResult::class.java)
	}

	private fun parseBusinesses(
		center: GeoPoint?,
		response: JSONObject,
		limit: Int?
	): List<YelpPlace>? = JsonUtils.getArrayAt(response, "businesses")?.let { items ->
		mutableListOf<YelpPlace>().also { places ->
			// Stops as soon as the requested number of places has been parsed
			JsonUtils.objectsOf(items).any { json ->
				runCatching { parseBusinessObject(places.size, json, center, null)?.let(places::add) }
					.onFailure { logger.debug(it) }
				limit != null && places.size == limit
			}
		}
	}

	private fun fetchBusiness(id: String, distance: Float?): Single<YelpPlace> =
			RxConverters.Conversions.toV2SingleOrError(discoveryService.getConnectorLabel(SearchProvider.YELP))
					.map {
						val p = mapOf(
								"id" to id,
								"locale" to it
						)
						UriTemplate.fromTemplate("https://api.yelp.com/v3/businesses/{id}?locale={locale}").set(p).expand()
					}
					.flatMap {
						nHttpClientFactory.apiClient.requestJsonRx(RequestBuilder.create(it).apply {
							headers = authHeaders
						}.addInterceptor(cacheInterceptor).apply {
							requestBody = YelpHttpErrorDelegate()
						})
					}
					.map { parseBusinessObject(null, it, null, distance) ?: throw RuntimeException("Error parsing Yelp Business Object") }

	private fun parseBusinessObject(
		index: Int?,
		place: JSONObject?,
		searchCenter: GeoPoint?,
		distance: Float?
	): YelpPlace? {
		if (place == null) return null
		val providerKey = place.optString("id", null) ?: return null
		val title = place.optString("name", null) ?: return null

		val webUrl = place.optString("url", null)
		val phones = place.optString("display_phone", null)?.let { listOf(it) }.orEmpty()
		val businessRating = place.optDouble("rating")
		val numRatings = place.optInt("review_count")

		val businessLocation = place
				.let { it.optJSONObject("location") to it.optJSONObject("coordinates") }
				.let { (location, coords) ->
					if (location == null || coords == null) return null
					coords.optDouble("longitude", Double.NaN)
							.takeIf { !it.isNaN() }
							?.let { lng ->
								coords.optDouble("latitude", Double.NaN)
										.takeIf { !it.isNaN() }
										?.let { lat -> GeoPoint(lng, lat) }
							}
							?.let {
								BusinessLocation(
										it,
										JsonUtils.optNullableString(location, "address1"),
										JsonUtils.optNullableString(location, "city"),
										joinDisplayAddress(location.optJSONArray("display_address"))
								)
							}

				} ?: return null

		val point = businessLocation.coordinate
		val addressLine1 = businessLocation.addressLine1
		val city = businessLocation.city
		val fullAddress = businessLocation.fullAddress

		val subTitle = if (useDisplayAddress) {
			fullAddress.replace("\n", ", ")
		} else {
			addressLine1 ?: city
		}

		val businessDistance = if (distance == null && searchCenter != null) {
			GeoDistanceKt.minus(searchCenter, point)
		} else distance

		val reviews = if (!businessRating.isNaN() && businessRating != 0.0) {
			Attribution(businessRating.toString(), true, numRatings)
		} else null

		val allImages = JsonUtils.toStringList(place.optJSONArray("photos"))
		val photos = mutableListOf<ImageRef>()
		allImages.filter { StringUtils.isNotEmpty(it) }.forEach { photos += YelpCropImage(it) }
		val mainImage = (JsonUtils.optNullableString(place, "image_url").let {
			if (!it.isNullOrEmpty()) {
				YelpCropImage(it)
			} else {
				if (photos.isNullOrEmpty()) {
					null
				} else {
					photos[0]
				}
			}
		})

		if (photos.isNullOrEmpty() && mainImage != null) photos.add(mainImage)

		val businessPhotos = photos
		val businessImage = mainImage

		val businessSummary = place.optString("price").let { priceStr ->
			if (StringUtils.isNotEmpty(priceStr)) {
				PlaceSummary(priceStr.length, priceStr.substring(0, 1), null)
			} else null
		}

		val businessHours = place.optJSONArray("hours")?.let { hoursArray ->
			val hours = mutableListOf<Pair<DayOfWeek, MachineHourEntry>>()
			var regularTimeOpen: Boolean? = null
			JsonUtils.objectsOf(hoursArray).filter {
				"REGULAR" == it.optString("hours_type")
			}.forEach {
				if (it.has("is_open_now")) {
					regularTimeOpen = if (regularTimeOpen == null) {
						it.optBoolean("is_open_now")
					} else {
						regularTimeOpen == true || it.optBoolean("is_open_now")
					}
				}

				val regularHours = JsonUtils.objectsOf(it.optJSONArray("open"))
						.filter {
							it.has("day") && it.has("start") && it.has("end")
						}.map {
							val day = when (it.optInt("day", -1)) {
								0 -> DayOfWeek.MONDAY
								1 -> DayOfWeek.TUESDAY
								2 -> DayOfWeek.WEDNESDAY
								3 -> DayOfWeek.THURSDAY
								4 -> DayOfWeek.FRIDAY
								5 -> DayOfWeek.SATURDAY
								6 -> DayOfWeek.SUNDAY
								else -> return null
							}
							day to MachineHourEntry(
									parseHourMinutes(it.optString("start")),
									parseHourMinutes(it.optString("end"))
							)
						}
				hours += regularHours
			}
			// Days without regular hours get an empty entry
			DayOfWeek.values().forEach {
				if (!hours.map { it.first }.contains(it)) hours += it to MachineHourEntry(null, null)
			}
			MachineReadableHours(regularTimeOpen, null, hours.groupBy { it.first }.mapValues { it.value.map { it.second } }, 2)
		}

		val types = JsonUtils.objectsOf(place.optJSONArray("categories"))
				.mapNotNull { it.optString("title", null) }

		return YelpPlace(
				providerKey,
				index,
				point,
				businessDistance,
				PLACE,
				title,
				searchLimit,
				businessImage,
				businessPhotos,
				subTitle,
				fullAddress,
				reviews,
				webUrl,
				businessHours,
				businessSummary,
				types,
				phones,
				emptyList(),
				emptyList()
		)
	}

	override fun supportsResultType(resultType: ResultType): Boolean = resultType == PLACE

	override fun loadDetails(searchResult: SearchResult): Flowable<SearchResult> {
		return if (searchResult is YelpPlace) {
			val id = searchResult.key
			val detailsSingle = RxUtilsKt.mapToOptionalSingle(fetchBusiness(id, searchResult.distance))
					{ mergeWithOriginal(it, searchResult) }
					.onErrorReturn { Optional.absent() }
					.toFlowable()
					.startWith(Optional.absent())

			val reviewsSingle = RxConverters.Conversions.toV2SingleOrError(discoveryService.getConnectorLabel(SearchProvider.YELP))
					.map {
						UriTemplate.fromTemplate("https://api.yelp.com/v3/businesses/{id}/reviews?locale={locale}")
								.set(
										mapOf(
												"id" to id,
												"locale" to it
										)
								)
								.expand()
					}
					.flatMap {
						nHttpClientFactory.apiClient.requestJsonRx(RequestBuilder.create(it).apply {
							headers = authHeaders
						}.addInterceptor(cacheInterceptor).apply {
							requestBody = YelpHttpErrorDelegate()
						})
					}
					.map {
						parseReviews(it)
					}
					.map { Optional.of(it) }
					.onErrorReturn { Optional.absent() }
					.toFlowable()
					.startWith(Optional.absent())

			RxUtilsKt.mapNonNull(RxUtilsKt.combineLatestToPair(detailsSingle, reviewsSingle))
					{ (details, reviewsOptional) ->
						val place = details.orNull()
						val reviews = reviewsOptional.orNull()
						when {
							place == null && reviews == null -> null
							place == null -> YelpPlace(searchResult, reviews!!, null, null, null, 28)
							reviews == null -> place
							else -> YelpPlace(place, reviews, null, null, null, 28)
						}
					}
					.ofType(SearchResult::class.java)
		} else {
			super.loadDetails(searchResult)
		}
	}

	override fun loadRemote(searchResult: SearchResult): Single<out SearchResult> {
		val list = searchResult.getKeyAlias()
		return list?.let {
			fetchBusiness(it, null).map { mergeWithOriginal(it, searchResult) }
		} ?: Single.error(RuntimeException("No original id"))
	}

	private fun mergeWithOriginal(place: YelpPlace, original: SearchResult): YelpPlace {
		return if (mergeDetails) {
			YelpPlace(
					place,
					null,
					/* emails = */ place.emails.takeIf(List<String>::isNotEmpty)
							?: original.emails,
					/* websites = */ place.websites.takeIf(List<String>::isNotEmpty)
							?: original.websites,
					/* phones = */ place.phones.takeIf(List<String>::isNotEmpty)
							?: original.phones,
					2
			)
		} else {
			place
		}
	}

	private fun parseReviews(json: JSONObject): List<Review> = mutableListOf<Review>().also {
		if (json.has("reviews")) {
			JsonUtils.objectsOf(JsonUtils.getArrayAt(json, "reviews")).forEach { reviewJson ->
				val body = reviewJson.optString("text", "")
				val webUrl = reviewJson.optString("url", null)
				val timestamp = reviewJson.optString("time_created", "").let {
					if (StringUtils.isNotEmpty(it)) {
						val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
							timeZone = TimeZone.getTimeZone("PST")
						}
						try {
							format.parse(it)
						} catch (e: ParseException) {
							null
						}
					} else null
				}
				val rating = reviewJson.optString("rating", null)
				reviewJson.optJSONObject("user")?.let { userJson ->
					val userName = userJson.optString("name", null)
					val thumbnail = JsonUtils.optNullableString(userJson, "image_url")
					Review(SearchProvider.YELP, webUrl, userName, timestamp, body, thumbnail, rating)
				}?.let(it::add)
			}
		}
	}

	private inner class YelpHttpErrorDelegate : ResponseCodeHandler() {
		override fun handleCode(responseCode: Int): Boolean = super.handleCode(responseCode)
	}

	class BusinessLocation(val coordinate: GeoPoint, val addressLine1: String?, val city: String?, val fullAddress: String)

	companion object {

		private val cacheMaxAge = TimeUnit.MINUTES.toSeconds(10)

		// Makes successful responses cacheable for cacheMaxAge seconds
		private val cacheInterceptor = Interceptor { chain ->
			chain.proceed(chain.request()).let {
				if (it.isSuccessful) {
					it.newBuilder()
							.removeHeader("Pragma")
							.header("Cache-Control", "public, max-age=$cacheMaxAge")
							.build()
				} else it
			}
		}

		// "HHmm" to minutes since midnight
		private fun parseHourMinutes(s: String): Int? = try {
			s.substring(0, 2).toInt() * 60 + s.substring(2).toInt()
		} catch (e: NumberFormatException) {
			null
		}


		private fun joinDisplayAddress(array: JSONArray?) = array?.takeIf {
			it.length() > 0
		}
				?.let { json ->
					(0 until json.length())
							.map { json.optString(it, null) }
							.filter { StringUtils.isNotEmpty(it) }
				}
				?.joinToString("\n").orEmpty()

	}
}
