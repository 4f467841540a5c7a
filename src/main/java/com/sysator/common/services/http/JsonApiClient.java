/*
 * Adds JSON parsing on top of BaseHttpClient's string requests. requestJson and requestJsonArray
 * run the blocking requestString and parse the text. They return null both for a failed request
 * and for unparsable JSON. The Rx variants run them on the io scheduler and turn that null into a
 * RuntimeException.
 */
package com.sysator.common.services.http;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

public final class JsonApiClient extends BaseHttpClient implements ApiClient {
    private final Logger2 logger;

    public JsonApiClient(final NetworkMonitor connectivityService,
                         final OkHttpClient okHttpClient) {
        super(connectivityService, okHttpClient);
        final AppLogger.Builder loggerBuilder = AppLogger.forClass(this);
        loggerBuilder.enabled = true;
        logger = loggerBuilder.build();
    }

    @Override
    public final JSONObject requestJson(final RequestBuilder params) {
        // Any body is sent as JSON: the tag, used as the media type, is overwritten on the
        // caller's builder even if it held another type.
        if(params.body != null) {
            params.tag = "application/json";
        }

        final String response = requestString(params);
        if(response == null) return null;

        JSONObject result = null;
        try {
            // A valid JSON array also fails here, since JSONObject needs an object; the error is
            // only logged and null is returned.
            result = new JSONObject(response);
        }catch(final JSONException e) {
            logger.debug(e, "Error parsing json request");
        }
        return result;
    }

    @Override
    public final Single<JSONObject> requestJsonRx(final RequestBuilder params) {
        return Single.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                JSONObject result = requestJson(params);
                // A Single cannot emit null, so network and parse failures surface as this one
                // exception, with no cause attached.
                if (result == null) throw new RuntimeException("Error requesting Json");
                return result;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Not part of ApiClient; reached through requestJsonArrayRx or a JsonApiClient reference.
     */
    public final JSONArray requestJsonArray(final RequestBuilder params) {
        if(params.body != null) {
            params.tag = "application/json";
        }

        final String response = requestString(params);
        if (response == null) return null;

        JSONArray result = null;
        try {
            result = new JSONArray(response);
        } catch(final JSONException e) {
            logger.debug(e, "Error parsing json request");
        }
        return result;
    }

    @Override
    public final Single<JSONArray> requestJsonArrayRx(final RequestBuilder params) {
        return Single.fromCallable(new Callable<JSONArray>() {
            @Override
            public JSONArray call() throws Exception {
                JSONArray jsonArray = requestJsonArray(params);
                if (jsonArray == null) throw new RuntimeException("Error requesting JsonArray");
                return jsonArray;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
