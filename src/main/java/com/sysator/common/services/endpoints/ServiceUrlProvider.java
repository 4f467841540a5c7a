/*
 * Resolves each service call to a concrete URL: every public method picks an Endpoint, builds a
 * map of template variables and calls fetch. fetch gets the JSON configuration document through
 * loadJson, reads the endpoint's key from it and expands that value as a URI template with the
 * variables. The document comes from the network until one download succeeds, and the last known
 * copy serves as the fallback when a request fails. cachedJson and jsonLoaded are the state that
 * all calls share.
 */
package com.sysator.common.services.endpoints;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.http.RxClient;
import com.sysator.common.services.http.RxClientProvider;
import com.sysator.common.services.http.RxClientProviderImpl;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.store.model.Item;
import com.sysator.preferences.StringPreference;
import com.sysator.ticketqueue.TicketGate;
import com.sysator.text.TextHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.functions.Func0;
import rx.internal.util.ScalarSynchronousObservable;
import rx.internal.util.ScalarSynchronousSingle;

/**
 * Looks up service URLs by key in a JSON document fetched from baseUrl. The document is saved in
 * the preference given to it. After one successful download, this instance stops requesting it and
 * answers from memory.
 */
public class ServiceUrlProvider implements ServiceUrls {

    /**
     * Address of the JSON configuration document, which is requested with GET.
     */
    private final String baseUrl;
    private final String uid;
    private final RxClientProvider client;
    /**
     * Holds the raw document text, so a later instance can start with it as its fallback.
     */
    private final StringPreference session;
    /**
     * Every document load passes through this gate's waitForTurn before its URL is read.
     */
    private final TicketGate logger = new TicketGate(ServiceUrlProvider.class.getSimpleName());

    /**
     * Last known document, taken from the preference or the network; null when neither gave valid
     * JSON. It is emitted when a download fails.
     */
    private JSONObject cachedJson = null;
    /**
     * Set only by storeJson, so a document read from the preference alone never stops network
     * requests.
     */
    private boolean jsonLoaded = false;

    public ServiceUrlProvider(ClientFactory clientFactory, @NonNull String baseUrl,
                              @NonNull String uid, @NonNull StringPreference session) {
        this.baseUrl = baseUrl;
        this.uid = uid;
        this.client = new RxClientProviderImpl(clientFactory);
        this.session = session;

        // TextUtils.isEmpty is true for both null and empty text, so no parse is tried then; text
        // that is not a JSON object leaves cachedJson null instead of failing construction.
        if (!TextUtils.isEmpty(session.get())) {
            try {
                cachedJson = new JSONObject(session.get());
            } catch (JSONException ignored) {
                cachedJson = null;
            }
        }
    }

    /**
     * Builds a lazy chain: nothing is requested until subscription, and defer makes every
     * subscription check jsonLoaded again at that moment rather than when fetch was called.
     */
    private Single<String> fetch(Endpoint endpoint, @Nullable Map<String, Object> params) {
        final Single<JSONObject> jsonSingle = Observable
                .defer((Func0<Observable<JSONObject>>) this::loadJson)
                .toSingle();

        // The document load waits its turn in the gate; after that, the key lookup and the
        // template expansion run on the computation scheduler.
        final Single<String> urlSingle = logger
                .waitForTurn(jsonSingle)
                .observeOn(rx.schedulers.Schedulers.computation())
                .map(json -> extractUrl(endpoint, json));

        return urlSingle.map(url -> buildUrl(params, url));
    }

    private Observable<JSONObject> loadJson() {
        // After one successful download, the document in memory is returned with no request.
        if (jsonLoaded) {
            return ScalarSynchronousObservable.create(cachedJson);
        }

        RxClient rxClient = client.getRxClient();
        RequestBuilder request = RequestBuilder.create(baseUrl);
        request.method = HttpClient.HttpMethod.GET;
        // storeJson runs only on a successful response; it saves the text and marks the document
        // as loaded.
        Single<JSONObject> network = rxClient
                .requestJsonRx(request)
                .map(this::storeJson);

        // The fallback is captured here, so it holds cachedJson as it was when this load started,
        // which may be null.
        Single<JSONObject> cache = ScalarSynchronousSingle.create(cachedJson);

        // concatDelayError subscribes to the fallback only after the request ends, and first()
        // keeps the first item. If the request succeeds, its document is used and the fallback is
        // never read; if it fails, the error is held back and the cached document is emitted
        // instead.
        return Observable.concatDelayError(network.toObservable(), cache.toObservable())
                .first();
    }

