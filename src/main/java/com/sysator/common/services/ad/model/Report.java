/*
 * Holds one parsed report: its id, position, category and timestamp, copied from a Builder whose
 * public fields the parser fills. compareTo returns 0 for every argument, so a stable sort leaves
 * reports in their original order.
 */
package com.sysator.common.services.ad.model;

import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search2.GeoPoint;

import java.io.Serializable;

public final class Report implements Serializable, Comparable {
    public final String id;
    public final GeoPoint coordinates;
    private final ReportService.ReportCategory category;
    private final long timestamp;

    public Report(Builder builder) {
        id = builder.id;
        coordinates = builder.coordinates;
        category = builder.category;
        timestamp = builder.timestamp;
    }

    @Override public String toString() {
        return "Report{" + //NON-NLS
            "id='" + id + '\'' + //NON-NLS
            ", coordinates=" + coordinates + //NON-NLS
            ", reportCategory=" + category + //NON-NLS
            ", timestamp=" + timestamp + //NON-NLS
            '}';
    }

    @Override public int compareTo(Object o) {
        return 0;
    }

    /**
     * A mutable holder that the Report constructor reads once, so later changes to a builder do
     * not reach reports already built.
     */
    public static final class Builder {
        public String id;
        public GeoPoint coordinates;
        public ReportService.ReportCategory category;
        public long timestamp;
    }
}
