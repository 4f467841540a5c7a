/*
 * Runs a blocking Eniro search inside a Single: it checks connectivity, resolves the search
 * point's country through the geocoder and a JSON country map from resources, builds the request
 * parameters, and parses the JSON reply into EniroPlace objects. Any failure in performSearch is
 * reported as null, which searchOrThrow turns into an error for the subscriber. Parsing takes the
 * category named in the reply, caps hit counts at the page size, and builds places only for the
 * yellow-pages index, dropping features that fail to parse. The country map is loaded once in the
 * constructor and shared by all searches.
 */
package com.sysator.common.services.eniro;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.Country;
import com.sysator.common.services.http.ApiClient;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.address.place.ResultType;
import com.sysator.util.JsonUtils;
import com.sysator.h.file.FileUtils;
import com.sysator.h.geo.GeoDistance;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.text.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Single;

public class EniroSearchService implements EniroSearch {

    private static final String LOG_TAG = "c";

    private final NetworkMonitor connectionChecker;
    private final GeocodingService locationResolver;
    private final ClientFactory httpClient;
    /**
     * Null when the resource is not valid JSON, in which case every search fails at the country
     * step.
     */
    private final JSONObject countryMap;
    private final ResourceReader resources;

    public EniroSearchService(GeocodingService locationService, NetworkMonitor connectionChecker, ClientFactory httpClient, ResourceReader resources) {
        this.locationResolver = locationService;
        this.connectionChecker = connectionChecker;
        this.httpClient = httpClient;
        this.resources = resources;
        this.countryMap = loadEniroCountryMap();
    }

    /**
     * Parse errors are swallowed so construction itself never fails over the map.
     */
    private JSONObject loadEniroCountryMap() {
        JSONObject countryMap = null;
        try {
            countryMap = new JSONObject(resources.getString(R.string.moca_eniro_country_map_search));
        } catch (Exception ignored) {
        }
        return countryMap;
    }

    @Override
    public final Single<SearchResponse> search(String query, GeoPoint origin, GeoPoint searchPoint, EniroCategory category, Integer limit) {
        // The work runs only on subscription, on whatever scheduler the caller applies; id is
        // passed as null, so the category-mapping branch is not taken from this entry point.
        return Single.fromCallable(() -> searchOrThrow(query, origin, searchPoint, category, limit, null));
    }

    private SearchResponse searchOrThrow(String query, GeoPoint origin, GeoPoint searchPoint, EniroCategory category, Integer limit, String id) throws Exception {
        SearchResponse searchResult = performSearch(query, origin, searchPoint, category, limit, id);
        // performSearch signals every failure by null, so this is the one place a failed search
        // becomes an error.
        if (searchResult == null) {
            throw new RuntimeException("performSearch failed");
        }
        return searchResult;
    }

