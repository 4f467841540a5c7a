/*
 * Keeps a login session and the device registration behind it in sync with remote endpoints.
 * ensureSession posts a device payload to the sign-in URL only when no token is stored, then saves
 * the token and that payload. syncDevice runs ensureSession first, rebuilds the payload and sends
 * a PUT only when its serialized form differs from the stored copy. buildPayload joins device,
 * hardware, application and locale JSON, and blocks on the font service for the GPU extension and
 * the file versions. Every request goes through an authorized Rx client that wraps this service,
 * and the URLs come from ServiceUrls.
 */
package com.sysator.common.services.session;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sysator.common.services.store.model.Item;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.http.AuthorizedClient;
import com.sysator.common.services.http.AuthorizedClientImpl;
import com.sysator.common.services.http.AuthorizedRxClient;
import com.sysator.common.services.http.AuthorizedRxClientImpl;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.http.ResponseCodeHandler;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.push.PoiService;
import com.sysator.preferences.StringPreference;
import com.sysator.rx.util.RxUtils;
import com.sysator.util.AppInfo;
import com.sysator.util.JsonUtils;
import com.sysator.util.SerializablePair;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

public final class SessionServiceImpl implements SessionService {

    private final DeviceIdProvider identifierProvider;
    private final LocaleProvider localeProvider;
    private final PoiService pushTokenProvider;
    /**
     * When it is set and non-empty, the activation code is sent as the device "serial"; postLogin
     * refuses to log in without it when activationRequired is true.
     */
    private final StringPreference activationCodeStorage;

    private final FontService fileVersionProvider;
    private final boolean activationRequired;
    private final String uid;

    private final ServiceUrls api;
    private final ClientFactory endpoint;

    /**
     * Holds the serialized payload last sent or logged in with; syncIfChanged compares fresh
     * payloads against this string.
     */
    private final StringPreference userStorage;
    /**
     * Session token; an empty value means no session, so loginIfNeeded signs in again.
     */
    private final StringPreference sessionStorage;
    private final StringPreference cacheStorage;
    private final StringPreference localeStorage;
    /**
     * Filled from the font service's updates in the constructor and read by buildPayload and
     * hasGpuExtension.
     */
    private final StringPreference gpuExtensionStorage;

    public SessionServiceImpl(
            final String uid,
            final FontService fileVersionProvider,
            final ClientFactory endpoint,
            final ServiceUrls serviceUrls,
            final DeviceIdProvider identifierProvider,
            final LocaleProvider localeProvider,
            final PoiService pushTokenProvider,
            final boolean activationRequired,
            final StringPreference userStorage,
            final StringPreference sessionStorage,
            final StringPreference cacheStorage,
            final StringPreference localeStorage,
            final StringPreference gpuExtension,
            final StringPreference activationCodeStorage
    ) {
        this.uid = uid;
        this.endpoint = endpoint;
        this.fileVersionProvider = fileVersionProvider;
        this.activationRequired = activationRequired;

        this.userStorage = userStorage;
        this.sessionStorage = sessionStorage;
        this.cacheStorage = cacheStorage;
        this.localeStorage = localeStorage;
        this.gpuExtensionStorage = gpuExtension;

        api = serviceUrls;
        this.identifierProvider = identifierProvider;
        this.localeProvider = localeProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.activationCodeStorage = activationCodeStorage;

        // Subscribing here stores each font update in the GPU extension preference, which
        // buildPayload then waits on.
        fileVersionProvider.getFontUpdates().subscribe(gpuExtension::set);
    }

    @Override
    public Single<Void> ensureSession() {
        // Deferring moves the stored-token check to subscription time, so each subscription,
        // retries included, sees the current token.
        return Single.defer(() -> loginIfNeeded());
    }

    @Override
    public Single<Void> syncDevice() {
        return ensureSession().flatMap(i -> syncIfChanged(i));
    }

