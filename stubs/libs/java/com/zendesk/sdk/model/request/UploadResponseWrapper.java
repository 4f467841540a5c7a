// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.request;

/** The upload endpoint's answer. */
public class UploadResponseWrapper {

    private final UploadResponse upload;

    public UploadResponseWrapper(UploadResponse upload) {
        this.upload = upload;
    }

    public UploadResponse getUpload() {
        return upload;
    }
}