    private SearchResponse performSearch(String query, GeoPoint origin, GeoPoint searchPoint, EniroCategory category, Integer limit, String id) {

        // Without a network the search fails at once instead of calling the geocoder.
        if (!connectionChecker.isConnected()) {
            return null;
        }

        // resolve country of search
        String searchCountry = null;
        if (searchPoint != null) {
            // Blocks on the geocoder for Country results and takes a country's key as the code.
            String countryCode = RxUtils.blockingGet(
                RxConverters.toV1Observable2(locationResolver.resolveAddress(searchPoint, Collections.singletonList(ResultType.COUNTRY)))
                    .ofType(Country.class)
                    .map(SearchResult::getKey));
            if (countryCode != null && countryMap != null) {
                // A language-specific key is tried first, then the bare code; for country key "se"
                // and device language "sv" the lookups are "se-sv" and then "se".
                String languageStr = countryCode + '-' + Locale.getDefault().getLanguage();
                searchCountry = countryMap.optString(languageStr, null);
                if (searchCountry == null) {
                    searchCountry = countryMap.optString(countryCode, null);
                }
            }
        }
        // A null search point or an unmapped country ends here, so searchPoint is known to be
        // non-null when its coordinates are read below.
        if (searchCountry == null) {
            return null;
        }

        // fallback cat
        Pair<String, String> fallbackCategory = null;
        // With an id, its mapping supplies a heading code and a default query text for this
        // country; a missing mapping fails the search.
        if (!TextUtils.isEmpty(id)) {
            fallbackCategory = loadCategoryMapping(id, searchCountry);
            if (fallbackCategory == null) {
                return null;
            }
        }

        ApiClient client = httpClient.getApiClient();
        // The same page size caps the hit counts and presizes the place list in parseResponse.
        int maxHits = limit == null ? 40 : limit;
        Map<String, String> params = new HashMap<>();
        params.put("key", "YOUR_ENIRO_API_KEY");
        params.put("profile", "AndroidNav2");
        params.put("country", searchCountry);
        params.put("pageSize", String.valueOf(maxHits));
        if (category != null) {
            params.put("index", category.code);
        }
        if (fallbackCategory == null) {
            params.put("q", query);
        } else {
            // An empty query is replaced by the mapping's description text.
            if (TextUtils.isEmpty(query)) {
                params.put("q", fallbackCategory.second);
            } else {
                params.put("q", query);
            }
            params.put("heading_code", fallbackCategory.first);
        }
        // Coordinates are narrowed to float and formatted with %f, giving six decimal places.
        params.put("xcoord", TextHelper.formatInvariant("%f", (float) searchPoint.longitude));
        params.put("ycoord", TextHelper.formatInvariant("%f", (float) searchPoint.latitude));
        params.put("ts", String.valueOf((int) (System.currentTimeMillis() / 1000)));  // second timestamp

        RequestBuilder request = RequestBuilder.create(resources.getString(R.string.moca_eniro_search_url));
        // All parameters are attached as the request's headers map.
        request.headers = params;
        JSONObject json = client.requestJson(request);

        if (json == null) {
            return null;
        }

        // Any exception thrown while parsing becomes the same null failure.
        try {
            return parseResponse(origin, json, maxHits);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * The distance parameter is the origin that place distances are measured from and may be null;
     * a missing displ, apiMetaData, search, category object or features array makes the whole
     * result null.
     */
    private static SearchResponse parseResponse(GeoPoint distance, JSONObject json, int maxHits) {

        final JSONObject display = json.optJSONObject("displ");
        if (display == null) {
            return null;
        }
        final String index = display.optString("index");
        EniroCategory category = null;
        // The category comes from the reply's displ.index, not from the requested one; an unknown
        // code fails the parse.
        for (EniroCategory cat : EniroCategory.values()) {
            if (cat.code.equals(index)) {
                category = cat;
                break;
            }
        }
        if (category == null) {
            return null;
        }

        final JSONObject metaData = json.optJSONObject("apiMetaData");
        if (metaData == null) {
            return null;
        }
        Map<EniroCategory, Integer> hits = new HashMap<>();
        // A reported 120 yellow hits with a page size of 40 is stored as 40; a missing count reads
        // as 0.
        hits.put(EniroCategory.YELLOW_PAGES, Math.min(maxHits, metaData.optInt("numberOfYellowHits", 0)));
        hits.put(EniroCategory.WHITE_PAGES, Math.min(maxHits, metaData.optInt("numberOfWhiteHits", 0)));
        hits.put(EniroCategory.GEO, Math.min(maxHits, metaData.optInt("numberOfGeoHits", 0)));

        final JSONObject search = json.optJSONObject("search");
        if (search == null) {
            return null;
        }
        final JSONObject subjson = search.optJSONObject(category.code);
        if (subjson == null) {
            return null;
        }
        final JSONArray features = subjson.optJSONArray("features");
        if (features == null) {
            return null;
        }

        // position is the current list size, so a dropped feature leaves no gap: if the second
        // feature fails, the third gets position 1.
        List<EniroPlace> places = new ArrayList<>(maxHits);
        for (JSONObject feature : JsonUtils.objectsOf(features)) {
            // Each feature is parsed inside its own try, so one malformed entry is dropped without
            // losing the rest.
            try {
                int position = places.size();
                EniroPlace place = null;
                // Only yellow-pages features produce places; white-pages and geo replies give an
                // empty list with their hit counts.
                switch (category) {
                    case YELLOW_PAGES:
                        place = parsePlace(distance, category, position, feature);
                        break;
                    default:
                        break;
                }

                if (place != null) {
                    EniroLead details = null;
                    switch (category) {
                        case YELLOW_PAGES:
                            final String id = feature.optString("id");
                            final int order = feature.optInt("order");
                            final String relevanceLevel = feature.optString("relevanceLevel");
                            final int backEndPoints = feature.optInt("backEndPoints");
                            final String searchWord = metaData.optString("searchWord");
                            // The marker text is used both when geoSearchWord is absent and when
                            // it is present but empty.
                            String geoSearch = metaData.optString("geoSearchWord", "[empty]");
                            if (TextUtils.isEmpty(geoSearch)) {
                                geoSearch = "[empty]";
                            }
                            final String districtCode = subjson.optString("districtCode");
                            final String apiCategory = subjson.optString("searchCategory");
                            final int totalHits = subjson.optInt("totalHits");
                            final String searchType = subjson.optString("searchType");
                            details = new EniroLead(id, order, relevanceLevel, backEndPoints, searchWord, geoSearch, districtCode, apiCategory, totalHits, searchType);
                            break;
                        default:
                            break;
                    }

                    place.details = details;
                    places.add(place);
                }
            } catch (Exception ignored) {
            }
        }
        return new SearchResponse(category, places, hits);
    }

    /**
     * Returns null when no non-route coordinate was found or companyInfo is missing.
     */
    private static EniroPlace parsePlace(GeoPoint distance, EniroCategory category, int position, JSONObject feature) {
        final String id = feature.optString("id");

        // coordinate
        GeoPoint place = null;
        GeoPoint displayCoord = null;
        // Coordinates tagged with use "route" become the display point and any other becomes the
        // place point; with several of a kind the last one is kept.
        for (JSONObject point : JsonUtils.objectsOf(JsonUtils.getArrayAt(feature, "address", "location", "coordinate"))) {
            final String use = point.optString("use");
            GeoPoint thisCoord = parseGeoPoint(point);
            if (TextUtils.equals(use, "route")) {
                displayCoord = thisCoord;
            } else {
                place = thisCoord;
            }
        }
        if (place == null) {
            return null;
        }

        // company info
        JSONObject companyInfo = feature.optJSONObject("companyInfo");
        if (companyInfo == null) {
            return null;
        }
        String heading = companyInfo.optString("companyName", "").trim();
        String label = companyInfo.optString("companyText", "").trim();

        // address
        String streetName = "";
        String streetNumber = "";
        JSONObject address = feature.optJSONObject("address");
        String place2 = address.optString("placeName", "").trim();
        JSONObject street = address.optJSONObject("street");
        if (street != null) {
            streetName = street.optString("name", "");
            streetNumber = street.optString("number", "");
        }
        final String postcode = address.optString("postCode", "").trim();
        final String area = address.optString("postArea", "").trim();

        // full address line
        StringBuilder line = new StringBuilder();
        // Builds the single line: street name, then postcode and area joined by a space, with ", "
        // between parts; street "Storgatan", postcode "11122" and area "Stockholm" give
        // "Storgatan, 11122 Stockholm", without the street number.
        final String post = postcode;
        if (!TextUtils.isEmpty(streetName)) {
            line.append(streetName);
        }
        if (!TextUtils.isEmpty(post)) {
            if (!TextUtils.isEmpty(line)) {
                line.append(", ");
            }
            line.append(post);

            // area
            if (!TextUtils.isEmpty(area)) {
                line.append(" ");
                line.append(area);
            }
        } else if (!TextUtils.isEmpty(area)) {
            if (!TextUtils.isEmpty(line)) {
                line.append(", ");
            }
            line.append(area);
        }
        final String streetLine = line.toString();

        // multi-line address
        StringBuilder neData = new StringBuilder();
        // Builds the multi-line text: number then street name, then place name, then postcode and
        // area, each part on its own line; number 5, street Storgatan, place Centrum, postcode
        // 11122 and area Stockholm give "5 Storgatan", "Centrum" and "11122 Stockholm".
        if (!TextUtils.isEmpty(streetNumber)) {
            neData.append(streetNumber);
            if (!TextUtils.isEmpty(streetName)) {
                neData.append(" ");
                neData.append(streetName);
            }
        } else if (!TextUtils.isEmpty(streetName)) {
            neData.append(streetName);
        }

        // place name
        if (!TextUtils.isEmpty(place2)) {
            if (!TextUtils.isEmpty(neData)) {
                neData.append("\n");
            }
            neData.append(place2);
        }

        // post code & area
        if (!TextUtils.isEmpty(post)) {
            if (!TextUtils.isEmpty(neData)) {
                neData.append("\n");
            }
            neData.append(post);

            // area
            if (!TextUtils.isEmpty(area)) {
                neData.append(" ");
                neData.append(area);
            }
        } else if (!TextUtils.isEmpty(area)) {
            if (!TextUtils.isEmpty(neData)) {
                neData.append("\n");
            }
            neData.append(area);
        }
        final String addressLine = neData.toString();

        // phone numbers
        List<String> phones = new ArrayList<>();
        // Entries with an empty or missing phoneNumber are skipped.
        for (JSONObject phone : JsonUtils.objectsOf(feature.optJSONArray("phoneNumbers"))) {
            final String phoneNumber = phone.optString("phoneNumber");
            if (!TextUtils.isEmpty(phoneNumber)) {
                phones.add(phoneNumber);
            }
        }

        // email, site, icon
        JSONObject links = feature.optJSONObject("links");
        final String emailUrl = linkUrl(links, "email");
        final String siteUrl = linkUrl(links, "homepage");
        final String logoUrl = linkUrl(links, "mobileLogo");
        boolean withHeading = feature.optBoolean("boldTitle", false);

        // distance from the reference point, if any
        Float distanceMeters;
        // Distance is computed only when an origin was given; otherwise the place carries null.
        if (distance != null) {
            distanceMeters = (float) GeoDistance.distanceMeters(distance, place);
        } else {
            distanceMeters = null;
        }

        // addressLine is the multi-line text and streetLine the single line, matching the
        // constructor's address and sourceId parameters in that order.
        return new EniroPlace(id, position, category, place, displayCoord, distanceMeters, heading, addressLine, streetLine, phones, emailUrl, siteUrl, logoUrl, label);
    }

    /**
     * Returns the href of the named link object, or null when links, that object or its href is
     * missing.
     */
    private static String linkUrl(JSONObject links, String target) {
        JSONObject jEmail = links == null ? null : links.optJSONObject(target);
        return jEmail == null ? null : jEmail.optString("href", null);
    }

    private static GeoPoint parseGeoPoint(JSONObject coordinate) {
        if (coordinate == null) {
            return null;
        }
        String type = coordinate.optString("type");
        // Only wgs84 points are accepted; xCoord is longitude and yCoord latitude, and a missing
        // value reads as NaN and rejects the point.
        if (!TextUtils.equals(type, "wgs84")) {
            return null;
        }
        double consistentLon = coordinate.optDouble("xCoord", Double.NaN);
        double consistentLat = coordinate.optDouble("yCoord", Double.NaN);
        if (Double.isNaN(consistentLat) || Double.isNaN(consistentLon)) {
            return null;
        }
        return new GeoPoint(consistentLon, consistentLat);
    }

    /**
     * Reads the categories_mapping.json asset on each call and looks up the key's entry, whose
     * fields are named by country plus "_code" and "_desc" (for country "se": "se_code" and
     * "se_desc"); both must exist, and the pair holds code first, description second.
     */
    private static Pair<String, String> loadCategoryMapping(String key, String searchCountry) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(searchCountry)) {
            return null;
        }
        JSONObject jCatMappings;
        try {
            jCatMappings = new JSONObject(FileUtils.readAsset("categories_mapping.json"));
        } catch (Exception e) {
            Log.e("EniroService", "cannot open eniro mapping file", e);
            return null;
        }

        JSONObject catValues = jCatMappings.optJSONObject(key);
        if (catValues == null) {
            return null;
        }

        final String code = catValues.optString(TextHelper.formatInvariant("%s_code", searchCountry), null);
        final String desc = catValues.optString(TextHelper.formatInvariant("%s_desc", searchCountry), null);
        return code == null || desc == null ? null : new Pair<>(code, desc);
    }
}
