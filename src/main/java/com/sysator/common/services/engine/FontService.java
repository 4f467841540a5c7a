/*
 * Declares a font API: a sized CameraControl per font, asynchronous name, pair and update strings,
 * a settings manager, a load trigger, and applyFonts, which takes JSON language arrays plus a
 * name-to-string map.
 */
package com.sysator.common.services.engine;

import com.sysator.camera.CameraControl;
import com.sysator.traffic.connection.TrafficManager;
import com.sysator.util.SerializablePair;

import java.util.Map;

import org.json.JSONArray;

import rx.Single;

public interface FontService {
    CameraControl getFont(String font, int width, int height);

    Single<String> getFontNames();

    TrafficManager getFontSettings();

    Single<String> getFontUpdates();

    void load();

    boolean applyFonts(JSONArray languages, Map<String, String> map);

    Single<SerializablePair<String, String>> getFontPairs();
}
