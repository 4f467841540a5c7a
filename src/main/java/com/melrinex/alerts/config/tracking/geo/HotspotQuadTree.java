/*
 * A region quad tree of hotspots keyed on their bounding boxes, used for point lookup and
 * nearest-hotspot search. Each node covers a lat/lng rectangle and keeps a list of hotspots. A
 * full leaf splits into four quadrants and pushes down every hotspot that fits wholly inside one;
 * hotspots crossing a midline stay at the node. Children exist only while they hold something:
 * insertIntoChild discards a quadrant that refuses, and removeMatching prunes emptied ones. That
 * is why a node with no children can be treated as a leaf.
 */
package com.melrinex.alerts.config.tracking.geo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class HotspotQuadTree {

    private final List<Hotspot> hotspots = new LinkedList<Hotspot>();
    /**
     * Quadrant slots in fixed order: 0 low lat/low lng, 1 low lat/high lng, 2 high lat/high lng, 3
     * high lat/low lng.
     */
    private final HotspotQuadTree[] children = new HotspotQuadTree[4];
    private final int maxDepth;
    private final int capacity;
    private final double midLat;
    private final double midLng;
    private final GeoPoint min;
    private final GeoPoint max;
    /**
     * The node's own rectangle as a closed five-point polygon, so Hotspot.distanceTo gives a lower
     * bound on the distance to any hotspot stored below this node.
     */
    private final Hotspot representation;

    private int depth;

    /**
     * The midlines halve the box, and children inherit maxDepth and capacity. For the root box,
     * latitudes 35 to 66 give midLat 50.5 and longitudes −10 to 30 give midLng 10.
     */
    HotspotQuadTree(GeoPoint min, GeoPoint max, int maxDepth, int capacity)
    {
        this.min = min;
        this.max = max;
        this.maxDepth = maxDepth;
        this.midLat = (min.latitude + max.latitude) / 2;
        this.midLng = (min.longitude + max.longitude) / 2;
        this.capacity = capacity;

        GeoPoint lowLowPoint = new GeoPoint(min.latitude, min.longitude);
        GeoPoint lowHighPoint = new GeoPoint(min.latitude, max.longitude);
        GeoPoint highHighPoint = new GeoPoint(max.latitude, max.longitude);
        GeoPoint highLowPoint = new GeoPoint(max.latitude, min.longitude);
        GeoPoint completionPoint = new GeoPoint(min.latitude, min.longitude);

        List<GeoPoint> points = new ArrayList<GeoPoint>(5);
        points.add(lowLowPoint);
        points.add(lowHighPoint);
        points.add(highHighPoint);
        points.add(highLowPoint);
        points.add(completionPoint);

        representation = new Hotspot(points, "nodeRepresentation", "NodeRepresentationCountry");
    }

    final boolean insert(Hotspot hotspot, int boxDepth)
    {
        depth = boxDepth;
        // Containment is judged on the hotspot's whole bounding box. A hotspot crossing this
        // node's edge is refused, and the caller tries the next quadrant or keeps it itself.
        if (!(hotspot.isInBox(min, max)))
        {
            return false;
        }

        // At the depth limit a node never splits and accepts any number of hotspots.
        if (boxDepth >= maxDepth)
        {
            hotspots.add(hotspot);
            return true;
        }

        boolean isLeaf = true;
        for (HotspotQuadTree child : children)
        {
            if (child != null)
            {
                isLeaf = false;
                break;
            }
        }

        // With capacity 12, the first 12 hotspots land in this list and the 13th triggers the
        // split below.
        if (isLeaf && hotspots.size() < capacity)
        {
            hotspots.add(hotspot);
            return true;
        }

        if (isLeaf)
        {
            List<Hotspot> attached = new LinkedList<Hotspot>();
            // move the hotspots of this node into child nodes where they fit
            for (Hotspot child : hotspots)
            {
                if (insertIntoChild(child, boxDepth))
                {
                    attached.add(child);
                }
            }

            // They are removed after the loop rather than during it, because the list is being
            // iterated.
            hotspots.removeAll(attached);
        }

        // The new hotspot goes to the first quadrant that fully contains it; otherwise it stays
        // here, even past capacity.
        if (insertIntoChild(hotspot, boxDepth))
        {
            return true;
        }

        hotspots.add(hotspot);
        return true;
    }

    private boolean insertIntoChild(final Hotspot hotspot, final int boxDepth)
    {
        for (int c = 0; c < children.length; c++)
        {
            // A missing quadrant is created on demand and dropped again if it refuses, so no empty
            // child remains for the leaf checks to see.
            if (children[c] == null)
            {
                switch (c)
                {
                    case 0:
                        children[c] = createLowLatLowLng();
                        break;
                    case 1:
                        children[c] = createLowLatHighLng();
                        break;
                    case 2:
                        children[c] = createHighLatHighLng();
                        break;
                    case 3:
                        children[c] = createHighLatLowLng();
                        break;
                }
                if (children[c].insert(hotspot, boxDepth + 1))
                {
                    return true;
                }
                else
                {
                    children[c] = null;
                }
            }
            else if (children[c].insert(hotspot, boxDepth + 1))
            {
                return true;
            }
        }
        return false;
    }

    private HotspotQuadTree createLowLatHighLng()
    {
        return new HotspotQuadTree(new GeoPoint(min.latitude, midLng), new GeoPoint(midLat, max.longitude), maxDepth, capacity);
    }

    private HotspotQuadTree createHighLatHighLng()
    {
        return new HotspotQuadTree(new GeoPoint(midLat, midLng), new GeoPoint(max.latitude, max.longitude), maxDepth, capacity);
    }

    private HotspotQuadTree createHighLatLowLng()
    {
        return new HotspotQuadTree(new GeoPoint(midLat, min.longitude), new GeoPoint(max.latitude, midLng), maxDepth, capacity);
    }

    private HotspotQuadTree createLowLatLowLng()
    {
        return new HotspotQuadTree(new GeoPoint(min.latitude, min.longitude), new GeoPoint(midLat, midLng), maxDepth, capacity);
    }

    /**
     * Searches only nodes whose closed rectangle holds the point, checking this node's own list
     * before its children. Returns the first polygon containing the point, or null; where polygons
     * overlap, the first one found wins.
     */
    final Hotspot findHotspot(GeoPoint geo)
    {
        if (geo.isWithin(min, max))
        {
            for (Hotspot hotspot : hotspots)
            {
                if (hotspot.containsPoint(geo))
                {
                    return hotspot;
                }
            }

            for (HotspotQuadTree child : children)
            {
                if (child != null)
                {
                    Hotspot hotspot = child.findHotspot(geo);
                    if (hotspot != null)
                    {
                        return hotspot;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A branch-and-bound search that updates and returns the best-so-far record. This node's own
     * hotspots are always measured. A child is entered only if the distance to its rectangle,
     * which is 0 when the point is inside, does not exceed the best so far. For example, with a
     * best of 900 m and a child rectangle 1200 m away, the child's whole subtree is skipped.
     */
    public final NearestHotspot findNearest(NearestHotspot nearest, GeoPoint location)
    {
        // check each hotspot of this node for its own distance
    
        for (Hotspot child : hotspots)
        {
            double distance = child.distanceTo(location);
            if (distance < nearest.distance)
            {
                nearest.hotspot = child;
                nearest.distance = distance;
            }
        }
    
        // check if distance to child of feature-quad can potentially be smaller than found so far
    
        for (HotspotQuadTree child : children)
        {
            if (child != null)
            {
                HotspotQuadTree nearestChild = child;
                if (nearestChild.representation.distanceTo(location) <= nearest.distance)
                {
                    nearest = nearestChild.findNearest(nearest, location);
                }
            }
        }
        return nearest;
    }

    public final void collectHotspots(List<Hotspot> list)
    {
        list.addAll(hotspots);
        for (HotspotQuadTree child : children)
        {
            if (child != null)
            {
                child.collectHotspots(list);
            }
        }
    }

    public final void removeMatching(Filter<Hotspot> filter)
    {
        // Iterator.remove deletes entries while walking the list without causing a
        // ConcurrentModificationException.
        Iterator<Hotspot> it = hotspots.iterator();
        while (it.hasNext())
        {
            Hotspot hs = it.next();
            if (filter.accept(hs))
            {
                it.remove();
            }
        }
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] != null)
            {
                children[i].removeMatching(filter);
                // After filtering, a child with no hotspots and no children is removed, keeping
                // the rule that only occupied quadrants exist.
                boolean isLeaf = children[i].hotspots.isEmpty();
                if (isLeaf)
                {
                    for (HotspotQuadTree child : children[i].children)
                    {
                        if (child != null)
                        {
                            isLeaf = false;
                            break;
                        }
                    }
                }
                if (isLeaf)
                {
                    children[i] = null;
                }
            }
        }
    }
}
