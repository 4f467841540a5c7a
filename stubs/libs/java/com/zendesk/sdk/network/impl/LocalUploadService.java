// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.sdk.model.request.UploadResponseWrapper;
import com.zendesk.sdk.network.UploadService;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/** Keeps uploaded attachments as files, attachments/&lt;token&gt;/&lt;file name&gt;. */
final class LocalUploadService implements UploadService {

    private final ZendeskConfig config;
    private final File attachmentsDir;

    LocalUploadService(ZendeskConfig config, LocalStore store) {
        this.config = config;
        this.attachmentsDir = new File(store.dir, "attachments");
    }

    @Override
    public retrofit2.Call<UploadResponseWrapper> uploadAttachment(String authorization, final String fileName,
                                                                  final RequestBody attachment) {
        if (!config.isAuthorized(authorization)) {
            return LocalCall.error(401, "Unauthorized");
        }
        return LocalCall.of(new Callable<UploadResponseWrapper>() {
            @Override
            public UploadResponseWrapper call() throws IOException {
                // The token is a random UUID made on the device, where the Zendesk upload API
                // hands the token out from the server; here it names the folder that holds the
                // stored file.
                String token = UUID.randomUUID().toString();
                File dir = new File(attachmentsDir, token);
                if (!dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, new File(fileName).getName())))) {
                    attachment.writeTo(sink);
                }
                return new UploadResponseWrapper(new UploadResponse(token));
            }
        });
    }

    @Override
    public retrofit2.Call<Void> deleteAttachment(String authorization, final String token) {
        if (!config.isAuthorized(authorization)) {
            return LocalCall.error(401, "Unauthorized");
        }
        final File dir = new File(attachmentsDir, token);
        if (token == null || token.contains("/") || !dir.isDirectory()) {
            return LocalCall.error(404, "No attachment " + token);
        }
        return LocalCall.of(new Callable<Void>() {
            @Override
            public Void call() throws IOException {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!file.delete()) {
                            throw new IOException("Cannot delete " + file);
                        }
                    }
                }
                if (!dir.delete()) {
                    throw new IOException("Cannot delete " + dir);
                }
                return null;
            }
        });
    }
}
