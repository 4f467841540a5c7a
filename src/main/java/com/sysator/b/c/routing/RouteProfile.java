/*
 * Declares updating a named route profile with a new parameter set and reporting success.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.route.profile.RouteProfileParameters;

public interface RouteProfile extends JsonNamedValue {
    boolean setParameters(RouteProfileParameters routeProfileParameters);
}
