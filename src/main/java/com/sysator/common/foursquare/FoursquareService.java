/*
 * Queries the Foursquare venues web API and turns its JSON into FoursquareResult place entries for
 * the search framework. Each search method plugs a VenueRequest (a URL builder plus a parser) into
 * requestVenues. requestVenues first fetches a locale label, then builds the URL, fetches JSON
 * through a client that adds cache headers and logs 403 codes, and emits the parsed venues, capped
 * at maxResults. Detail loads go through lookupVenue, which fetches one venue by id and fails when
 * it cannot be parsed. parseVenue is the converter shared by every path, and it drops venues
 * lacking an id, a name or numeric coordinates.
 */
package com.sysator.common.foursquare;

import android.text.TextUtils;

import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.http.ResponseCodeHandler;
import com.sysator.common.services.http.RxClient;
import com.sysator.common.services.http.RxClientProvider;
import com.sysator.common.services.http.RxClientProviderImpl;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search.SearchCategory;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.common.services.search2.PlaceSummary;
import com.sysator.common.services.search2.Review;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.JsonUtils;
import com.sysator.h.geo.GeoDistance;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.text.TextHelper;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Single;

public class FoursquareService extends BaseSearchProvider {

    private static final String TAG = "a";
    private final Logger2 reporter = AppLogger.tag(this).build();
    /**
     * Built once from the ClientFactory in the constructor; each fetch asks it for a fresh
     * RxClient.
     */
    private final RxClientProvider client;
    private final DiscoveryService servicesGateway;
    private final boolean enabled;
    private final String clientId;
    private final String clientSecret;

    /**
     * 600 seconds, which addCacheHeaders writes into the max-age directive.
     */
    private static final long CACHE_SECONDS = TimeUnit.MINUTES.toSeconds(10L);
    // Marks successful responses as cacheable for CACHE_SECONDS
    static final Interceptor CACHE_INTERCEPTOR = FoursquareService::addCacheHeaders;

