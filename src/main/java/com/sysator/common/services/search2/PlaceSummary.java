/*
 * Serializable summary entry holding a priority, label and description given by the caller, with
 * its level range fixed at 1 to 4 for every instance.
 */
package com.sysator.common.services.search2;

import java.io.Serializable;

public final class PlaceSummary implements Serializable {

    public PlaceSummary(int priority, String label, String description) {
        this.priority = priority;
        this.minLevel = 1;
        this.maxLevel = 4;
        this.label = label;
        this.description = description;
    }
    public final int priority;
    public final int minLevel;
    public final int maxLevel;
    public final String label;
    public final String description;
}
