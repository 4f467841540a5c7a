/*
 * Turns an incoming Android Intent into an IntentResult that tells the caller what to open: a
 * search text, a coordinate, an address string, or a screen given by Destinations.Kind. parse
 * first branches on the intent action and then on the data URI scheme. App-scheme links are
 * rewritten into a lowercase "section/page" path and matched against a fixed table, while geo,
 * http(s), google.navigation and content URIs each go to their own helper. Any result that has a
 * location and is not a details request is then reverse-geocoded through the geocoding service,
 * and its location is replaced by the best street, area or settlement match, or by NOT_FOUND. The
 * favourites lookups, the reverse geocoding, the contacts query and short-link redirects all
 * produce their values before parse returns.
 */
package com.sysator.common.services.intent;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.Cor3SearchResult;
import com.sysator.common.services.deeplink.ProviderPoi;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.search2.DelegatingPlace;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.address.place.ResultType;
import com.sysator.h.geo.CoordinateParser;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static android.net.Uri.decode;

/**
 * Besides its collaborators, each instance keeps one CoordinateParser. geocodeAddress reads that
 * parser's latitude and longitude right after calling parse on it, so those two steps must stay
 * together.
 */
public final class IntentParser {

    private final Context context;
    private final GeocodingService placesService;
    private final FavoritesService favourites;
    /**
     * A second custom scheme accepted alongside the fixed "mi9". The incoming scheme is lowercased
     * before an exact equals, so this value only matches if it is itself lowercase.
     */
    private final String appScheme;

    private final CoordinateParser geocoder = new CoordinateParser();

    /**
     * The context is used only for its ContentResolver on content URIs. placesService does the
     * reverse geocoding, and favourites supplies the home and work points.
     */
    public IntentParser(Context context, GeocodingService placesService, FavoritesService favourites, String appScheme) {
        this.context = context;
        this.placesService = placesService;
        this.favourites = favourites;
        this.appScheme = appScheme;
    }

