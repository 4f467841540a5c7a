// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.ZendeskTracker;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the user's support requests in requests.json (subject, description, requester email,
 * attachment tokens, creation time), each under a new id.
 */
final class LocalRequestProvider implements RequestProvider {

    private static final String FILE = "requests.json";

    private final BaseProvider baseProvider;
    private final ZendeskConfig config;
    private final LocalStore store;
    private final ZendeskTracker tracker;

    LocalRequestProvider(BaseProvider baseProvider, ZendeskConfig config, LocalStore store, ZendeskTracker tracker) {
        this.baseProvider = baseProvider;
        this.config = config;
        this.store = store;
        this.tracker = tracker;
    }

    @Override
    public void createRequest(final CreateRequest request, final ZendeskCallback<CreateRequest> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration configuration) {
                try {
                    store(request);
                } catch (IOException | JSONException e) {
                    if (callback != null) {
                        callback.onError(new ErrorResponseAdapter("Cannot store request: " + e.getMessage()));
                    }
                    return;
                }
                tracker.requestCreated();
                if (callback != null) {
                    callback.onSuccess(request);
                }
            }
        });
    }

    private void store(CreateRequest request) throws IOException, JSONException {
        String email = request.getEmail();
        Identity identity = config.storage().identityStorage().getIdentity();
        if (email == null && identity instanceof AnonymousIdentity) {
            email = ((AnonymousIdentity) identity).getEmail();
        }
        JSONObject json = new JSONObject();
        // Unlike the SDK, which sends the request to the Zendesk requests API and takes its id
        // from the server's answer, this id is a random UUID made on the device. The request is
        // only appended to requests.json.
        json.put("id", UUID.randomUUID().toString());
        json.put("subject", request.getSubject());
        json.put("description", request.getDescription());
        json.put("requester_email", email);
        json.put("attachment_tokens", new JSONArray(request.getAttachments() == null
                ? new java.util.ArrayList<String>() : request.getAttachments()));
        json.put("created_at", System.currentTimeMillis());
        synchronized (store) {
            JSONObject document = store.read(FILE);
            JSONArray requests = document.optJSONArray("requests");
            if (requests == null) {
                requests = new JSONArray();
                document.put("requests", requests);
            }
            requests.put(json);
            store.write(FILE, document);
        }
        request.setId(json.getString("id"));
    }
}