    private JSONObject storeJson(JSONObject json) {
        session.set(json.toString());
        cachedJson = json;
        jsonLoaded = true;
        return json;
    }

    /**
     * A key missing from the document makes getString throw; it is rethrown unchecked, so the URL
     * Single ends with that error.
     */
    private static String extractUrl(Endpoint endpoint, JSONObject json) {
        try {
            return json.getString(endpoint.urlKey);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Expands the value as a URI template. Example: the template /files{?uid,file} with uid u1 and
     * file a.bin gives /files?uid=u1&file=a.bin; variables that are not in the map are left out of
     * the expansion.
     */
    private static String buildUrl(Map map, String url) {
        return com.damnhandy.uri.template.UriTemplate.fromTemplate(url)
                .set(map)
                .expand();
    }

    @Override
    public final Single<String> signIn() {
        return fetch(Endpoint.SIGN_IN, null);
    }

    @Override
    public final Single<String> updateSession() {
        return fetch(Endpoint.UPDATE_SESSION, null);
    }

    @Override
    @NonNull
    public final Single<String> fetchPurchases(@Nullable Long revision) {
        final Map<String, Object> map = new HashMap<>();
        // With a null revision the map stays empty, so the template's revision variable expands to
        // nothing.
        if (revision != null) {
            map.put("revision", revision);
        }
        return fetch(Endpoint.PURCHASES, map);
    }

    @Override
    @NonNull
    public final Single<String> createPurchase() {
        return fetch(Endpoint.CREATE_PURCHASE, null);
    }

    @Override
    @NonNull
    public final Single<String> restorePurchases() {
        return fetch(Endpoint.RESTORE_PURCHASES, null);
    }

    @Override
    public final Single<String> fetchFiles() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.FILES, map);
    }

    @Override
    public final Single<String> getBinfoUrl(@NonNull String file) {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("file", file);
        // Uses the same FILES key as fetchFiles; only the extra file variable changes the expanded
        // URL.
        return fetch(Endpoint.FILES, map);
    }

    @Override
    public final Single<String> fetchCatalog() {
        return fetch(Endpoint.CATALOG, null);
    }

    @Override
    public final Single<String> fetchFirstProductOffers(@NonNull Item country) {
        final Map<String, Object> map = new HashMap<>();
        map.put("country_code", country.value);
        return fetch(Endpoint.FIRST_PRODUCT_OFFERS, map);
    }

    @Override
    public final Single<String> fetchProductOffer(long productOfferId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("product_offer_id", productOfferId);
        return fetch(Endpoint.PRODUCT_OFFER, map);
    }

    @Override
    public final Single<String> fetchCountryByIp() {
        return fetch(Endpoint.COUNTRY_BY_IP, null);
    }

    @Override
    public final Single<String> postReports() {
        return fetch(Endpoint.POST_REPORTS, null);
    }

    @Override
    public final Single<String> fetchReports(@NonNull GeoPoint point) {
        final Map<String, Object> map = new HashMap<>();
        // Coordinates go in as text produced by TextHelper.floatToString, and the distance is
        // always 50000.
        map.put("lat", TextHelper.floatToString(point.latitude));
        map.put("lon", TextHelper.floatToString(point.longitude));
        map.put("distance", 50000L);

        final String category = null;
        if (!TextUtils.isEmpty(category))
            map.put("category", category);

        return fetch(Endpoint.GET_REPORTS, map);
    }

