/*
 * Wraps the quad tree root over a fixed box with a one-entry cache of the last hotspot found, and
 * holds the nearest-hotspot record that LocationProcessor fills in.
 */
package com.melrinex.alerts.config.tracking.geo;

import java.util.List;

public final class HotspotIndex {

    public final HotspotQuadTree root;
    private final int minZoom;
    private final int maxZoom;
    public NearestHotspot nearestMatch;
    public Hotspot firstHotspot;
    private Hotspot lastHotspot;

    public HotspotIndex()
    {
        // minZoom and maxZoom reach the tree as its depth limit (11) and its per-node capacity
        // (12).
        minZoom = 11;
        maxZoom = 12;
        firstHotspot = null;
        // some values for data structure boundaries
        root = new HotspotQuadTree(new GeoPoint(35.00, -10.00), new GeoPoint(66.00, 30.00), minZoom, maxZoom);
    }

    public final void addHotspots(List<Hotspot> hotspots)
    {
        for (Hotspot hotspot : hotspots)
        {
            // A hotspot whose bounds don't fit the root box is refused by insert and left out of
            // the tree.
            root.insert(hotspot, 0);
        }
        if(!hotspots.isEmpty())
        {
            // Each non-empty batch replaces firstHotspot, even if the tree refused that hotspot.
            firstHotspot = hotspots.get(0);
        }
    }

    public final Hotspot findHotspot(GeoPoint point)
    {
        // Consecutive fixes usually fall in the same polygon, so the previous match is tried
        // before the tree; a miss stores null.
        if (lastHotspot != null && lastHotspot.containsPoint(point))
        {
            return lastHotspot;
        }
        return lastHotspot = root.findHotspot(point);
    }

}