    private Single syncIfChanged(final Void i) {
        // The comparison is on serialized JSON text, so any changed field, such as a new push
        // token, locale or activation code, leads to a PUT.
        if (TextUtils.equals(buildPayload().toString(), userStorage.get())) {
            // Emits null as the Void result when nothing changed.
            return rx.Single.just((Object) null);
        } else {
            // Because updateDevice maps the response to the sent payload, storeUser saves what was
            // sent rather than the server reply, and a later sync with the same data is skipped.
            final Single<JSONObject> observable = api.updateSession().flatMap(url -> updateDevice(url));
            return observable.toObservable()
                    .doOnNext(this::storeUser)
                    .toSingle()
                    .compose(RxUtils.mapSingleToVoidOperator());
        }
    }

    private Single<JSONObject> updateDevice(final String url) {
        JSONObject payload = buildPayload();
        final AuthorizedRxClient client = createService();
        final RequestBuilder request = RequestBuilder.create(url).jsonBody(payload);
        request.method = HttpClient.HttpMethod.PUT;
        // keepFirst discards the server response and passes the request payload downstream.
        return client.requestJsonRx(request).map(r -> keepFirst(payload, r));
    }

    private void storeUser(final JSONObject r) {
        userStorage.set(r.toString());
    }

    @Override
    public Single<JSONObject> fetchUser(final long purchaseId) {
        // The id only selects the URL from fetchPurchases; the response JSON is returned unchanged
        // from a GET.
        return api.fetchPurchases(purchaseId).flatMap(url -> getSimple(url));
    }

    private Single<JSONObject> getSimple(final String url) {
        final AuthorizedRxClient client = createService();
        final RequestBuilder request = RequestBuilder.create(url);
        request.method = HttpClient.HttpMethod.GET;
        return client.requestJsonRx(request);
    }

    private Single<Void> postLogin(final String url) {
        // Thrown inside loginIfNeeded's flatMap, so it reaches subscribers as an error of the
        // Single rather than a sign-in request.
        if (activationRequired && TextUtils.isEmpty(activationCodeStorage.get())) {
            throw new RuntimeException("No activation code found");
        } else {
            final JSONObject payload = buildPayload();
            final ResponseCodeHandler handler = new ResponseCodeHandler();
            final RequestBuilder request = RequestBuilder.create(url).jsonBody(payload);
            request.method = HttpClient.HttpMethod.POST;
            request.requestBody = handler;
            // A null from extractSession is filtered out, and toSingle then fails on the empty
            // stream, so a reply without a session token ends in an error instead of a silent
            // success.
            return createService().requestJsonRx(request)
                            .map(SessionServiceImpl::extractSession)
                    .toObservable()
                    .compose(RxUtils.<String>filterNotNullOperator())
                    .doOnNext(s -> saveSession(payload, s))
                    .compose(RxUtils.mapToVoidOperator())
                    .toSingle();
        }
    }

    /**
     * Returns null when the reply has an "error" key, has no "user" object, or has no "session"
     * value.
     */
    private static String extractSession(final JSONObject result) {
        if (result.has("error")) {
            return null;
        }
        if (result.optJSONObject("user") == null) {
            return null;
        }
        return result.optString("session", null);
    }

    /**
     * Storing the login payload lets the first syncDevice after a login skip the PUT when nothing
     * has changed since.
     */
    private void saveSession(final JSONObject payload, final String session) {
        payload.remove("credentials");
        userStorage.set(payload.toString());
        sessionStorage.set(session);
    }

    @Override
    public String getSessionToken() {
        return sessionStorage.get();
    }

    @Override
    public void clearSession() {
        // Setting the token to empty, not removing it, is enough for loginIfNeeded to treat the
        // session as gone.
        sessionStorage.set("");
    }

    @Override
    public Single<Item> getCountry() {
        final Single<JSONObject> o = api
                .fetchCountryByIp()
                .flatMap(url -> getCached(url));
        // Replies that parseCountry rejects are filtered out, leaving toSingle to fail on the
        // empty stream.
        return o.map(res -> parseCountry(res)).toObservable()
                .compose(RxUtils.<Item>filterNotNullOperator())
                .toSingle();
    }