    /**
     * Returns null for a null intent, for an unknown action, scheme or path, and for a sub-parser
     * that gives up. Otherwise it returns an IntentResult whose kind, text, location or address
     * describe the destination.
     */
    public final IntentResult parse(Intent intent) {

        IntentResult result = null;
        if (intent != null) {
            String action = intent.getAction();
            // For the voice search action, the query extra becomes the search text as it is, and
            // the data URI is not read.
            if ("com.google.android.gms.actions.SEARCH_ACTION".equals(action)) {
                result = new IntentResult(intent.getStringExtra(SearchManager.QUERY));
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    // The Start action reads the URI's scheme-specific part as two comma-separated
                    // numbers, whatever the scheme is.
                    if ("com.sysator.mi9.action.Start".equalsIgnoreCase(action)) {
                        result = parseGeoSsp(data);
                    } else {
                        String scheme = data.getScheme();
                        if (scheme != null) {
                            // Lowercasing with Locale.ENGLISH keeps the comparison independent of
                            // the device locale, where Turkish rules would change the letter i.
                            scheme = scheme.toLowerCase(Locale.ENGLISH);
                            if (scheme.equals("mi9") || scheme.equals(appScheme)) {
                                String path;
                                String host = data.getAuthority();
                                if (!TextUtils.isEmpty(data.getPath())) {
                                    path = host + data.getPath();
                                } else {
                                    path = host;
                                }
                                path = path.toLowerCase(Locale.ENGLISH);
                                // The second segment picks the section. "menu/downloads" becomes
                                // "store/downloads", and "menu/settings" becomes
                                // "settings/settings", because replace swaps every "menu"
                                // substring for that segment.
                                if (path.startsWith("menu/")) {
                                    String[] parts = path.split("/");
                                    if (parts[1].toLowerCase(Locale.ENGLISH).equals("downloads")) {
                                        path = path.replace("menu", "store");
                                    } else {
                                        path = path.replace("menu", parts[1]);
                                    }
                                } else if (path.equalsIgnoreCase("storeOffer")) {
                                    // A bare "storeoffer" becomes "store/storeoffer" so that it
                                    // reaches the store offer branch below.
                                    path = "store/" + path;
                                } else if (path.equalsIgnoreCase("navigateTo") ||
                                        path.equalsIgnoreCase("startNavigation") ||
                                        path.equalsIgnoreCase("stopNavigation") ||
                                        path.equalsIgnoreCase("quickSearch") ||
                                        path.equalsIgnoreCase("quickSearch/favourites")) {
                                    // Bare map actions such as "navigateto" or
                                    // "quicksearch/favourites" get a "map/" prefix, so the short
                                    // and full link forms share one branch.
                                    path = "map/" + path;
                                }

                                // The rewriting above must run first. The table below only knows
                                // the prefixed "section/page" forms.
                                if (path.equalsIgnoreCase("map/navigateTo")) {
                                    // Needs both lat and lon query parameters as numbers. If
                                    // either is missing or bad, result stays null and parse
                                    // returns null.
                                    result = parseLatLonParams(data);
                                } else if (path.equalsIgnoreCase("map/startNavigation")) {
                                    result = parseLatLonParams(data);
                                    if (result != null) {
                                        // Only the exact lowercase text "true" selects automatic
                                        // start. An absent value, "TRUE" or "1" all give the
                                        // manual kind.
                                        if (TextUtils.equals("true", data.getQueryParameter("auto"))) {
                                            result.kind = Destinations.Kind.NAVIGATE_AUTO;
                                        } else {
                                            result.kind = Destinations.Kind.NAVIGATE_MANUAL;
                                        }
                                    }
                                } else if (path.equalsIgnoreCase("map/stopNavigation")) {
                                    result = new IntentResult(Destinations.Kind.STOP_NAVIGATION);
                                } else if (path.equalsIgnoreCase("map/nearbyParking")) {
                                    result = new IntentResult(Destinations.Kind.NEARBY_PARKING);
                                } else if (path.equalsIgnoreCase("map/home")) {
                                    // The home favourite is fetched before the method goes on. A
                                    // null value gives SET_HOME, and a present one gives
                                    // NAVIGATE_HOME. Either way the favourite, possibly null,
                                    // becomes the address.
                                    final FavoritePoint home = RxUtils.blockingGetSingle(RxConverters.toV1Single2(favourites
                                            .getHomeFavorite()));
                                    if (home == null) {
                                        result = new IntentResult(Destinations.Kind.SET_HOME);
                                    } else {
                                        result = new IntentResult(Destinations.Kind.NAVIGATE_HOME);
                                    }
                                    result.address = home;
                                } else if (path.equalsIgnoreCase("map/work")) {
                                    // The same rule as for home: a missing work favourite asks the
                                    // user to set it, and a present one is used as the address.
                                    final FavoritePoint work =
                                            RxUtils.blockingGetSingle(RxConverters.toV1Single2(favourites.getWorkFavorite()));
                                    if (work == null) {
                                        result = new IntentResult(Destinations.Kind.SET_WORK);
                                    } else {
                                        result = new IntentResult(Destinations.Kind.NAVIGATE_WORK);
                                    }
                                    result.address = work;
                                } else if (path.equalsIgnoreCase("map/nearby")) {
                                    final String tab = data.getQueryParameter("tab");
                                    // Only the exact value "categories" opens the categories tab.
                                    // Any other or missing tab opens the plain nearby screen.
                                    if (TextUtils.equals(tab, "categories")) {
                                        result = new IntentResult(Destinations.Kind.NEARBY_CATEGORIES);
                                    } else {
                                        result = new IntentResult(Destinations.Kind.NEARBY);
                                    }
                                } else if (path.equalsIgnoreCase("map/quickSearch/favourites")) {
                                    result = new IntentResult(Destinations.Kind.FAVOURITES);
                                } else if (path.equalsIgnoreCase("map/quickSearch")) {
                                    final String tab = data.getQueryParameter("tab");
                                    // A "favourites" tab wins over any q parameter. Otherwise q is
                                    // cleaned into search text. An empty or missing q still yields
                                    // a SEARCH result with no text, and kind is forced to SEARCH
                                    // in both cases.
                                    if (TextUtils.equals(tab, "favourites")) {
                                        result = new IntentResult(Destinations.Kind.FAVOURITES);
                                    } else {
                                        final String query = data.getQueryParameter("q");
                                        result = parseAddress(query);
                                        if (result == null) {
                                            result = new IntentResult(Destinations.Kind.SEARCH);
                                        } else {
                                            result.kind = Destinations.Kind.SEARCH;
                                        }
                                    }
                                } else if (path.equalsIgnoreCase("map/details")) {
                                    // Details also need lat and lon. Parse returns this result
                                    // early, before reverse geocoding, so the ProviderPoi built
                                    // here is kept as the address.
                                    result = parseLatLonParams(data);
                                    if (result != null) {
                                        result.kind = Destinations.Kind.DETAILS;
                                        final String provider = data.getQueryParameter("provider");
                                        String poiId = data.getQueryParameter("id");
                                        if(TextUtils.isEmpty(poiId)) {
                                            // When no id is given, one is built from the provider
                                            // and the location text. With provider "yelp" that is
                                            // "yelp" followed by location.toString(). With no
                                            // provider it is the location text alone.
                                            poiId = (!TextUtils.isEmpty(provider) ? provider : "") + result.location.toString();
                                        }
                                        String poiName = data.getQueryParameter("name");
                                        String localName = data.getQueryParameter("original_name");
                                        String areaName = data.getQueryParameter("formatted_area_address");
                                        String address = data.getQueryParameter("formatted_address");
                                        String category = data.getQueryParameter("poi_category");

                                        SearchProvider searchProvider = SearchProvider.UNKNOWN;
                                        SearchResultType searchResultType = SearchResultType.UNKNOWN;

                                        // Provider names are matched exactly and case-sensitively.
                                        // Unknown or missing names keep UNKNOWN for both fields.
                                        // For "cor3" the result type comes from the id, which may
                                        // be the one built above.
                                        if (TextUtils.equals(provider, "foursquare")) {
                                            searchProvider = SearchProvider.FOURSQUARE;
                                            searchResultType = SearchResultType.FOURSQUARE;
                                        } else if (TextUtils.equals(provider, "yelp")) {
                                            searchProvider = SearchProvider.YELP;
                                            searchResultType = SearchResultType.YELP;
                                        } else if (TextUtils.equals(provider, "cor3")) {
                                            searchProvider = SearchProvider.COR3;
                                            searchResultType = SearchResultType.fromKey(poiId);
                                        } else if (TextUtils.equals(provider, "contact")) {
                                            searchProvider = SearchProvider.CONTACTS;
                                            searchResultType = SearchResultType.CONTACT;
                                        }
                                        result.address = new ProviderPoi(poiId, result.location, searchProvider,
                                                localName, poiName, searchResultType, areaName, address, category);
                                    }
                                } else if (path.equalsIgnoreCase("store/storeOffer")) {
                                    // An empty or missing id leaves result null, so the link is
                                    // ignored.
                                    String id = data.getQueryParameter("id");
                                    if (!TextUtils.isEmpty(id)) {
                                        result = new IntentResult(Destinations.Kind.STORE_OFFER, id);
                                    }
                                } else if (path.equalsIgnoreCase("map/map")) {
                                    result = new IntentResult(Destinations.Kind.MAP);
                                } else if (path.equalsIgnoreCase("store/downloads")) {
                                    result = new IntentResult(Destinations.Kind.DOWNLOADS);
                                } else if (path.equalsIgnoreCase("store/updates")) {
                                    result = new IntentResult(Destinations.Kind.UPDATES);
                                } else if (path.equalsIgnoreCase("settings/settings")) {
                                    result = new IntentResult(Destinations.Kind.SETTINGS);
                                } else if (path.equalsIgnoreCase("settings/voice")) {
                                    result = new IntentResult(Destinations.Kind.VOICE_SETTINGS);
                                } else if (path.equalsIgnoreCase("settings/navigation")) {
                                    result = new IntentResult(Destinations.Kind.NAVIGATION_SETTINGS);
                                } else if (path.equalsIgnoreCase("settings/locator")) {
                                    result = new IntentResult(Destinations.Kind.LOCATOR_SETTINGS);
                                } else if (path.equalsIgnoreCase("support/support")) {
                                    result = new IntentResult(Destinations.Kind.SUPPORT);
                                } else if (path.equalsIgnoreCase("support/helpCenter")) {
                                    result = new IntentResult(Destinations.Kind.HELP_CENTER);
                                }

                            } else if (scheme.equals("geo")) {
                                result = parseGeoUri(data);
                            } else if (scheme.equals("http") || scheme.equals("https")) {
                                result = parseHttpUri(data);
                            } else if (scheme.equals("google.navigation")) {
                                // The whole URI text is scanned for an "ll=" pair, for example
                                // "google.navigation:ll=52.5,13.4&mode=d".
                                result = parseLlQuery(data.toString());
                            } else if (scheme.equals("content")) {
                                // The URI is queried for a phone number column, and only the first
                                // row is read. A null cursor, no rows or a null cell leave empty
                                // or null text, which parseAddress turns into null. The cursor is
                                // closed once it has been read.
                                final ContentResolver contentResolver = context.getContentResolver();
                                final Cursor cursor =
                                        contentResolver.query(data, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                                String address = "";
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        address = cursor.getString(0);
                                    }
                                    cursor.close();
                                }
                                result = parseAddress(address);
                            }
                        }
                    }
                }
            }
        }
        // Nothing matched, so no geocoding is attempted.
        if (result == null) {
            return null;
        }

        // Details results already carry a provider POI and keep it untouched.
        if (result.kind == Destinations.Kind.DETAILS) {
            return result;
        }

        // Only results that carry a coordinate are reverse-geocoded. Text searches and plain
        // screen kinds pass through unchanged.
        if (result.location != null) {

            // Resolve address for destination
            final Cor3SearchResult address = pickBestMatch(RxUtils.blockingGet(RxConverters.toV1Observable2(
                    placesService.resolveAddress(result.location,
                            Arrays.asList(ResultType.STREET, ResultType.AREA, ResultType.SETTLEMENT))
            )
                    .filter(IntentParser::isRoute)
                    .ofType(Cor3SearchResult.class)
                    .toList()));

            // Street, area and settlement results are requested, filtered down to Cor3SearchResult
            // and ranked by preferredTypes.
            if (address != null) {
                result.address = new DelegatingPlace.LocatedPlace(address, result.location);
            } else {
                // With no usable match, the whole result is replaced, so a parsed coordinate and
                // its kind, such as NAVIGATE_AUTO, are dropped in favour of NOT_FOUND.
                return new IntentResult(Destinations.Kind.NOT_FOUND);
            }
        }

        return result;
    }

    /**
     * True only for SearchResult instances, which keeps the later cast to Cor3SearchResult valid.
     */
    private static Boolean isRoute(com.sysator.common.services.search2.SearchResult candidate) {
        return candidate instanceof Cor3SearchResult;
    }

    /**
     * The two comma-separated values are passed to IntentResult in reverse order: the second goes
     * where the other helpers pass latitude. For example, "13.4,52.5" gives (52.5, 13.4). A
     * non-numeric value gives null.
     */
    private static IntentResult parseGeoSsp(Uri uri) {
        final String[] strings = uri.getSchemeSpecificPart().split(",");
        try {
            return new IntentResult(Float.parseFloat(strings[1]), Float.parseFloat(strings[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null or empty input gives null. Otherwise '+' becomes a space and everything from the first
     * '(' is cut, so "Main+St+5+(Home)" becomes "Main St 5". Input that starts with '(' gives an
     * empty text rather than null.
     */
    private static IntentResult parseAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        address = address.replace("+", " ");
        if (address.contains("(")) {
            address = address.substring(0, address.indexOf("("));
        }
        return new IntentResult(address.trim());
    }

    /**
     * Three forms are tried in order. The first is "geo:lat,lng" up to the first '?'. The second
     * is coordinates after the last '@'. The third is the q= text. If all fail, NOT_FOUND is
     * returned.
     */
    private static IntentResult parseGeoUri(Uri uri) {
        String stringUri = uri.toString();
        final int geoStart = stringUri.indexOf("geo:");
        // The first '?' anywhere in the string ends the coordinate part. If it comes before
        // "geo:", substring throws, and the method returns null.
        final int geoEnd = stringUri.indexOf("?");

        if (geoStart == -1) {
            return null;
        }

        String location;
        try {
            location = stringUri.substring(
                    geoStart,
                    geoEnd != -1 ? geoEnd : stringUri.length());
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        // Parameters after ';' are dropped, so "geo:52.5,13.4;u=35?z=10" gives the parts 52.5 and
        // 13.4.
        String[] latlng = location.replace("geo:", "").replace("?", "").split(";", -1)[0].split(",");

        // -999.99 marks "not parsed". A zero latitude or longitude is also treated as missing, so
        // "geo:0,0?q=Berlin" falls through to the q= text "Berlin".
        float lat = -999.99f;
        float lng = 0.0f;
        if ((latlng).length == 2) {
            lat = Float.valueOf(latlng[0]);
            lng = Float.valueOf(latlng[1]);
        }

        if (lat != -999.99f && lng != -999.99f && lat != 0.0f && lng != 0.0f) {
            return new IntentResult(lat, lng);
        } else {

            // Try coordinates after the last '@' of the decoded URI
            if (stringUri.contains("%")) {
                // The string is decoded only when it contains '%', so that encoded '@', ',' or
                // spaces can be found by the plain text searches below.
                stringUri = decode(stringUri);
            }

            if (stringUri.contains("@")) {

                latlng = stringUri.substring(stringUri.lastIndexOf("@") + 1).split("&", -1)[0].split(",");
                if (latlng.length == 2) {
                    try {
                        lat = Float.valueOf(latlng[0]);
                        lng = Float.valueOf(latlng[1]);
                        return new IntentResult(lat, lng);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            // Takes the first "q=" up to the next '&' and trims it. For example,
            // "geo:0,0?q=Main+St(Home)" gives the search text "Main St". An empty value ends in
            // NOT_FOUND.
            int queryLocationStart = stringUri.indexOf("q=");
            if (queryLocationStart >= 0) {
                location = stringUri.substring(queryLocationStart + 2);
                int queryLocationEnd = location.indexOf("&");
                if (queryLocationEnd != -1) {
                    location = location.substring(0, queryLocationEnd);
                }
                location = location.trim();
                if (!TextUtils.isEmpty(location)) {
                    return parseAddress(location);
                }
            }
        }
        return new IntentResult(Destinations.Kind.NOT_FOUND);
    }

    /**
     * A null URL gives null, and a missing "ll=" gives NOT_FOUND. For "ll=52.5,13.4&mode=d", the
     * pair is cut at '&', URL-decoded and split into 52.5 and 13.4. Anything other than exactly
     * two parts gives null.
     */
    private static IntentResult parseLlQuery(String url) {
        if (url == null) {
            return null;
        }
        final int llIndex = url.indexOf("ll=");
        if (llIndex == -1) {
            return new IntentResult(Destinations.Kind.NOT_FOUND);
        }

        String llSubstring = url.substring(llIndex);
        final int andIndex = llSubstring.indexOf("&");
        String encodedLocation = null;
        try {
            encodedLocation = llSubstring.substring(
                    0,
                    andIndex != -1 ? andIndex : llSubstring.length());
        } catch (IndexOutOfBoundsException ignored) {
        }

        if (encodedLocation == null) {
            return new IntentResult(Destinations.Kind.NOT_FOUND);
        }

        String location = URLDecoder.decode(encodedLocation);
        String[] latlng = location.replace("ll=", "").replace("&", "").split(",");

        if ((latlng).length == 2) {
            return new IntentResult(Float.valueOf(latlng[0]), Float.valueOf(latlng[1]));
        }
        return null;
    }

    /**
     * Both lat and lon must be present and numeric. Otherwise the result is null, which callers
     * treat as an unusable link.
     */
    private static IntentResult parseLatLonParams(Uri uri) {
        String lat = uri.getQueryParameter("lat");
        String lon = uri.getQueryParameter("lon");

        if (lat != null && lon != null) {
            Float latitude;
            Float longitude;
            try {
                latitude = Float.valueOf(lat);
                longitude = Float.valueOf(lon);
            } catch (NumberFormatException ignored) {
                return null;
            }

            return new IntentResult(latitude, longitude);
        }
        return null;
    }

    /**
     * Sources are tried in order. First goo.gl short links are followed until the host changes.
     * Then come daddr, the sll coordinate, a "/maps/place/<name>" path and the q parameter. If
     * none fits, the result is NOT_FOUND.
     */
    private IntentResult parseHttpUri(Uri uri) {
        while ("goo.gl".equalsIgnoreCase(uri.getHost())) {

            // Follow shortened link
            uri = resolveRedirect(uri);
            // A failed or missing redirect ends the whole parse with null rather than NOT_FOUND.
            if (uri == null) {
                return null;
            }
        }

        // Try if we can get DADDR from the URI
        if (!TextUtils.isEmpty(getQueryParam(uri, "daddr"))) {
            // daddr is always treated as address text, even when it holds coordinates.
            return parseAddress(getQueryParam(uri, "daddr"));
        }

        // Try to use the start location
        if (!TextUtils.isEmpty(getQueryParam(uri, "sll"))) {
            // sll is used only when the CoordinateParser accepts it as valid. Otherwise the later
            // sources are tried.
            final IntentResult result = geocodeAddress(getQueryParam(uri, "sll"));
            if (result != null) {
                return result;
            }
        }

        final List<String> path = uri.getPathSegments();
        // For a path such as "/maps/place/Main+St/...", the third segment is decoded and its '+'
        // signs become spaces, which gives "Main St".
        if ((path.size() >= 3) && "maps".equalsIgnoreCase(path.get(0)) && "place".equalsIgnoreCase(path.get(1)) &&
                !TextUtils.isEmpty(path.get(2))) {
            return parseAddress(decode(path.get(2)));
        }

        // Try to use "q" param
        if (!TextUtils.isEmpty(getQueryParam(uri, "q"))) {

            String address = getQueryParam(uri, "q");

            // Remove a label in parentheses
            address = address.replaceAll("\\(.+\\)", "");

            // A "loc:" value is only ever read as coordinates. If the parser rejects it, the
            // result is null, with no fallback to text.
            if (address.startsWith("loc:")) {
                return geocodeAddress(address.substring(4));
            }

            if (address.lastIndexOf("@") >= 0) {
                IntentResult result = geocodeAddress(address.substring(address.lastIndexOf("@") + 1));
                if (result != null) {
                    return result;
                }

                // fall back to the actual name if the coords does not parse
                return parseAddress(address.substring(0, address.indexOf("@")));
            }
            // A plain q value is tried as a coordinate first and then as address text.
            IntentResult result = geocodeAddress(address);
            if (result != null) {
                return result;
            }
            return parseAddress(address);

        }

        return new IntentResult(Destinations.Kind.NOT_FOUND);
    }

    /**
     * Redirects are turned off, so the Location header of the first response is read and not
     * followed. Bad URLs, I/O errors or a missing header give null. The connection is disconnected
     * in every case.
     */
    private static Uri resolveRedirect(Uri uri) {
        HttpURLConnection connection = null;
        Uri redirect = null;

        try {
            final URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);

            final String location = connection.getHeaderField("Location");
            if (location != null) {
                redirect = Uri.parse(location);
            }
        } catch (final MalformedURLException ignored) {
            return null;
        } catch (final IOException ignored) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return redirect;
    }

    /**
     * Both a successful parse and isValid are needed. The coordinates are then read from the
     * shared parser's fields as floats.
     */
    private IntentResult geocodeAddress(String address) {
        if (geocoder.parse(address) && geocoder.isValid()) {
            return new IntentResult(geocoder.latitude.floatValue(), geocoder.longitude.floatValue());
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null URI or an empty name. Android's getQueryParameter throws
     * UnsupportedOperationException on opaque URIs such as "geo:", and that case is mapped to null
     * too. A found value is decoded again with Uri.decode.
     */
    private static String getQueryParam(final Uri data, final String param) {
        if (data == null || TextUtils.isEmpty(param)) {
            return null;
        }

        String value = null;
        try {
            value = data.getQueryParameter(param);
        } catch (final UnsupportedOperationException ignored) {
        }
        if (value == null) {
            return null;
        }

        // Return decoded param
        return decode(value);
    }

    /**
     * The outer loop runs over preferredTypes, so preference order beats list order. For [AREA,
     * ROAD], ROAD is picked. A null list, or one with none of the three types, gives null.
     */
    private static Cor3SearchResult pickBestMatch(List<? extends Cor3SearchResult> results) {
        if (results != null) {
            for (final Cor3SearchResult.ResultType resultType : preferredTypes) {
                for (final Cor3SearchResult result : results) {
                    if (resultType == result.mType) {
                        return result;
                    }
                }
            }
        }

        return null;
    }

    // result types to pick first, in this order
    private final static List<Cor3SearchResult.ResultType> preferredTypes = Arrays.asList(
            Cor3SearchResult.ResultType.ROAD,
            Cor3SearchResult.ResultType.AREA,
            Cor3SearchResult.ResultType.SETTLEMENT
    );
}