    public FoursquareService(ClientFactory clientFactory, DiscoveryService servicesGateway, boolean enabled, String clientId,
                             String clientSecret) {
        this.client = new RxClientProviderImpl(clientFactory);
        this.servicesGateway = servicesGateway;
        this.enabled = enabled;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    private static Response addCacheHeaders(Interceptor.Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", String.format(Locale.US, "public, max-age=%d", CACHE_SECONDS))
                .build();
    }

    @Override
    public final SearchProvider getKey() {
        return SearchProvider.FOURSQUARE;
    }

    @Override
    public final boolean supportsResultType(ConnectorResult.ResultType resultType) {
        return resultType == ConnectorResult.ResultType.PLACE;
    }

    @Override
    public final boolean isLocalOnly() {
        // True only when the enabled flag is set and a non-empty client secret was supplied.
        return enabled && !TextUtils.isEmpty(clientSecret);
    }

    @Override
    public final Flowable<SearchResult> search(final Query query, GeoPoint here) {
        // Nothing is requested unless the query asks for PLACE results and has a center, because
        // the URL needs the ll value built from that center.
        if (!query.types.contains(ConnectorResult.ResultType.PLACE) || query.searchCenter == null) {
            return Flowable.empty();
        }
        return RxConverters.toV2FlowableIgnoreNulls(requestVenues(query, here, new VenueRequest() {
            @Override
            public final String buildUrl(String locale) {
                final Map<String, Object> params = buildParams(query.maxResults, locale);
                // ll is sent as "lat,lng" through the optional {&ll} expression of the template.
                params.put("ll", String.format("%s,%s", query.searchCenter.latitude, query.searchCenter.longitude));
                params.put("latitude", String.valueOf(query.searchCenter.latitude));
                params.put("longitude", String.valueOf(query.searchCenter.longitude));
                params.put("query", query.filter);
                params.put("endpoint", "search");
                // {/endpoint} adds /search to the path. {&intent} is left out because intent is
                // unset here, and {limit} expands empty when buildParams got no maxResults.
                return com.damnhandy.uri.template.UriTemplate.fromTemplate("https://api.foursquare.com/v2/venues{/endpoint}?client_id={client_id}&client_secret={client_secret}&limit={limit}&v={version}&m={mode}&locale={locale}&query={query}{&ll}{&intent}")
                        .set(params).expand();
            }

            @Override
            public final List<FoursquareResult> parseResponse(GeoPoint searchCenter, JSONObject response) {
                return parseVenues(searchCenter, response);
            }
        }));
    }

    @Override
    public final Flowable<SearchResult> findNearby(SearchResult original, final GeoPoint here) {
        // Looks for the original result's title at the original result's own coordinate,
        // restricted to places, so the request targets the Foursquare venue matching that result.
        final Query query = new Query.Builder((byte) 0)
                .setFilter(original.getDisplayTitle())
                .setTypes(EnumSet.of(ConnectorResult.ResultType.PLACE))
                .setSearchCenter(original.getCoordinate())
                .build();

        return RxConverters.toV2FlowableIgnoreNulls(requestVenues(query, here, new VenueRequest() {
            @Override
            public final String buildUrl(String locale) {
                final Map<String, Object> params = buildParams(query.maxResults, locale);
                params.put("ll", String.format("%s,%s", query.searchCenter.latitude, query.searchCenter.longitude));
                params.put("latitude", String.valueOf(query.searchCenter.latitude));
                params.put("longitude", String.valueOf(query.searchCenter.longitude));
                params.put("query", query.filter);
                params.put("endpoint", "search");
                // Same request as search() plus intent=match, which the {&intent} expression
                // appends to the query string.
                params.put("intent", "match");
                return com.damnhandy.uri.template.UriTemplate.fromTemplate("https://api.foursquare.com/v2/venues{/endpoint}?client_id={client_id}&client_secret={client_secret}&limit={limit}&v={version}&m={mode}&locale={locale}&query={query}{&ll}{&intent}")
                        .set(params).expand();
            }

            @Override
            public final List<FoursquareResult> parseResponse(GeoPoint searchCenter, JSONObject response) {
                return parseVenues(searchCenter, response);
            }
        }));
    }

    @Override
    public final Flowable<SearchResult> searchWithin(final Query query, GeoPoint here) {
        // Needs a caller-supplied URI template and a center; without either, nothing is requested.
        if (TextUtils.isEmpty(query.uriTemplateOverride) || query.searchCenter == null) {
            return Flowable.empty();
        }
        return RxConverters.toV2FlowableIgnoreNulls(requestVenues(query, here, new VenueRequest() {
            @Override
            public final String buildUrl(String locale) {
                // The override template decides which of these variables appear; latitude and
                // longitude are available to it besides ll.
                final Map<String, Object> params = buildParams(query.maxResults, locale);
                params.put("ll", String.format("%s,%s", query.searchCenter.latitude, query.searchCenter.longitude));
                params.put("latitude", String.valueOf(query.searchCenter.latitude));
                params.put("longitude", String.valueOf(query.searchCenter.longitude));
                params.put("query", query.filter);
                // Each custom parameter's list is joined with commas, e.g. categoryId -> [a, b]
                // becomes "a,b". Because these entries are added last, they replace any base
                // parameter with the same name.
                if (query.customTemplateParameters != null) {
                    final Map<String, Object> customParams = new HashMap<>();
                    for (Map.Entry<String, List<String>> entry : query.customTemplateParameters.entrySet()) {
                        customParams.put(entry.getKey(), TextHelper.join(entry.getValue(), ","));
                    }
                    params.putAll(customParams);
                }
                return com.damnhandy.uri.template.UriTemplate.fromTemplate(query.uriTemplateOverride).set(params).expand();
            }

            @Override
            public final List<FoursquareResult> parseResponse(GeoPoint searchCenter, JSONObject response) {
                // Responses to override templates are read as response.group.results items, each
                // wrapping a venue and a photo.
                return parseExploreVenues(searchCenter, response);
            }
        }));
    }

    /**
     * Distance is measured from the caller's position when one is given, else from the query
     * center. The steps run in order: fetch the locale label, build the URL from it, fetch the
     * JSON, then expand the parsed list into a stream. An error at any step ends the stream with
     * that error.
     */
    private rx.Observable<SearchResult> requestVenues(final Query query, GeoPoint here, final VenueRequest request) {
        final GeoPoint searchCenter = here == null ? query.searchCenter : here;
        return servicesGateway.getConnectorLabel(SearchProvider.FOURSQUARE)
                .map(request::buildUrl)
                .flatMap(FoursquareService.this::fetchJson)
                .flatMapObservable(response -> toVenueList(request, searchCenter, query, response));
    }

    /**
     * A null list (the expected array was missing) yields an empty stream. Otherwise at most
     * maxResults venues are emitted; e.g. maxResults 5 over 8 parsed venues emits the first 5.
     */
    private static rx.Observable toVenueList(VenueRequest request, GeoPoint searchCenter, Query query, JSONObject response) {
        final List<FoursquareResult> venues = request.parseResponse(searchCenter, response);
        if (venues == null) {
            return rx.internal.operators.EmptyObservableHolder.instance();
        } else if (query.maxResults != null) {
            return rx.Observable.from(venues).take(query.maxResults.intValue());
        }
        return rx.Observable.from(venues);
    }

    /**
     * Sets the query variables shared by every URL: credentials, a fixed API version and mode, the
     * locale, and limit only when maxResults is non-null.
     */
    private Map<String, Object> buildParams(Integer maxResults, String locale) {
        final Map<String, Object> map = new HashMap<>();
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);

        map.put("version", "20150715");
        map.put("mode", "foursquare");

        if (maxResults != null) {
            map.put("limit", String.valueOf(maxResults));
        }

        map.put("locale", locale);
        return map;
    }

