/*
 * Holds a single upload service instance so providers can share it.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UploadService;

final class UploadServiceHolder {

    final UploadService uploadService;

    public UploadServiceHolder(UploadService uploadService) {
        this.uploadService = uploadService;
    }
}
