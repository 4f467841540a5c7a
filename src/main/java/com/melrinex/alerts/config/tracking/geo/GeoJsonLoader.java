/*
 * Reads a GeoJSON FeatureCollection from an app asset and turns each feature into a Hotspot.
 * loadFeatures reads the whole asset as UTF-8 text. parseFeatures then takes each feature's first
 * coordinate ring as its polygon, and its properties for id and country. Parsing also widens the
 * loader's latitude and longitude bounds, which carry over across calls on the same instance.
 */
package com.melrinex.alerts.config.tracking.geo;

import android.content.Context;

import com.melrinex.alerts.config.logging.WdwLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoJsonLoader
{
    private static final WdwLogger LOG = WdwLogger.getInstance();
    private static final String TAG = GeoJsonLoader.class.getSimpleName();

    /**
     * The bounds start at opposite infinities so the first point parsed sets all four.
     */
    private double minLat = Double.POSITIVE_INFINITY;
    private double minLng = Double.POSITIVE_INFINITY;
    private double maxLat = Double.NEGATIVE_INFINITY;
    private double maxLng = Double.NEGATIVE_INFINITY;

    public final List<Hotspot> loadFeatures(String path, Context context) throws IOException, JSONException
    {
        InputStream inputStream = null;
        BufferedReader inputStreamReader = null;
        try
        {
            inputStream = context.getAssets().open(path);
            inputStreamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder output = new StringBuilder();
            String line;
            // Lines are joined without separators, which leaves the JSON tokens intact.
            while ((line = inputStreamReader.readLine()) != null)
            {
                output.append(line);
            }

            List<Hotspot> hotspots = parseFeatures(output.toString());
            return hotspots;
        }
        catch (IOException e)
        {
            // An IOException is logged at debug level and rethrown; a JSONException from parsing
            // passes up without logging.
            if (LOG.level <= 4)
            {
                LOG.debug(TAG);
            }
            throw e;
        }
        finally
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
            if (inputStreamReader != null)
            {
                inputStreamReader.close();
            }
        }
    }

    private List<Hotspot> parseFeatures(String json) throws JSONException
    {
        JSONObject object = new JSONObject(json);
        JSONArray featureArray = object.getJSONArray("features");

        final List<Hotspot> allHotspots = new ArrayList<Hotspot>(featureArray.length());

        for (int f = 0; f < featureArray.length(); f++)
        {
            JSONObject hotspot = featureArray.getJSONObject(f);

            JSONObject geometry = hotspot.getJSONObject("geometry");

            JSONArray coordinates = geometry.getJSONArray("coordinates");
            // Only ring 0 is read, which for a GeoJSON Polygon is the outer boundary, so holes are
            // ignored. Other geometry nestings make the array and getDouble reads below throw
            // JSONException.
            JSONArray polygon = coordinates.getJSONArray(0);
            List<GeoPoint> points = new ArrayList<GeoPoint>(polygon.length());
            for (int pn = 0; pn < polygon.length(); pn++)
            {
                // GeoJSON positions are [longitude, latitude], so index 1 is latitude; for
                // example, [13.4, 52.5] becomes GeoPoint(52.5, 13.4).
                final double lat = polygon.getJSONArray(pn).getDouble(1);
                final double lng = polygon.getJSONArray(pn).getDouble(0);

                points.add(new GeoPoint(lat, lng));

                minLat = Math.min(lat, minLat);
                minLng = Math.min(lng, minLng);
                maxLat = Math.max(lat, maxLat);
                maxLng = Math.max(lng, maxLng);
            }


            // A feature without properties keeps the default id and country. With properties but
            // no id or country key, optString yields an empty string instead.
            JSONObject properties = hotspot.optJSONObject("properties");
            String id = "defaultId";
            String countryCode = "defaultCountryCode";
            if(properties != null)
            {
                id = properties.optString("id");
                countryCode = properties.optString("country");
            }

            allHotspots.add(new Hotspot(points, id, countryCode));
        }
        return allHotspots;
    }
}