    /**
     * Reads response.venues and returns null when that array is absent, which toVenueList turns
     * into an empty stream.
     */
    private List<FoursquareResult> parseVenues(GeoPoint searchCenter, JSONObject response) {
        final JSONArray venues = JsonUtils.getArrayAt(response, "response", "venues");
        if (venues == null) {
            return null;
        }

        final List<FoursquareResult> results = new ArrayList<>();
        // A venue that throws is logged at debug level and skipped, so one malformed entry does
        // not drop the rest. contentPosition is the count of venues kept so far, so positions stay
        // consecutive: if the first venue is dropped, the second gets 0.
        for (JSONObject venue : JsonUtils.objectsOf(venues)) {
            try {
                final FoursquareResult result = parseVenue(results.size(), venue, searchCenter, null);
                if (result != null) {
                    results.add(result);
                }
            } catch (Throwable t) {
                reporter.debug(t);
            }
        }
        return results;
    }

    private List<FoursquareResult> parseExploreVenues(GeoPoint searchCenter, JSONObject response) {
        final JSONArray venues = JsonUtils.getArrayAt(response, "response", "group", "results");
        if (venues == null) {
            return null;
        }

        final List<FoursquareResult> results = new ArrayList<>();
        for (JSONObject item : JsonUtils.objectsOf(venues)) {
            try {
                final FoursquareResult result = parseVenue(results.size(), item.optJSONObject("venue"), searchCenter, null);
                if (result != null) {
                    // The item-level photo becomes the image source through withImageSource, and
                    // the result that call returns is the one stored.
                    final FoursquareResult resultWithImage = result.withImageSource(parsePhoto(item.optJSONObject("photo")));
                    results.add(resultWithImage);
                }
            } catch (Throwable t) {
                reporter.debug(t);
            }
        }
        return results;
    }

