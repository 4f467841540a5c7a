/*
 * Turns a push JSON payload into a PushData by reading its "data" object; getJSONObject and
 * getString throw JSONException when a key is missing, so any absent field aborts the whole parse.
 */
package com.melrinex.alerts.config.parser;

import com.c.a.a.push.model.PushData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DriveEventParser {

    public static PushData parse(JSONObject jsonObj) throws JSONException {
        JSONObject data = jsonObj.getJSONObject("data");
        PushData pushData = new PushData();
        pushData.driveId = data.getString("driveId");
        pushData.uniqueId = data.getString("uniqueId");
        pushData.event = data.getString("event");
        pushData.timeGenerated = data.getString("timeGenerated");

        // Tags are copied in order with optString, which turns non-string entries into text;
        // getJSONArray throws when "tags" is absent.
        ArrayList<String> tags = new ArrayList<>();
        if (data.getJSONArray("tags") != null) {
            for (int i = 0; i < data.getJSONArray("tags").length(); i++) {
                tags.add(data.getJSONArray("tags").optString(i));
            }
            pushData.tags = tags;
        }

        return pushData;
    }
}
