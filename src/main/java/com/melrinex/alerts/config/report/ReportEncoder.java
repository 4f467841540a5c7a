/*
 * Turns one report payload into compact JSON text: an object with the session identifiers, the
 * category's constant name and a "reports" array. encode is the only public method; each private
 * static helper builds one nested JSONObject or JSONArray and hands it back to be put under its
 * key. Arrays keep the order of the payload's lists, and any JSONException from a put passes
 * straight out of encode.
 */
package com.melrinex.alerts.config.report;

import android.location.Location;

import com.melrinex.alerts.config.report.model.LocationReport;
import com.melrinex.alerts.config.report.model.ReportPayload;
import com.melrinex.alerts.config.report.model.SessionInfo;
import com.melrinex.alerts.config.trip.motion.model.InertialValue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a report into the JSON text handed to the client through onFleetChange.
 */
public final class ReportEncoder {

    public final String encode(ReportPayload payload) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("session", encodeSession(payload.session));
        // Enum name() gives the constant as written, for example "SENSOR_DATA"; a null category
        // throws NullPointerException before any text is produced.
        json.put("category", payload.category.name());
        JSONArray reports = new JSONArray();
        for (LocationReport report : payload.reports) {
            reports.put(encodeReport(report));
        }
        json.put("reports", reports);
        // toString() without an indent argument gives single-line text.
        return json.toString();
    }

    private static JSONObject encodeSession(SessionInfo session) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tripUuid", session.tripUuid);
        json.put("deviceId", session.deviceId);
        json.put("appId", session.appId);
        json.put("appSecret", session.appSecret);
        return json;
    }

    private static JSONObject encodeReport(LocationReport report) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("time", report.isoTime);
        json.put("sequence", report.sequence);
        json.put("samples", report.samples);
        json.put("location", encodeLocation(report.location));
        json.put("rotation", encodeValues(report.rotationValues));
        json.put("acceleration", encodeValues(report.accelerationValues));
        return json;
    }

    private static JSONObject encodeLocation(Location location) throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a double throws JSONException for NaN or infinite values, so such a
        // value makes the whole encode call fail.
        json.put("latitude", location.getLatitude());
        json.put("longitude", location.getLongitude());
        // Values the fix does not carry are left out.
        if (location.hasAltitude()) {
            json.put("altitude", location.getAltitude());
        }
        if (location.hasAccuracy()) {
            // The float getters are widened to double so every optional number goes through the
            // same put(String, double) path as latitude and longitude.
            json.put("horizontalAccuracy", (double) location.getAccuracy());
        }
        if (location.hasSpeed()) {
            json.put("speed", (double) location.getSpeed());
        }
        if (location.hasBearing()) {
            json.put("heading", (double) location.getBearing());
        }
        return json;
    }

    /**
     * An empty list gives an empty array, so "rotation" and "acceleration" are still present in
     * each report object.
     */
    private static JSONArray encodeValues(List<InertialValue> values) throws JSONException {
        JSONArray array = new JSONArray();
        for (InertialValue value : values) {
            JSONObject json = new JSONObject();
            json.put("x", (double) value.x);
            json.put("y", (double) value.y);
            json.put("z", (double) value.z);
            // The offset is put as is, while x, y and z are cast to double first.
            json.put("offset", value.timeOffset);
            array.put(json);
        }
        return array;
    }
}