    /**
     * Returns null rather than throwing when the venue object is missing or lacks an id, a name or
     * usable coordinates. The last argument, when non-null, is stored in the distance slot in
     * place of a computed distance.
     */
    private static FoursquareResult parseVenue(Integer contentPosition, JSONObject venueObject, GeoPoint searchCenter, Float rating) {
        if (venueObject == null) {
            return null;
        }

        // The null fallback makes a missing id or name null, which drops the venue below;
        // canonicalUrl instead defaults to an empty string.
        final String id = venueObject.optString("id", null);
        final String name = venueObject.optString("name", null);
        final String url = venueObject.optString("canonicalUrl");

        VenueLocation loc = null;
        final JSONObject locB = venueObject.optJSONObject("location");
        if (locB != null) {
            final double lng = locB.optDouble("lng", Double.NaN);
            final double lat = locB.optDouble("lat", Double.NaN);
            // A location is built only when both lat and lng are numbers, because optDouble gives
            // NaN for missing or non-numeric values. Without a location the venue is dropped
            // further down.
            if (!Double.isNaN(lng) && !Double.isNaN(lat)) {

                String formattedAddress = "";
                final GeoPoint point = new GeoPoint(lng, lat);
                final String city = locB.optString("city", null);
                String address = locB.optString("address", null);
                // Falls back to the location's name when there is no street address.
                if (TextUtils.isEmpty(address)) {
                    address = locB.optString("name", null);
                }
                final JSONArray addressArray = locB.optJSONArray("formattedAddress");
                if (addressArray != null) {
                    // Joins the non-empty formattedAddress parts with newlines, e.g. ["A", "",
                    // "B"] becomes "A\nB".
                    for (int i = 0; i <= addressArray.length(); i++) {
                        final String part = addressArray.optString(i, null);
                        if (!TextUtils.isEmpty(part)) {
                            if (TextUtils.isEmpty(formattedAddress)) {
                                formattedAddress += part;
                            } else {
                                formattedAddress += "\n" + part;
                            }
                        }
                    }
                }
                loc = new VenueLocation(point, address, city, formattedAddress);
            }
        }

        String addr = null;
        GeoPoint coord = null;
        String formattedAddress = null;
        // The display address prefers the street address, then the city. The multi-line address
        // falls back to that display address when no parts were joined.
        if (loc != null) {
            if (loc.address != null) {
                addr = loc.address;
            } else if (loc.city != null) {
                addr = loc.city;
            }
            coord = loc.point;
            if (!TextUtils.isEmpty(loc.formattedAddress)) {
                formattedAddress = loc.formattedAddress;
            } else {
                formattedAddress = addr;
            }
        }

        // id, name and coordinate are the required fields; everything after this is optional
        // detail.
        if (coord == null || id == null || name == null) {
            return null;
        }

        Float distance;
        // From a search, distance is meters from the search center. From lookupVenue the center is
        // null, so the passed value (possibly null) is used instead.
        if (rating == null && searchCenter != null) {
            distance = GeoDistance.distanceMeters(searchCenter, coord);
        } else {
            distance = rating;
        }


        String phone = null;
        String mail = null;
        final JSONObject contactB = venueObject.optJSONObject("contact");
        if (contactB != null) {
            // Each contact field is null when the key is absent.
            mail = contactB.optString("email", null);
            phone = contactB.optString("phone", null);
        }

        final JSONArray categoriesB = venueObject.optJSONArray("categories");
        final List<String> subtypes = new ArrayList<>();
        JSONObject primaryCategory = null;
        // Every named category becomes a subtype. The primary category is the first one flagged
        // primary=true, else the first element of the array.
        for (JSONObject category : JsonUtils.objectsOf(categoriesB)) {
            final String categoryName = category.optString("name", null);
            if (categoryName != null) {
                subtypes.add(categoryName);
                if (primaryCategory == null && category.optBoolean("primary", false)) {
                    primaryCategory = category;
                }
            }
        }
        if (primaryCategory == null && categoriesB.length() > 0) {
            primaryCategory = categoriesB.optJSONObject(0);
        }

        String pCatType = null;
        String pCatIcon = null;
        if (primaryCategory != null) {
            pCatType = primaryCategory.optString("name", null);
            final JSONObject icon = primaryCategory.optJSONObject("icon");
            if (icon != null) {
                final String postfix = icon.optString("suffix", "");
                // The icon URL is the icon prefix, the fixed segment "88", then the suffix; a
                // missing prefix or suffix becomes an empty string.
                pCatIcon = icon.optString("prefix", "") + "88" + postfix;

            }
        }

        String description = venueObject.optString("description", null);

        String stars = venueObject.optString("rating", null);

        final List<Review> socials = new ArrayList<>();
        final List<Review> others = new ArrayList<>();
        final JSONArray tips = JsonUtils.getArrayAt(venueObject, "tips", "groups");
        // A tip becomes a review only when it carries a user object.
        for (JSONObject tipGroup : JsonUtils.objectsOf(tips)) {
            for (JSONObject tip : JsonUtils.objectsOf(JsonUtils.getArrayAt(tipGroup, "items"))) {
                final String reviewText = tip.optString("text", "");
                String createdAt = tip.optString("createdAt", "");
                Date reviewDate = null;
                try {
                    if (!TextUtils.isEmpty(createdAt)) {
                        // createdAt is read as seconds and multiplied by 1000 for the millisecond
                        // Date constructor; an empty value also leaves the date null.
                        final long s = Long.parseLong(createdAt);
                        reviewDate = new Date(s * 1000);
                    }
                } catch (NumberFormatException e) {
                    // unparsable timestamp: the review gets no date
                }
                final JSONObject userObject = tip.optJSONObject("user");
                if (userObject != null) {
                    // Author is the first and last name joined and trimmed, so a missing first
                    // name yields just the last name with no leading space.
                    final String reviewAuthor = (userObject.optString("firstName", "") + " " + userObject.optString("lastName", "")).trim();

                    final String reviewImage;
                    final JSONObject photo = userObject.optJSONObject("photo");
                    if (photo != null) {
                        // The author photo URL uses the same prefix + "original" + suffix form as
                        // the FoursquarePhoto base URL; it is null if either part is missing, and
                        // an empty string when there is no photo object.
                        reviewImage = parsePhotoAsUrl(photo, "original");
                    } else {
                        reviewImage = "";
                    }

                    final Review review = new Review(SearchProvider.FOURSQUARE, null, reviewAuthor, reviewDate, reviewText, reviewImage, null);
                    // tips from friends go first
                    if (TextUtils.equals(tipGroup.optString("type"), "friends")) {
                        // Inserting at index 0 reverses the friends' own order: friend tips F1 and
                        // F2 plus another tip O1 end up as F2, F1, O1 after the merge below.
                        socials.add(0, review);
                    } else {
                        others.add(review);
                    }
                }
            }
        }
        socials.addAll(others);


        final JSONObject hoursB = venueObject.optJSONObject("hours");
        OpeningHours.HumanReadableHours hours = null;
        if (hoursB != null) {
            List<OpeningHours.HumanReadableHours.HumanHourEntry> humanHours = new ArrayList<>();
            JSONArray timeframesHours = JsonUtils.getArrayAt(venueObject, "hours", "timeframes");
            // Each timeframe's day label is attached only to its first open range, and later
            // ranges get an empty label. E.g. days D with two ranges gives (D, r1), ("", r2).
            for (JSONObject hoursFor : JsonUtils.objectsOf(timeframesHours)) {
                String weekDay = hoursFor.optString("days");
                JSONArray renderedTimeFrames = JsonUtils.getArrayAt(hoursFor, "open");
                for (JSONObject renderedTimeFrame : JsonUtils.objectsOf(renderedTimeFrames)) {
                    final String renderedTime = renderedTimeFrame.optString("renderedTime");
                    humanHours.add(new OpeningHours.HumanReadableHours.HumanHourEntry(weekDay, renderedTime));
                    weekDay = "";
                }
            }
            // isOpen is null when the key is absent, which keeps "unknown" apart from "closed".
            final Boolean isOpen = hoursB.has("isOpen") ? Boolean.valueOf(hoursB.optBoolean("isOpen")) : null;
            hours = new OpeningHours.HumanReadableHours(isOpen, humanHours);
        }

        PlaceSummary pSummary = null;
        JSONObject price = venueObject.optJSONObject("price");
        // Without a price object, uses the first item of the first price-type attribute group,
        // keeping its tier and the first character of its displayValue, with an empty third field.
        // The break stops at that first match.
        if (price == null) {
            for (JSONObject group : JsonUtils.objectsOf(JsonUtils.getArrayAt(venueObject, "attributes", "groups"))) {
                if ("price".equals(group.optString("type", "")) && group.has("items")) {
                    JSONArray items = group.optJSONArray("items");
                    if (items != null && items.length() > 0) {
                        JSONObject item = items.optJSONObject(0);
                        int tier = item.optInt("priceTier");
                        String message = item.optString("displayValue").substring(0, 1);
                        pSummary = new PlaceSummary(tier, message, "");
                        break;
                    }
                }
            }

        } else {
            // A price object supplies tier, currency and message directly.
            int tier = price.optInt("tier");
            String currency = price.optString("currency");
            String message = price.optString("message");
            pSummary = new PlaceSummary(tier, currency, message);
        }
        final List<ImageRef> photos = new ArrayList<>();
        // Collects every photo in every photos group that has both a prefix and a suffix.
        final JSONArray photosGroup = JsonUtils.getArrayAt(venueObject, "photos", "groups");
        for (JSONObject photoGroup : JsonUtils.objectsOf(photosGroup)) {
            final JSONArray photoArray = JsonUtils.getArrayAt(photoGroup, "items");
            for (JSONObject photo : JsonUtils.objectsOf(photoArray)) {
                if (photo != null) {
                    final String prefix = photo.optString("prefix", null);
                    final String postfix = photo.optString("suffix", null);
                    if (prefix != null && postfix != null) {
                        photos.add(new FoursquarePhoto(prefix, postfix));
                    }
                }
            }
        }

        // bestPhoto wins; otherwise the first collected photo, else no image.
        ImageRef image = parsePhoto(venueObject.optJSONObject("bestPhoto"));
        if (image == null && !photos.isEmpty()) {
            image = photos.get(0);
        }


        // The category comes from SearchCategory.getSecondType(). The venue's own website is read
        // from its url field, which is separate from canonicalUrl.
        return new FoursquareResult(id, contentPosition, url, coord, distance, ConnectorResult.ResultType.PLACE, name, SearchCategory.getSecondType(), addr,
                formattedAddress, phone, mail, venueObject.optString("url", null), pCatType, pCatIcon, subtypes, image, photos, description, stars, socials, hours, pSummary);
    }

