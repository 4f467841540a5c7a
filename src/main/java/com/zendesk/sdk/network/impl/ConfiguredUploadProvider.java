/*
 * Uploads and deletes attachments through a two-step asynchronous chain. First it asks the base
 * provider for the SDK configuration. Then it uses that configuration's bearer header to call the
 * upload service held in the shared holder. Each step wraps the caller's callback, so the caller
 * gets one result at the end of the chain.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.sdk.model.request.UploadResponseWrapper;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.service.RetrofitZendeskCallbackAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ConfiguredUploadProvider implements UploadProvider {

    private final BaseProvider baseProvider;

    /**
     * Package-visible holder. The service is read from it on each call rather than cached here.
     */
    final UploadServiceHolder uploadServiceHolder;

    ConfiguredUploadProvider(BaseProvider baseProvider, UploadServiceHolder uploadServiceHolder) {

        this.baseProvider = baseProvider;
        this.uploadServiceHolder = uploadServiceHolder;
    }

    @Override
    public void uploadAttachment(final String fileName, final File file, final String mimeType, final ZendeskCallback<UploadResponse> callback) {
        // Configuration must be resolved before any network call, because the authorization header
        // comes from it. Only onSuccess is overridden in the wrapper.
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration configuration) {
                // The file is sent as a request body whose media type is parsed from the caller's
                // mimeType string.
                uploadServiceHolder.uploadService.uploadAttachment(
                        configuration.getBearerAuthorizationHeader(),
                        fileName,
                        RequestBody.create(MediaType.parse(mimeType), file)
                ).enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<UploadResponseWrapper>(callback) {

                    @Override
                    public void onSuccess(UploadResponseWrapper uploadResponseWrapper) {
                        // A null callback is allowed, and the response is then simply dropped.
                        if (callback != null) {
                            // Only the inner upload object from the wrapper is passed on, not the
                            // wrapper itself.
                            callback.onSuccess(uploadResponseWrapper.getUpload());
                        }
                    }
                }));
            }
        });
    }

    @Override
    public void deleteAttachment(final String attachmentToken, final ZendeskCallback<Void> callback) {
        baseProvider.configureSdk(new ZendeskCallbackWrapper<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration configuration) {
                // The token sent here identifies which uploaded attachment to remove.
                uploadServiceHolder.uploadService.deleteAttachment(
                        configuration.getBearerAuthorizationHeader(),
                        attachmentToken
                ).enqueue(new RetrofitZendeskCallbackAdapter<>(new ZendeskCallbackWrapper<Void>(callback) {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // A null callback is allowed, and the success signal is then dropped.
                        if (callback != null) {
                            callback.onSuccess(aVoid);
                        }
                    }
                }));
            }
        });
    }
}
