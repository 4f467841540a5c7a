/*
 * Declares the contract for creating, reading and clearing a session token, syncing device data,
 * fetching user, country and product data as Rx Singles, building the device payload, and
 * producing authorized HTTP clients for a given client factory.
 */
package com.sysator.common.services.session;

import com.sysator.common.services.store.model.Item;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.http.AuthorizedClient;
import com.sysator.common.services.http.AuthorizedRxClient;
import com.sysator.common.services.http.ClientFactory;

import org.json.JSONObject;

import rx.Single;

public interface SessionService {

    Single<Void> ensureSession();

    Single<Void> syncDevice();

    Single<JSONObject> fetchUser(long userId);

    Single<Item> getCountry();

    Single<StoreProduct> fetchCountryDetails(Item item);

    String getSessionToken();

    void clearSession();

    String resolveUrl(String url);

    AuthorizedClient createRequest(ClientFactory factory);

    @Deprecated
    AuthorizedRxClient createLegacyRequest(ClientFactory clientFactory);

    String getUid();

    boolean hasGpuExtension();

    JSONObject buildPayload();
}