    /**
     * Returns null for a missing object or a missing prefix or suffix, so callers can pass
     * optJSONObject results straight in.
     */
    private static FoursquarePhoto parsePhoto(JSONObject photoObj) {
        if (photoObj == null) {
            return null;
        }
        final String prefix = photoObj.optString("prefix", null);
        final String postfix = photoObj.optString("suffix", null);
        if (prefix != null && postfix != null) {
            return new FoursquarePhoto(prefix, postfix);
        } else {
            return null;
        }
    }

    /**
     * Builds prefix + sizeKey + suffix; the caller must pass a non-null object.
     */
    private static String parsePhotoAsUrl(JSONObject photoObj, String sizeKey) {
        final String prefix = photoObj.optString("prefix", null);
        final String postfix = photoObj.optString("suffix", null);
        if (prefix != null && postfix != null) {
            return prefix + sizeKey + postfix;
        } else {
            return null;
        }
    }

    /**
     * Fetches one venue by id: locale label, URL, JSON, response.venue, then parse. A venue that
     * fails to parse becomes an error of the returned Single. The distance argument is handed
     * through to parseVenue's last parameter.
     */
    private Single<FoursquareResult> lookupVenue(final String venueId, final Float distance) {
        return servicesGateway.getConnectorLabel(SearchProvider.FOURSQUARE)
                .map(locale -> buildVenueUrl(venueId, locale))
                .flatMap(FoursquareService.this::fetchVenueJson)
                .map(FoursquareService::unwrapVenue)
                .map(venue -> parseVenueOrThrow(distance, venue));
    }

