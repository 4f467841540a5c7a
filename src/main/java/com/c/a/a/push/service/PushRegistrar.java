/*
 * Registers and unregisters a device push token with the push server over HTTP, sending the
 * config's variant id and secret as Basic credentials. register POSTs a JSON description of the
 * device and treats any status except 200 as failure. unregister sends DELETE for the token and
 * expects 204. Both throw on failure so the caller can roll back, and both end by closing the
 * response stream and disconnecting.
 */
package com.c.a.a.push.service;

import android.os.Build;
import android.util.Base64;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.melrinex.alerts.PushConfig;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push registration service
 */
public class PushRegistrar {
    private static final WdwLogger log = WdwLogger.getInstance();
    private static final String TAG = PushRegistrar.class.getSimpleName();

    static void register(final String token, final PushConfig config) throws IOException, JSONException {
        HttpURLConnection connection = null;
        OutputStream stream = null;
        BufferedWriter wr = null;

        try {
            // device registration payload
            JSONObject push = new JSONObject();
            push.put("deviceType", "ANDROID");
            push.put("deviceToken", token);
            // The alias is always sent as an empty string.
            push.put("alias", "");
            push.put("operatingSystem", "android");
            push.put("osVersion", Build.VERSION.RELEASE);
            if (log.level <= 4) {
                log.debug(TAG);
            }

            // The registry path is appended to the configured server URL's string form.
            URL url = new URL(config.serverUrl.toString() + "/rest/registry/device");
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Authorization", basicAuth(config.variantId, config.variantSecret));
            connection.setRequestMethod("POST");
            // Only a 30-second connect timeout is set here; no read timeout is configured.
            connection.setConnectTimeout(30000);
            connection.connect();
            stream = connection.getOutputStream();
            wr = new BufferedWriter(new OutputStreamWriter(stream, "UTF-8"));
            wr.write(push.toString());
            wr.flush();

            if (log.level <= 4) {
                log.debug(TAG);
            }

            // Any status other than 200 becomes an IOException, which the catch below logs and
            // rethrows to the caller.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException();
            }

        } catch (JSONException | IOException e) {
            log.errorWithCause(TAG, "Push registration error", e);
            throw e;
        } finally {
            // Closing the writer also closes the stream under it; the connection is released last.
            if (wr != null) wr.close();
            if (stream != null) stream.close();
            disconnectQuietly(connection);
        }
    }

    static void unregister(final String token, final PushConfig config) throws IOException {
        HttpURLConnection connection = null;

        try {
            // The token forms the last path segment of the device registry URL.
            URL url = new URL(config.serverUrl.toString() + "/rest/registry/device/" + token);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Authorization", basicAuth(config.variantId, config.variantSecret));
            connection.setRequestMethod("DELETE");
            connection.setConnectTimeout(30000);
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (log.level <= 4) {
                log.debug(TAG);
            }

            // Only 204 No Content counts as success; any other code, including 200, is logged and
            // thrown as an IOException carrying the code.
            if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
                log.error(TAG, "Device deregistration failed: " + String.valueOf(responseCode));
                throw new IOException("Response code: " + String.valueOf(responseCode));
            } else {
                if (log.level <= 4) {
                    log.debug(TAG);
                }

            }
        } finally {
            disconnectQuietly(connection);
        }
    }

    /**
     * Closing the input stream first releases the response body. getInputStream throws for error
     * statuses, which is ignored, and disconnect runs in every case.
     */
    private static void disconnectQuietly(final HttpURLConnection connection) throws IOException {
        if (connection != null) {
            try {
                connection.getInputStream().close();
            } catch (IOException ignored) {
                // no readable response stream; disconnect anyway
            } finally {
                connection.disconnect();
            }
        }
    }

    private static String basicAuth(final String id, final String secret) {
        // Encodes id:secret as UTF-8 and then as Base64 without line breaks; for example, id a and
        // secret b give "Basic YTpi".
        return "Basic " + Base64.encodeToString((id + ":" + secret).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
