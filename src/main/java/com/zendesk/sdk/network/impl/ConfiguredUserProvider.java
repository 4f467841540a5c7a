/*
 * Reads and changes the current user's tags and custom fields over the network. Every method
 * follows the same order: resolve the SDK configuration through the base provider, then call the
 * user service with the configuration's bearer header. When the response arrives, the method
 * unwraps the piece the caller wants. A null caller callback is accepted, and results are then
 * dropped.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.request.User;
import com.zendesk.sdk.model.request.UserField;
import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.UserProvider;
import com.zendesk.service.RetrofitZendeskCallbackAdapter;
import com.zendesk.service.ZendeskCallback;
import com.zendesk.util.CollectionUtils;
import com.zendesk.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the two injected collaborators, so one instance can serve concurrent calls.
 */
final class ConfiguredUserProvider implements UserProvider {

    private final BaseProvider baseProvider;

    /**
     * Package-visible holder whose service is read on every request.
     */
    final UserServiceHolder userServiceHolder;

    ConfiguredUserProvider(BaseProvider baseProvider, UserServiceHolder userServiceHolder) {
        this.baseProvider = baseProvider;
        this.userServiceHolder = userServiceHolder;
    }

    @Override
    public void addTags(final List<String> tags, final ZendeskCallback<List<String>> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                // Tags to add travel in a request object, while deleteTags sends them as a single
                // CSV string.
                final UserTagRequest requestUserTagsRequest = new UserTagRequest();
                requestUserTagsRequest.setTags(CollectionUtils.ensureEmpty(tags));
                userServiceHolder.userService.addTags(sdkConfiguration.getBearerAuthorizationHeader(), requestUserTagsRequest)
                        .enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UserResponse>(callback) {
                            @Override
                            public void onSuccess(UserResponse result) {
                                if (callback != null) {
                                    // If the response or its user is null, an empty list is
                                    // returned instead of null. This local variable shadows the
                                    // tags parameter.
                                    final List<String> tags = result != null && result.getUser() != null
                                            ? result.getUser().getTags()
                                            : new ArrayList<>();
                                    callback.onSuccess(tags);
                                }
                            }
                        }));
            }
        });
    }

    @Override
    public void deleteTags(final List<String> tags, final ZendeskCallback<List<String>> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                // The list is joined into one comma-separated value, for example [a, b] becomes a
                // CSV of a and b.
                final String tagsCsv = StringUtils.toCsvString(CollectionUtils.ensureEmpty(tags));
                userServiceHolder.userService.deleteTags(sdkConfiguration.getBearerAuthorizationHeader(), tagsCsv)
                        .enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UserResponse>(callback) {
                            @Override
                            public void onSuccess(UserResponse result) {
                                if (callback != null) {
                                    // The server's remaining tags are returned, or an empty list
                                    // when no user came back.
                                    final List<String> tags = result != null && result.getUser() != null
                                            ? result.getUser().getTags()
                                            : new ArrayList<>();
                                    callback.onSuccess(tags);
                                }
                            }
                        }));
            }
        });
    }

    @Override
    public void getUserFields(final ZendeskCallback<List<UserField>> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                // Only the authorization header is needed, because the fields are not
                // user-specific input.
                userServiceHolder.userService.getUserFields(sdkConfiguration.getBearerAuthorizationHeader())
                        .enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UserFieldResponse>(callback) {
                            @Override
                            public void onSuccess(UserFieldResponse userFieldResponse) {
                                if (callback != null) {
                                    // The field list from the response is passed straight through.
                                    callback.onSuccess(userFieldResponse.getUserFields());
                                }
                            }
                        }));
            }
        });

    }

    @Override
    public void getUser(final ZendeskCallback<User> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                userServiceHolder.userService.getUser(sdkConfiguration.getBearerAuthorizationHeader())
                        .enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UserResponse>(callback) {
                            @Override
                            public void onSuccess(UserResponse userResponse) {
                                if (callback != null) {
                                    // The user object inside the response is what the caller
                                    // receives.
                                    callback.onSuccess(userResponse.getUser());
                                }
                            }
                        }));
            }
        });
    }

    @Override
    public void setUserFields(final Map<String, String> userFields, final ZendeskCallback<Map<String, String>> callback) {

        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                // The caller's map is wrapped unchanged in the request object.
                UserFieldRequest userFieldRequest = new UserFieldRequest(userFields);
                userServiceHolder.userService.setUserFields(sdkConfiguration.getBearerAuthorizationHeader(), userFieldRequest)
                        .enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UserResponse>(callback) {
                            @Override
                            public void onSuccess(UserResponse userResponse) {
                                if (callback != null) {
                                    // Returns the user's field map as the server stored it, or an
                                    // empty HashMap when the response or user is null.
                                    final Map<String, String> userFields = userResponse != null && userResponse.getUser() != null
                                            ? userResponse.getUser().getUserFields()
                                            : new HashMap<>();
                                    callback.onSuccess(userFields);
                                }
                            }
                        }));
            }
        });
    }
}