    @Override
    public final Single<String> fetchGeneralTerms() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.GENERAL_TERMS, map);
    }

    @Override
    public final Single<String> fetchPrivacyPolicy() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.PRIVACY_POLICY, map);
    }

    @Override
    public final Single<String> fetchTermsOfService() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.TERMS_OF_SERVICE, map);
    }

    @Override
    public final Single<String> fetchSupportArticlesStyle() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.SUPPORT_ARTICLES_STYLE, map);
    }

    @NonNull
    @Override
    public final Single<String> fetchDiscoverCategories(String locale) {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("locale", locale);
        return fetch(Endpoint.DISCOVER_CATEGORIES, map);
    }

    @Override
    public final Single<String> fetchLatestVersion() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // The device's API level goes in as version_sdk, alongside uid.
        map.put("version_sdk", Build.VERSION.SDK_INT);
        return fetch(Endpoint.LATEST_VERSION, map);
    }

    @Override
    public final Single<String> searchPoi(@NonNull GeoPoint point, int radius,
                                           boolean enableDebug) {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("lat", TextHelper.floatToString(point.latitude));
        map.put("lon", TextHelper.floatToString(point.longitude));
        map.put("r", radius);
        // The debug variable is added only when requested, so otherwise the template leaves debug
        // out.
        if (enableDebug) {
            map.put("debug", true);
        }
        return fetch(Endpoint.SEARCH_POI, map);

    }

    @Override
    public final Single<String> fetchPoiDetail(@NonNull String poiId,
                                                boolean enableDebug) {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("poi_id", poiId);
        if (enableDebug) {
            map.put("debug", true);
        }
        return fetch(Endpoint.DETAIL_POI, map);
    }

    @Override
    public final Single<String> fetchEventPoi() {
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return fetch(Endpoint.EVENT_POI, map);
    }

    @Override
    public final Single<String> fetchWdwSdk() {
        return fetch(Endpoint.WDW_SDK, null);
    }

    /**
     * Each constant names the key under which the document holds that service's URL template.
     */
    enum Endpoint {
        SIGN_UP("sign_up_url"),
        SIGN_IN("sign_in_url"),
        CHANGE_PASSWORD("change_password_url"),
        UPDATE_SESSION("update_session_url"),
        IS_VALID_SESSIONS("is_valid_sessions_url"),
        PURCHASES("purchases_url"),
        CREATE_PURCHASE("create_purchase_url"),
        RESTORE_PURCHASES("restore_purchases_url"),
        FILES("files_url"),
        UPLOAD_FILE("upload_file_url"),
        CATALOG("catalog_url"),
        PROMOTIONS("promotions_url"),
        TRIAL_CONVERSIONS("trial_conversions_url"),
        FIRST_PRODUCT_OFFERS("first_product_offers_url"),
        TRAFFIC_PRODUCT_OFFERS("traffic_product_offers_url"),
        PRODUCT_OFFER("product_offer_url"),
        COUNTRY_FINDER("country_finder_url"),
        COUNTRY_BY_IP("country_by_ip_url"),
        KEEP_ALIVE("keep_alive_url"),
        ACTIVE_USERS("active_users_url"),
        POST_REPORTS("post_reports_url"),
        GET_REPORTS("get_reports_url"),
        GENERAL_TERMS("general_terms_url"),
        PRIVACY_POLICY("privacy_policy_url"),
        TERMS_OF_SERVICE("terms_of_service_url"),
        ONLINE_TERMS_OF_SERVICE("online_terms_of_service_url"),
        ADS_CONFIG("ads_config"),
        LEARN_MORE("learn_more_url"),
        SUPPORT_ARTICLES_STYLE("support_articles_style_url"),
        DISCOVER_CATEGORIES("discover_categories_url"),
        LATEST_VERSION("nau_latest_version_url"),
        SEARCH_POI("search_poi_url"),
        DETAIL_POI("detail_poi_url"),
        EVENT_POI("event_poi_url"),
        WDW_SDK("wdwproxy_url");

        public String urlKey;

        Endpoint(String urlKey) {
            this.urlKey = urlKey;
        }
    }
}