    private String buildVenueUrl(String venueId, String locale) {
        final Map<String, Object> params = buildParams(null, locale);
        // The venue id becomes the path segment, giving .../venues/<id>. query, ll and intent stay
        // unset, and limit is unset because maxResults is null here.
        params.put("endpoint", venueId);
        return com.damnhandy.uri.template.UriTemplate.fromTemplate("https://api.foursquare.com/v2/venues{/endpoint}?client_id={client_id}&client_secret={client_secret}&limit={limit}&v={version}&m={mode}&locale={locale}&query={query}{&ll}{&intent}")
                .set(params).expand();

    }

    /**
     * Uses the same setup as fetchJson: adds the cache interceptor, sets a RateLimitHandler as
     * requestBody, then casts the client's result to a JSON Single.
     */
    private Single<JSONObject> fetchVenueJson(String url) {
        final RxClient rxClient = client.getRxClient();
        final RequestBuilder request = RequestBuilder.create(url).addInterceptor(CACHE_INTERCEPTOR);
        request.requestBody = new RateLimitHandler();
        return (Single<JSONObject>) rxClient.requestJsonRx(request);
    }

    /**
     * Used by requestVenues for the search endpoints; each call takes a client from the provider.
     */
    private Single<JSONObject> fetchJson(String url) {
        final RxClient rxClient = client.getRxClient();
        final RequestBuilder request = RequestBuilder.create(url).addInterceptor(CACHE_INTERCEPTOR);
        request.requestBody = new RateLimitHandler();
        return (Single<JSONObject>) rxClient.requestJsonRx(request);
    }
    /**
     * Returns response.venue, the object parseVenueOrThrow expects.
     */
    private static JSONObject unwrapVenue(JSONObject response) {
        return JsonUtils.getObjectAt(response, "response", "venue");
    }

