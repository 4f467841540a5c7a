// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;

import retrofit2.Call;

/** The user endpoints (called with the bearer authorization header). */
public interface UserService {

    Call<UserResponse> addTags(String authorization, UserTagRequest userTagRequest);

    Call<UserResponse> deleteTags(String authorization, String tags);

    Call<UserFieldResponse> getUserFields(String authorization);

    Call<UserResponse> getUser(String authorization);

    Call<UserResponse> setUserFields(String authorization, UserFieldRequest userFieldRequest);
}
