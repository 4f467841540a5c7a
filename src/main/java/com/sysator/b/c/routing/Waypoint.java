package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;

/**
 * A waypoint of an itinerary, named by the id it was added under.
 */
public interface Waypoint extends JsonNamedValue {
}
