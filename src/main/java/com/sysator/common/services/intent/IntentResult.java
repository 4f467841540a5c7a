/*
 * Carries what IntentParser.parse extracted from an intent; applyResult reads text, kind, address
 * and id, and kind stays 0 unless an int constructor sets it.
 */
package com.sysator.common.services.intent;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

public final class IntentResult {
    String text = null;
    int kind = 0;
    GeoPoint location = null;
    SearchResult address = null;
    String id = null;
    public IntentResult(float lon, float lat) {
        location = new GeoPoint(lat, lon);
    }

    public IntentResult(int action) {
        this.kind = action;
    }

    public IntentResult(int action, String id) {
        this.kind = action;
        this.id = id;
    }

    public IntentResult(String query) {
        this.text = query;
    }
}