    /**
     * Passes no search center, so the result's distance is exactly the given value.
     */
    private FoursquareResult parseVenueOrThrow(Float rating, JSONObject venue) {
        final FoursquareResult result = parseVenue(null, venue, null, rating);
        if (result != null) {
            return result;
        } else {
            throw new RuntimeException("Error parsing Foursquare Venue Object");
        }
    }

    @Override
    public final Flowable<SearchResult> loadDetails(SearchResult searchResult) {
        // Results from other providers get the superclass handling.
        if (!(searchResult instanceof FoursquareResult)) {
            return super.loadDetails(searchResult);
        }

        final FoursquareResult existingVenue = (FoursquareResult) searchResult;
        // Refetches by the result's key and hands its getRating() value to lookupVenue, which
        // stores it in the new result's distance slot.
        return RxConverters.toV2FlowableIgnoreNulls(lookupVenue(existingVenue.getKey(), existingVenue.getRating()).toObservable().cast(SearchResult.class));
    }

    @Override
    public final io.reactivex.Single<? extends SearchResult> loadRemote(SearchResult searchResult) {
        // Looks up by key alias with no value to carry over, so the loaded result has a null
        // distance.
        return RxConverters.toV2Single2(lookupVenue(searchResult.getKeyAlias(), null));
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final boolean isRemote() {
        return true;
    }


    /**
     * Pairs a URL builder, called with the locale label, with the parser for that endpoint's JSON
     * shape; requestVenues drives both.
     */
    interface VenueRequest {
        String buildUrl(String locale);

        List<FoursquareResult> parseResponse(GeoPoint searchCenter, JSONObject response);
    }

    // Reports 403 responses as a reached request limit
    final class RateLimitHandler extends ResponseCodeHandler {
        /**
         * Only logs a 403; the returned decision is still the superclass's.
         */
        @Override
        public final boolean handleCode(int code) {
            if (code == 403) {
                reporter.debug(new RuntimeException("Foursquare limit reached"));
            }
            return super.handleCode(code);
        }
    }

    /**
     * Holds a parsed location inside parseVenue. The point is fixed, and the text fields may be
     * null.
     */
    static final class VenueLocation {
        final GeoPoint point;
        String address;
        String city;
        String formattedAddress;

        VenueLocation(GeoPoint point, String address, String city, String formattedAddress) {
            this.point = point;
            this.address = address;
            this.city = city;
            this.formattedAddress = formattedAddress;
        }
    }
}