    private Single<JSONObject> getCached(final String url) {
        final AuthorizedRxClient client = createService();
        final RequestBuilder request = RequestBuilder.create(url);
        request.method = HttpClient.HttpMethod.GET;
        // Unlike the other GETs, this one enables caching for the country lookup.
        request.cacheEnabled = true;
        return client.requestJsonRx(request);
    }

    /**
     * Walks data.country in the reply; a missing level or an empty name yields null, otherwise the
     * name and the "alpha3" code make the Item.
     */
    private static Item parseCountry(JSONObject res) {
        if (res == null) {
            return null;
        }
        final JSONObject data = res.optJSONObject("data");
        if (data == null) {
            return null;
        }
        final JSONObject country = data.optJSONObject("country");
        if (country == null) {
            return null;
        }
        final String name = country.optString("name");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        final String code = country.optString("alpha3");
        if (code == null) {
            return null;
        }
        return new Item(name, code);
    }

    @Override
    public Single<StoreProduct> fetchCountryDetails(final Item item) {
        final Single<JSONArray> o = api
                .fetchFirstProductOffers(item)
                .flatMap(url -> getPlain(url));
        // Flattens the array into objects, parses each, drops the ones that fail to parse, and
        // keeps the first; with none left, first() makes the Single fail.
        return o
                .flatMapObservable(SessionServiceImpl::toObservable)
                .map(StoreProduct::fromJson)
                .compose(RxUtils.<StoreProduct>filterNotNullOperator())
                .first()
                .toSingle();
    }

    private Single<JSONArray> getPlain(final String url) {
        final AuthorizedRxClient client = createService();
        final RequestBuilder request = RequestBuilder.create(url);
        request.method = HttpClient.HttpMethod.GET;
        return client.requestJsonArrayRx(request);
    }

    private static rx.Observable<JSONObject> toObservable(final JSONArray arr) {
        return rx.Observable.from(JsonUtils.objectsOf(arr));
    }

    @Override
    public String getUid() {
        return uid;
    }

    private static Boolean isNonEmpty(final String in) {
        return !TextUtils.isEmpty(in);
    }

    @Override
    public boolean hasGpuExtension() {
        final String value = gpuExtensionStorage.get();
        // True once any non-empty extension has been stored by the font update subscription.
        return !value.isEmpty();
    }

