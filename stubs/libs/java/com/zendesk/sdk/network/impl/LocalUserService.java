// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.request.User;
import com.zendesk.sdk.model.request.UserField;
import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;
import com.zendesk.sdk.network.UserService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The end user's tags and user field values, kept in user.json. The user fields the account
 * knows are those that have been given a value.
 */
final class LocalUserService implements UserService {

    private static final String FILE = "user.json";

    private final ZendeskConfig config;
    private final LocalStore store;

    LocalUserService(ZendeskConfig config, LocalStore store) {
        this.config = config;
        this.store = store;
    }

    @Override
    public retrofit2.Call<UserResponse> addTags(String authorization, final UserTagRequest userTagRequest) {
        return userCall(authorization, new UserChange() {
            @Override
            public void apply(List<String> tags, Map<String, String> fields) {
                for (String tag : userTagRequest.getTags()) {
                    if (!tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            }
        });
    }

    @Override
    public retrofit2.Call<UserResponse> deleteTags(String authorization, final String tagsCsv) {
        return userCall(authorization, new UserChange() {
            @Override
            public void apply(List<String> tags, Map<String, String> fields) {
                for (String tag : tagsCsv.split(",")) {
                    tags.remove(tag.trim());
                }
            }
        });
    }

    @Override
    public retrofit2.Call<UserResponse> getUser(String authorization) {
        return userCall(authorization, null);
    }

    @Override
    public retrofit2.Call<UserResponse> setUserFields(String authorization, final UserFieldRequest userFieldRequest) {
        return userCall(authorization, new UserChange() {
            @Override
            public void apply(List<String> tags, Map<String, String> fields) {
                fields.putAll(userFieldRequest.getUserFields());
            }
        });
    }

    @Override
    public retrofit2.Call<UserFieldResponse> getUserFields(String authorization) {
        if (!config.isAuthorized(authorization)) {
            return LocalCall.error(401, "Unauthorized");
        }
        return LocalCall.of(new Callable<UserFieldResponse>() {
            @Override
            public UserFieldResponse call() throws Exception {
                List<UserField> userFields = new ArrayList<>();
                for (String key : readUser().getUserFields().keySet()) {
                    // Each UserField is built from its key alone, whereas the Zendesk API
                    // describes each field with its definition, such as its title and type.
                    userFields.add(new UserField(key));
                }
                return new UserFieldResponse(userFields);
            }
        });
    }

    private interface UserChange {
        void apply(List<String> tags, Map<String, String> fields);
    }

    /** Applies the change (if any) to the stored user and answers the user as stored. */
    private retrofit2.Call<UserResponse> userCall(String authorization, final UserChange change) {
        if (!config.isAuthorized(authorization)) {
            return LocalCall.error(401, "Unauthorized");
        }
        return LocalCall.of(new Callable<UserResponse>() {
            @Override
            public UserResponse call() throws Exception {
                synchronized (LocalUserService.this) {
                    User user = readUser();
                    if (change != null) {
                        change.apply(user.getTags(), user.getUserFields());
                        writeUser(user);
                    }
                    return new UserResponse(user);
                }
            }
        });
    }

    private User readUser() throws IOException {
        JSONObject json = store.read(FILE);
        List<String> tags = new ArrayList<>();
        JSONArray tagArray = json.optJSONArray("tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                tags.add(tagArray.optString(i));
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        JSONObject fieldObject = json.optJSONObject("user_fields");
        if (fieldObject != null) {
            for (Iterator<String> keys = fieldObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, fieldObject.optString(key));
            }
        }
        return new User(tags, fields);
    }

    private void writeUser(User user) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        json.put("tags", new JSONArray(user.getTags()));
        json.put("user_fields", new JSONObject(user.getUserFields()));
        store.write(FILE, json);
    }
}
