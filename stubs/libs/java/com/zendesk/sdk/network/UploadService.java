// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.UploadResponseWrapper;

import okhttp3.RequestBody;
import retrofit2.Call;

/** The upload endpoints (called with the bearer authorization header). */
public interface UploadService {

    Call<UploadResponseWrapper> uploadAttachment(String authorization, String fileName, RequestBody attachment);

    Call<Void> deleteAttachment(String authorization, String token);
}