    @Override
    public JSONObject buildPayload() {
        try {
            final JSONObject root = new JSONObject();
            {
                final JSONObject device = new JSONObject();
                // The device identifier is always sent, while serial and push_token are added only
                // when non-empty.
                device.put("identifier", identifierProvider.getDeviceId());
                if (activationCodeStorage != null && !TextUtils.isEmpty(activationCodeStorage.get())) {
                    device.put("serial", activationCodeStorage.get());
                }
                {
                    final JSONObject os = new JSONObject();
                    os.put("name", "Android");
                    os.put("version", Build.VERSION.RELEASE);
                    device.put("os", os);
                }
                {
                    final JSONObject hardware = new JSONObject();
                    hardware.put("manufacturer", Build.MANUFACTURER);
                    hardware.put("model", Build.MODEL);
                    // Waits through blockingSingle for a stored value that passes isNonEmpty. If
                    // the result is null, the whole payload fails, so login and sync cannot
                    // proceed without it. The font service asks the engine for the extension once.
                    fileVersionProvider.load();
                    final String gpuExt = RxUtils.blockingGet(gpuExtensionStorage
                            .observeRx()
                            .filter(SessionServiceImpl::isNonEmpty)
                            .first());

                    if (gpuExt != null) {
                        hardware.put("gpu_extension", gpuExt);
                    } else {
                        throw new RuntimeException("Unable to get the current gpu extension");
                    }
                    device.put("hardware", hardware);
                }
                // An empty push token leaves the key out entirely, which also changes the
                // serialized text compared in syncIfChanged.
                final String pushToken = pushTokenProvider.getPushToken();
                if (!TextUtils.isEmpty(pushToken)) {
                    device.put("push_token", pushToken);
                }
                root.put("device", device);
            }
            {
                final JSONObject application = new JSONObject();
                application.put("uid", uid);
                application.put("version", AppInfo.getVersionName());
                // Merchant is sent as the string "2", not a number.
                application.put("merchant", "2");
                {
                    final JSONObject cor3 = new JSONObject();
                    // Blocks the calling thread on the font service; the pair becomes a
                    // two-element array at cor3.GetFilesVersions.all_files, and null aborts the
                    // payload.
                    final SerializablePair<String, String> filesVersion = RxUtils.blockingGetSingle(fileVersionProvider.getFontPairs());
                    if (filesVersion != null) {
                        JSONObject getFilesVersionsObj = new JSONObject();
                        JSONArray files;
                        files = new JSONArray();
                        files.put(filesVersion.first);
                        files.put(filesVersion.second);
                        getFilesVersionsObj.put("all_files", files);
                        cor3.put("GetFilesVersions", getFilesVersionsObj);
                    } else {
                        throw new RuntimeException("Get Files version null");
                    }
                    application.put("cor3", cor3);
                }
                root.put("application", application);
            }
            root.put("locale", localeProvider.getLocaleKey());

            return root;
        } catch (final JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject keepFirst(final JSONObject one, final JSONObject two) {
        return one;
    }

    private AuthorizedRxClient createService() {
        // Each request builds a fresh client chain around the fixed endpoint factory, with this
        // service passed in to the authorized client.
        return createLegacyRequest(endpoint);
    }

    @Override
    public AuthorizedClient createRequest(final ClientFactory factory) {
        return new AuthorizedClientImpl(factory.getApiClient(), this);
    }

    @Override
    public AuthorizedRxClient createLegacyRequest(final ClientFactory factory) {
        return new AuthorizedRxClientImpl(createRequest(factory));
    }

    @Override
    public String resolveUrl(final String url) {
        final Map<String, Object> map = new HashMap<>(1);
        // setToDefaults takes the device's default density, not a specific window's metrics.
        final DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        map.put("bucket", bucketFor(metrics.density));
        // Fills the {bucket} variable of the URL template, so asset URLs pick a density-specific
        // variant.
        return com.damnhandy.uri.template.UriTemplate.fromTemplate(url).set(map).expand();
    }

    // Picks the smallest density bucket that covers the given density, falling back to the largest one.
    private static String bucketFor(final float density) {
        // Relies on the enum's ascending order: density 2.625 fails 1, 1.5 and 2, then matches 3
        // and yields "3x"; 0.75 yields "1x"; 5 passes every scale and falls back to "4x".
        for (final Density d : Density.values()) {
            if (density <= d.scale) {
                return d.suffix;
            }
        }
        final Density[] densities = Density.values();
        return densities[densities.length - 1].suffix;
    }

    private Single loginIfNeeded() throws Exception {
        // A stored non-empty token means no network call; ensureSession then emits null.
        if (!TextUtils.isEmpty(sessionStorage.get())) {
            return rx.Single.just((Object) null);
        } else {
            // The sign-in URL is resolved first, then postLogin posts the payload to it.
            return api.signIn().flatMap(s -> postLogin(s));
        }
    }

    /**
     * Constants must stay in ascending scale order, since bucketFor returns the first one whose
     * scale is at least the density.
     */
    enum Density {

        X1(1, "1x"),
        X1_5(1.5f, "1.5x"),
        X2(2, "2x"),
        X3(3, "3x"),
        X4(4, "4x");

        private final float scale;
        private final String suffix;

        Density(final float scale, final String suffix) {
            this.scale = scale;
            this.suffix = suffix;
        }
    }

}
